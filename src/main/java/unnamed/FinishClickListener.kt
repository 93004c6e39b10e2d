/*
 * Closes the SliderActivity on click, then reports the click to the Sensors Data auto-track
 * helper.
 */
package unnamed

import android.view.View
import com.app.slider.SliderActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FinishClickListener(private val host: SliderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.host.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
