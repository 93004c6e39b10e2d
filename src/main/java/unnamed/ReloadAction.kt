/*
 * Reloads the list screen.
 */
package unnamed

import com.z.a3.search.ItemListActivity

/** The empty list tapped: the page loads again. */
class ReloadAction(private val activity: ItemListActivity) : () -> Unit {
    override fun invoke() {
        // recreate destroys and rebuilds the activity, so the list starts over from its creation.
        activity.recreate()
    }
}
