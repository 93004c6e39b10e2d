/*
 * Binds banner entries to grid cells. Each cell shows either a local resource or a remotely loaded
 * image, plus a description with pattern matches turned into line breaks and a count.
 */
package unnamed

import com.a1.p.major.view.RoundImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoundImageItemAdapter(datas: List<ItemModels.BannerEntity>) : BaseItemAdapter<ItemModels.BannerEntity, BaseViewHolder>(
    R.layout.item_album_gridview, datas
) {
    @JvmField
    var mImageDatas: List<ItemModels.BannerEntity> = datas
    override fun convert(holder: BaseViewHolder, item: ItemModels.BannerEntity) {
        val imageView = holder.getView<RoundImageView>(R.id.id_item_iv)
        val diff = item.placeholderRes
        // A nonzero placeholderRes takes priority over imageUrl. With 0, the URL is loaded and
        // dgst is shown while loading and on error.
        if (diff != 0) {
            imageView.setImageResource(diff)
        } else {
            ImageLoader.with(imageView)
                .load(item.imageUrl)
                .placeholder(R.drawable.dgst)
                .error(R.drawable.dgst)
                .into(imageView)
        }
        // Falls back to drawable when count() is not positive: for example, count() 0 and drawable
        // 5 shows "5".
        val count = if (item.count() > 0) item.count() else item.drawable
        // A null description is shown as empty text.
        holder.setText(R.id.textz, (item.description ?: "").replace(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()).toRegex(), "\n"))
        holder.setText(R.id.count, count.toString() + "")
    }

}
