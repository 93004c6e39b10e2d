/*
 * Dropping the overlay item and hiding the editor together return the extract screen to its state
 * with no audio picked.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

/** Takes the picked audio out of the composition. */
class ClearHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        activity.overlayItem = null
        activity.showEditor(false)
    }
}
