/*
 * Stand-in for Google Play services' LocationSettingsStatusCodes (play-services-location, not on the
 * class path): the real CommonStatusCodes of play-services-basement plus the one code of its own.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
