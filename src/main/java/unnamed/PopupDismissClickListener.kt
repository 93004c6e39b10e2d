/*
 * Click handler that tracks an event, dismisses the popup, runs its optional dismissCallback, and
 * finally reports the click to Sensors auto-tracking.
 */
package unnamed

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.popup.PopupView

class PopupDismissClickListener(private val popup: PopupView) : View.OnClickListener {
    override fun onClick(v: View) {
        val rv = popup
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (rv as BasePopupView).dismiss()
        // The callback runs only after dismiss() has been called.
        val runnable = rv.dismissCallback
        if (runnable != null) {
            runnable.run()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
