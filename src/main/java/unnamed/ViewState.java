/*
 * Plain mutable fields that start at zero or null until set; only level and length have getters.
 */
package unnamed;

/** The counters of one position within a controller: its loads, its tier and how its chain looked. */
public class ViewState {

    public int index;
    public int level;
    public String label;
    public long length;

    public int getLevel() {
        return level;
    }

    public long getLength() {
        return length;
    }
}
