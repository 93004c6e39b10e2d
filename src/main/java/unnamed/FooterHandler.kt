/*
 * Switches ExtractActivity into audio-picking mode: playback pauses, the content area hides, the
 * toolbar and the list appear with the history adapter, the empty view follows the adapter's
 * count, and storage read permission is requested.
 */
package unnamed

import android.Manifest
import android.os.Build
import com.z.a3.search2.ExtractActivity

/** Opens the list of the device's audio, to pick the one to put into the video. */
class FooterHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        activity.pausePlayback()
        activity.pickerState = ExtractActivity.PickerMode.AUDIO_SELECT
        activity.binding.contentLayout.visibility = android.view.View.GONE
        activity.binding.toolbar.visibility = android.view.View.VISIBLE
        activity.binding.recyclerView.visibility = android.view.View.VISIBLE
        activity.binding.recyclerView.adapter = activity.historyAdapter
        // The empty state is set from the current count, before the permission result arrives.
        activity.setEmptyVisible(activity.historyAdapter.itemCount == 0)
        // From API 33, audio files need READ_MEDIA_AUDIO; older versions use
        // READ_EXTERNAL_STORAGE.
        activity.storagePermissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
