/*
 * Holds one int index fixed at construction for subclasses to read.
 */
package unnamed;

public class IndexedBase {

    public final int index;

    public IndexedBase(int index) {
        this.index = index;
    }
}
