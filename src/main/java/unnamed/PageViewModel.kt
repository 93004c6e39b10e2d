/*
 * Exposes the tab list as LiveData, so observers receive the latest list set or posted on it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The main screen's tabs as the configuration gives them. */
class PageViewModel : ViewModel() {
    @JvmField
    val itemsLiveData = MutableLiveData<List<TabItem2>>()
}
