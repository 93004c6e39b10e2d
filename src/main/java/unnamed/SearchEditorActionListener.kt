/*
 * Runs the host fragment's checkPermissionAndLoad on the keyboard search action and consumes it.
 * Other actions return false, so default handling still applies.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * 搜索框的回车键监听器
 */
class SearchEditorActionListener(
    private val host: ItemSearchFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            host.checkPermissionAndLoad()
            return true
        }
        return false
    }
}
