/*
 * Handles a tap on an entry in ItemPickerPopup. Code -101 opens an InputPopup instead of choosing
 * the entry. Code -100 is only tracked and then handled like any other entry. Without a host
 * callback, the entry is saved under the current playlist item and a toast confirms it. With a
 * callback, the popup closes and hands the entry on.
 */
package unnamed

import android.view.View
import com.z.a3.popup.InputPopup
import com.z.a3.popup.ItemPickerPopup

class PopupItemClickListener(private val host: ItemPickerPopup) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        SplashAdManager.instance.resetState()
        val entity = host.items[position]
        if (entity.code() == -101L) {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val popupCallback = PopupCallback()
            val popup = InputPopup(host.context)
            popup.筬薟廋鉐仭偛擳薜鷲逇 = popupCallback
            popup.show()
            popup.r = PopupDismissListener(host)
            return
        }
        if (entity.code() == -100L) {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (host.callback == null) {
            // This assumes currentIndex is a valid position in playlist.
            val currentItem = PlaylistPlayer.playlist[PlaylistPlayer.currentIndex]
            AdCacheHolder.put(currentItem, entity.code(), entity)
            host.dismiss()
            BufferUtils.showToast(host.context, R.string.txt_ad_saved)
        } else {
            host.dismiss()
            // The popup is dismissed before the callback runs.
            host.callback?.invoke(entity)
        }
    }
}
