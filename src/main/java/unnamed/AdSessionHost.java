/*
 * Lets a session ask its host whether the host is destroyed.
 */
package unnamed;

public interface AdSessionHost {
    boolean isDestroyed();
}
