/*
 * Plays the tapped FilterPopupView item: it sets PlaylistPlayer's current index to that position,
 * starts playback there, and then rebinds every row of the adapter.
 */
package unnamed

import android.view.View
import com.z.a3.popup.FilterPopupView

class SelectItemClickListener(private val host: FilterPopupView) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*>, view: View, position: Int) {
        SplashAdManager.instance.resetState()
        host.items[position]
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PlaylistPlayer.currentIndex = position
        PlaylistPlayer.playTrack(position)
        adapter.notifyDataSetChanged()
    }
}
