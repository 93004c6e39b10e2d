/*
 * Span size lookup that passes every position to a supplied function, along with a stored layout
 * manager and a delegate lookup.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FunctionSpanSizeLookup(
    private val spanSizeFunction: (GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int,
    private val layoutManager: RecyclerView.LayoutManager,
    private val delegateLookup: GridLayoutManager.SpanSizeLookup
) : GridLayoutManager.SpanSizeLookup() {
    // 布局管理器不做类型转换，直接传给回调
    @Suppress("UNCHECKED_CAST")
    override fun getSpanSize(position: Int): Int {
        // The function is recast to take any LayoutManager, so the span size is exactly whatever
        // it returns.
        return (spanSizeFunction as (RecyclerView.LayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int)(layoutManager, delegateLookup, position)
    }
}
