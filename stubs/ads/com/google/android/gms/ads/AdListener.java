package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener: the events of a failed load, a loaded ad and a
 * closed ad; all do nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
