package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdSize; SMART_BANNER is the one size the app uses. */
public final class AdSize {
    /**
     * Holds no width or height here; the library's AdSize has both.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
