package unnamed;

/** An object that an {@link ObjectPool} lends out and takes back. */
public interface Poolable {
}
