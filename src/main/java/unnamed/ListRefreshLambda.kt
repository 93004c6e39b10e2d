/*
 * Replaces the activity's list with the given items, first resetting paging and setting the first,
 * last and current positions to -1.
 */
package unnamed

import com.app.scroll.ScrollActivity

class ListRefreshLambda(private val activity: ScrollActivity) : Function1<List<ImageItem>, Unit> {
    override fun invoke(imageItems: List<ImageItem>) {
        activity.resetPaging()
        activity.firstVisible = -1
        activity.lastVisible = -1
        activity.currentPosition = -1
        activity.adapter.setList(ArrayList<ImageItem>())
        activity.adapter.setList(imageItems)
    }
}
