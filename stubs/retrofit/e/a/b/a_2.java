// Stand-in for retrofit2.converter.simplexml.SimpleXmlConverterFactory (obfuscated name e.a.b.a_2), on the served Simple XML.
package e.a.b;

import org.simpleframework.xml.Serializer;

import java.lang.reflect.Type;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {
    private final Serializer serializer;

    public a_2(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public Object convert(Type type, String body) throws Exception {
        return serializer.read((Class<?>) type, body);
    }
}
