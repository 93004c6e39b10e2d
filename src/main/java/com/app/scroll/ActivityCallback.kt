package com.app.scroll

import androidx.lifecycle.Observer

/** The pick was given up: closes the page. */
class ActivityCallback(private val activity: ImagePickActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.finish()
    }
}
