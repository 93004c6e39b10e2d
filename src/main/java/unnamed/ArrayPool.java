package unnamed;

/** Lends out arrays of at least a given size, and takes them back for reuse. */
public interface ArrayPool {

    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
