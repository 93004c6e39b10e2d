/*
 * Wraps the library's quick adapter around one row layout and forwards row clicks to
 * itemClickListener, passing this adapter, the clicked view and the position.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter over one row layout: each row is bound by convert; a click on a row goes to the
 * listener.
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: List<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data as MutableList<T>?) {

    /**
     * Read on each click, so it can be set or replaced at any time.
     */
    var itemClickListener: OnItemChildClickListener? = null

    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // With no listener set, a click does nothing.
                itemClickListener?.onItemClick(this@BaseItemAdapter, view, position)
            }
        })
    }

    /** Whether rows of this view type (header, footer, empty, load-more) span the whole grid row. */
    fun isFullSpan(type: Int): Boolean = isFixedViewType(type)
}
