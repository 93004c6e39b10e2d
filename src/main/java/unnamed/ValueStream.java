package unnamed;

/** A stream of values that a collector receives. */
public interface ValueStream<T> {
}
