// Stand-in for retrofit2.Converter.Factory: turns a reply body into the call's type.
package retrofit2;

import java.lang.reflect.Type;

public interface Converter {
    abstract class Factory {
        public abstract Object convert(Type type, String body) throws Exception;
    }
}
