/*
 * Stand-in for AppLovin's ad service: with no ad network here, every load answers with no fill.
 */
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(204); // no fill
    }
}
