// Stand-in for retrofit2.Retrofit (obfuscated name e.s; nested a_2 is Retrofit.Builder).
// a(Class) makes a java.lang.reflect.Proxy whose methods become HTTP requests.
package e;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URL;

import okhttp3.Request;
import okhttp3.x;
import retrofit2.Converter;
import retrofit2.OkHttpCall;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class s {
    private final String baseUrl;
    private final Converter.Factory converter;
    private final x client;

    protected s(a_2 builder) {
        baseUrl = builder.baseUrl;
        converter = builder.converter;
        client = builder.client != null ? builder.client : new x.a_2().a();
    }

    /** create(Class): GET/POST paths resolve against the base url, an @x argument is the whole address, @Body goes as JSON. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
            String verb = "GET";
            String path = "";
            String body = null;
            if (method.getAnnotation(GET.class) != null) path = method.getAnnotation(GET.class).value();
            if (method.getAnnotation(POST.class) != null) {
                verb = "POST";
                path = method.getAnnotation(POST.class).value();
            }
            Annotation[][] marks = method.getParameterAnnotations();
            for (int i = 0; i < marks.length; i++) {
                for (Annotation mark : marks[i]) {
                    if (mark instanceof e.b.x) path = (String) args[i];
                    if (mark instanceof Body) body = new Gson().toJson(args[i]);
                }
            }
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return new OkHttpCall<>(new Request(new URL(new URL(baseUrl), path), verb, body), type, converter, client);
        });
    }

    public static class a_2 {
        private String baseUrl;
        private Converter.Factory converter;
        private x client;

        /** baseUrl. */
        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** addConverterFactory. */
        public a_2 a(Converter.Factory converter) {
            this.converter = converter;
            return this;
        }

        /** client. */
        public a_2 a(x client) {
            this.client = client;
            return this;
        }

        /** build(). */
        public s a() {
            return new Retrofit(this);
        }
    }
}
