/*
 * Feeds the outcome of a network Callback into the view model's liveData, on success and on
 * failure.
 */
package unnamed

import com.app.core.net.callback.Callback

class ListCallback(private val viewModel: MediaListViewModel) : Callback<ItemModels> {
    override fun onSuccess(result: ItemModels?) {
        // Uses primary, then fallback, then an empty list if the result or both fields are null.
        viewModel.liveData.postValue(result?.primary ?: result?.fallback ?: emptyList())
    }

    override fun onFailure(code: String, msg: String) {
        viewModel.keyword
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewModel.liveData.postValue(emptyList())
    }
}
