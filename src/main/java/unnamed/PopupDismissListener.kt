/*
 * Handles an entity picked in the picker popup. The popup closes first. Without a host callback,
 * the entity is saved against the current track and a toast confirms it; otherwise it goes to the
 * callback.
 */
package unnamed

import com.z.a3.popup.ItemPickerPopup

/** A playlist made from the picker is picked at once: the picker closes and hands it on. */
class PopupDismissListener(private val host: ItemPickerPopup) : (ItemModels.BannerEntity) -> Unit {
    override fun invoke(entity: ItemModels.BannerEntity) {
        host.dismiss()
        val callback = host.callback
        if (callback == null) {
            // Requires a valid current index, since plain indexing throws on an empty playlist.
            AdCacheHolder.put(PlaylistPlayer.playlist[PlaylistPlayer.currentIndex], entity.code(), entity)
            BufferUtils.showToast(host.context, R.string.txt_ad_saved)
        } else {
            callback.invoke(entity)
        }
    }
}
