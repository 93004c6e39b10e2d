/*
 * Static helpers for seeded string hashes, an animation interpolator's hash and logging of
 * received intents.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class OutlinedCalls {

    private OutlinedCalls() {
    }

    // Seeded hashes.

    public static int hashWith(byte[] data, byte[] key, String text, int seed) {
        // Hashes the decoded part followed by text, then XORs the seed; a seed of 0 leaves the
        // hash unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    /**
     * Same formula as hashWith.
     */
    public static int mixString(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Interpolator hashes.

    public static int interpolatorHash(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    // Intents.

    public static void logReceived(byte[] data, byte[] key, String tag, String name, int code, Intent intent) {
        // Logs at debug level: name, the decoded part, code, then the intent's action. A null
        // action prints as null.
        Log.d(tag, name + StringDecoder.decode(data, key) + code + intent.getAction());
    }
}
