/*
 * Records each child click, then opens WelcomeActivity with the fragment's item at the clicked
 * position, cast to ListItem3.
 */
package unnamed

import android.view.View
import com.z.a3.search.WelcomeActivity

internal class ItemClickListener4(private val fragment: ItemFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        ItemClickTracker.recordClick()
        val context = fragment.requireContext()
        WelcomeActivity.start(context, fragment.items[position] as ListItem3)
    }
}
