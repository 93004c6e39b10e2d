/*
 * Holds one shared default hint map for barcode decoding, filled once when the class loads.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public final class HintPresets {

    /**
     * EnumMap keeps its keys in HintKey declaration order, whatever order they were put in.
     */
    public static final Map<HintKey, Object> defaults = new EnumMap<>(HintKey.class);

    static {
        // Lists six formats; a ZXing reader given POSSIBLE_FORMATS looks only for these.
        defaults.put(HintKey.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.DATA_MATRIX));
        defaults.put(HintKey.TRY_HARDER, Boolean.TRUE);
        defaults.put(HintKey.CHARACTER_SET, "UTF-8");
    }
}
