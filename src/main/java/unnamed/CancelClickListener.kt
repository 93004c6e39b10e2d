/*
 * A click listener that dismisses the input popup, then reports the click to the analytics
 * auto-track helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.popup.InputPopup

/** Cancel in the new playlist popup: closes it. */
class CancelClickListener(private val popup: InputPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        // Tracking runs after the dismiss, with the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
