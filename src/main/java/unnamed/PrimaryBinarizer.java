/*
 * A ZXing Binarizer that forwards every call to a HybridBinarizer built over the same source. The
 * hybrid binarizer computes the black matrix from local blocks and caches it. Single rows come
 * from the global-histogram method it inherits.
 */
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.HybridBinarizer;

/**
 * Binarizes by local blocks, which copes with uneven light.
 */
public final class PrimaryBinarizer extends Binarizer {

    public final HybridBinarizer binarizer;

    public PrimaryBinarizer(LumaSource source) {
        super(source);
        // Built once per source, so repeated getBlackMatrix calls reuse the hybrid binarizer's
        // cached matrix.
        binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    @Override
    public com.google.zxing.common.BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // Returns a plain HybridBinarizer, not a PrimaryBinarizer.
        return binarizer.createBinarizer(source);
    }
}
