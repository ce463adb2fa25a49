/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid), not served beside firebase-messaging
 * 22.0.0: its token comes from Google's servers, which can't be had here. This one issues the
 * install's own token, random, made once and kept across starts in the app's SharedPreferences.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import mars.nomad.com.marsinterface.BaseApplication;

public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid.FirebaseInstanceId";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId mInstance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (mInstance == null) {
            mInstance = new FirebaseInstanceId();
        }
        return mInstance;
    }

    public synchronized String getToken() {
        SharedPreferences prefs = BaseApplication.getGlobalApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
