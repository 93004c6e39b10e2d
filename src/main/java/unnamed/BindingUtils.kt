/*
 * observeLabel sets a click listener that runs the action, replacing any listener the view had.
 */
package unnamed

import android.view.View

object BindingUtils {

    /** Runs the action when the view is clicked. */
    @JvmStatic
    fun observeLabel(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
