/*
 * Static helper that asks ConnectivityManager whether the device has a usable network connection.
 */
package com.norvivel.cash.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when a network is connected or connecting.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
