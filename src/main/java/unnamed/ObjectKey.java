/*
 * Turns any non-null object into a cache key whose equality and hash code are those of the wrapped
 * object, so keys over two equal strings match. The digest is fed the UTF-8 bytes of the object's
 * toString, so objects with equal string forms put the same bytes into the digest.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return TimingLogger.builderWith("ObjectKey{object=").append(object).append('}').toString();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CacheKey.UTF_8));
    }
}
