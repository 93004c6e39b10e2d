/*
 * Passes the wrapped dialog's context to AdLoadHelper.launchUrlFromParts, then reports the click
 * to the Sensors autotrack helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogDismissClickListener(@JvmField val dialog: WifiDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val mDialog = this.dialog
        AdLoadHelper.launchUrlFromParts(mDialog.context)
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
