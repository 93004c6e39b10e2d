/*
 * Posts the fetched hot list, and whether it is empty, to the view model's live data; an error
 * posts its message.
 */
package unnamed

import com.app.core.network.callback.Callback

/** The hot list is what the search screen lists before a search. */
class HotListCallback(private val viewModel: AdState) : Callback<HotListResponse> {
    override fun onSuccess(result: HotListResponse?) {
        // A null response or a null list becomes an empty list, so empty is posted as true.
        val items = result?.items.orEmpty()
        viewModel.results.postValue(items)
        viewModel.empty.postValue(items.isEmpty())
    }

    override fun onError(error: Throwable?, message: String?) {
        // A null message posts an empty string.
        viewModel.error.postValue(message ?: "")
    }
}
