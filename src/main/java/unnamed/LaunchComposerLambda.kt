/*
 * When invoked as a no-argument callback, resets splash-ad state, starts an ad load on the host
 * activity, then opens ExtractActivity in audio-video compose mode.
 */
package unnamed

import android.content.Context
import com.z.a3.search2.ExtractActivity

/** Opens the audio-video compose screen from the fragment. */
class LaunchComposerLambda(val audioToolsFragment: AudioToolsFragment) : Function0<Unit> {
    override fun invoke() {
        launchComposer()
    }

    fun launchComposer() {
        SplashAdManager.resetState()
        // requireActivity and requireContext throw IllegalStateException while the fragment is
        // detached.
        AdLoader4.loadAd(audioToolsFragment.requireActivity(), StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        val context: Context = audioToolsFragment.requireContext()
        audioToolsFragment.startActivity(ExtractActivity.createIntent(context, ComposeType.AUDIO_VIDEO_COMPOSE))
    }
}
