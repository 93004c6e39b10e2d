/*
 * On click, reports an event through ItemUtils, finishes the dialog, then hands the view to the
 * Sensors Data click tracker.
 */
package unnamed

import android.view.View
import com.z.a3.search.PulseDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FinishActivityClickListener(val dialog: PulseDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ItemUtils.report(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), emptyArray<String>())
        dialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
