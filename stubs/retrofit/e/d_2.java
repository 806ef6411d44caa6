// Stand-in for retrofit2.Callback (obfuscated name e.d_2); retrofit2.Callback extends it.
package e;

public interface d_2<T> {
    /** onResponse. */
    void a(b_2<T> call, r<T> response);

    /** onFailure. */
    void a(b_2<T> call, Throwable t);
}
