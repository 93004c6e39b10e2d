/*
 * Opens ListActivity from the home fragment. requireContext throws if the fragment is detached.
 */
package unnamed

import android.content.Intent
import com.z.a3.search.ListActivity

/** The home page's track list entry: opens the list to pick tracks from. */
class ArgHandler(private val fragment: BannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ListActivity::class.java))
    }
}
