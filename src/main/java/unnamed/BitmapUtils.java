/*
 * Measures a bitmap's allocated bytes and folds hash codes, as in hash("a", 17) = 17 * 31 + 97 =
 * 624.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {

    public static int sizeOf(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public static int hash(Object object, int accumulator) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }
}
