/*
 * Wraps a zxing Binarizer in the BinaryBitmap that zxing readers decode.
 */
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;

public final class BinaryImage {

    public final BinaryBitmap bitmap;

    public BinaryImage(Binarizer binarizer) {
        bitmap = new BinaryBitmap(binarizer);
    }
}
