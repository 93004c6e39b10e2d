/*
 * Click handler that logs a tracking event carrying the activity's page title, finishes the
 * activity, then reports the click to Sensors Data auto-tracking.
 */
package unnamed

import android.view.View

import com.s2.b5.ShortcutBridgeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DismissClickListener(val activity: ShortcutBridgeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.tracker.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.pageTitle)
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
