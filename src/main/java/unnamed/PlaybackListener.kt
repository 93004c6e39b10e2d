/*
 * Turns player events into app updates. A playing change restarts or stops the queued progress
 * task, rebinds the search screen's track and sets the widget's refreshing state. The ended state
 * moves the playlist on.
 */
package unnamed

/** Follows the player: progress is reported while it plays, the player screen and the widget show the track and its state, and an ended track goes on to the next. */
class PlaybackListener : PlaybackPlayer.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Removing before posting keeps at most one progress runnable queued, so repeated playing
        // events do not stack updates.
        PlaylistPlayer.handler.removeCallbacks(PlaylistPlayer.progressRunnable)
        if (isPlaying) {
            PlaylistPlayer.handler.post(PlaylistPlayer.progressRunnable)
        }
        (PlaylistPlayer.progressListener as? ProgressNotifier)?.searchActivity?.bindTrack()
        WidgetUpdater.setRefreshing(isPlaying)
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 4 is the ended state in PlaybackPlayer's numbering, so a finished track advances to the
        // next.
        if (state == 4) {
            PlaylistPlayer.playNext()
        }
    }
}
