// Stand-in for com.bumptech.glide.request.RequestOptions: placeholder and error drawables and the scale option.
package com.bumptech.glide.request;

import android.widget.ImageView;

public final class RequestOptions {
    public int placeholder;
    public int error;
    public ImageView.ScaleType scaleType;

    /** placeholder(int). */
    public RequestOptions a(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    /** error(int). */
    public RequestOptions b(int drawableId) {
        error = drawableId;
        return this;
    }

    /** centerCrop(). */
    public RequestOptions f() {
        // Only sets the view's scale type; real centerCrop transforms the decoded bitmap.
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** fitCenter(). */
    public RequestOptions d() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }
}
