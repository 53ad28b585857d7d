/*
 * Shows the earthquake list screen. Each onResume refetches the default feed, and saving the
 * filter dialog builds a date-and-magnitude query URL. Both go through getEarthQuakeDataFromUrl
 * with onDataRetreived, which swaps in a new EarthQuakeAdapter and hides the loader. Tapping a row
 * opens the map for that one quake with reference single; the map icon opens it for the whole list
 * with reference multiple. The loader is shown before each fetch or map launch and hidden when
 * data arrives, on error, or in onPause.
 */
package com.dalletia.earthquakefinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtelin.earthquakefinder.R;

import java.util.ArrayList;

public class EarthQuakesListActivity extends BaseActivity {

	private ListView mLv_earthQuakeList;
	private ImageView mIvMapIcon;
	private ImageView mIv_infoIcon;
	private TextView mTv_listHeading;
	private ImageView mIvShowSearchLayout;
	/**
	 * Set only by onDataRetreived and null until the first response. It is the same list the
	 * adapter shows, so a row position indexes it directly.
	 */
	private ArrayList<EarthQuakeDO> al_earthquakesList = null;
	EarthQuakeAdapter mainAdapterObj = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_earthquakeslist);
		initializeCurrentView();
		Log.v("Default Url is ", "" + AppConstants.DEFAULT_URL);
		// Shown before onResume starts the first fetch; the later showLoader there leaves this
		// dialog in place.
		showLoader();
		mTv_listHeading.setTypeface(typeface);
		mIvMapIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// block repeated taps for half a second
				v.setClickable(false);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						v.setClickable(true);

					}
				}, 500);
				// The loader stays up until onPause hides it as the map screen comes to the front.
				showLoader();
				startMapActivity("multiple", al_earthquakesList);
			}
		});
		mIvShowSearchLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// When the user saves, the dialog calls onFilterDialogDismissed with the chosen
				// dates and magnitude.
				FilterDialog fd = new FilterDialog(EarthQuakesListActivity.this,
						new onFilterDialogDismissed());
				fd.show();
			}
		});
		mIv_infoIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent info = new Intent(EarthQuakesListActivity.this,
						Information.class);
				startActivity(info);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		mLv_earthQuakeList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, final View v,
					int position, long arg3) {
				v.setClickable(false);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						v.setClickable(true);

					}
				}, 500);
				showLoader();
				ArrayList<EarthQuakeDO> al_item = new ArrayList<EarthQuakeDO>();
				// Wraps the tapped quake in a one-item list, so the map screen gets the same extra
				// type for single and multiple.
				al_item.add(al_earthquakesList.get(position));
				startMapActivity("single", al_item);

			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs on every return to this screen. Coming back from the map or info screen therefore
		// refetches the default feed and replaces any filtered list.
		if (isNetworkConnectionAvailable(EarthQuakesListActivity.this)) {
			showLoader();
			getEarthQuakeDataFromUrl(AppConstants.DEFAULT_URL,
					new onDataRetreived());

		} else {
			// Hides the dialog shown in onCreate before the alert appears.
			hideLoader();
			showAlertDialog(EarthQuakesListActivity.this, "No network connection");
		}

	}

	void initializeCurrentView() {
		mLv_earthQuakeList = (ListView) findViewById(R.id.lv_earthquake_list);
		mIvMapIcon = (ImageView) findViewById(R.id.iv_showmapicon);
		mIv_infoIcon = (ImageView) findViewById(R.id.iv_info_icon);
		mTv_listHeading = (TextView) findViewById(R.id.tv_list_heading);
		mIvShowSearchLayout = (ImageView) findViewById(R.id.iv_show_search_layout);
	}

	void showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), "" + msg,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Binds rows straight from the list it is given. The screen builds a new adapter for each
	 * response instead of updating this one.
	 */
	class EarthQuakeAdapter extends BaseAdapter {
		ArrayList<EarthQuakeDO> al_quakesList;

		public EarthQuakeAdapter(ArrayList<EarthQuakeDO> al) {
			al_quakesList = al;
		}

		@Override
		public int getCount() {
			return al_quakesList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflates a row and caches its views only when no recycled row is offered. The
			// typeface is set only then, because recycled rows keep it.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.earthquake_list_row_item,
						parent, false);
				holder = new ViewHolder();
				holder.rl_list_row = (LinearLayout) convertView
						.findViewById(R.id.rl_list_row_layout);
				holder.iv_magnitude_icon = (ImageView) convertView
						.findViewById(R.id.iv_magnitude_icon);
				holder.tv_magnitude = (TextView) convertView
						.findViewById(R.id.tv_magnitude_row_item);
				holder.tv_region = (TextView) convertView
						.findViewById(R.id.tv_region_row_item);
				holder.tv_timedate = (TextView) convertView
						.findViewById(R.id.tv_timedate_row_item);
				holder.tv_depth = (TextView) convertView
						.findViewById(R.id.tv_depth_row_item);
				holder.tv_magnitude.setTypeface(typeface);
				holder.tv_region.setTypeface(typeface);
				holder.tv_timedate.setTypeface(typeface);
				holder.tv_depth.setTypeface(typeface);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Alternates row shades by position: rows 0, 2 and 4 get the darker grey.
			if (pos % 2 == 0) {
				holder.rl_list_row.setBackgroundColor(Color
						.parseColor("#B2B2B2"));
			} else {
				holder.rl_list_row.setBackgroundColor(Color
						.parseColor("#C6C6C6"));
			}

			EarthQuakeDO eQObject = al_quakesList.get(pos);
			// Trims the place and capitalises its first letter, so " southern Alaska" becomes
			// "Southern Alaska".
			String region = eQObject.place.trim();
			region = region.substring(0, 1).toUpperCase()
					+ region.substring(1, region.length());
			// Picks the icon by magnitude: 6.2 gives red, 5.0 gives yellow and 4.9 gives green.
			double magnitude = Double.parseDouble(eQObject.magnitude);
			if (magnitude >= 6)
				holder.iv_magnitude_icon.setImageResource(R.drawable.globe_red);
			else if (magnitude >= 5)
				holder.iv_magnitude_icon
						.setImageResource(R.drawable.globe_yellow);
			else
				holder.iv_magnitude_icon
						.setImageResource(R.drawable.globe_green);
			holder.tv_magnitude.setText(eQObject.magnitude);
			holder.tv_region.setText(region);
			holder.tv_timedate.setText(eQObject.timedate);
			holder.tv_depth.setText("depth:- " + eQObject.depth);
			return convertView;
		}

		private class ViewHolder {
			LinearLayout rl_list_row;
			ImageView iv_magnitude_icon;
			TextView tv_magnitude;
			TextView tv_region;
			TextView tv_timedate;
			TextView tv_depth;
		}
	}

	/**
	 * item becomes the reference extra, and al_item becomes the earthquakeData extra, a
	 * Serializable ArrayList of EarthQuakeDO. Without a network, only an alert is shown.
	 */
	void startMapActivity(String item, ArrayList<EarthQuakeDO> al_item) {
		if (isNetworkConnectionAvailable(EarthQuakesListActivity.this)) {
			Intent in_mapActivity = new Intent(EarthQuakesListActivity.this,
					EarthQuakesMapActivity.class);
			in_mapActivity.putExtra("reference", item);
			in_mapActivity.putExtra("earthquakeData", al_item);
			startActivity(in_mapActivity);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
		} else
			showAlertDialog(EarthQuakesListActivity.this, "No network connection");

	}

	class onDataRetreived implements DataListener {

		@Override
		public void dataRetreived(ArrayList<EarthQuakeDO> al) {
			// parseData builds a new list for each response, so clearing the old one never empties
			// the incoming list.
			if (al_earthquakesList != null && al_earthquakesList.size() > 0) {
				al_earthquakesList.clear();
				Log.v("onDataRetreived", " al_earthquakesList cleared");

			}
			al_earthquakesList = al;
			mainAdapterObj = new EarthQuakeAdapter(al_earthquakesList);
			mLv_earthQuakeList.setAdapter(mainAdapterObj);
			hideLoader();

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses any loader when another screen covers this one, such as after a map launch.
		hideLoader();
	}

	class onFilterDialogDismissed implements DialogListener {

		@Override
		public void onDialogSaveClicked(Bundle b) {
			showLoader();
			String fromDate = b.getString("from_date");
			String toDate = b.getString("to_date");

			String mag = b.getString("mag_selected");
			Log.v("Date selected", "" + mag + "   " + fromDate);
			if (mag.equalsIgnoreCase("All")) {
				mag = "1";
			}
			// Stretches the range to whole days. With mag 4, from X and to Y give
			// query?starttime=XT00:00:01&endtime=YT23:59:00&minmagnitude=4&format=geojson after
			// BASE_URL.
			String url = AppConstants.BASE_URL + "query?starttime="
					+ fromDate
					+ "T00:00:01&endtime="
					+ toDate
					+ "T23:59:00&minmagnitude="
					+ mag
					+ "&format=geojson";
			Log.v("url selected", "" + url);
			if (isNetworkConnectionAvailable(EarthQuakesListActivity.this)) {
				getEarthQuakeDataFromUrl(url, new onDataRetreived());

			} else {
				hideLoader();
				showAlertDialog(EarthQuakesListActivity.this,
						"No network connection");
			}

		}

		@Override
		public void onDialogCancelClicked(String dialog) {

		}

	}

}
