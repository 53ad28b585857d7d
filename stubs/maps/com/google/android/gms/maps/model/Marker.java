/* Stand-in for Google Play services' map marker, made from its options. */
package com.google.android.gms.maps.model;

public class Marker {
	private LatLng mPosition;
	private final String mTitle;
	private final String mSnippet;
	/**
	 * The icon can be read here, but Play services' Marker has no getter for it.
	 */
	public final BitmapDescriptor icon;

	public Marker(MarkerOptions options) {
		mPosition = options.position;
		mTitle = options.title;
		mSnippet = options.snippet;
		icon = options.icon;
	}

	public LatLng getPosition() {
		return mPosition;
	}

	public void setPosition(LatLng position) {
		mPosition = position;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}
}
