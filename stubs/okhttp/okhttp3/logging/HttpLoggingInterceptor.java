// Stand-in for okhttp3.logging.HttpLoggingInterceptor under its real name: the same interceptor as okhttp3.a.a_2.
package okhttp3.logging;

public class HttpLoggingInterceptor extends okhttp3.a.a_2 {
    public interface Level {
        a_3 d = a_3.d;
    }

    public void setLevel(a_3 level) {
        a(level);
    }
}
