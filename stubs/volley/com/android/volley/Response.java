// Stand-in for com.android.volley.Response: owner of the two listener types.
package com.android.volley;

/**
 * Holds only the listener interfaces, whereas Volley's Response<T> also carries the result.
 */
public final class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
