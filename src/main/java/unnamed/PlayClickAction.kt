/*
 * Play-button click action: calls the adapter's click listener, if one is set, with the row's item
 * and the holder's position at click time.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A row's play button hands its track to the adapter's listener. */
class PlayClickAction(
    private val adapter: MultiTypeItemAdapter,
    private val item: SearchItem,
    private val holder: BaseViewHolder
) : () -> Unit {
    override fun invoke() {
        adapter.clickListener?.invoke(item, holder.adapterPosition)
    }
}
