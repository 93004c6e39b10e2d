package com.app.scroll

import androidx.lifecycle.Observer

/** The permission page came back: picks again. */
class ResultObserver(private val activity: ImagePickActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.routeByPermission()
    }
}
