/*
 * Hands the event name and the action straight to EventTracker3.track.
 */
package unnamed

/** Reports a player event. */
object EventLogger {

    @JvmStatic
    fun logEvent(event: String, action: String) {
        EventTracker3.track(event, action)
    }
}
