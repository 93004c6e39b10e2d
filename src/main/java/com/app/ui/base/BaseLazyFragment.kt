/*
 * Fragment base over a view binding that sets a flag once onViewCreated runs and another once
 * onActivityCreated runs, and keeps Int-keyed cached views; subclasses implement the data fetch
 * and visibility hooks.
 */
package com.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import unnamed.BaseBindingFragment

abstract class BaseLazyFragment<T : ViewBinding?> : BaseBindingFragment<T>() {
    var viewCreated = false
    var activityCreated = false
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    abstract fun lazyFetchData()

    abstract fun onVisible()

    abstract fun onInvisible()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache along with the destroyed view so no cached View outlives it, while
        // both flags stay true.
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
    }
}
