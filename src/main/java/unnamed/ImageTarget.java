/*
 * Base for load targets. It stores the requested size and takes the ready resource; failure and
 * clearing do nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Receives a loaded picture, at the given size ({@code Integer.MIN_VALUE}: as the picture is). */
public abstract class ImageTarget<Z> {

    /**
     * Integer.MIN_VALUE means no fixed width, which ImageViewTarget sets before layout.
     */
    public final int width;
    public final int height;

    public ImageTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(Object resource, GenericMarker transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }
}
