/*
 * Wraps one MultiFormatReader: setHints turns the app's hint keys into ZXing hint types, and
 * decode reads a frame's bitmap with those hints.
 */
package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a barcode of any of the hinted formats from a binarized frame, through the served reader.
 */
public final class BarcodeReader {

    public Map<HintKey, ?> hints;
    public final MultiFormatReader reader = new MultiFormatReader();

    public void setHints(Map<HintKey, ?> hints) {
        this.hints = hints;
        // An EnumMap keyed by type: if two hint keys map to one type, the later one in iteration
        // wins; null hints leave it empty, which clears any earlier hints.
        Map<DecodeHintType, Object> types = new EnumMap<>(DecodeHintType.class);
        if (hints != null) {
            for (Map.Entry<HintKey, ?> entry : hints.entrySet()) {
                types.put(entry.getKey().type(), entry.getValue());
            }
        }
        reader.setHints(types);
    }

    public ScanResult decode(BinaryImage image) throws NotFoundException {
        // decodeWithState reuses the readers that setHints set up instead of rebuilding them for
        // every frame.
        Result result = reader.decodeWithState(image.bitmap);
        return new ScanResult(result);
    }

    public void reset() {
        reader.reset();
    }
}
