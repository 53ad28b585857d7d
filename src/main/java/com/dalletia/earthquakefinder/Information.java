/*
 * An about screen with two swipeable pages in a ViewPager, paired with a CirclePageIndicator that
 * follows the pager. The activity is the click listener for every button on both pages. onClick
 * dispatches by view id to close the screen, open a store or web link, or compose an email.
 */
package com.dalletia.earthquakefinder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evtelin.earthquakefinder.R;

public class Information extends Activity  implements View.OnClickListener{
	private CirclePageIndicator mIndicator;
	/**
	 * Kept so the adapter can inflate pages; it is set in onCreate before the adapter is attached.
	 */
	private LayoutInflater inflater;

	private ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pager);
		inflater = getLayoutInflater();
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new CircleFragmentAdapter());
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);

	}

	class CircleFragmentAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(View collection, int position) {

			RelativeLayout rl = null;
			switch (position) {
			case 0:
				rl = (RelativeLayout) inflater.inflate(R.layout.activity_info1, null);
				rl.findViewById(R.id.ivMmts).setOnClickListener(Information.this);
				rl.findViewById(R.id.ivHydCalls).setOnClickListener(Information.this);
				rl.findViewById(R.id.ivIndianHolidays).setOnClickListener(Information.this);
				rl.findViewById(R.id.btnWebsite).setOnClickListener(Information.this);
				rl.findViewById(R.id.btnEmail).setOnClickListener(Information.this);
				rl.findViewById(R.id.btnRating).setOnClickListener(Information.this);
				rl.findViewById(R.id.btnClose).setOnClickListener(Information.this);
				break;
			// The second page wires only its close button.
			case 1:
				rl = (RelativeLayout) inflater.inflate(
						R.layout.activity_info2, null);
				rl.findViewById(R.id.btnClose).setOnClickListener(Information.this);
				break;
			
			
			}

			((ViewPager) collection).addView(rl);
			return rl;

		}

		@Override
		public int getCount() {
			// Must stay at 2, because instantiateItem builds a page only for positions 0 and 1.
			return 2;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	public void onClick(View v) {
		// Both pages use the same close id, so one case closes the screen from either page.
		switch (v.getId()) {
		case R.id.btnClose:
			overridePendingTransition(R.anim.push_up_out, R.anim.push_up_in);
			finish();
			
			break;
			case R.id.ivMmts:
				ShowWebPage("market://details?id=com.org.mmts");
				break;
				case R.id.ivHydCalls:
				ShowWebPage("market://details?id=com.org.emercalls");
				break;
				case R.id.ivIndianHolidays:
				ShowWebPage("market://details?id=com.org.dalletia.holidayfinder");
				break;
		case R.id.btnWebsite:
			ShowWebPage("http://www.appmaker.example");
			
			break;
		case R.id.btnEmail:
			SendEmail();
			
			break;
		case R.id.btnRating:
			ShowWebPage("market://details?id=com.dalletia.earthquakefinder");
			
			break;

		default:
			break;
		}
	}
	private void SendEmail() 
	{
		// A send intent with a fixed recipient and subject is wrapped in a chooser, so the user
		// picks the mail app.
		Intent intent = new Intent(Intent.ACTION_SEND);     
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" });     
		intent.putExtra(Intent.EXTRA_SUBJECT, "Earthquake Info");     
		intent.putExtra(Intent.EXTRA_TEXT, " ");  
		startActivity(Intent.createChooser(intent, ""));
	}
	
	/**
	 * When no installed app handles the URI, such as market: without a store app, a toast says so.
	 */
	private void ShowWebPage(String webUrl) 
	{
		// Uri.parse does not validate the string; a link that no app can open is caught by
		// startActivity below.
		Uri uri = Uri.parse(webUrl);
		Intent intent=new Intent(Intent.ACTION_VIEW,uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No app found to open this link", Toast.LENGTH_SHORT).show();
		}
	}

}
