/*
 * initViews runs setupContent before logPageView, so the page is logged after its content is set.
 * Both default to doing nothing, and dismiss simply finishes.
 */
package com.shared.ui.base

import androidx.viewbinding.ViewBinding
import com.base.ui.activity.BaseActivity2

/**
 * A screen over a view binding that sets up its content, then reports that its page was seen.
 */
abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity2<T>() {

    override fun initViews() {
        setupContent()
        logPageView()
    }

    open fun setupContent() {}

    open fun logPageView() {}

    /** Closes the screen. */
    open fun dismiss() {
        finish()
    }
}
