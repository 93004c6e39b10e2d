/*
 * An immutable pair of a retry count and a backoff multiplier, both fixed at construction.
 */
package unnamed;

/** A request's retry settings, carried as its tag. */
public class RetryBackoffTag {
    public final int maxRetries;
    public final float backoffMultiplier;

    public RetryBackoffTag(int maxRetries, float backoffMultiplier) {
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
