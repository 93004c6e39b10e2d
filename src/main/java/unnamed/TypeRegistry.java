/*
 * Keeps a per-class map of Resource converters beside a shared DefaultConverter instance, plus a
 * Resource that wraps a fixed value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
    public static final Resource.Converter<?> DEFAULT_FACTORY = new DefaultConverter();
    public final Map<Class<?>, Resource.Converter<?>> factories = new HashMap<>();

    public static final class ValueHolder implements Resource<Object> {
        public final Object value;

        public ValueHolder(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        /**
         * Clearing does nothing, so getValue still returns the wrapped value afterwards.
         */
        @Override
        public void clear() {
            // Do nothing.
        }
    }
}
