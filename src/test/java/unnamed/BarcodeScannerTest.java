/*
 * Checks BarcodeScanner.scan on a made-up camera frame. A QR code encoded with ZXing is painted
 * black into the luminance plane of an all-white frame, and scan must return the encoded text; an
 * all-white frame must give null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {

    /** A camera frame (its luminance plane) with the code drawn at its centre on white. */
    private static byte[] frameWith(String text, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // width*height*3/2 is the size of a YUV 4:2:0 frame: 320x240 gives 115200 bytes, of which
        // the first 76800 are luminance.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        // Centring offsets: a 200x200 code in a 320x240 frame starts at x 60 and y 20.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // A row-major index into the luminance plane; only the dark modules are
                    // written, with 0 as black.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void codeInTheFrameIsDecodedAndAnEmptyFrameGivesNothing() throws Exception {
        BarcodeScanner scanner = new BarcodeScanner();
        ScanResult result = scanner.scan(frameWith("scan me 42", 320, 240), 320, 240);
        assertEquals("scan me 42", result.getText());

        byte[] blank = new byte[320 * 240 * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 255);
        assertNull(scanner.scan(blank, 320, 240));
    }
}
