/*
 * Two click actions: the instance opens the image picker from the banner fragment, and the
 * companion, which all callers share, resets the splash ad manager's state.
 */
package unnamed

import android.content.Intent
import com.app.scroll.ImagePickActivity

/** The home page's picture entry: opens the image pick. */
class ClickHandler(private val fragment: BannerFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws when the fragment is not attached, so this must run while the
        // fragment is attached.
        fragment.startActivity(Intent(fragment.requireContext(), ImagePickActivity::class.java))
    }

    /** A click on the splash of a return takes the user away: the time until the next one starts over. */
    companion object : () -> Unit {
        override fun invoke() {
            SplashAdManager.resetState()
        }
    }
}
