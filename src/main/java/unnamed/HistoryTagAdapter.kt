/*
 * Builds one tag view per history word for a flow layout. It inflates the tag layout with the
 * activity's inflater and sets the word as the text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talvanix.chopaaccessib.R
import com.z.a3.search.SearchActivity2
import com.zhy.view.flowlayout.FlowLayout

/** The words of the search history as tags. */
class HistoryTagAdapter(items: List<String>, private val activity: SearchActivity2) : TagAdapter<String>(items) {
    override fun getView(parent: FlowLayout, position: Int, word: String): View {
        // Passing false leaves adding the view to the flow layout; the parent only supplies layout
        // params.
        val tag = LayoutInflater.from(activity).inflate(R.layout.item_search_tag, parent, false) as TextView
        tag.text = word
        return tag
    }
}
