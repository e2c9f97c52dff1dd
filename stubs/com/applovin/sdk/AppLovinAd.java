/*
 * Stand-in for an ad loaded by AppLovin; the stand-in ad service never loads one.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
