/*
 * Rebuilds the fragment's item list each time the observed list changes. The new SearchItem
 * entries replace the old contents, a header is inserted, a blank trailing entry is appended, and
 * the adapter is told to redraw everything.
 */
package unnamed

import androidx.lifecycle.Observer

class ItemListObserver(val viewModel: BannerFragment) : Observer<List<*>> {
    override fun onChanged(items: List<*>?) {
        val led = viewModel
        val row = items as List<SearchItem>
        val onlyNew = BannerFragment.DEFAULT_INDEX
        // Clearing first makes the list mirror only the latest emission, so entries from earlier
        // emissions never pile up.
        led.itemList.clear()
        led.itemList.addAll(row)

        // A header goes after the first entry, or at the end when there is only one
        if (led.itemList.isNotEmpty()) {
            // For entries a, b, c this gives a, header, b, c. For a single entry a it gives a,
            // header. An empty emission gets no header, only the blank entry.
            if (led.itemList.size > 1) {
                led.itemList.add(
                    1,
                    HeaderItem(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            } else {
                led.itemList.add(
                    HeaderItem(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }
        }

        // Trailing blank entry
        led.itemList.add(
            SearchItem().apply {
                title = ""
                subtitle = ""
                url = ""
                duration = 0
                cover = ""
                artist = ""
                enabled = true
            }
        )

        // When no adapter is attached, the list is still rebuilt but nothing is redrawn.
        led.adapter?.notifyDataSetChanged()
    }
}
