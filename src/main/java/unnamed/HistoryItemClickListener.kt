/*
 * Puts the tapped history word in the search box and runs performSearch with false.
 */
package unnamed

import com.z.a3.search.SearchActivity2

/** A word of the history searched again. */
class HistoryItemClickListener(private val activity: SearchActivity2) : (String) -> Unit {
    override fun invoke(word: String) {
        activity.binding.editText.setText(word)
        activity.performSearch(false)
    }
}
