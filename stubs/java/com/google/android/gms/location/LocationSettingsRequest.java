/*
 * Stand-in for Google Play services' LocationSettingsRequest (play-services-location, not on the class
 * path), built as ActivityLoading builds it. The stand-in's check asks only whether location is on, and
 * its resolution is always shown, so the requests and setAlwaysShow have no effect here.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
