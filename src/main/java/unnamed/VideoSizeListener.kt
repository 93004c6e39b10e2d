/*
 * Passes each video size change from the ijk player to target.updateLayoutSize, using width and
 * height only and ignoring the player and aspect-ratio values.
 */
package unnamed

import com.z.app.search2.video.TextureVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoSizeListener(@JvmField val target: TextureVideoView) : IMediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(
        mp: IMediaPlayer?,
        width: Int,
        height: Int,
        sarNum: Int,
        sarDen: Int
    ) {
        target.updateLayoutSize(width, height)
    }
}
