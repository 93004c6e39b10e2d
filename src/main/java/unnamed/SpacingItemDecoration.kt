/*
 * Adds outer spacing to a RecyclerView: the item at adapter position 0 gets it on the left, and
 * the item at the last position gets it on the right. The item count comes from
 * adapterHolder.formats; when formats is null, every right offset is set to 0.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(spacing: Int, adapterHolder: AdapterHolder) :
    RecyclerView.ItemDecoration() {
    @JvmField
    val spacing: Int
    @JvmField
    val adapterHolder: AdapterHolder

 init{
        this.spacing = spacing
        this.adapterHolder = adapterHolder
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }

        // check if this is the last item
        val pos: Int = parent.getChildAdapterPosition(view)
        val formats = adapterHolder.formats
        // With 5 items only position 4 gets the right spacing; all others are reset to 0.
        if (formats != null && pos == formats.getItemCount() - 1) {
            outRect.right = spacing
        } else {
            // clear
            outRect.right = 0
        }
    }
}
