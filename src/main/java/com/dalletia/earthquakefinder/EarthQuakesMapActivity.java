/*
 * Shows a list of earthquakes, received in the launching Intent, as pins on a Google map. It also
 * offers a popup that geocodes a typed place and moves the camera there, and keeps a pin on the
 * device's current location. onCreate reads the list and, in "single" mode, centres on the first
 * quake and circles it. It then adds one marker per quake, builds the search popup and registers
 * for location updates. Each marker's snippet carries magnitude, depth and time, which
 * MarkerAdapter splits back out when an info window opens. A search runs through showSearchItems,
 * a Volley request, parseAddrsData and setZoomPoint, in that order.
 */
package com.dalletia.earthquakefinder;

import android.content.Context;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evtelin.earthquakefinder.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarthQuakesMapActivity extends BaseActivity implements
		LocationListener {

	/**
	 * Set in initializeUi, and every marker, circle and camera move goes through it, so
	 * initializeUi must run before any other map call in onCreate.
	 */
	GoogleMap mMap;
	/**
	 * Filled from the "earthquakeData" extra; in "single" mode its first element is the one
	 * focused and circled.
	 */
	ArrayList<EarthQuakeDO> al_mapData = null;
	private ImageView mIv_showSearchLayout;
	private TextView mTv_mapHeading;
	private EditText mEt_searchText;
	private float searchZoomLevel = 6;
	PopupWindow popupWindow = null;
	View popupView;
	/**
	 * Stays null until the first fix; after that the same marker is moved, so only one "You are
	 * here" pin exists.
	 */
	private Marker currenLocationMarker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, or Android throws, so this
		// precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_earthquakemap);
		initializeUi();
		mTv_mapHeading.setTypeface(typeface);
		al_mapData = (ArrayList<EarthQuakeDO>) getIntent().getSerializableExtra(
				"earthquakeData");
		// In "single" mode the camera zooms to level 4 on the first quake, a magnitude circle is
		// drawn there and the search button is hidden; other values skip this block.
		if (getIntent().getStringExtra("reference").equals("single")) {
			EarthQuakeDO obj = al_mapData.get(0);
			LatLng point = new LatLng(Double.parseDouble(obj.lattitude),
					Double.parseDouble(obj.longitude));
			this.setZoomPoint(4, point);
			drawMarkerWithCircle(obj.magnitude, point);
			mIv_showSearchLayout.setVisibility(View.GONE);
		}

		// Every quake gets a marker, including the one already circled in single mode.
		for (int i = 0; i < al_mapData.size(); i++) {
			addMarkerToMap(al_mapData.get(i));
		}
		// Needed because the default info window would show the packed snippet raw instead of
		// separate magnitude, depth and time lines.
		mMap.setInfoWindowAdapter(new MarkerAdapter());
		mIv_showSearchLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the popup: a tap shows it below the button, offset 50 px to the right,
				// and a second tap dismisses it.
				if (popupWindow != null && !popupWindow.isShowing()) {
					popupWindow.showAsDropDown(mIv_showSearchLayout, 50, 0);
				} else {
					popupWindow.dismiss();
				}
			}
		});
		// The popup is created after the listener is set, but a click cannot arrive before
		// onCreate returns, so popupWindow exists by then.
		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = layoutInflater.inflate(R.layout.search_popup, null);
		// The focusable flag lets the search field inside the popup receive keyboard input.
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		TextView mTv_popupText = (TextView) popupView
				.findViewById(R.id.tv_popup_text);
		mEt_searchText = (EditText) popupView.findViewById(R.id.et_search_text);
		Button mBtnSearch = (Button) popupView.findViewById(R.id.btn_search);
		ImageView iv_close = (ImageView) popupView
				.findViewById(R.id.iv_popup_close);

		mTv_popupText.setTypeface(typeface);
		mBtnSearch.setTypeface(typeface);
		mEt_searchText.setTypeface(typeface);
		hideLoader();
		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

			}
		});
		mBtnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming makes whitespace-only input count as empty, so it gets the "Enter
				// Place" toast instead of a request.
				String str = mEt_searchText.getText().toString().trim();
				Log.v("mBtnSearch clicked", "  " + str);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden on every press, whichever branch follows.
				imm.hideSoftInputFromWindow(popupView.getWindowToken(), 0);
				if (str != null && !str.equals("")) {
					// Connectivity is checked before any request is queued; the popup is dismissed
					// in both outcomes.
					if (isNetworkConnectionAvailable(EarthQuakesMapActivity.this) == true) {
						popupWindow.dismiss();
						showSearchItems(str);

					} else {
						popupWindow.dismiss();
						showAlertDialog(EarthQuakesMapActivity.this,
								"No network connection");
					}
				} else {
					Toast.makeText(getApplicationContext(), "Enter Place",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Turns on the map's own location layer, which is separate from the custom "You are here"
		// marker kept by setCurrentLocationMarker.
		mMap.setMyLocationEnabled(true);
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With an empty Criteria and enabledOnly set to true, the best provider is chosen only
		// among providers currently enabled.
		String provider = locationManager.getBestProvider(criteria, true);
		// With every provider disabled there is none, so no fix and no updates.
		if (provider == null) {
			return;
		}
		// The cached fix places the pin at once, before the first live update arrives.
		Location location = locationManager.getLastKnownLocation(provider);

		// Initialize the location fields
		if (location != null) {
			onLocationChanged(location);
		}
		// A minimum time of 0 ms and a minimum distance of 10 m mean updates are sent as often as
		// the provider reports, but only after the device moves at least 10 m.
		locationManager.requestLocationUpdates(provider, 0, 10, this);

	}

	void initializeUi() {
		mMap = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		mIv_showSearchLayout = (ImageView) findViewById(R.id.iv_show_search_layout);
		mTv_mapHeading = (TextView) findViewById(R.id.tv_map_heading);

	}

	void setZoomPoint(float zoomLevel, LatLng point) {
		mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));

	}

	void setCurrentLocationMarker(LatLng latLongObj) {
		if (currenLocationMarker == null) {
			currenLocationMarker = mMap
					.addMarker(new MarkerOptions()
							.position(latLongObj)
							.title("You are here")
							.snippet("Current Locality")
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.map_pin_btn))
							.draggable(false));

		} else {
			currenLocationMarker.setPosition(latLongObj);
		}
	}

	void addMarkerToMap(EarthQuakeDO earthQuake) {
		// lattitude and longitude must be decimal strings, or parseDouble throws
		// NumberFormatException out of onCreate.
		LatLng latLong = new LatLng(Double.parseDouble(earthQuake.lattitude),
				Double.parseDouble(earthQuake.longitude));
		// Snippet packs magnitude, depth and time, split again in the info window
		String data = earthQuake.magnitude + "&!@" + earthQuake.depth + "&!@"
				+ earthQuake.timedate;
		mMap.addMarker(new MarkerOptions().position(latLong)
				.title("" + earthQuake.place).snippet(data)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.start_pin))
				.draggable(false));

	}

	private void drawMarkerWithCircle(String mag, LatLng position) {
		// The radius is in metres and scales linearly with magnitude, truncated to int; for
		// example, magnitude "5.5" gives 5.5 × 30000 = 165000 m.
		int rad = (int) (Double.parseDouble(mag) * 30000);
		CircleOptions circle = new CircleOptions();
		circle.center(position);
		circle.strokeColor(Color.MAGENTA);
		circle.fillColor(Color.GRAY);
		circle.radius(rad);
		// The stroke width is in screen pixels, so the ring keeps the same thickness at any zoom.
		circle.strokeWidth(20);
		mMap.addCircle(circle);

	}

	void showSearchItems(String str) {

		Log.v("showSearchItems Called", "  " + str);
		// Uri.encode percent-encodes the typed place, so spaces and symbols cannot break the query
		// string.
		String addrs_url = "http://maps.google.com/maps/api/geocode/json?address="
				+ Uri.encode(str) + "&sensor=false";

		// Volley delivers both callbacks on the main thread, so parseAddrsData and showAlertDialog
		// can touch the map and UI directly.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Request.Method.GET, addrs_url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						parseAddrsData(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						showAlertDialog(EarthQuakesMapActivity.this,
								"Could not search for the place, please try again");
					}
				});
		// The request runs on the queue held by the base activity; nothing here cancels it if the
		// activity closes first.
		queue.add(jsObjRequest);

	}

	/**
	 * A missing "results" or "status" key raises JSONException, which is only logged, so the user
	 * sees neither a camera move nor an alert.
	 */
	void parseAddrsData(JSONObject jobj) {
		JSONArray jarr;
		try {
			jarr = jobj.getJSONArray("results");

			Log.v(" ######## " + jarr.length(), "&&&&&&&&&&& "
					+ jobj.getString("status"));

			// Only the first result is used, and only when the status is "OK". The camera moves at
			// searchZoomLevel, which is 6 in this class.
			if (jarr.length() > 0
					&& jobj.getString("status").equalsIgnoreCase("OK")) {
				// The coordinates come from results[0].geometry.location, read as lat and lng
				// doubles.
				JSONObject jGeometry = jarr.getJSONObject(0).getJSONObject(
						"geometry");
				JSONObject jloc = jGeometry.getJSONObject("location");
				Log.v(" lattitude is ", "" + jloc.getDouble("lat"));
				Log.v(" Longitude is ", "" + jloc.getDouble("lng"));
				LatLng zoomPoint = new LatLng(jloc.getDouble("lat"),
						jloc.getDouble("lng"));
				setZoomPoint(searchZoomLevel, zoomPoint);
			} else {
				showAlertDialog(EarthQuakesMapActivity.this,
						"Please enter valid place name");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map is cleared only after super.onDestroy returns; the popup is then closed so it
		// does not outlive the activity window.
		this.mMap.clear();
		popupWindow.dismiss();
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		LatLng latLng = new LatLng(latitude, longitude);
		setCurrentLocationMarker(latLng);
		Log.v("current location", "latitude--" + latitude + "   longitude--"
				+ longitude);
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Uses one inflated view for every marker. Because getInfoWindow returns a non-null view, the
	 * map uses it as the whole window and never calls getInfoContents.
	 */
	public class MarkerAdapter implements GoogleMap.InfoWindowAdapter {
		/**
		 * Inflated once, when the adapter is built in onCreate, and refilled by render for each
		 * marker.
		 */
		private final View mWindow = getLayoutInflater().inflate(
				R.layout.custom_info_window, null);

		@Override
		public View getInfoWindow(Marker marker) {
			render(marker, mWindow);
			return mWindow;
		}

		@Override
		public View getInfoContents(Marker marker) {
			return null;
		}

		private void render(Marker marker, View view) {

			((ImageView) view.findViewById(R.id.badge))
					.setImageResource(R.drawable.marker_info_icon);

			String title = marker.getTitle();
			// Upper-cases the first character only, so "near the coast" becomes "Near the coast";
			// this expects a title of at least one character.
			title = title.substring(0, 1).toUpperCase()
					+ title.substring(1, title.length());
			TextView titleUi = ((TextView) view.findViewById(R.id.title));
			TextView mag_snippet = ((TextView) view
					.findViewById(R.id.magnitude_snippet));
			TextView time_snippet = ((TextView) view
					.findViewById(R.id.time_snippet));
			TextView depth_snippet = ((TextView) view
					.findViewById(R.id.depth_snippet));

			titleUi.setText(title);
			titleUi.setTypeface(typeface);
			String snippet = marker.getSnippet();
			// The location pin is recognised by its title alone; its snippet holds no packed
			// fields, so the detail lines are hidden.
			if (title.equalsIgnoreCase("You are here")) {
				mag_snippet.setVisibility(View.GONE);
				depth_snippet.setVisibility(View.GONE);
				time_snippet.setVisibility(View.GONE);

			} else {
				// The split yields magnitude, depth and time in that order; for example,
				// "4.5&!@10&!@t" shows "Magnitude : 4.5", "Depth : 10 kms" and "Time : t".
				String data[] = snippet.split("&!@");
				// The view is shared, so visibility is reset here because a previous "You are
				// here" render may have left these lines hidden.
				mag_snippet.setVisibility(View.VISIBLE);
				depth_snippet.setVisibility(View.VISIBLE);
				time_snippet.setVisibility(View.VISIBLE);
				mag_snippet.setText("Magnitude : " + data[0]);
				depth_snippet.setText("Depth : " + data[1] + " kms");
				time_snippet.setText("Time : " + data[2]);
			}
			mag_snippet.setTypeface(typeface);
			depth_snippet.setTypeface(typeface);
			time_snippet.setTypeface(typeface);

		}
	}
}
