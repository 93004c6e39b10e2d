/*
 * Callback that reports a success flag together with a detail string.
 */
package unnamed;

public interface ResourceDescriber {
    void describe(boolean success, String details);
}
