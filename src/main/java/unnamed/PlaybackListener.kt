package unnamed

/** Follows the player: progress is reported while it plays, and an ended track goes on to the next. */
class PlaybackListener : PlaybackPlayer.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        PlaylistPlayer.handler.removeCallbacks(PlaylistPlayer.progressRunnable)
        if (isPlaying) {
            PlaylistPlayer.handler.post(PlaylistPlayer.progressRunnable)
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == 4) {
            PlaylistPlayer.playNext()
        }
    }
}
