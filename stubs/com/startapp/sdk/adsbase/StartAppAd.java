/*
 * Stand-in for the StartApp ad SDK, an ad service not served here: it logs the ads it would show.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        Log.i(TAG, "ad loaded");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "ad shown");
    }
}
