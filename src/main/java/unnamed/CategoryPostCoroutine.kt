/*
 * Posts a JSON body with the category id, the view model's current page and the value 10 to an
 * RxHub URL, and a CategoryListCallback built on the same view model handles the reply.
 */
package unnamed

import org.json.JSONObject

class CategoryPostCoroutine(
    private val categoryId: String,
    private val viewModel: WifiViewModel
) {
    fun invokeSuspend() {
        // The page is read once here, so the request carries the value it has at this moment.
        val page = viewModel.page
        val callback = CategoryListCallback(viewModel)
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), categoryId)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 10)
        RxHub.request(
            RxHub.getUrl(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ).post(JsonParams(params), callback)
    }
}
