/*
 * Zero-argument function object that returns the activity's default ViewModel factory, for callers
 * that expect a factory supplier.
 */
package com.app.ui.webclient.screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each invoke rather than captured when the object is built.
        return activity.defaultViewModelProviderFactory
    }
}
