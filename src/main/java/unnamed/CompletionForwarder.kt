package unnamed

import com.z.app.search2.video.TextureVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

// Passes the completion on to the view's listener, reporting the wrapped player
class CompletionForwarder(
    val holder: TextureVideoView,
    val player: IjkMediaPlayer
) : IMediaPlayer.OnCompletionListener {
    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        holder.completionListener?.onCompletion(player)
    }
}
