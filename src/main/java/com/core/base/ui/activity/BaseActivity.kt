/*
 * Builds a screen in a fixed order: the subclass inflates the binding, its root becomes the
 * content view, then the subclass fills in its views and the page view is logged.
 */
package com.core.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A screen over a view binding that the subclass inflates; its content is set up once shown. */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the binding's views are already attached when the subclass
        // fills them.
        setupContent()
        logPageView()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    abstract fun setupContent()

    open fun logPageView() {}
}
