// Stand-in for retrofit2.Response under its real name: the same response as e.r.
package retrofit2;

import e.r;

public final class Response<T> extends r<T> {
    Response(okhttp3.Response raw, T body) {
        super(raw, body);
    }

    public T body() {
        return b;
    }
}
