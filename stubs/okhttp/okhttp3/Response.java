// Stand-in for okhttp3.Response (reached through Retrofit's Response.a): field c is the code.
package okhttp3;

public final class Response {
    public final int c;
    public final String body;

    Response(int code, String body) {
        this.c = code;
        this.body = body;
    }

    /** isSuccessful(). */
    public boolean a() {
        return c >= 200 && c < 300;
    }
}
