// Stand-in for retrofit2.Retrofit under its real name: the same Retrofit as e.s.
package retrofit2;

import e.s;
import okhttp3.OkHttpClient;

public class Retrofit extends s {
    public Retrofit(s.a_2 builder) {
        super(builder);
    }

    public <T> T create(Class<T> service) {
        return a(service);
    }

    public static class Builder extends s.a_2 {
        public Builder baseUrl(String baseUrl) {
            a(baseUrl);
            return this;
        }

        public Builder client(OkHttpClient client) {
            a(client);
            return this;
        }

        @Override
        public Builder a(Converter.Factory converter) {
            super.a(converter);
            return this;
        }

        public Retrofit build() {
            return (Retrofit) a();
        }
    }
}
