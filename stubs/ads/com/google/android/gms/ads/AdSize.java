package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdSize; g is the one size the app uses (the smart banner). */
public final class AdSize {
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
