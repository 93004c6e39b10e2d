/*
 * Image view target that shows a loaded Drawable by setting it on the wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget
        extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public void setResource(Object o) {
        // A resource that is not a Drawable throws ClassCastException before the view changes.
        Drawable drawable = (Drawable) o;
        ((ImageView) view).setImageDrawable(drawable);
    }
}
