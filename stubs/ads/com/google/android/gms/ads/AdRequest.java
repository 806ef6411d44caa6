package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdRequest (the same thing as {@link c_2}). */
public class AdRequest extends c_2 {

    AdRequest() {
    }

    /** Stand-in for AdRequest.Builder; build() and a() give the request. */
    public static class Builder extends c_2.a_2 {
        public AdRequest build() {
            return a();
        }
    }
}
