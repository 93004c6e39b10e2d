/*
 * Feeds a list request's result into the view model's two LiveData lists, posting one mapped list
 * to both on success and empty lists to both on failure.
 */
package unnamed

import com.app.core.net.callback.Callback

class MediaListCallback(val viewModel: MediaListViewModel) : Callback<ListResponse> {

    override fun onFailure(code: String?, msg: String?) {
        val tag = viewModel.tag
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        viewModel.displayList.postValue(emptyList())
        viewModel.fullList.postValue(emptyList())
    }

    override fun onSuccess(data: ListResponse?) {
        // A null response or null items give an empty list.
        val list = (data?.items ?: emptyList()).map { it.toItem() }
        viewModel.displayList.postValue(list)
        viewModel.fullList.postValue(list)
    }
}
