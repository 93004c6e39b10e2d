/*
 * Shared EventTracker2 built with null, created on first class access.
 */
package unnamed;

public final class NullInstanceHolder {
    public static final EventTracker2 INSTANCE = new EventTracker2(null);
}
