/*
 * Holds a fixed min and max; the only constructor copies both from another instance.
 */
package unnamed;

public class LayoutConfig {

    public final int min;
    public final int max;

    public LayoutConfig(LayoutConfig other) {
        this.min = other.min;
        this.max = other.max;
    }
}
