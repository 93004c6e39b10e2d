/*
 * Adapts ZXing's PlanarYUVLuminanceSource to LumaSource. Callers get single rows and the whole
 * matrix of the Y plane inside a crop rectangle, optionally mirrored horizontally.
 */
package unnamed;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The luminance plane of a YUV camera frame, cropped to the scan area.
 */
public final class YuvLumaSource extends LumaSource {

    public final PlanarYUVLuminanceSource source;

    /**
     * The crop rectangle must fit inside dataWidth by dataHeight, or ZXing's constructor throws
     * IllegalArgumentException.
     */
    public YuvLumaSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height,
            boolean reverseHorizontal) {
        super(width, height);
        source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height,
                reverseHorizontal);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // ZXing fills and returns the passed row when it is non-null and long enough, so callers
        // should use the returned array.
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
