/*
 * Binds the fragment's root view again on each change, replaces the adapter's data with the tracks
 * of the new list and redraws the whole list; an empty list clears it.
 */
package unnamed

import androidx.lifecycle.Observer

/** A category page's tracks came: the page lists them. */
class DataObserver(private val fragment: ListFragment) : Observer<List<SelectionItem.Item>> {
    override fun onChanged(value: List<SelectionItem.Item>) {
        val adapter = FragmentListBinding.bind(fragment.rootView).recyclerView.adapter as ChoiceAdapter
        adapter.data.clear()
        adapter.data.addAll(value.map { it.track })
        adapter.notifyDataSetChanged()
    }
}
