/*
 * Binds ranked text rows, each showing the item text, a rank badge picked by position, and a
 * divider hidden on the first row.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

class RankAdapter(datas: List<ListItem3>) :
    BaseItemAdapter<ListItem3, BaseViewHolder>(R.layout.wwgc, datas) {

    var items = datas

    override fun convert(holder: BaseViewHolder, item: ListItem3) {
        holder.setText(R.id.tv, item.text)
        holder.setImageResource(
            R.id.iv_number,
            when(holder.adapterPosition) {
                0 -> R.drawable.rmhnz6
                1 -> 2131165528
                2 -> 2131165529
                3 -> 2131165530
                else -> 2131165531
            }
        )
        holder.getView<View>(R.id.view_divider).visibility =
            if (holder.adapterPosition == 0) View.GONE else View.VISIBLE
    }
}
