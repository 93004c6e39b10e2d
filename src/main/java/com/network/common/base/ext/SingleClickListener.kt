/*
 * Wraps a click listener so the subclass logic in onClickEvent is throttled per listener instance,
 * while every click, including ignored ones, is still reported to auto-tracking.
 */
package com.network.common.base.ext

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class SingleClickListener: View.OnClickListener {

    /**
     * Starts at 0, so the first click always passes the check.
     */
    @JvmField
    var lastClickTime: Long = 0

    abstract fun onClickEvent(v: View)

    // Clicks arriving within 500 ms of the last handled one are ignored.
    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime > 500) {
            lastClickTime = curClickTime
            onClickEvent(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
