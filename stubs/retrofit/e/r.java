// Stand-in for retrofit2.Response (obfuscated name e.r): a is the raw reply, b the converted body.
package e;

public class r<T> {
    public final okhttp3.Response a;
    public final T b;

    protected r(okhttp3.Response raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
