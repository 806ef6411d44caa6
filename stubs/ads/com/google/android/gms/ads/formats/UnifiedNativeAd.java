package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the Google Mobile Ads UnifiedNativeAd: the assets of a loaded native ad (headline,
 * body, call to action, icon, price, store, star rating, advertiser, video). No ad is ever
 * loaded, so nothing implements it.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract VideoController getVideoController();

    /** Releases the ad. */
    public abstract void destroy();

    /** Stand-in for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
