/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.evtelin.earthquakefinder;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.evtelin.earthquakefinder.permission.MAPS_RECEIVE";
    }
}
