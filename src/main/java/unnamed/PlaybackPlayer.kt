/*
 * Declares the player that the playlist code drives: read-only status values, transport calls, and
 * one listener for playing changes and state numbers.
 */
package unnamed

/** A player of one media item at a time; states 1 idle, 2 buffering, 3 ready, 4 ended. */
interface PlaybackPlayer {
    val isPlaying: Boolean
    val currentPosition: Long
    val duration: Long
    val playbackState: Int
    val errorCode: Int
    var playWhenReady: Boolean

    /**
     * Takes a single listener; the interface offers no way to add several.
     */
    fun setListener(listener: Listener)
    fun setMediaItem(item: MediaItem)
    fun prepare()
    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Long)

    interface Listener {
        fun onIsPlayingChanged(isPlaying: Boolean)
        fun onPlaybackStateChanged(state: Int)
    }
}
