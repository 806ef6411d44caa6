// Stand-in for retrofit2.Call under its real name: the same call as e.b_2.
package retrofit2;

import e.b_2;

public interface Call<T> extends b_2<T> {
    default void enqueue(Callback<T> callback) {
        a(callback);
    }
}
