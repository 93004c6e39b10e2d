/*
 * Plays video from an IjkMediaPlayer into a TextureView that fills this FrameLayout. The texture
 * listener records the view's initial size as maxWidth/maxHeight and wraps the texture in a
 * Surface. setDataSource releases any current player, builds a new one with options and wrapper
 * callbacks, attaches the stored Surface if it exists, and sets the URI. The player gets a surface
 * only if the texture is already available when setDataSource runs. Video size reports feed
 * updateLayoutSize, which fits the view inside the recorded bounds.
 */
package com.z.app.search2.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import unnamed.StringDecoder

class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    @JvmField
    val textureView: TextureView = TextureView(context)
    @JvmField
    var mediaPlayer: IjkMediaPlayer? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    var preparedListener: IMediaPlayer.OnPreparedListener? = null
    @JvmField
    var completionListener: IMediaPlayer.OnCompletionListener? = null
    @JvmField
    var errorListener: IMediaPlayer.OnErrorListener? = null

    @JvmField
    var maxWidth = 0
    @JvmField
    var maxHeight = 0

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // These bounds are set only here, because the size-changed callback is empty, so
                // later resizes of the texture do not change the bounds used for fitting.
                maxWidth = width
                maxHeight = height
                // The Surface is kept for the next player that setDataSource builds; a player that
                // already exists is not handed it here.
                this@TextureVideoView.surface = Surface(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                surface.release()
                this@TextureVideoView.surface = null
                // Returning false leaves release of the SurfaceTexture to this code, which
                // releases it on the line above.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    fun setDataSource(uri: String?) {
        if (uri.isNullOrEmpty()) return

        // releasePlayer always leaves mediaPlayer null, even when it throws, so the block below
        // runs on every call with a non-empty uri.
        releasePlayer()

        if (mediaPlayer == null) {
            val player = IjkMediaPlayer()
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1L)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1L)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1L)
            player.setOnPreparedListener { mp ->

                mp.start()
                preparedListener?.onPrepared(mp)
            }

            player.setOnCompletionListener { mp ->
                completionListener?.onCompletion(mp)
            }

            // With no error listener set, the callback returns true, so the error counts as
            // handled.
            player.setOnErrorListener { mp, what, extra ->
                errorListener?.onError(mp, what, extra) ?: true
            }

            player.setOnVideoSizeChangedListener { _, width, height, _, _ ->
                updateLayoutSize(width, height)
            }

            surface?.let { player.setSurface(it) }
            mediaPlayer = player
        }

        // Exceptions from setDataSource are caught and not rethrown, so the caller is not told
        // that the URI was rejected.
        try {
            mediaPlayer?.setDataSource(uri)

        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    // Shrinks the view so the video keeps its aspect ratio inside the available size.
    fun updateLayoutSize(videoWidth: Int, videoHeight: Int) {
        // If either size is not positive, the layout is left unchanged, which includes the case
        // where the texture has not reported its size yet.
        if (videoWidth <= 0 || videoHeight <= 0 || maxWidth <= 0 || maxHeight <= 0) return

        val aspectRatio = videoWidth.toFloat() / videoHeight
        val targetRatio = maxWidth.toFloat() / maxHeight

        // A 1920x1080 video (about 1.778) in 1080x1920 bounds (0.5625) is wider, so it becomes
        // 1080 wide and 607 high. A 720x1280 video in 1080x1080 bounds is narrower, so it becomes
        // 607 wide and 1080 high.
        val (targetWidth, targetHeight) = if (aspectRatio > targetRatio) {
            maxWidth to (maxWidth / aspectRatio).toInt()
        } else {
            (maxHeight * aspectRatio).toInt() to maxHeight
        }

        val params = layoutParams
        params.width = targetWidth
        params.height = targetHeight
        // Assigning layoutParams again requests a new layout; changing the fields alone would not.
        layoutParams = params
    }

    fun getOnPreparedListener(): IMediaPlayer.OnPreparedListener? {
        return preparedListener
    }

    fun getOnCompletionListener(): IMediaPlayer.OnCompletionListener? {
        return completionListener
    }

    fun getOnErrorListener(): IMediaPlayer.OnErrorListener? {
        return errorListener
    }

    fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        errorListener = listener
    }


    fun releasePlayer() {
        try {
            mediaPlayer?.apply {
                // stop is called only while playing, then reset and release free the native
                // player.
                if (isPlaying) stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } finally {
            mediaPlayer = null
        }
    }
    /**
     * Without a player, the position and duration are 0 and isPlaying is false.
     */
    fun getCurrentPosition(): Long {
        return mediaPlayer?.currentPosition ?: 0L
    }
    fun getDuration(): Long {
        return mediaPlayer?.duration ?: 0L
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
    fun formatTime(millis: Int): String {
        // Integer division truncates, so 125400 ms gives 125 s, which is 2 minutes and 5 seconds.
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), minutes, seconds)
    }
}
