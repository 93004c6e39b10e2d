/*
 * Turns a drawable's current state into a bitmap resource. A bitmap drawable's own bitmap is
 * wrapped directly. Any other drawable that is not animatable is rendered into an ARGB_8888 bitmap
 * taken from the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gives a drawable's bitmap: a bitmap drawable's own (never pooled), else the drawable drawn into a bitmap
 * from the pool at the given size; null for an animation or a drawable with no size.
 */
public final class DrawableToBitmapConverter {

    private DrawableToBitmapConverter() {
    }

    public static DecodeResult<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            // This branch passes null for the pool, while the rendered branch below passes the
            // pool along with its bitmap.
            return new BitmapResource1(((BitmapDrawable) current).getBitmap(), null);
        }
        if (current instanceof Animatable) {
            return null;
        }
        // Integer.MIN_VALUE asks for the drawable's own size. For example, a width of MIN_VALUE on
        // a 48-wide drawable gives 48, while an explicit 100 is used as given.
        int targetWidth = width == Integer.MIN_VALUE ? current.getIntrinsicWidth() : width;
        int targetHeight = height == Integer.MIN_VALUE ? current.getIntrinsicHeight() : height;
        // A drawable with no intrinsic size reports -1, so it ends here with null instead of
        // asking the pool for an empty bitmap.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, targetWidth, targetHeight);
        current.draw(canvas);
        // Detaches the canvas from the bitmap once drawing is done.
        canvas.setBitmap(null);
        return new BitmapResource1(bitmap, pool);
    }
}
