package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.nio.ByteBuffer;

/**
 * Small shared routines.
 */
public final class BufferUtils {

    private BufferUtils() {
    }

    public static String hashHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /** Writes length bytes of the input xor the key stream to the output. */
    public static void xorBlock(ByteBuffer input, ByteBuffer output, ByteBuffer keyStream, int length) {
        for (int i = 0; i < length; i++) {
            output.put((byte) (input.get() ^ keyStream.get()));
        }
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
