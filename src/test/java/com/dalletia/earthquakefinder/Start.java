/*
 * Launches the app under Robolectric against the stub services, using a chosen catalogue or the
 * sample one re-timed to today. It then prints each row the list screen shows and writes a PNG of
 * the screen. Native graphics mode and the fixed screen qualifiers are what let the decor view be
 * drawn into a bitmap of a known size.
 */
package com.dalletia.earthquakefinder;

import static com.dalletia.earthquakefinder.AppRun.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evtelin.earthquakefinder.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.ServiceServer;

/**
 * The start (see README.md): launches EarthQuake Finder as a launcher would, under Robolectric, with
 * the replacement services running, prints what the list screen shows and writes
 * target/screenshot.png. Setting -Dcatalogue=FILE names the GeoJSON catalogue to serve; without it
 * the sample stubs/catalogue.geojson is served with its quakes spread, in order, over today so far.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {

	@Test
	public void launch() throws Exception {
		// The catalogue property is read as a file path. The file is served as it stands, without
		// re-timing.
		String setting = System.getProperty("catalogue");
		String catalogue = setting != null ? Files.readString(Paths.get(setting)) : sampleOfToday();
		ServiceServer server = AppRun.serve(catalogue);
		ListView rows = AppRun.launchedList();
		Activity list = (Activity) rows.getContext();
		ListAdapter adapter = rows.getAdapter();
		System.out.println("EarthQuake Finder, list screen: " + adapter.getCount() + " quakes");
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, rows);
			ImageView icon = (ImageView) row.findViewById(R.id.iv_magnitude_icon);
			// Each row prints its magnitude, the icon's resource name, region, time and depth,
			// separated by bars.
			System.out.println(text(row, R.id.tv_magnitude_row_item) + " | "
					+ list.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId())
					+ " | " + text(row, R.id.tv_region_row_item) + " | " + text(row, R.id.tv_timedate_row_item)
					+ " | " + text(row, R.id.tv_depth_row_item));
		}
		View screen = list.getWindow().getDecorView();
		// The bitmap is the size of the decor view after layout, which the screen qualifiers fix.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Files.newOutputStream does not create parent folders, so the target folder must already
		// exist.
		try (OutputStream out = Files.newOutputStream(Paths.get("target/screenshot.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
		server.stop();
	}

	/** The sample catalogue, its quakes' times spread in order over today so far (UTC). */
	private static String sampleOfToday() throws Exception {
		JSONObject sample = new JSONObject(Files.readString(Paths.get("stubs/catalogue.geojson")));
		JSONArray features = sample.getJSONArray("features");
		// The first pass finds the sample's earliest and latest times. With no features the second
		// loop never runs and the sample is returned as it was read.
		long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
		for (int i = 0; i < features.length(); i++) {
			long time = features.getJSONObject(i).getJSONObject("properties").getLong("time");
			min = Math.min(min, time);
			max = Math.max(max, time);
		}
		// The scale maps the sample's time span onto the part of today that has passed. Example:
		// times 1000 to 5000 and now six hours (21,600,000 ms) past TODAY give a scale of 5400, so
		// time 3000 becomes TODAY + 2000 × 5400, three hours in. Math.max avoids dividing by zero
		// when all times are equal; every quake then lands at TODAY.
		double scale = (double) (System.currentTimeMillis() - AppRun.TODAY) / Math.max(1, max - min);
		for (int i = 0; i < features.length(); i++) {
			JSONObject properties = features.getJSONObject(i).getJSONObject("properties");
			properties.put("time", AppRun.TODAY + (long) ((properties.getLong("time") - min) * scale));
		}
		return sample.toString();
	}
}
