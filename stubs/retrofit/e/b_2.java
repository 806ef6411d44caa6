// Stand-in for retrofit2.Call (obfuscated name e.b_2); retrofit2.Call extends it, so both names are one call.
package e;

import okhttp3.Request;

public interface b_2<T> {
    /** enqueue(Callback): the request runs off the main thread, the callback runs on the main thread. */
    void a(d_2<T> callback);

    /** request(). */
    Request d();
}
