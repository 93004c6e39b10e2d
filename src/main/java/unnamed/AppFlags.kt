/*
 * Attaches click actions to views, and observe does the same as bind.
 */
package unnamed

import android.view.View

/** Joins a view's click to an action. */
object AppFlags {

    @JvmStatic
    fun bind(view: View, action: () -> Unit) {
        // A new listener replaces any earlier one on the view.
        view.setOnClickListener { action() }
    }

    @JvmStatic
    fun observe(view: View, action: () -> Unit) {
        bind(view, action)
    }
}
