/*
 * Toggles preview playback on the extract screen, choosing by whether the player view is playing
 * right now.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

/** Plays or pauses the preview. */
class CloseHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        if (activity.binding.nativeAdView.isPlaying()) activity.pausePlayback() else activity.startPlayback()
    }
}
