/*
 * Writes one page of ad results into a shared AdState. A failure may lower retryCount and posts
 * retryOnFailure to failed; a success posts the items and sets hasMore.
 */
package unnamed

import com.app.base.net.callback.Callback

class LoadCallback(
    val state: AdState,
    val retryOnFailure: Boolean
) : Callback<AdResult> {
    override fun onFailure(code: String, msg: String) {
        if (retryOnFailure) {
            // retryCount only drops while it is above 1, so 2 becomes 1 and 1 stays 1.
            if (state.retryCount > 1) {
                state.retryCount--
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        state.failed.postValue(retryOnFailure)
    }

    override fun onSuccess(o: AdResult?) {
        val adResult = o
        val items = adResult?.items ?: emptyList()
        val total = adResult?.total ?: 0
        // Example: retryCount 3, multiplier 10 and total 25 give 30 >= 25, so hasMore is true. A
        // null result gives total 0, so hasMore is also true.
        state.hasMore = (state.retryCount * state.multiplier >= total) || items.isEmpty()
        state.adList.postValue(items)
    }
}
