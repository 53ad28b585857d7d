/* Stand-in for Google Play services' marker image: the drawable resource it stands for. */
package com.google.android.gms.maps.model;

/**
 * The public resourceId field exists only here; Play services' BitmapDescriptor is opaque.
 */
public class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
