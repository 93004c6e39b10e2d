/*
 * Immutable description of a shape with a name, a position, a size and reversed and hidden flags,
 * which builds its drawing content on demand.
 */
package unnamed;

import android.graphics.PointF;

public class ShapeModel implements AdLoaderFactoryApi {
    public final boolean reversed;
    public final boolean hidden;
    public final AnimatableValue<PointF, PointF> position;
    public final String name;
    public final SizeValue size;

    public ShapeModel(String name,
                      AnimatableValue<PointF, PointF> position,
                      SizeValue size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public ImageStreamParser createContent(StyleContext geometricContext, ShapeLayer lottieDrawable) {
        // Each call makes a new EllipseContent and passes it both contexts along with this model.
        return new EllipseContent(geometricContext, lottieDrawable, this);
    }
}
