// Stand-in for okhttp3.OkHttpClient under its real name: the same client as okhttp3.x.
package okhttp3;

import java.util.concurrent.TimeUnit;

public class OkHttpClient extends x {
    OkHttpClient(x.a_2 builder) {
        super(builder);
    }

    public static class Builder extends x.a_2 {
        @Override
        public Builder a(TimeUnit unit) {
            super.a(unit);
            return this;
        }

        @Override
        public Builder b(TimeUnit unit) {
            super.b(unit);
            return this;
        }

        @Override
        public Builder a(Interceptor interceptor) {
            super.a(interceptor);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(this);
        }
    }
}
