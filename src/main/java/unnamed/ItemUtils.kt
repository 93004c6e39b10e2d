/*
 * Sends a click event to EventTracker3, spreading the property array as varargs in its given
 * order.
 */
package unnamed

/** Reports a click of the app's screens, with its properties as key, value, key, value… */
object ItemUtils {
    @JvmStatic
    fun report(event: String, properties: Array<String>) {
        EventTracker3.track(event, *properties)
    }
}
