/*
 * Helpers that start the stub services, route the app's requests to them and drive Robolectric
 * activities. A test first builds GeoJSON quakes with quake, then serves them with startServices
 * or serve. It then launches the app and uses idleUntil to turn the main looper until the
 * asynchronous response has reached the UI.
 */
package com.dalletia.earthquakefinder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelin.earthquakefinder.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.ServiceServer;

/**
 * Runs the app as its users do: the replacement services reached through the JVM's proxy settings,
 * the launcher intent, and the main looper turning while the responses arrive.
 */
final class AppRun {
	/**
	 * Quake times in the tests are written as offsets from this value, so they always fall on the
	 * day the tests run.
	 */
	static final long TODAY = ServiceServer.startOfToday();

	private AppRun() {
	}

	/**
	 * The quake strings are wrapped in a FeatureCollection. With no arguments the features array
	 * is empty.
	 */
	static ServiceServer startServices(String... quakes) throws Exception {
		return serve("{\"type\":\"FeatureCollection\",\"features\":[" + String.join(",", quakes) + "]}");
	}

	/** Starts the replacement services on the given catalogue and routes the app's requests to them. */
	static ServiceServer serve(String catalogue) throws Exception {
		// The path is relative to the working directory the tests run in.
		ServiceServer server = new ServiceServer(catalogue, Paths.get("stubs/places.tsv"));
		server.useAsProxy();
		return server;
	}

	static String quake(double mag, String place, long time, double longitude, double latitude,
			double depth) {
		// Locale.ROOT keeps a decimal point in the numbers whatever the default locale is. The
		// coordinates follow GeoJSON order: longitude, latitude, then depth. The place is inserted
		// as it stands, so it must not contain a double quote.
		return String.format(Locale.ROOT, "{\"type\":\"Feature\",\"properties\":{\"mag\":%s,"
				+ "\"place\":\"%s\",\"time\":%d},\"geometry\":{\"type\":\"Point\","
				+ "\"coordinates\":[%s,%s,%s]}}", mag, place, time, longitude, latitude, depth);
	}

	static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** Starts the activity that the manifest declares for the launcher. */
	static Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity start(Intent intent) {
		try {
			// The activity class is taken from the intent's component name, so the intent must be
			// explicit.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() runs create, start and resume, so the returned activity is already showing.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Launches the app and waits for its list screen to show the first answer. */
	static ListView launchedList() throws InterruptedException {
		ListView rows = (ListView) launch().findViewById(R.id.lv_earthquake_list);
		idleUntil(() -> rows.getAdapter() != null);
		return rows;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Starts the activity that the given one asked for. */
	static Activity next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// followed only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The loop allows up to 500 passes of 20 ms, about ten seconds, before failing. The looper
		// is idled before each check so that callbacks posted by background work run first.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
