/*
 * Pairs a Class with an ObjectFactory of the same type T; both fields are final and set once.
 */
package unnamed;

public final class TypeBinding<T> {
    public final Class<T> type;
    public final ObjectFactory<T> factory;

    public TypeBinding(Class<T> type, ObjectFactory<T> factory) {
        this.type = type;
        this.factory = factory;
    }
}
