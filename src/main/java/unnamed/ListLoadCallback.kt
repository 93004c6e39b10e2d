/*
 * Turns a paging response into page items and publishes them on the view model's items and
 * pageResult LiveData. On failure both receive empty values, so observers still get an update.
 */
package unnamed

import com.core.base.net.callback.Callback

class ListLoadCallback(val viewModel: MediaListViewModel) : Callback<PagingResponse> {
    override fun onSuccess(result: Any?) {
        val pagingResponse = result as PagingResponse?
        val items = pagingResponse?.intents?.map { intent -> intent.toPageItem() } ?: emptyList()
        viewModel.items.postValue(items)
        // postValue lets this callback run off the main thread. The handled flag falls back to
        // false when the response is null.
        viewModel.pageResult.postValue(
            PageResult(
                pagingResponse?.handled ?: false,
                items
            )
        )
    }

    override fun onFailure(code: String, msg: String) {
        val pageName = viewModel.pageName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewModel.items.postValue(emptyList())
        viewModel.pageResult.postValue(PageResult(false, emptyList()))
    }
}
