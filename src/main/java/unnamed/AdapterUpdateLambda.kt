/*
 * Each call toggles the item's membership in AdCacheHolder, tracking an event only when adding,
 * then redraws search's whole list.
 */
package unnamed

import com.app.ui.search.SearchPage

/** 切换条目的缓存状态，然后刷新 search 的列表。 */
class AdapterUpdateLambda(
    private val search: SearchPage
) : Function2<SearchItem, Int, Unit> {
    override fun invoke(item: SearchItem, position: Int) {
        val holder = AdCacheHolder
        if (holder.isCached(item)) {
            holder.remove(item)
        } else {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            holder.add(item)
        }
        // A null adapter means no redraw.
        search.adapter?.notifyDataSetChanged()
    }
}
