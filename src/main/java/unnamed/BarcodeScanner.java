/*
 * Decodes a barcode from a luminance frame. scan crops a centered square whose side is scale times
 * the shorter dimension. decodeInternal wraps that crop in a YuvLumaSource and applies mHints to
 * the shared BarcodeReader. decodeWithRetry binarizes with PrimaryBinarizer and, if that yields
 * nothing and retry is enabled, with FallbackBinarizer. Exceptions are caught, so callers get null
 * instead of an exception.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public class BarcodeScanner extends BaseDecoder {
    public boolean enabled = true;
    public float scale = 0.8f;
    public ScanHook source;
    public Map<HintKey, ?> mHints = HintPresets.defaults;
    public BarcodeReader multiFormatReader = new BarcodeReader();

    public ScanResult scan(byte[] data, int width, int height) {
        ScanHook currentSource = source;
        // Example: a 640x480 frame with scale 0.8 gives size (int)(480*0.8) = 384, left
        // (640-384)/2 = 128 and top (480-384)/2 = 48.
        int size = (int) (Math.min(width, height) * scale);
        int left = (width - size) / 2 + 0;
        int top = (height - size) / 2 + 0;
        return decodeInternal(data, width, height, left, top, size, size);
    }

    public ScanResult decodeInternal(byte[] data, int imageWidth, int imageHeight, int cropLeft, int cropTop, int cropWidth, int cropHeight) {
        ScanResult result = null;
        try {
            long start = System.currentTimeMillis();
            multiFormatReader.setHints(mHints);
            LumaSource prefixSource = new YuvLumaSource(data, imageWidth, imageHeight, cropLeft, cropTop, cropWidth, cropHeight, false);
            result = decodeWithRetry(prefixSource, enabled);
            if (result == null && source != null) {
                if (result == null) Objects.requireNonNull(source);
                if (result == null) Objects.requireNonNull(source);
            }
            if (result != null) {
                String message = "Found barcode in " + (System.currentTimeMillis() - start) + "";
                LogUtil.getTag();
                String.valueOf(message);
            }
        } catch (Exception e) {
        } finally {
            // Runs whether decoding succeeded, returned null or threw, so the shared reader is
            // reset after every attempt.
            multiFormatReader.reset();
        }
        return result;
    }

    /**
     * The enabled parameter, not the field, decides whether the second pass runs; a first pass
     * that throws or returns null falls through to it.
     */
    public final ScanResult decodeWithRetry(LumaSource source, boolean enabled) {
        try {
            final BarcodeReader reader = multiFormatReader;
            final BinaryImage bitmap = new BinaryImage(new PrimaryBinarizer(source));
            if (reader.hints == null) reader.setHints(null);
            ScanResult result = reader.decode(bitmap);
            if (result != null) return result;
        } catch (Exception e) { }
        // 第一次未解出且允许时，换另一种二值化方式再试
        if (enabled) {
            try {
                final BarcodeReader reader = multiFormatReader;
                final BinaryImage bitmap = new BinaryImage(new FallbackBinarizer(source));
                if (reader.hints == null) reader.setHints(null);
                return reader.decode(bitmap);
            } catch (Exception e) { }
        }
        return null;
    }
}
