/*
 * Stand-in for Google Play services' map fragment, which can't run here: it shows a plain view in
 * place of the map and hands out a GoogleMap stand-in that keeps what it is given.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap mMap = new GoogleMap();

	/**
	 * Returns the same map instance even before the view exists, while the real fragment's map can
	 * be null.
	 */
	public GoogleMap getMap() {
		return mMap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A plain coloured view stands where the real fragment shows the rendered map.
		View view = new View(inflater.getContext());
		view.setBackgroundColor(0xFFB3E5FC);
		return view;
	}
}
