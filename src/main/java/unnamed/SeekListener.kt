/*
 * Acts only on changes from the user's drag, so progress set from code moves neither the player
 * nor the time text.
 */
package unnamed

import android.widget.SeekBar
import com.z.a3.search2.ExtractActivity

/** Seeks the preview to where the bar is dragged. */
class SeekListener(private val activity: ExtractActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // With no mediaPlayer the seek is skipped, yet the time text below still updates.
            activity.binding.nativeAdView.mediaPlayer?.seekTo(progress.toLong())
            activity.binding.secondaryView.text = activity.binding.nativeAdView.formatTime(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
