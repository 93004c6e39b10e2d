/*
 * Pairs a version number with an inner cache key, so equality, hashing and digests all depend on
 * both.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A cache key that combines another key with a version number.
 */
public final class VersionedKey implements CacheKey {
    public static final int ZERO = 0;
    public final CacheKey key;
    public final int version;

    public VersionedKey(int version, CacheKey key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionedKey) {
            VersionedKey other = (VersionedKey) o;
            // Keys are equal only if their versions match and their inner keys are equal. A null
            // inner key throws here.
            return version == other.version && key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return BitmapUtils.hash(key, version);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // Appends the version after the inner key's bytes as four big-endian bytes, so version 1
        // adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }
}
