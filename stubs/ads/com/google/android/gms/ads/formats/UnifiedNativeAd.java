package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the Google Mobile Ads UnifiedNativeAd: the assets of a loaded native ad (headline,
 * body, call to action, icon, price, store, star rating, advertiser, video). No ad is ever
 * loaded, so nothing implements it.
 */
public abstract class UnifiedNativeAd {
    public abstract String a();

    public abstract String c();

    public abstract Image d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract String i();

    public abstract VideoController j();

    /** Releases the ad. */
    public abstract void k();

    /** Stand-in for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /** Stand-in for a native ad image; a() gives its drawable. */
    public abstract static class Image {
        public abstract Drawable a();
    }
}
