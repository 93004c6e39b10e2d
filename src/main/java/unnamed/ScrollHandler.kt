/*
 * Called as a function, it starts ScrollActivity from the fragment; requireContext throws if the
 * fragment is not attached.
 */
package unnamed

import android.content.Intent
import com.app.scroll.ScrollActivity

/** The home page's gallery entry: opens the grid of the gallery's images. */
class ScrollHandler(private val fragment: BannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ScrollActivity::class.java))
    }
}
