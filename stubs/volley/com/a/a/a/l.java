// Stand-in for com.android.volley.toolbox.StringRequest (obfuscated name com.a.a.a.l): a GET whose reply is a String.
package com.a.a.a;

import com.a.a.o;

import java.util.Collections;
import java.util.Map;

public class l {
    public final String url;
    public final o.b_2 listener;
    public final o.a_2 errorListener;
    /** The tag (setTag). */
    public Object l;

    public l(String url, o.b_2 listener, o.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** getHeaders(). */
    public Map<String, String> c() {
        return Collections.emptyMap();
    }
}
