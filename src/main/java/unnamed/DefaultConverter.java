/*
 * A converter for the Object type that wraps any source, unchanged, in a TypeRegistry.ValueHolder
 * resource.
 */
package unnamed;

/** Wraps a value of any type as it stands. */
public final class DefaultConverter implements Resource.Converter<Object> {

    @Override
    public Class<Object> getType() {
        return Object.class;
    }

    @Override
    public Resource<Object> wrap(Object source) {
        return new TypeRegistry.ValueHolder(source);
    }
}
