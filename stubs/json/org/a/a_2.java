// Stand-in for org.json.JSONArray (bundled copy, obfuscated name org.a.a_2), handing on to the framework's org.json.
package org.a;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The values (myArrayList). */
    public final List<Object> a = new ArrayList<>();
    private final JSONArray array;

    public a_2(String text) {
        this(b_2.of(() -> new JSONArray(text)));
    }

    a_2(JSONArray array) {
        this.array = array;
        for (int i = 0; i < array.length(); i++) a.add(array.opt(i));
    }

    /** getJSONObject. */
    public c_2 b(int index) {
        return new c_2(b_2.of(() -> array.getJSONObject(index)));
    }

    /** get. */
    public Object c(int index) {
        return b_2.of(() -> array.get(index));
    }
}
