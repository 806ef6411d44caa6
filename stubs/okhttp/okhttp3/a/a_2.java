// Stand-in for okhttp3.logging.HttpLoggingInterceptor (obfuscated name okhttp3.a.a_2; a_3 is its Level).
package okhttp3.a;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 implements Interceptor {
    /** NONE, BASIC, HEADERS, BODY. */
    public enum a_3 { a, b, c, d }

    private a_3 level = a_3.a;

    /** setLevel. */
    public void a(a_3 level) {
        this.level = level;
    }

    @Override
    public void intercept(Request request, Response response) {
        if (level == a_3.a) return;
        boolean body = level == a_3.d;
        Log.i("OkHttp", "--> " + request.method + " " + request.a + (body && request.body != null ? "\n" + request.body : ""));
        Log.i("OkHttp", "<-- " + response.c + " " + request.a + (body ? "\n" + response.body : ""));
    }
}
