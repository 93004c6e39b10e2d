/*
 * Shows history words in a RecyclerView list. A click on a row reports its word to the click
 * callback, and a click on its delete icon reports it to the delete callback. setItems replaces
 * the whole list and redraws every row. Callbacks can be set at any time, because each row reads
 * the current callback when it is clicked, not when it is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R

/** The words of the search history, each with its delete button. */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    /**
     * Public so that callers such as the delete listener can read the words now shown.
     */
    val items = ArrayList<String>()
    private var onItemClick: ((String) -> Unit)? = null
    private var onDelete: ((String) -> Unit)? = null

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = listener
    }

    fun setOnDelete(listener: (String) -> Unit) {
        onDelete = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The word is captured at each bind, so a recycled holder's listeners report the word it
        // shows now.
        val word = items[position]
        holder.word.text = word
        holder.itemView.setOnClickListener { onItemClick?.invoke(word) }
        holder.delete.setOnClickListener { onDelete?.invoke(word) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up both child views once per holder, so binding a row needs no findViewById.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val word: TextView = view.findViewById(R.id.tv_history_word)
        val delete: View = view.findViewById(R.id.iv_history_delete)
    }
}
