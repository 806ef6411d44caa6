// Stand-in for com.android.volley.RequestQueue (obfuscated name com.a.a.n): each added request is sent with
// HttpURLConnection on a background thread, and its listener is called on the main thread.
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import com.a.a.a.l;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class n {
    /** add(Request). */
    public void a(l request) {
        Thread thread = new Thread(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                for (Map.Entry<String, String> header : request.c().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (connection.getResponseCode() / 100 == 2) {
                    body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                }
                connection.disconnect();
            } catch (IOException e) {
                // delivered as an error below
            }
            String reply = body;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (reply != null) request.listener.a(reply);
                else request.errorListener.a();
            });
        });
        thread.setDaemon(true);
        thread.start();
    }
}
