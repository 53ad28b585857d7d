/*
 * Opens the map screen from the list, either for every quake or for one tapped row, and reads back
 * what the app gave the GoogleMap stub. Further tests cover the place search popup and its
 * refusals, the "You are here" marker that follows location updates, and opening the map with
 * every location provider off. Each test starts its own server, and the @After method stops it.
 */
package com.dalletia.earthquakefinder;

import static com.dalletia.earthquakefinder.AppRun.TODAY;
import static com.dalletia.earthquakefinder.AppRun.quake;
import static com.dalletia.earthquakefinder.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtelin.earthquakefinder.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ServiceServer;

/** All quakes or one on the map, the place search and the device's position. */
@RunWith(RobolectricTestRunner.class)
public class EarthQuakesMapActivityTest {
	/**
	 * Every test must assign this field, because stopServices dereferences it.
	 */
	private ServiceServer mServer;

	@After
	public void stopServices() {
		mServer.stop();
	}

	private ListView listOf(String... quakes) throws Exception {
		mServer = AppRun.startServices(quakes);
		return AppRun.launchedList();
	}

	/** The map of every listed quake, through the list's map icon. */
	private EarthQuakesMapActivity mapOf(String... quakes) throws Exception {
		// The list's context is its activity, which the map icon click below uses to start the map
		// screen.
		Activity list = (Activity) listOf(quakes).getContext();
		list.findViewById(R.id.iv_showmapicon).performClick();
		assertEquals("multiple", shadowOf(list).peekNextStartedActivity().getStringExtra("reference"));
		return (EarthQuakesMapActivity) AppRun.next(list);
	}

	@Test
	public void mapIconShowsEveryQuakeWithItsDetails() throws Exception {
		GoogleMap map = mapOf(quake(6.2, "off the coast of Honshu", TODAY + 60000, 142.0, 38.0, 30.0),
				quake(4.1, "southern Alaska", TODAY + 120000, -151.0, 60.0, 80.0)).mMap;

		// Markers appear in catalogue order, so the first is the first quake served.
		assertEquals(2, map.markers.size());
		Marker first = map.markers.get(0);
		assertEquals("off the coast of Honshu", first.getTitle());
		assertEquals(38.0, first.getPosition().latitude, 0);
		assertEquals(142.0, first.getPosition().longitude, 0);
		assertEquals(R.drawable.start_pin, first.icon.resourceId);
		View window = map.infoWindowAdapter.getInfoWindow(first);
		// The marker title stays as served, while the info window shows it capitalised.
		assertEquals("Off the coast of Honshu", text(window, R.id.title));
		assertEquals("Magnitude : 6.2", text(window, R.id.magnitude_snippet));
		assertEquals("Depth : 30.0 kms", text(window, R.id.depth_snippet));
		assertTrue(text(window, R.id.time_snippet).startsWith("Time : "));
		assertEquals(View.VISIBLE, window.findViewById(R.id.time_snippet).getVisibility());
	}

	@Test
	public void tappingARowCentresTheMapOnThatQuake() throws Exception {
		ListView rows = listOf(quake(4.0, "central Chile", TODAY + 60000, -71.5, -33.1, 35.0),
				quake(5.2, "Nepal", TODAY + 120000, 85.2, 28.1, 12.0));
		Activity list = (Activity) rows.getContext();
		// Position 1 is the Nepal quake, so the single map must centre there.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
		Intent intent = shadowOf(list).peekNextStartedActivity();
		assertEquals("single", intent.getStringExtra("reference"));
		EarthQuakesMapActivity single = (EarthQuakesMapActivity) AppRun.next(list);
		GoogleMap map = single.mMap;

		assertEquals(1, map.markers.size());
		assertEquals("Nepal", map.markers.get(0).getTitle());
		assertEquals(28.1, map.camera.target.latitude, 0);
		assertEquals(85.2, map.camera.target.longitude, 0);
		// A tapped quake gets zoom 4 and a circle of radius 156000 around its epicentre.
		assertEquals(4, map.camera.zoom, 0);
		assertEquals(1, map.circles.size());
		assertEquals(156000, map.circles.get(0).radius, 0);
		assertEquals(28.1, map.circles.get(0).center.latitude, 0);
		// The search control is hidden when the map shows a single quake.
		assertEquals(View.GONE, single.findViewById(R.id.iv_show_search_layout).getVisibility());
	}

	private void search(EarthQuakesMapActivity map, String place) {
		map.findViewById(R.id.iv_show_search_layout).performClick();
		// The popup must be showing before its text and button are used.
		assertTrue(map.popupWindow.isShowing());
		((EditText) map.popupView.findViewById(R.id.et_search_text)).setText(place);
		map.popupView.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void searchMovesTheCameraToThePlace() throws Exception {
		EarthQuakesMapActivity map = mapOf(quake(5.0, "Nepal", TODAY + 60000, 85.2, 28.1, 12.0));
		search(map, "san francisco");
		assertFalse(map.popupWindow.isShowing());
		// The camera moves only after the geocode answer arrives, so the test waits for it.
		AppRun.idleUntil(() -> map.mMap.camera != null);

		// The first request was the catalogue, so the second must be the geocode lookup.
		assertEquals("/maps/api/geocode/json", mServer.requests.get(1).getPath());
		assertEquals(37.7749, map.mMap.camera.target.latitude, 0);
		assertEquals(-122.4194, map.mMap.camera.target.longitude, 0);
		// A searched place gets zoom 6, closer than the zoom 4 used for a tapped quake.
		assertEquals(6, map.mMap.camera.zoom, 0);
		map.findViewById(R.id.iv_show_search_layout).performClick();
		map.popupView.findViewById(R.id.iv_popup_close).performClick();
		assertFalse(map.popupWindow.isShowing());
	}

	@Test
	public void searchRefusesEmptyAndUnknownPlacesAndNoNetwork() throws Exception {
		EarthQuakesMapActivity map = mapOf();
		// Blank text is refused with a toast and sends nothing.
		search(map, "  ");
		assertEquals("Enter Place", ShadowToast.getTextOfLatestToast());
		map.popupWindow.dismiss();
		ShadowAlertDialog.reset();
		search(map, "Atlantis");
		AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		assertEquals("Please enter valid place name",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The network is removed only before the third search, so the Atlantis lookup still
		// reaches the server.
		shadowOf(AppRun.connectivity()).setActiveNetworkInfo(null);
		search(map, "Tokyo");
		assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AppRun.idleUntil(() -> true);
		assertNull(map.mMap.camera);
		// Only the catalogue and the Atlantis lookup were sent.
		assertEquals(2, mServer.requests.size());
	}

	@Test
	public void youAreHereMarkerFollowsTheDevice() throws Exception {
		LocationManager locations = locations();
		// A last known position set before the map opens adds a second marker after the quakes.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.85, 2.35));
		EarthQuakesMapActivity screen = mapOf(quake(5.0, "Nepal", TODAY + 60000, 85.2, 28.1, 12.0));
		GoogleMap map = screen.mMap;

		assertEquals(2, map.markers.size());
		Marker here = map.markers.get(1);
		assertEquals("You are here", here.getTitle());
		assertEquals(R.drawable.map_pin_btn, here.icon.resourceId);
		assertEquals(48.85, here.getPosition().latitude, 0);
		shadowOf(locations).simulateLocation(fix(48.90, 2.40));
		AppRun.idleUntil(() -> here.getPosition().latitude != 48.85);
		assertEquals(2, map.markers.size());
		// An update moves the existing marker rather than adding another one.
		assertSame(here, map.markers.get(1));
		assertEquals(48.90, here.getPosition().latitude, 0);
		assertEquals(2.40, here.getPosition().longitude, 0);
		View window = map.infoWindowAdapter.getInfoWindow(here);
		assertEquals("You are here", text(window, R.id.title));
		// The device's marker shows only its title, with the quake details hidden.
		assertEquals(View.GONE, window.findViewById(R.id.magnitude_snippet).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.depth_snippet).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.time_snippet).getVisibility());
		// After recreation the old activity must no longer be registered for location updates.
		screen.recreate();
		AppRun.idleUntil(screen::isDestroyed);
		assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(screen));
	}

	@Test
	public void mapOpensWithEveryLocationProviderOff() throws Exception {
		LocationManager locations = locations();
		// Every provider is off, so no device marker is expected; only the quake's marker remains.
		for (String provider : locations.getAllProviders()) {
			shadowOf(locations).setProviderEnabled(provider, false);
		}
		GoogleMap map = mapOf(quake(5.0, "Nepal", TODAY + 60000, 85.2, 28.1, 12.0)).mMap;

		assertEquals(1, map.markers.size());
		assertEquals("Nepal", map.markers.get(0).getTitle());
	}

	private static LocationManager locations() {
		return (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
	}

	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}
}
