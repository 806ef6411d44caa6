// Stand-in for okhttp3.Interceptor: sees each exchange the client makes.
package okhttp3;

public interface Interceptor {
    void intercept(Request request, Response response);
}
