// Stand-in for org.json.JSONException (bundled copy, obfuscated name org.a.b_2); unchecked, as in that library.
package org.a;

import org.json.JSONException;

public class b_2 extends RuntimeException {
    b_2(JSONException cause) {
        super(cause.getMessage(), cause);
    }

    interface Read<T> {
        T get() throws JSONException;
    }

    /** Runs one framework org.json read, turning its JSONException into b_2. */
    static <T> T of(Read<T> read) {
        try {
            return read.get();
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }
}
