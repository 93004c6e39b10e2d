/*
 * Binds banner entries to item_list_banner rows by setting the title and subtitle text and picking
 * each row's image. The entry with id -101 is treated as a special update banner throughout.
 */
package unnamed

import android.text.TextUtils
import com.a1.p.major.view.RoundImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemAdapter2(datas: List<ItemModels.BannerEntity>) :
    BaseItemAdapter<ItemModels.BannerEntity, BaseViewHolder>(R.layout.item_list_banner, datas) {
    var items: List<ItemModels.BannerEntity> = datas

    override fun convert(holder: BaseViewHolder, item: ItemModels.BannerEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_subtitle, item.subtitle + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val imageView = holder.getView<RoundImageView>(R.id.iv_image)
        // The image is chosen in this order: id -101 always gets the bundled update_banner
        // placeholder, then a null or empty imageUrl gets img_default, and anything else loads the
        // URL. For example, id 5 with imageUrl "" shows img_default, while id 5 with a URL loads
        // that URL.
        if (item.id == -101L) {
            ImageLoader.with(imageView).placeholder(R.mipmap.update_banner)
                .into(imageView)
        } else if (TextUtils.isEmpty(item.imageUrl)) {
            ImageLoader.with(imageView).placeholder(R.mipmap.img_default).into(imageView)
        } else {
            ImageLoader.with(imageView).load(item.imageUrl).into(imageView)
        }
        // The subtitle is hidden for the update banner entry (id -101)
        holder.setVisible(R.id.tv_subtitle, item.id != -101L)
        holder.adapterPosition
    }
}
