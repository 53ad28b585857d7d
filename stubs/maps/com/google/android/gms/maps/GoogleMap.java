/*
 * Stand-in for Google Play services' map, which can't run here: it keeps what the app gives it
 * (markers, circles, the last camera move, the info-window adapter) where a run can read it, and
 * draws nothing.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	/**
	 * These public fields are stub-only, so tests can read back markers, circles, the last camera
	 * move and the adapter.
	 */
	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<CircleOptions> circles = new ArrayList<CircleOptions>();
	public CameraUpdate camera;
	public InfoWindowAdapter infoWindowAdapter;
	public boolean myLocationEnabled;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/**
	 * Returns nothing here, while the real addCircle returns a Circle.
	 */
	public void addCircle(CircleOptions options) {
		circles.add(options);
	}

	/**
	 * Only records the update, so camera stays null until the first call; nothing is animated.
	 */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/**
	 * Records the flag with no permission check, while the real method throws SecurityException
	 * without location permission.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void clear() {
		markers.clear();
		circles.clear();
	}
}
