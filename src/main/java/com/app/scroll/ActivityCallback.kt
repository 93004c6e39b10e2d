/*
 * Finishes the ImagePickActivity only when the value is exactly false; true, null or any other
 * value does nothing.
 */
package com.app.scroll

import androidx.lifecycle.Observer

/** The permission page answered that the permission is refused: closes the page. */
class ActivityCallback(private val activity: ImagePickActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == false) activity.finish()
    }
}
