/*
 * Adds nothing to ZXing's GlobalHistogramBinarizer; it only passes a LumaSource to its
 * constructor.
 */
package unnamed;

import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * Binarizes by one threshold for the whole frame: the second try when the first finds nothing.
 */
public final class FallbackBinarizer extends GlobalHistogramBinarizer {

    public FallbackBinarizer(LumaSource source) {
        super(source);
    }
}
