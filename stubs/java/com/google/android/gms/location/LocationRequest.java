/*
 * Stand-in for Google Play services' LocationRequest (play-services-location, not on the class path):
 * the request ActivityLoading builds for the settings check. The stand-in's check asks only whether
 * location is on, so priority and intervals have no effect here.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
