/*
 * Forwards a named event to EventTracker3; @JvmStatic lets Java call AdHelper3.track without going
 * through the INSTANCE field.
 */
package unnamed

/** Tracks a click that leads to an ad. */
object AdHelper3 {
    @JvmStatic
    fun track(event: String) {
        EventTracker3.track(event)
    }
}
