/*
 * Click handler for ShortcutBridgeActivity. It reports the click along with the activity's
 * entrySource, then shows the activity's ad view, then hands the view to Sensors Data
 * auto-tracking.
 */
package unnamed

import android.view.View
import com.s2.b5.ShortcutBridgeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.base.ui.activity.BaseActivity2

class ViewClickListener3(  // 引用外部类
    @JvmField val controller: ShortcutBridgeActivity
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        controller.getReporter().report(
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
            controller.entrySource
        )

        // Throws ClassCastException if the activity is not a BaseActivity2 or its binding is not
        // an AdViewHolder.
        val adViewHolder = (controller as BaseActivity2<*>).binding as AdViewHolder
        adViewHolder.adView.visibility = View.VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
