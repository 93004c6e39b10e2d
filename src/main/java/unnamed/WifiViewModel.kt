package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WifiViewModel : ViewModel() {
    @JvmField
    val wifiListLiveData: MutableLiveData<List<TabItem>> = MutableLiveData()
    @JvmField
    val selectedLiveData: MutableLiveData<List<SelectionItem.Item>> = MutableLiveData()
    @JvmField
    var page: Int = 1

    /** Asks the server for the current page of the category's tracks. */
    suspend fun loadList(categoryId: String) {
        CategoryPostCoroutine(categoryId, this).invokeSuspend()
    }
}
