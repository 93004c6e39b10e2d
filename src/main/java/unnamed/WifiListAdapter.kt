/*
 * RecyclerView adapter built on a fixed layout id; each row gets the item's title in tv and its
 * iconRes in icon.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

class WifiListAdapter(data: List<ListItem3>) : BaseItemAdapter<ListItem3, BaseViewHolder>(2131427479, data) {

    @JvmField
    var items: List<ListItem3> = data

    override fun convert(holder: BaseViewHolder, item: ListItem3) {
        holder.setText(R.id.tv, item.title)
        
        val adapterPosition = holder.adapterPosition
        
        holder.setImageResource(R.id.icon, item.iconRes)
    }
}
