package unnamed

import com.z.a3.search2.ExtractActivity

/** Shows the ad area of the extract screen in the video list and the editor, not in the audio list. */
class AdRunnable(private val activity: ExtractActivity) : Runnable {
    override fun run() {
        activity.binding.adContainer.visibility =
            if (activity.pickerState == ExtractActivity.PickerMode.AUDIO_SELECT) android.view.View.GONE else android.view.View.VISIBLE
    }
}
