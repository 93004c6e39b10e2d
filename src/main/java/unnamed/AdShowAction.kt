/*
 * A function object that a feed row calls once its ad arrives; it shows the row's container.
 */
package unnamed

import android.widget.FrameLayout

/** A feed ad row shows its container once the ad is in. */
class AdShowAction(private val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        AdLoadHelper.showView(container)
    }
}
