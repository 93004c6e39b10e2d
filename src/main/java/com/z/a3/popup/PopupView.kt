/*
 * Holds a single nullable Runnable; null means nothing is set to run.
 */
package com.z.a3.popup

/** A popup whose close button runs [dismissCallback] after it is dismissed. */
interface PopupView {
    val dismissCallback: Runnable?
}
