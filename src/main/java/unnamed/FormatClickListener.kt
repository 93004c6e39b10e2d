/*
 * Stores the tapped format on the activity, then marks only the tapped child of listLayout as
 * selected.
 */
package unnamed

import android.view.View
import com.z.a3.search2.ExtractActivity

/** Picks the output format and marks it among the format buttons. */
class FormatClickListener(private val activity: ExtractActivity, private val format: AudioFormat) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.audioFormat = format
        val list = activity.binding.listLayout
        for (i in 0 until list.childCount) {
            // The check compares identity, so every other child is cleared and exactly one child
            // stays selected when v belongs to the list.
            list.getChildAt(i).isSelected = list.getChildAt(i) === v
        }
    }
}
