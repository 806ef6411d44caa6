// Stand-in for com.android.volley.toolbox.StringRequest: a GET whose reply is a String.
package com.android.volley.toolbox;

import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

/**
 * GET only, and the tag is stored, but no cancelAll reads it.
 */
public class StringRequest {
    public final String url;
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;
    private Object tag;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public StringRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
