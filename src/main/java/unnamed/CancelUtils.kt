/*
 * Gives Java callers a static cancel that forwards the marker to CoroutineLauncher.cancel.
 */
package unnamed

/** Cancels a job that [CoroutineLauncher] started. */
object CancelUtils {

    @JvmStatic
    fun cancel(marker: BaseMarker) {
        CoroutineLauncher.cancel(marker, null, 1, null)
    }
}
