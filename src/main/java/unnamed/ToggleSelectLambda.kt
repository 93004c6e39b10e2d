/*
 * Flips the activity's hasVideoTrack flag and mirrors it onto thumbImage's selected state.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

class ToggleSelectLambda(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        activity.hasVideoTrack = !activity.hasVideoTrack
        activity.binding.thumbImage.isSelected = activity.hasVideoTrack
    }
}
