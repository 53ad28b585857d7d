package com.evtelin.earthquakefinder;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
