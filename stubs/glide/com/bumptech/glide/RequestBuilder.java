// Stand-in for com.bumptech.glide.RequestBuilder: shows the placeholder at once, then fetches and decodes the
// image off the main thread and sets it (or the error drawable) on the view on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestBuilder {
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        // Replaces all earlier options; real Glide merges in only the ones set here.
        this.options = options;
        return this;
    }

    /** error(int), as RequestOptions.b. */
    public RequestBuilder b(int drawableId) {
        options.b(drawableId);
        return this;
    }

    /** placeholder(int), as RequestOptions.a. */
    public RequestBuilder a(int drawableId) {
        options.a(drawableId);
        return this;
    }

    public void into(ImageView view) {
        RequestOptions options = this.options;
        if (options.scaleType != null) view.setScaleType(options.scaleType);
        if (options.placeholder != 0) view.setImageResource(options.placeholder);
        // There is no caching, and an earlier load into this view is not cancelled, unlike real
        // Glide.
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                connection.disconnect();
            } catch (Exception e) {
                // the error drawable shows below
            }
            Bitmap image = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (image != null) view.setImageBitmap(image);
                else if (options.error != 0) view.setImageResource(options.error);
            });
        });
        thread.setDaemon(true);
        thread.start();
    }
}
