/*
 * Trims the typed text, treating missing text as empty; only a non-empty name creates the playlist
 * entity, closes the popup and passes the entity to the popup's callback, if one is set.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.popup.InputPopup

/** Confirm in the new playlist popup: saves a playlist under the typed name and hands it on. */
class ConfirmClickListener(private val popup: InputPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        val name = popup.binding.etInput.text?.toString()?.trim().orEmpty()
        if (name.isNotEmpty()) {
            val entity = AdCacheHolder.create(name)
            popup.dismiss()
            popup.r?.invoke(entity)
        }
        // Tracking runs on every click, even when the name was blank.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
