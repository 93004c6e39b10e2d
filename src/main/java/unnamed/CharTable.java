/*
 * Holds one shared char array of length zero, so callers can use it without allocating.
 */
package unnamed;

/** The characters that the pools' callers share. */
public final class CharTable {

    public static final char[] chars = new char[0];

    private CharTable() {
    }
}
