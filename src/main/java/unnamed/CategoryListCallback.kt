/*
 * Turns the reply to a category page's request into selection items and posts them to the model's
 * LiveData.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.app.core.net.callback.Callback

/** The answer of a category page's request: its tracks, for the category page's model. */
class CategoryListCallback(private val viewModel: WifiViewModel) : Callback<JSONObject> {
    override fun onSuccess(result: JSONObject?) {
        // A null reply and a null item list both end in an empty list, as failure does below, so
        // observers see no tracks in each case.
        val items = result?.toJavaObject(ListResponse::class.java)?.items.orEmpty()
        // postValue may be called off the main thread; if several posts come before the main
        // thread runs, only the last one is delivered.
        viewModel.selectedLiveData.postValue(items.map { SelectionItem.Item(it.toItem()) })
    }

    override fun onFailure(code: String?, msg: String?) {
        viewModel.selectedLiveData.postValue(emptyList())
    }
}
