/*
 * Writes the result of StringDecoder.decode for a data and key pair to the Android debug log,
 * under the fixed tag EncodedLog.
 */
package unnamed;

import android.util.Log;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class EncodedLog {

    private static final String TAG = "EncodedLog";

    private EncodedLog() {
    }

    // Hidden strings, handed back as given.

    public static void write(byte[] data, byte[] key) {
        Log.d(TAG, StringDecoder.decode(data, key));
    }
}
