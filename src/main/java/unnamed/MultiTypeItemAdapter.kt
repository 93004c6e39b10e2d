/*
 * Binds a mixed list of ListItem5 entries to two row layouts. View type 0 shows a SearchItem with
 * its title, subtitle, cover image and a play/stop button. View type 1 loads an ad into the row's
 * container. The button's state is read from the shared PlaylistPlayer at bind time, so a row
 * shows playback changes only when it is rebound.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import com.a1.p.major.view.RoundImageView
import com.app.core.base.ext.OnSingleClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

class MultiTypeItemAdapter(data: List<ListItem5>) : MultiItemAdapter<ListItem5, BaseViewHolder>(data) {
    var clickListener: ((SearchItem, Int) -> Unit)? = null

    init {
        addItemType(
            0,
            R.layout.book_item
        )
        addItemType(
            1,
            R.layout.ww1m
        )
    }

    override fun convert(holder: BaseViewHolder, item: ListItem5) {
        when (holder.itemViewType) {
            0 -> {
                // The cast assumes every type-0 item is a SearchItem; any other ListItem5 would
                // throw ClassCastException.
                val data = item as SearchItem
                holder.setText(R.id.book_title_text, data.title)
                holder.setText(R.id.book_sub_title_text, data.subtitle)
                val imageView = holder.getView<RoundImageView>(R.id.book_cover_image)
                ImageLoader.with(imageView)
                    .load(data.imageUrl)
                    .error(R.drawable.default_placeholder_image)
                    .placeholder(R.drawable.default_placeholder_image)
                    .into(imageView)

                val playButton = holder.getView<ImageView>(R.id.play_button)
                val playlistPlayer = PlaylistPlayer
                val p = playlistPlayer.playlist
                val index = playlistPlayer.currentIndex
                // The row counts as current only if the playlist is non-null and non-empty, the
                // index is in range, and the entry at that index has this item's type; for
                // example, index 2 with size 2 fails the bounds check and shows play.
                val isCurrentItem = p != null && p.isNotEmpty() && index >= 0 && index < p.size && p[index].type == data.type
                val isPlaying = isCurrentItem && playlistPlayer.isPlaying()
                if (isPlaying) {
                    playButton.setImageResource(R.drawable.stop_button)
                } else {
                    playButton.setImageResource(R.drawable.play_button)
                }
                // OnSingleClickListener wraps PlayClickAction, which gets this adapter, the item
                // and the holder.
                playButton.setOnClickListener(OnSingleClickListener(PlayClickAction(this, data, holder)))
            }
            1 -> {
                val adItem = item as HeaderItem
                val container = holder.getView<FrameLayout>(R.id.ad_container)
                AdLoader4.loadAd(
                    AdSdkManager.findActivity(holder.itemView.context),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    container,
                    onShow = { AdShowAction(container)() }
                )
            }
        }
    }
}
