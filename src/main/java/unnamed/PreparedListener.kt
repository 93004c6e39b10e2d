/*
 * On prepare, sets the seek bar's maximum to the preview's duration and then plays or pauses
 * depending on the activity's resumeOnPrepare flag.
 */
package unnamed

import com.z.a3.search2.ExtractActivity
import tv.danmaku.ijk.media.player.IMediaPlayer

/** The preview is ready: its length on the bar, then playing or held at the start. */
class PreparedListener(private val activity: ExtractActivity) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: IMediaPlayer) {
        // The Long duration is narrowed to Int, because ProgressBar.max is an Int.
        activity.binding.seekBar.max = mp.duration.toInt()
        if (activity.resumeOnPrepare) activity.startPlayback() else activity.pausePlayback()
    }
}
