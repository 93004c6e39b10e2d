/*
 * Forwards user drags on a seek bar to the shared playlist player, and resets the splash ad
 * manager's state when a touch starts or ends.
 */
package unnamed

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Skips progress set by code, so updating the bar never triggers a seek.
        if (fromUser) {
            PlaylistPlayer.instance.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        SplashAdManager.instance.resetState()
        PlaylistPlayer.instance.handler.removeCallbacks(PlaylistPlayer.instance.progressRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SplashAdManager.instance.resetState()
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
