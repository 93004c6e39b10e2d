/*
 * When invoked, this resets the splash-ad state, starts loading an ad for the fragment's activity,
 * then opens SearchActivity2. requireActivity and requireContext throw if the fragment is
 * detached.
 */
package unnamed

import android.content.Intent
import com.z.a3.search.SearchActivity2

class OpenActivityLambda(
    @JvmField val fragment: BannerFragment
) : () -> Unit {
    override fun invoke() {
        SplashAdManager.instance.resetState()
        AdLoader4.loadAd(fragment.requireActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragment.requireContext().run {
            startActivity(Intent(this, SearchActivity2::class.java))
        }
    }
}
