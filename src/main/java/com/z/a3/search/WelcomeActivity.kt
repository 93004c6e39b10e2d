/*
 * Displays a single image taken from an ImageItem that is handed over through a static field.
 * launch stores the item in callback before starting the activity, so the value is already set
 * when the new instance reads it. setupContent reads callback and, when it is non-null, loads the
 * item's imagePath into the bound image view.
 */
package com.z.a3.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.core.base.ui.activity.BaseActivity
import unnamed.ImageLoader
import unnamed.LayoutInflateHelper
import unnamed.ImageItem
import unnamed.RequestFactory
import unnamed.StringDecoder
import unnamed.WelcomeBinding

class WelcomeActivity : BaseActivity() {

    companion object {

        @JvmField
        var callback: ImageItem? = null

        @JvmStatic
        fun launch(context: Context, listItem: ImageItem?) {
            callback = listItem
            Intent(context, WelcomeActivity::class.java).let(context::startActivity)
        }
    }

    override fun setupContent() {
        RequestFactory.setStatusBarMode(this, false)

        val item = callback
        if (item != null) {
            ImageLoader.with(this).load(item.imagePath).override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into((binding as WelcomeBinding).imageView)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view: View = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427379, null, false)
        val imageView: ImageView? = view.findViewById(2131231104)
        // The layout must contain the image view; report its resource name otherwise.
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(2131231104)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        val welcomeBinding = WelcomeBinding(view as ConstraintLayout, imageView)
        return welcomeBinding
    }

    override fun logPageView() {}
}
