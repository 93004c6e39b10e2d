/*
 * Wraps MediaPlayer in the PlaybackPlayer contract with numeric states: 1 after stop or error, 2
 * while preparing, 3 once prepared, 4 after completion. prepare builds a new MediaPlayer for the
 * set item and prepares it asynchronously. playWhenReady and pendingSeek hold a play or seek asked
 * for early, and the prepared callback applies them.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/** Plays audio through the platform's MediaPlayer. */
class AudioPlayer(options: PlayerOptions) : PlaybackPlayer {

    /** The options that a player is built from, once. */
    class PlayerOptions(@JvmField val context: Context) {
        @JvmField
        var audioOut = false
    }

    private val context: Context = options.context
    private var media: MediaPlayer? = null
    private var item: MediaItem? = null
    private var listener: PlaybackPlayer.Listener? = null
    private var pendingSeek = 0L

    override var playbackState = 1
        private set
    override var errorCode = -1
        private set
    override var playWhenReady = false
        set(value) {
            field = value
            // Setting true also starts playback at once when the player is prepared. Setting false
            // does not pause; pause() does that.
            if (value) startIfReady()
        }

    override val isPlaying: Boolean
        get() = media?.isPlaying == true
    override val currentPosition: Long
        get() = if (playbackState >= 3) media?.currentPosition?.toLong() ?: 0L else 0L
    override val duration: Long
        get() = if (playbackState >= 3) media?.duration?.toLong() ?: 0L else 0L

    override fun setListener(listener: PlaybackPlayer.Listener) {
        this.listener = listener
    }

    override fun setMediaItem(item: MediaItem) {
        this.item = item
    }

    override fun prepare() {
        // The earlier MediaPlayer is released first. With no item, prepare stops after that
        // release and the state stays as it was.
        release()
        val uri = item?.uri ?: return
        val player = MediaPlayer()
        player.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        player.setOnPreparedListener {
            changeState(3)
            if (pendingSeek > 0) it.seekTo(pendingSeek.toInt())
            if (playWhenReady) startIfReady()
        }
        player.setOnCompletionListener {
            listener?.onIsPlayingChanged(false)
            changeState(4)
        }
        player.setOnSeekCompleteListener {
            if (it.isPlaying) listener?.onIsPlayingChanged(true)
        }
        player.setOnErrorListener { _, what, _ ->
            errorCode = what
            changeState(1)
            true
        }
        media = player
        errorCode = -1
        // A seek asked for before this point is dropped, so seekTo must come after prepare to be
        // kept.
        pendingSeek = 0
        try {
            player.setDataSource(context, uri)
            changeState(2)
            player.prepareAsync()
        } catch (e: Exception) {
            // A setDataSource failure ends in state 1 with errorCode 0 in place of a MediaPlayer
            // code.
            errorCode = 0
            changeState(1)
        }
    }

    override fun play() {
        playWhenReady = true
    }

    private fun startIfReady() {
        val player = media ?: return
        // The isPlaying check keeps a repeated call from restarting playback or notifying twice.
        if (playbackState >= 3 && !player.isPlaying) {
            player.start()
            changeState(3)
            listener?.onIsPlayingChanged(true)
        }
    }

    override fun pause() {
        // Cleared even when there is no player, so a prepare that finishes later will not start
        // playback.
        playWhenReady = false
        val player = media ?: return
        if (player.isPlaying) {
            player.pause()
            listener?.onIsPlayingChanged(false)
        }
    }

    override fun stop() {
        // Read before release, because release nulls media and isPlaying would then be false.
        val wasPlaying = isPlaying
        release()
        changeState(1)
        if (wasPlaying) listener?.onIsPlayingChanged(false)
    }

    override fun seekTo(position: Long) {
        if (playbackState >= 3) media?.seekTo(position.toInt()) else pendingSeek = position
    }

    private fun release() {
        media?.release()
        media = null
    }

    private fun changeState(state: Int) {
        // A repeated state is not reported, so listeners hear each change once.
        if (playbackState != state) {
            playbackState = state
            listener?.onPlaybackStateChanged(state)
        }
    }
}
