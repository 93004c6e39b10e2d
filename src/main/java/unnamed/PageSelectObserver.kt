/*
 * Moves the owner's ViewPager, without animation, to the page whose tab item carries the observed
 * position. The tabs come from the selected item's LiveData. Nothing happens when they are missing
 * or empty, or when the position is 0 or negative.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.m1.d.WebPageHandler
import com.base.ui.activity.BaseActivity2

class PageSelectObserver(@JvmField val owner: WebPageHandler) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val position = value!!
        val pageViewModel = owner.selectedItem
        var tabList: List<TabItem2>? = null
        if (pageViewModel != null) {
            val tabStore = pageViewModel.itemsLiveData
            if (tabStore != null) {
                tabList = tabStore.getValue()
            }
        }
        if (tabList != null && tabList.isNotEmpty() && position > 0) {
            tabList.forEachIndexed { index, item ->
                // Zu wählender Tab anvisiert
                if (item.position == position) {
                    (((owner as BaseActivity2<*>).binding as TabPagerBinding).viewPager as ViewPager).setCurrentItem(index, false)
                    // forEachIndexed is inline, so this returns from onChanged at the first match;
                    // later tabs with the same position are ignored.
                    return
                }
            }
        }
    }
}
