package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdRequest under its obfuscated name: an ad request, which
 * carries nothing. {@link AdRequest} extends this class, so one implementation serves both names.
 */
public class c_2 {

    /** Stand-in for AdRequest.Builder under its obfuscated name; a() builds the request. */
    public static class a_2 {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
