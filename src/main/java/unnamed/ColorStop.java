/*
 * Pairs a color with its position, both fixed once built.
 */
package unnamed;

public class ColorStop {

    public final int color;
    public final float position;

    public ColorStop(int color, float position) {
        this.color = color;
        this.position = position;
    }
}
