/*
 * Watches a string LiveData and, on each non-empty value, hands the player's current playlist
 * entry to the search host.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.app.ui.search.SearchHost

class StringObserver(val viewModel: SearchHost) : Observer<String> {
    override fun onChanged(url: String?) {
        val activeOnly = SearchHost.label
        // Null and empty strings are ignored, so the host is updated only for a real value.
        if (!TextUtils.isEmpty(url)) {
            // Hand the currently selected playlist entry to the host
            val item = Player.playlist.get(Player.currentIndex)
            viewModel.updateItem(item as SearchItem)
        }
    }
}
