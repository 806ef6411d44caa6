// Stand-in for retrofit2.Callback under its real name: the same callback as e.d_2.
package retrofit2;

import e.b_2;
import e.d_2;
import e.r;

public interface Callback<T> extends d_2<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    @Override
    default void a(b_2<T> call, r<T> response) {
        onResponse((Call<T>) call, (Response<T>) response);
    }

    @Override
    default void a(b_2<T> call, Throwable t) {
        onFailure((Call<T>) call, t);
    }
}
