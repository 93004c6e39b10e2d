/*
 * isCacheDisabled always returns false, so cached answers are always allowed.
 */
package unnamed;

/**
 * Whether the account's answers may be taken from the cache.
 */
public final class CachePolicy {

    private CachePolicy() {
    }

    public static boolean isCacheDisabled() {
        return false;
    }
}
