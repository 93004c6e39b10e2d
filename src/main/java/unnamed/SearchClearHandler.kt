/*
 * Called as a function, it calls showPicker on the activity and nothing more.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

/** Back to the video list, to pick another video. */
class SearchClearHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        activity.showPicker()
    }
}
