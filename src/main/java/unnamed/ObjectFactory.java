/*
 * Holds the Creator contract for making instances of T on demand.
 */
package unnamed;

public class ObjectFactory<T> {
    public interface Creator<T> {
        T create();
    }
}
