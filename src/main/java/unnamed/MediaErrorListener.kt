/*
 * Forwards ijk player errors to the TextureVideoView's errorListener, and reports the error as
 * handled (true) when none is set.
 */
package unnamed

import com.z.app.search2.video.TextureVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class MediaErrorListener(private val mediaPlayer: TextureVideoView) : IMediaPlayer.OnErrorListener {
    override fun onError(player: IMediaPlayer, what: Int, extra: Int): Boolean {
        val listener = mediaPlayer.errorListener
        return listener?.onError(player, what, extra) ?: true
    }
}
