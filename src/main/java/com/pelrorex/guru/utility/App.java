/*
 * Application subclass that keeps a static reference to itself and opens the app's private
 * preferences. MultiDex is installed in attachBaseContext, before onCreate, so classes in
 * secondary dex files can load. getInstance returns null until onCreate has run.
 */
package com.pelrorex.guru.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;

public class App extends Application {
    public static final String TAG = App.class.getSimpleName();

    private static App instance;
    public RequestQueue requestQueue;
    public SharedPreferences preferences;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Mode 0 is MODE_PRIVATE.
        this.preferences = getApplicationContext().getSharedPreferences("com.cricstart.pref", 0);
    }
}
