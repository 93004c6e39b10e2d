/*
 * Reads the shortcut's source and label from the intent and gets its AdLoaderViewModel. It then
 * wires click listeners on the first, empty and error views and sets stateData to 1 once the
 * observer on state is in place. Reporter forwards events to the view model.
 */
package com.s2.b5

import android.os.SystemClock
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.base.ui.activity.BaseActivity2
import unnamed.AdLoaderViewModel
import unnamed.AdViewHolder
import unnamed.BaseMarker
import unnamed.DismissClickListener
import unnamed.DynamicShortcutHelper
import unnamed.ViewClickListener3
import unnamed.VisibilityStateObserver

/**
 * A launcher shortcut's way in on a channel with ads: the shortcut's ad page. It loads its ads at once
 * ([VisibilityStateObserver] follows the model's state) and closes when its empty or error view is tapped.
 */
class ShortcutBridgeActivity : BaseActivity2<AdViewHolder>() {

    lateinit var viewModel: AdLoaderViewModel

    /** The shortcut that opened the page, and its label. */
    var entrySource = ""
    var pageTitle = ""

    /** The page's pending job, cancelled once its ad has ended. */
    var marker: BaseMarker? = null

    /**
     * Taken on the monotonic clock when the activity object is constructed, so changes to the
     * wall-clock time do not affect duration.
     */
    private val openedAt = SystemClock.elapsedRealtime()

    /** How long the page has been open, in milliseconds. */
    val duration: Long get() = SystemClock.elapsedRealtime() - openedAt

    val adViewHolder: ViewBinding get() = binding

    val tracker = Reporter()

    fun getReporter() = tracker

    override fun createBinding(inflater: LayoutInflater): ViewBinding = AdViewHolder.inflate(inflater)

    override fun initViews() {
        // A missing extra becomes an empty string, so both fields are never null.
        entrySource = intent.getStringExtra(DynamicShortcutHelper.EXTRA_SOURCE) ?: ""
        pageTitle = intent.getStringExtra(DynamicShortcutHelper.EXTRA_LABEL) ?: ""
        viewModel = ViewModelProvider(this)[AdLoaderViewModel::class.java]
        binding.firstView.setOnClickListener(ViewClickListener3(this))
        binding.emptyView.setOnClickListener(DismissClickListener(this))
        binding.errorView.setOnClickListener(DismissClickListener(this))
        viewModel.state.observe(this, VisibilityStateObserver(this))
        viewModel.stateData.value = 1
    }

    /** The page's events go to the shortcut statistics. */
    inner class Reporter {
        /**
         * Both methods call the same trackEvent: report passes the source and track passes the
         * label as its second argument.
         */
        fun report(event: String, source: String) = viewModel.trackEvent(event, source)

        fun track(event: String, label: String) = viewModel.trackEvent(event, label)
    }
}
