// Stand-in for com.bumptech.glide.Glide: the entry point of image loads.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    /**
     * The context is ignored; real Glide ties the manager to that context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
