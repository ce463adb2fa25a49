/*
 * Stand-in for Google Play services' LocationServices (play-services-location): Play services is not
 * on this machine. Only the members ActivityLoading calls: the API marker and the settings check.
 */
package com.google.android.gms.location;

public class LocationServices {

    public static final Object API = "LocationServices.API";

    public static final SettingsApi SettingsApi = new SettingsApi();
}
