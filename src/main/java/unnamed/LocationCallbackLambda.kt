/*
 * Wraps a coordinate callback. Each pair is stored in LocationCache before it is passed on, so the
 * cache already holds the new value when the callback runs.
 */
package unnamed

class LocationCallbackLambda(
    private val callback: (Pair<Double, Double>) -> Unit
) : ((Pair<Double, Double>) -> Unit) {
    override fun invoke(latLng: Pair<Double, Double>) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        LocationCache.location = latLng
        callback.invoke(latLng)
    }
}
