/*
 * Reports whether an active network exists and is connected.
 */
package com.pelrorex.guru.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public final class NetworkChecker {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the result is null; a network that is still connecting counts as
        // unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
