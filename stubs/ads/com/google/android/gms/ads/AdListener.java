package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener. onAdFailedToLoad(int) reports a failed load,
 * a() a loaded ad and c() a closed ad; all do nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }
}
