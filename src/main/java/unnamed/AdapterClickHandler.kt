/*
 * Handles taps on the playlists page. The new-playlist row opens a name popup, and any other item
 * becomes PlayerActivity's current item before that activity starts.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.app.media.search.PlayerActivity
import com.z.a3.popup.InputPopup

/** A playlist of the playlists page opens its page; the new-playlist row asks for a name first. */
class AdapterClickHandler(private val fragment: AdListFragment2) : OnItemChildClickListener {
    override fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        val item = fragment.items[position]
        val context = fragment.requireContext()
        // The row is matched by id, and the early return keeps the player page from opening for
        // it.
        if (item.id == AdCacheHolder.NEW_PLAYLIST) {
            val popup = InputPopup(context)
            popup.筬薟廋鉐仭偛擳薜鷲逇 = PopupCallback()
            // r is given a refresh of the fragment's items.
            popup.r = { fragment.refreshItems() }
            popup.show()
            return
        }
        // The item goes through a static field, not the intent, so it must be set before
        // startActivity.
        PlayerActivity.currentItem = item
        context.startActivity(Intent(context, PlayerActivity::class.java))
    }
}
