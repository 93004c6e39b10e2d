package unnamed;

import android.graphics.PointF;

/** The animated properties that a value callback can be set on. */
public final class PropertyKeys {

    /**
     * The two keys are separate PointF instances, although both start at (0,0).
     */
    public static final PointF POSITION = new PointF();
    public static final PointF SIZE = new PointF();

    private PropertyKeys() {
    }
}
