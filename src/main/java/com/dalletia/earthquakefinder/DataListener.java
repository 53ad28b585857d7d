package com.dalletia.earthquakefinder;

import java.util.ArrayList;

/**
 * Receives the earthquake list parsed from a request.
 */
public interface DataListener {


	/**
	 * Called on the main thread with one object per GeoJSON feature, in response order.
	 */
	public void dataRetreived(ArrayList<EarthQuakeDO> al);

}
