/*
 * Wraps one non-null Drawable as a resource. get hands out a new drawable per call when the
 * drawable supports it, so callers don't share one instance. initialize warms up the pixels of
 * bitmap and GIF drawables ahead of drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializer2 {
    public final T drawable;

    public DrawableResource(T t) {
        Objects.requireNonNull(t, "Argument must not be null");
        this.drawable = t;
    }

    @Override
    public Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // newDrawable builds a separate instance from the shared constant state. Drawables without
        // a constant state are returned as this same stored instance.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T t = this.drawable;
        // Only bitmap drawables and GIF drawables (through their first frame) get
        // Bitmap.prepareToDraw. Any other drawable type is left untouched.
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).getFirstFrame().prepareToDraw();
        }
    }
}
