/*
 * Holds one list item and its view holder so that a later call with no arguments can report the
 * click to the host's listener.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Lambda

class ItemClickAction(
    @JvmField val host: AdapterHost,
    @JvmField val item: ItemData,
    @JvmField val holder: BaseViewHolder
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        return invokeClick()
    }

    fun invokeClick() {
        val clickListener = host.clickListener
        if (clickListener != null) {
            // The position is read when the click fires, not when the item was bound.
            clickListener.invoke(
                item,
                holder.adapterPosition
            )
        }
    }
}
