/*
 * Replaces BannerFragment's bannerItems with each list the observed data emits, then asks the
 * fragment's adapter to redraw every row.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

internal class ListUpdateObserver(private val owner: BannerFragment) : Observer<Any?> {
    override fun onChanged(newList: Any?) {
        val list = newList as List<ItemModels.BannerEntity>
        owner.bannerItems.clear()
        owner.bannerItems.addAll(list)
        val adapter: RecyclerView.Adapter<*>? = owner.listAdapter
        // When listAdapter is null this step is skipped, but bannerItems has still been replaced.
        adapter?.notifyDataSetChanged()
    }
}
