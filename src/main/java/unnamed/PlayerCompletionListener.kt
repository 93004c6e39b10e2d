/*
 * When playback completes, pauses the ExtractActivity player and leaves its seek bar at the end
 * with the close button deselected.
 */
package unnamed

import com.z.a3.search2.ExtractActivity
import tv.danmaku.ijk.media.player.IMediaPlayer

class PlayerCompletionListener(playerRef: ExtractActivity) : IMediaPlayer.OnCompletionListener {
    private val playerRef: ExtractActivity = playerRef

    public override fun onCompletion(mp: IMediaPlayer) {
        playerRef.let {
            // 播放完成后的处理
            it.pausePlayback()
            it.binding.seekBar.progress = it.binding.seekBar.max

            it.binding.closeButton.isSelected = false
        }
    }
}
