// Stand-in for com.android.volley.toolbox.Volley (obfuscated name com.a.a.a.m).
package com.a.a.a;

import android.content.Context;

import com.a.a.n;

public final class m {
    /** newRequestQueue(Context). */
    public static n a(Context context) {
        return new n();
    }
}
