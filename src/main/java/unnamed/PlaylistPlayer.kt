package unnamed

import android.net.Uri
import android.os.Handler

object PlaylistPlayer {
    @JvmField
    var isStopped: Boolean = false
    // --- State ---
    var currentIndex = 0
        private set
    var playlist = arrayListOf<SearchItem>()
        private set
    private var shuffleEnabled = false
    /**
     * shuffleOrder is a random permutation of playlist indices, and shufflePosition is the slot in
     * it that holds currentIndex, so shuffleOrder[shufflePosition] == currentIndex while shuffle
     * is on.
     */
    private var shuffleOrder: MutableList<Int> = mutableListOf()
    private var shufflePosition = 0
    private var isPaused = false
    
    // --- Player ---
    private var player: PlaybackPlayer? = null
    @JvmField
    val labelText: String = StringCipher.decrypt(byteArrayOf(), byteArrayOf())

    @JvmStatic
    val instance: PlaylistPlayer
        get() = this

    /** Told the position and the length of the playing track, each second while it plays. */
    interface ProgressListener {
        fun updateProgress(now: Long, total: Long)
    }

    // Progress listener
    @JvmField
    var progressListener: ProgressListener? = null
    init {
        // The options object may only be turned into a player once
        val options = AudioPlayer.PlayerOptions(AppHelper.getContext())
        // Checks that audioOut is still false before setting it to true; the player and its
        // listener are built once, when the object is first used.
        Assertions.checkState(!options.audioOut)
        options.audioOut = true
        player = AudioPlayer(options)
        player?.setListener(PlaybackListener())
    }

    // Handler for progress updates
    @JvmField
    val handler = Handler()

    /**
     * Reports position and duration, then reposts itself after 1000 ms, but only while the player
     * is playing; the first time it runs with nothing playing, the loop ends and the runnable must
     * be posted to the handler again to resume updates.
     */
    @JvmField
    val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                if (it.isPlaying) {
                    val current: Long = it.currentPosition
                    val total: Long = it.duration
                    progressListener?.updateProgress(current, total)
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }
    
    /**
     * An empty list or a start index outside 0 until size is rejected and leaves the previous
     * playlist, index and shuffle state untouched; for a 3-item list, startIndex 3 is rejected.
     */
    fun setPlaylist(newPlaylist: ArrayList<SearchItem>, startIndex: Int) {
        if (newPlaylist.isEmpty()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        if (startIndex < 0 || startIndex >= newPlaylist.size) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        playlist = newPlaylist
        currentIndex = startIndex
        if (shuffleEnabled) {
            // With shuffle on, a fresh permutation is built and the cursor is set to the chosen
            // track's slot, so next and previous move on from that track.
            shuffleOrder = newPlaylist.indices.shuffled().toMutableList()
            shufflePosition = shuffleOrder.indexOf(currentIndex)
        }
        playTrack(currentIndex)
    }

    fun playPrevious() {
        if (playlist.isEmpty()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        if (shuffleEnabled) {
            // Wraps backwards through the shuffle order: at slot 0 of 5 it moves to slot 4,
            // otherwise it steps back one slot.
            shufflePosition = (if (shufflePosition == 0) shuffleOrder.size else shufflePosition) - 1
            currentIndex = shuffleOrder[shufflePosition]
        } else {
            // Wraps backwards in list order: index 0 of a 3-track list becomes 2.
            currentIndex = (if (currentIndex == 0) playlist.size else currentIndex) - 1
        }
        playTrack(currentIndex)
    }
    fun pause() {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        isPaused = true
        isStopped = false
        // Only the flags change here and shuffle mode is cleared; the player itself is not called.
        shuffleEnabled = false
    }

    fun stop() {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        isPaused = false
        isStopped = true
        shuffleEnabled = false
    }

    fun playNext() {
        if (playlist.isEmpty()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        if (shuffleEnabled) {
            // Wraps forward through the shuffle order: from the last slot it returns to slot 0.
            shufflePosition = if (shufflePosition == shuffleOrder.size - 1) 0 else shufflePosition + 1
            currentIndex = shuffleOrder[shufflePosition]
        } else {
            try {
                if (playlist.size > 0) {
                    // Wraps forward in list order: index 2 of a 3-track list becomes 0.
                    currentIndex = (currentIndex + 1) % playlist.size
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        playTrack(currentIndex)
    }

    /**
     * Pauses when playing. Otherwise it reloads the current track through playTrack when the
     * player reports state 1 or 4 or error code 0, and plain play() resumes it in any other case.
     * fromUser decides whether the widget refresh flag and the event log are touched.
     */
    fun togglePlayback(fromUser: Boolean) {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        if (player?.isPlaying == true) {
            player?.pause()
            if (fromUser) {
                WidgetUpdater.setRefreshing(false)
                EventLogger.logEvent(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
            }
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        } else {
            // With no player the state is -1, which matches neither value, so the else branch runs
            // and its play() call does nothing.
            val state: Int = player?.playbackState ?: -1
            if (state == 1 || state == 4 || player?.errorCode == 0) {
                if (playlist.isNotEmpty()) {
                    val queueSize: Int = playlist.size
                    if (currentIndex >= 0 && currentIndex < queueSize) {
                        playTrack(currentIndex)
                    }
                }
            } else {
                player?.play()
            }
            if (fromUser) {
                WidgetUpdater.setRefreshing(true)
                EventLogger.logEvent(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
            }
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * The index is not range-checked here; an out-of-range index throws inside the try, the trace
     * is printed and the current media stays loaded. A null url leaves the builder's uri null.
     */
    fun playTrack(index: Int) {
        if (playlist.isEmpty()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val item: SearchItem = playlist[index]
            val url: String? = item.url
            val builder = MediaItem.Builder()
            builder.uri = url?.let { Uri.parse(it) }
            val mediaItem: MediaItem = builder.build()
            // Stops, loads the new item, prepares it and seeks to 0, then playWhenReady starts
            // playback as soon as the item is ready.
            player?.stop()
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.seekTo(0)
            player?.playWhenReady = true
            EventLogger.logEvent(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPlaying(): Boolean {
        // False when there is no player.
        return player?.isPlaying == true
    }

    fun seekTo(position: Int) {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        player?.seekTo(position.toLong())
    }
   

    
    fun startShuffle() {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        isPaused = false
        isStopped = false
        shuffleEnabled = true
        // Builds a new permutation over the current playlist and places the cursor on the current
        // track, so the next call to playNext picks the track in the following slot.
        shuffleOrder = playlist.indices.shuffled().toMutableList()
        shufflePosition = shuffleOrder.indexOf(currentIndex)
        val shuffleInfo = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + shuffleOrder +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + shufflePosition
    }
}
