/*
 * Holds three LiveData lists and a keyword. adapterLiveData, mediaListLiveData and liveItems are
 * getters over the same objects, and the last two both return displayList. loadData sends a
 * request through PerfLogger with an empty JSON object, a decoded path and the default timeout,
 * and gives MediaListCallback this model.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject

/**
 * A page's lists: the playlists that its request answers, and its tracks, as shown and in full
 * (the shown list is the full one, sorted or filtered).
 */
class MediaListViewModel : ViewModel() {
    @JvmField
    val liveData = MutableLiveData<List<ItemModels.BannerEntity>>()
    @JvmField
    val displayList = MutableLiveData<List<SearchItem>>()
    @JvmField
    val fullList = MutableLiveData<List<SearchItem>>()
    @JvmField
    var keyword: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val adapterLiveData: MutableLiveData<List<ItemModels.BannerEntity>> get() = liveData
    val mediaListLiveData: MutableLiveData<List<SearchItem>> get() = displayList
    val liveItems: MutableLiveData<List<SearchItem>> get() = displayList
    val tag: String get() = keyword

    /** Asks the server for the page's tracks; the answer fills both lists. */
    fun loadData() {
        val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        PerfLogger.wrapRequest(
            SearchRequestTask(JSONObject(), path, false, RequestConfig.defaultTimeout, ListResponse::class.java, MediaListCallback(this), 2)
        )
    }

    fun start() {
        // start only forwards to loadData, so each call sends a new request.
        loadData()
    }
}
