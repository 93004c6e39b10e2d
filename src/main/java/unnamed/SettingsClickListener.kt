/*
 * A click opens the WiFi settings screen, then always finishes the dialog and reports the click to
 * Sensors analytics.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.search.PulseDialog

/** The sheet's settings button: the system's WiFi settings, and the sheet closes. */
class SettingsClickListener(@JvmField val dialog: PulseDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If no app can handle the intent, startActivity throws; the error is printed and the
        // dialog still closes.
        try {
            dialog.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
