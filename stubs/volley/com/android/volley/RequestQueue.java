// Stand-in for com.android.volley.RequestQueue: each added request is sent with HttpURLConnection on a
// background thread, and its listener is called on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each request gets its own daemon thread, with no cache, retries or timeout, unlike Volley's
 * dispatcher pool; listeners still run on the main thread.
 */
public final class RequestQueue {
    public StringRequest add(StringRequest request) {
        Thread thread = new Thread(() -> {
            String body = null;
            VolleyError error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                if (code / 100 == 2) {
                    // Always decodes as UTF-8, whereas Volley uses the Content-Type charset.
                    body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                } else {
                    error = new VolleyError(new IOException("HTTP " + code));
                }
                connection.disconnect();
            } catch (IOException e) {
                error = new VolleyError(e);
            }
            String reply = body;
            VolleyError failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (reply != null) request.listener.onResponse(reply);
                else request.errorListener.onErrorResponse(failure);
            });
        });
        thread.setDaemon(true);
        thread.start();
        return request;
    }
}
