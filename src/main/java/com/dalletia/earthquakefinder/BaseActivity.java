/*
 * Shared base for the app's screens: it owns one Volley request queue, a bold typeface and a
 * single progress dialog. A subclass calls getEarthQuakeDataFromUrl with a DataListener. Volley
 * hands the GeoJSON answer to parseData, which turns each feature into an EarthQuakeDO and passes
 * the list to that listener. A failed request hides the loader and shows an alert instead.
 * showLoader and hideLoader post their work to the UI thread and share the progressdialog field,
 * so either may be called from any thread.
 */
package com.dalletia.earthquakefinder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.evtelin.earthquakefinder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
	public Typeface typeface;
	/**
	 * Created in onCreate and stopped in onDestroy; every fetch made by getEarthQuakeDataFromUrl
	 * is added to this queue.
	 */
	public RequestQueue queue;
	public LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queue = Volley.newRequestQueue(this);
		GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/MYRIADPRO-BOLD.OTF");

		// This must run before setContentView, which subclasses call after super.onCreate;
		// otherwise Android throws an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = getLayoutInflater();
	}

	/**
	 * Cancels what is still pending, so that no answer reaches this screen once it is gone, and
	 * stops the queue, whose dispatcher threads would otherwise outlive it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		queue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		queue.stop();
	}

	public void showLoader() {
		this.runOnUiThread(new RunShowLoader(getResources().getString(
				R.string.loading), false));
	}

	public void showLoader(boolean isCancelable) {
		this.runOnUiThread(new RunShowLoader(getResources().getString(
				R.string.loading), isCancelable));
	}

	public void showLoader(String strMsg) {
		this.runOnUiThread(new RunShowLoader(strMsg, false));
	}

	public void hideLoader() {
		this.runOnUiThread(new Runnable() {
			public void run() {

				// Dismisses the dialog only if it is still showing, then clears the field so the
				// next showLoader builds a fresh one.
				try {
					if (progressdialog != null) {
						if (progressdialog.isShowing()) {
							progressdialog.dismiss();

						}
					}
					progressdialog = null;

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Runs on the UI thread. A new dialog is shown only when none exists or the old one is no
	 * longer showing, so repeated showLoader calls while one is visible keep its first message and
	 * cancel setting.
	 */
	class RunShowLoader implements Runnable {
		private String strMsg;
		private boolean isCancalable;

		public RunShowLoader(String strMsg, boolean isCancelable) {
			this.strMsg = strMsg;
			this.isCancalable = isCancelable;
		}

		@Override
		public void run() {
			try {
				if (progressdialog == null
						|| (progressdialog != null && !progressdialog
								.isShowing())) {
					progressdialog = ProgressDialog.show(BaseActivity.this, "",
							strMsg);
					progressdialog.setCancelable(isCancalable);
				}
			} catch (Exception e) {
				// If the dialog cannot be shown, the field is reset so a later call tries again.
				progressdialog = null;
			}
		}
	}

	void showAlertDialog(Context ctx, String msg) {
		AlertDialog.Builder ab = new AlertDialog.Builder(ctx);
		ab.setTitle("EarthQuake Finder");
		ab.setMessage("" + msg);

		ab.setNeutralButton("Ok", null);
		ab.show();

	}

	/**
	 * True only when an active network exists and its state is CONNECTED; no active network, or
	 * one still connecting, gives false.
	 */
	public static boolean isNetworkConnectionAvailable(Context context) {
		boolean isNetworkConnectionAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
				isNetworkConnectionAvailable = true;
			} else {
				isNetworkConnectionAvailable = false;
			}
		}
		return isNetworkConnectionAvailable;
	}

	/** Progress dialog */
	private ProgressDialog progressdialog;

	/** Receives the parsed earthquake list. */
	private DataListener dataListener;

	/**
	 * Requests the earthquake GeoJSON from the given url and parses the
	 * response.
	 * 
	 * @param url
	 * @param dataListener
	 */
	public void getEarthQuakeDataFromUrl(String url,
			DataListener dataListener) {
		/**
		 * Assigning the listener.
		 */
		this.dataListener = dataListener;
		// The listener is kept in a field, not captured by this request. If a second call comes
		// before the first answer, both responses reach the listener of the last call. Volley runs
		// both callbacks on the main thread, so parseData and the error path may touch views.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Method.GET, url,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// parseData does not hide the loader itself; in the list screen,
						// onDataRetreived hides it.
						parseData(response);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoader();
						showAlertDialog(BaseActivity.this,
								"Could not get the earthquake data, please try again");
					}

				});
		queue.add(jsObjRequest);

	}

	/**
	 * Builds one EarthQuakeDO per feature even when properties or geometry are missing, and leaves
	 * those fields null. With no features key, or on any JSONException, the listener is never
	 * called, so the loader stays up.
	 */
	void parseData(JSONObject earthQuakeResponse) {
		ArrayList<EarthQuakeDO> al_earthQuakes = new ArrayList<EarthQuakeDO>();
		Log.v("responce is ", " " + earthQuakeResponse.toString());
		try {
			if (earthQuakeResponse.has("features")) {
				JSONArray features = earthQuakeResponse.getJSONArray("features");
				int arrayLen = features.length();
				for (int i = 0; i < arrayLen; i++) {
					EarthQuakeDO earthQuakeDo = new EarthQuakeDO();
					JSONObject quakeJObject = features.getJSONObject(i);
					if (quakeJObject.has("properties")) {
						JSONObject propertiesObject = quakeJObject
								.getJSONObject("properties");
						if (propertiesObject.has("mag")) {
							earthQuakeDo.magnitude = propertiesObject
									.getString("mag");
						}
						if (propertiesObject.has("place")) {
							earthQuakeDo.place = propertiesObject
									.getString("place");
						}
						if (propertiesObject.has("time")) {
							earthQuakeDo.timedate = convertMillistoDate(propertiesObject
									.getString("time"));
						}
					}
					if (quakeJObject.has("geometry")) {
						JSONObject geometryObject = quakeJObject
								.getJSONObject("geometry");
						if (geometryObject.has("coordinates")) {
							JSONArray coordinatesArray = geometryObject
									.getJSONArray("coordinates");
							// GeoJSON coordinates come as [longitude, latitude, depth]; for
							// example [-122.8, 38.8, 2.1] gives longitude -122.8, lattitude 38.8
							// and depth 2.1 as strings.
							earthQuakeDo.longitude = ""
									+ coordinatesArray.getDouble(0);
							earthQuakeDo.lattitude = ""
									+ coordinatesArray.getDouble(1);
							earthQuakeDo.depth = ""
									+ coordinatesArray.getDouble(2);
							Log.v("coordinates",
									coordinatesArray.getDouble(1)
											+ " coordinates  "
											+ coordinatesArray.getDouble(0));
						}
					}
					al_earthQuakes.add(earthQuakeDo);

				}
				dataListener.dataRetreived(al_earthQuakes);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the time field as epoch milliseconds and formats it in the device's default time zone
	 * and locale, on a 12-hour clock and without seconds; 0 in a UTC zone gives Jan 01, 1970 12:00
	 * AM. EarthQuakeDO.compareDatStrings parses this same pattern, so the two must stay in step.
	 */
	String convertMillistoDate(String timeStamp) {
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(timeStamp));
		Log.v("millis  " + timeStamp, " converted time "
				+ formatter.format(calendar.getTime()));
		return formatter.format(calendar.getTime());
	}
}
