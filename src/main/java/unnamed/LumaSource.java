/*
 * An abstract ZXing luminance source that only passes width and height to its parent.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

public abstract class LumaSource extends LuminanceSource {

    public LumaSource(int width, int height) {
        super(width, height);
    }
}
