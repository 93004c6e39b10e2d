/*
 * Every method has a default that returns null or zero, or does nothing, so an implementation
 * overrides only the parts it offers. Converter pairs a type with a factory that wraps any object
 * as a Resource of that type.
 */
package unnamed;

import java.io.IOException;

/**
 * What a loading step hands on: a decoded value, a stream to read again, or a held value. Each kind
 * offers its own part; the rest answer nothing.
 */
public interface Resource<T> {

    default Object get() {
        return null;
    }

    default int getSize() {
        return 0;
    }

    default void recycle() {
    }

    default Class<T> getResourceClass() {
        return null;
    }

    default T openStream() throws IOException {
        return null;
    }

    default Object getValue() {
        return null;
    }

    default void clear() {
    }

    /** Wraps values of one type as resources. */
    interface Converter<T> {
        Class<T> getType();

        Resource<T> wrap(Object source);
    }
}
