/*
 * Holds two final values of any types; first and second keep the order given.
 */
package unnamed;

/** Two values: the APK signing block and its offset in the file. */
public class BufferLongPair<A, B> {
    public final A first;
    public final B second;

    public BufferLongPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
