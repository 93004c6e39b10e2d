/*
 * Turns one page answer into the model's state: the list, the next token, the loading flag, the
 * more-to-load and empty flags, or the error message.
 */
package unnamed

import com.app.core.network.callback.Callback

/** A page of results: the first replaces the list, the next ones add to it. */
class SearchCallback(private val viewModel: AdState, private val nextPage: Boolean) : Callback<ListResponse> {
    override fun onSuccess(result: ListResponse?) {
        val page = result?.items.orEmpty()
        // A next page appends to the list held now, so 20 held and 10 arriving posts 30; a null
        // answer counts as an empty page.
        val items = if (nextPage) viewModel.results.value.orEmpty() + page else page
        viewModel.token = result?.token
        viewModel.loading = false
        viewModel.results.postValue(items)
        viewModel.loadState.postValue(result?.hasMore == true)
        viewModel.empty.postValue(items.isEmpty())
    }

    override fun onError(error: Throwable?, message: String?) {
        viewModel.loading = false
        if (nextPage) viewModel.page--
        viewModel.loadState.postValue(false)
        viewModel.error.postValue(message ?: "")
    }
}
