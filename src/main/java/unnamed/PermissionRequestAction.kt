/*
 * Routes a permission answer to the search fragment: a grant loads its items, and a refusal only
 * refreshes its empty state.
 */
package unnamed

import com.app.util.permission.request.PermissionHelper

/** The local tracks' permission answer: granted loads them, refused leaves the empty state. */
class PermissionRequestAction(private val fragment: ItemSearchFragment) : PermissionHelper.Callback {
    override fun onResult(granted: Boolean) {
        if (granted) {
            fragment.loadItems()
        } else {
            fragment.updateEmptyState()
        }
    }
}
