// Stand-in for okhttp3.OkHttpClient (obfuscated name x; nested a_2 is OkHttpClient.Builder).
// It makes each exchange with HttpURLConnection, so the JVM proxy settings apply.
package okhttp3;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class x {
    private final long connectMillis;
    private final long readMillis;
    private final List<Interceptor> interceptors;
    private final boolean retry;

    x(a_2 builder) {
        connectMillis = builder.connectMillis;
        readMillis = builder.readMillis;
        interceptors = new ArrayList<>(builder.interceptors);
        retry = builder.w;
    }

    /** Sends the request and reads the whole reply; blocks, so call it off the main thread. */
    public Response execute(Request request) throws IOException {
        try {
            return exchange(request);
        } catch (IOException e) {
            if (!retry) throw e;
            return exchange(request);
        }
    }

    private Response exchange(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
        try {
            connection.setConnectTimeout((int) connectMillis);
            connection.setReadTimeout((int) readMillis);
            connection.setRequestMethod(request.method);
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Response response = new Response(code, body);
            for (Interceptor interceptor : interceptors) interceptor.intercept(request, response);
            return response;
        } finally {
            connection.disconnect();
        }
    }

    public static class a_2 {
        long connectMillis = 10000;
        long readMillis = 10000;
        final List<Interceptor> interceptors = new ArrayList<>();
        /** retryOnConnectionFailure. */
        public boolean w = true;

        /** connectTimeout(60, unit): the amount was folded into the call. */
        public a_2 a(TimeUnit unit) {
            connectMillis = unit.toMillis(60);
            return this;
        }

        /** readTimeout(60, unit): the amount was folded into the call. */
        public a_2 b(TimeUnit unit) {
            readMillis = unit.toMillis(60);
            return this;
        }

        /** addInterceptor. */
        public a_2 a(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /** build(). */
        public x a() {
            return new x(this);
        }
    }
}
