/*
 * Takes its size from the view at construction, and a side not yet laid out, reading 0, becomes
 * Integer.MIN_VALUE. Subclasses decide how setResource shows the picture, and a ready resource or
 * error picture goes straight to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** Shows a loaded picture, or the error picture, in an image view, at the view's size once laid out. */
public abstract class ImageViewTarget<Z> extends ImageTarget<Z> {

    public final View view;

    public ImageViewTarget(ImageView view) {
        // Example: width 0 and height 120 give Integer.MIN_VALUE x 120.
        super(view.getWidth() > 0 ? view.getWidth() : Integer.MIN_VALUE,
                view.getHeight() > 0 ? view.getHeight() : Integer.MIN_VALUE);
        this.view = view;
    }

    public abstract void setResource(Object resource);

    @Override
    public void onResourceReady(Object resource, GenericMarker transition) {
        setResource(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A null error picture leaves the view as it was.
        if (errorDrawable != null) {
            setResource(errorDrawable);
        }
    }
}
