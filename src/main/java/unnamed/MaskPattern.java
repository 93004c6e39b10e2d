/*
 * Stores a name and an ordinal, like an enum constant, and subclasses answer isMasked for each
 * coordinate pair i, j.
 */
package unnamed;

/**
 * A data mask: tells which modules of a symbol are flipped.
 */
public abstract class MaskPattern {

    public final String name;
    public final int ordinal;

    public MaskPattern(String name, int ordinal, Object unused) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public abstract boolean isMasked(int i, int j);
}
