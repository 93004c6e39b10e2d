/*
 * One observer class serves two owners. Built for a fragment, it only asks for a refresh. Built
 * for a ListActivity, it replaces the activity's items with the new value's SearchItem entries and
 * redraws the adapter.
 */
package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.ListActivity

/**
 * The playlists changed: the playlists page lists them again. For the track list to pick from, the
 * tracks came: it shows them.
 */
class ItemsObserver private constructor(
    private val fragment: AdListFragment2?,
    private val activity: ListActivity?
) : Observer<Any?> {
    constructor(fragment: AdListFragment2) : this(fragment, null)

    constructor(activity: ListActivity) : this(null, activity)

    override fun onChanged(value: Any?) {
        fragment?.refreshItems()
        if (activity != null) {
            activity.items.clear()
            // A null value clears the list, and entries that are not SearchItem are dropped rather
            // than failing a cast.
            activity.items.addAll((value as List<*>?).orEmpty().filterIsInstance<SearchItem>())
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
