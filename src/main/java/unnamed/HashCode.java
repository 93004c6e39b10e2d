/*
 * A wrapper around a long array that is made only through fromLongs; the array is stored as
 * passed, not copied.
 */
package unnamed;

public final class HashCode {
    private final long[] values;

    private HashCode(long[] values) {
        this.values = values;
    }

    public static HashCode fromLongs(long[] values) {
        return new HashCode(values);
    }
}
