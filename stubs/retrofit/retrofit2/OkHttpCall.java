// Stand-in for retrofit2.OkHttpCall: one HTTP exchange through the client on a background thread,
// its reply converted there and handed to the callback on the main thread.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Type;

import e.d_2;
import okhttp3.Request;
import okhttp3.x;

public final class OkHttpCall<T> implements Call<T> {
    private final Request request;
    private final Type type;
    private final Converter.Factory converter;
    private final x client;

    public OkHttpCall(Request request, Type type, Converter.Factory converter, x client) {
        this.request = request;
        this.type = type;
        this.converter = converter;
        this.client = client;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(d_2<T> callback) {
        Thread thread = new Thread(() -> {
            Runnable done;
            try {
                okhttp3.Response raw = client.execute(request);
                Response<T> response = new Response<>(raw, raw.a() ? (T) converter.convert(type, raw.body) : null);
                done = () -> callback.a(this, response);
            } catch (Exception e) {
                done = () -> callback.a(this, e);
            }
            new Handler(Looper.getMainLooper()).post(done);
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public Request d() {
        return request;
    }
}
