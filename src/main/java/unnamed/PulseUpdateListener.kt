/*
 * Applies one animated value to both axes of the dialog's connect button on each frame.
 */
package unnamed

import android.animation.ValueAnimator
import com.z.a3.search.PulseDialog

/** The connect button's pulse: its scale follows the animation. */
class PulseUpdateListener(@JvmField val dialog: PulseDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an animator built from float values. An int animator would throw
        // ClassCastException here.
        val scale = animation.animatedValue as Float
        dialog.binding.wifiButton.scaleX = scale
        // Setting both axes keeps the shape: 1.1 makes the button 10 percent larger each way.
        dialog.binding.wifiButton.scaleY = scale
    }
}
