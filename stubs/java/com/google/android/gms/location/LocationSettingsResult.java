/*
 * Stand-in for Google Play services' LocationSettingsResult (play-services-location, not on the class
 * path): the outcome of the settings check, as the real play-services-basement Status.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

    private final Status mStatus;

    public LocationSettingsResult(Status status) {
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }
}
