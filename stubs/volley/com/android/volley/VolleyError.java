// Stand-in for com.android.volley.VolleyError: a request that failed or had no 2xx reply.
package com.android.volley;

/**
 * Has no networkResponse, so an HTTP status shows only in the cause.
 */
public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
