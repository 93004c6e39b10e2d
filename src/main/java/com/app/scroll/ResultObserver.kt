/*
 * Calls routeByPermission on the ImagePickActivity only when the value is exactly true; false,
 * null or any other value does nothing.
 */
package com.app.scroll

import androidx.lifecycle.Observer

/** The permission page answered that the permission is granted: picks again. */
class ResultObserver(private val activity: ImagePickActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) activity.routeByPermission()
    }
}
