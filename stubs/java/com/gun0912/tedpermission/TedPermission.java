/*
 * Stand-in for TedPermission 2.x's entry point TedPermission.with(Context): that form is not served.
 * It hands on to the served tedpermission 3.3.0 (base module): its PermissionBuilder keeps the
 * listener and permissions, and its TedPermissionActivity asks for them and answers the listener.
 */
package com.gun0912.tedpermission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public class TedPermission extends PermissionBuilder<TedPermission> {

    public static TedPermission with(Context context) {
        // 3.3.0 takes its context from its content provider; 2.x was given it here.
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = context.getApplicationContext();
        }
        return new TedPermission();
    }

    public void check() {
        checkPermissions();
    }
}
