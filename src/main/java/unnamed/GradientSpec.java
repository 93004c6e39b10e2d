/*
 * Holds gradient settings: flags, a color array and two color stops that share the same position.
 * Equality and hash code use only flags, so specs that differ just in colors or stops compare
 * equal.
 */
package unnamed;

public final class GradientSpec {

    public final ColorStop[] stops;
    public final int flags;
    public final int[] colors;

    public GradientSpec(int flags, int[] level, int c, int color, int top) {
        this.flags = flags;
        this.colors = level;
        stops = new ColorStop[] {
                new ColorStop(c, (float) top),
                new ColorStop(color, (float) top),
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GradientSpec)) return false;
        GradientSpec that = (GradientSpec) obj;
        return (this.flags == that.flags);
    }

    @Override
    public int hashCode() {
        return flags;
    }

}
