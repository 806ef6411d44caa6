// Stand-in for okhttp3.Request (reached through Retrofit's Call.d()): field a is the url.
package okhttp3;

import java.net.URL;

public final class Request {
    public final URL a;
    public final String method;
    public final String body;

    public Request(URL url, String method, String body) {
        this.a = url;
        this.method = method;
        this.body = body;
    }
}
