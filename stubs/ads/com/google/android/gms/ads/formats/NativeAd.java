package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for the Google Mobile Ads NativeAd, holding only the type of a native ad's images. */
public abstract class NativeAd {

    /** Stand-in for NativeAd.Image: a native ad image; getDrawable() gives its drawable. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
