package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdRequest: an ad request, which carries nothing. */
public class AdRequest {

    AdRequest() {
    }

    /** Stand-in for AdRequest.Builder; build() gives the request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
