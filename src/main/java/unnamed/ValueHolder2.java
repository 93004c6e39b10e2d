/*
 * Wraps one value of any type in a final field set once by the constructor.
 */
package unnamed;

public final class ValueHolder2<T> {

    public final T value;

    public ValueHolder2(T t) {
        this.value = t;
    }
}
