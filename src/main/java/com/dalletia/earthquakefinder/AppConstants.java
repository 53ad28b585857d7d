/*
 * Earthquake service base URL and the default query: today's events, magnitude 1.0 and up, as
 * GeoJSON.
 */
package com.dalletia.earthquakefinder;

public class AppConstants {
	
	public static final String BASE_URL         	= "http://comcat.cr.usgs.gov/fdsnws/event/1/";
	public static final String DEFAULT_URL      	= BASE_URL+"query?starttime=today&minmagnitude=1.0&format=geojson";
}
