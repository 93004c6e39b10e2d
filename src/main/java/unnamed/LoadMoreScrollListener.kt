/*
 * Starts loading the next page when a downward scroll brings the list within three items of its
 * end. The item count comes from the host popup's adapter, and the search state (keyword,
 * category, page, loading flag) comes from GlobalConfig. The loading flag is set before an
 * ApiRequest is enqueued, and that request delivers its PageResponse to a PageResultCallback.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.z.a3.popup.FilterPopupView
import org.json.JSONObject

/**
 * 分页加载的滚动监听器
 */
class LoadMoreScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val host: FilterPopupView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and purely horizontal scrolls (dy of zero or less) never load.
        if (dy <= 0) return
        if (!GlobalConfig.isVisible) return
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalCount = (host.adapter as BaseItemAdapter<*>?)?.itemCount ?: 0
        // Example: with 20 items, loading starts once position 17 or later is visible. With no
        // adapter, totalCount is 0, so this check always passes.
        if (lastVisibleItem < totalCount - 3) return
        val onLoaded: (List<SearchItem>) -> Unit = {}
        // Only request the next page when none is loading and a next page exists
        if (GlobalConfig.isVisible && !GlobalConfig.isLoading && GlobalConfig.page != 0) {
            // This is set before enqueuing, so later scroll events skip the request until the flag
            // is reset.
            GlobalConfig.isLoading = true
            val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalConfig.keyword)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalConfig.category)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalConfig.page)
            val callback = PageResultCallback(onLoaded)
            val timeout = RequestSettings.requestTimeout
            RequestQueue.enqueue(
                ApiRequest(params, path, false, timeout, PageResponse::class.java, callback, 2)
            )
        } else {
            onLoaded(emptyList())
        }
    }
}
