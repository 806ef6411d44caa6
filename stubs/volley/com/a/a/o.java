// Stand-in for com.android.volley.Response (obfuscated name com.a.a.o): owner of the two listener types.
package com.a.a;

public final class o {
    /** Response.Listener: a(Object) is onResponse. */
    public interface b_2 {
        void a(Object response);
    }

    /** Response.ErrorListener: a() is onErrorResponse. */
    public interface a_2 {
        void a();
    }
}
