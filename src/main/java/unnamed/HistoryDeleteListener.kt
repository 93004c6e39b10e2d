/*
 * Removes a word from the saved history. It loads the stored list, drops the word and writes the
 * list back as JSON under the history key. It then refreshes the activity's adapter and history
 * views.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.z.a3.search.SearchActivity2

/** A word taken out of the search history. */
class HistoryDeleteListener(private val activity: SearchActivity2) : (String) -> Unit {
    override fun invoke(word: String) {
        val history = HistoryStore.loadHistory()
        history.remove(word)
        MmkvStore.kv.encode(HistoryStore.historyKey, JSON.toJSONString(history))
        // Filters the adapter's current list too, dropping every entry equal to the word.
        activity.historyAdapter.setItems(activity.historyAdapter.items.filter { it != word })
        activity.loadHistory()
        activity.switchHistoryView()
    }
}
