/*
 * Holds one earthquake's fields as display strings. It is Serializable so a list of them can
 * travel as an Intent extra, and it is ordered by parsing timedate back into a Date.
 */
package com.dalletia.earthquakefinder;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EarthQuakeDO implements Serializable, Comparable<EarthQuakeDO> {

	private static final long serialVersionUID = 1L;

	public String magnitude;
	public String place;
	public String timedate;
	public String date;
	public String depth;
	public String longitude;
	public String lattitude;

	@Override
	public int compareTo(EarthQuakeDO b) {
		// Orders by the whole timedate, as convertMillistoDate writes it.
		// ascending order
		return compareDatStrings(this.timedate, b.timedate);
	}

	/**
	 * Parses both strings with the pattern convertMillistoDate formats with, so only whole minutes
	 * survive. Two quakes in the same minute compare as 0, and a string that fails to parse also
	 * yields 0.
	 */
	int compareDatStrings(String d1, String d2) {
		SimpleDateFormat formatter;
		int res = 0;
		formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
		try {
			Date date1 = formatter.parse(d1);
			Date date2 = formatter.parse(d2);

			if (date1.compareTo(date2) > 0) {
				res = 1;
			} else if (date1.compareTo(date2) < 0) {
				res = -1;
			} else if (date1.compareTo(date2) == 0) {
				res = 0;
			}
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return res;
	}
}
