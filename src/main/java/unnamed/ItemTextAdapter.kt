/*
 * Binds each SearchItem into a list row by setting a title and a secondary text, each falling back
 * to a decoded string when missing or blank.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * <pre>
 *     desc   : 通用item adapter
 * </pre>
 */
class ItemTextAdapter(datas: MutableList<SearchItem>) :
    BaseItemAdapter<SearchItem, BaseViewHolder>(R.layout.vfushg_search_list_item, datas) {

    var items = datas

    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        var text = item.title ?: ""
        // Keeps the title text before the last occurrence of a decoded delimiter, or the whole
        // title when the delimiter is absent; a blank result becomes a decoded default.
        val title = text.substringBeforeLast(
            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), item.title ?: ""
        ).takeIf { it.isNotBlank() } ?: StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
        text = item.subtitle ?: ""
        // A blank subtitle, or one equal to a decoded string, is replaced by a decoded fallback.
        val more =
            if (text.isBlank() || StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) == text
            ) StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) else {
                text
            }
        holder.setText(R.id.itemText, title)
        holder.setText(R.id.itemMore, more)
    }
}
