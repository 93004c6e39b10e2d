/*
 * Two stateless static routines that join the decoder's text with hashing.
 */
package unnamed;

import android.os.Bundle;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    // Seeded hashes.

    public static int hashString(byte[] data, byte[] key, String text, int seed) {
        // Joins the decoder's text and text, hashes the result, then XORs it with seed; a seed of
        // 0 leaves the hash as it is.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Hashes: put the text into the bundle and hash it.

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        // The returned hash is of value alone, not of the key, and a null value throws here after
        // the put.
        return value.hashCode();
    }
}
