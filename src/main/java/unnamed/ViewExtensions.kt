/*
 * Kotlin extensions for visibility and clicks. hideView and gone both set GONE, never INVISIBLE,
 * and visible() shows by default. onclick and onClick set the same kind of listener.
 */
package unnamed

import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.onclick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
