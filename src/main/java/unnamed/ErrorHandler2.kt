/*
 * Reacts to a player error by deselecting the activity's close button and showing a short toast,
 * then tells the player the error was handled.
 */
package unnamed

import android.widget.ImageView
import android.widget.Toast
import com.z.a3.search2.ExtractActivity
import tv.danmaku.ijk.media.player.IMediaPlayer

class ErrorHandler2(val owner: ExtractActivity) : IMediaPlayer.OnErrorListener {
    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        with(owner) {
            (binding.closeButton as ImageView).isSelected = false
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 0).show()
        }
        return true
    }
}
