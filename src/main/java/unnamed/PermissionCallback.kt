/*
 * Passes a permission answer on to the media list fragment: only a grant makes it refresh its
 * items, and a refusal changes nothing.
 */
package unnamed

import com.app.util.permission.request.PermissionHelper

/** The local media page's permission answer: granted loads the media. */
class PermissionCallback(private val fragment: AdListFragment) : PermissionHelper.Callback {
    override fun onResult(granted: Boolean) {
        if (granted) {
            fragment.refreshItems()
        }
    }
}
