/*
 * Maps each item's itemType to a layout registered through addItemType and inflates view holders
 * from it, so every type must be registered before the list creates views.
 */
package unnamed

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode

abstract class MultiItemAdapter<T : ListItem5, VH : BaseViewHolder>(data: List<T>?) : BaseItemAdapter<T, VH>(0, data) {

    // Item view type -> layout resource id
    private val layoutIds = lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutId = layoutIds.value[viewType]
        // SparseIntArray returns 0 for unknown keys, so an unregistered type fails here instead of
        // creating a holder without a layout.
        if (layoutId == 0) {
            throw IllegalArgumentException("ViewType: " + viewType + " found layoutResId，please use addItemType() first!")
        }
        return createBaseViewHolder(parent, layoutId)
    }

    override fun getItemViewType(position: Int): Int = data[position].itemType

    fun addItemType(type: Int, layoutResId: Int) {
        layoutIds.value.put(type, layoutResId)
    }
}
