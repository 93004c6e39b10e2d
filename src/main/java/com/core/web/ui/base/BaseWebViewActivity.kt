/*
 * Routes each file chooser request from the page through one overridable method, openFileChooser.
 */
package com.core.web.ui.base

import android.net.Uri
import android.webkit.ValueCallback
import com.a1.p.x3.webbridge.WebViewActivity

/** The app's H5 container under the name that a page's own screen extends: the page's file chooser opens through openFileChooser. */
open class BaseWebViewActivity : WebViewActivity() {

    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) = openFileChooser(filePathCallback)

    /**
     * By default the callback goes to WebViewActivity's own chooser; super names the parent's
     * method, not the override above, so the two never call each other.
     */
    open fun openFileChooser(it: ValueCallback<Array<Uri>>?) = super.onShowFileChooser(it)

    open fun onFileChooserOpened() {}
}
