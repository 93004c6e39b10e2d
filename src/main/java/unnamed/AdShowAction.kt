package unnamed

import android.widget.FrameLayout

/** A feed ad row shows its container once the ad is in. */
class AdShowAction(private val container: FrameLayout) : (AdInfo2?) -> Unit {
    override fun invoke(adInfo: AdInfo2?) {
        AdLoadHelper.showView(container)
    }
}
