package unnamed

/**
 * The last location (GCJ-02, as latitude and longitude) and the callers that wait for the next one.
 */
object LocationCache {
    @JvmField
    var lastUpdateTime = 0L

    lateinit var lastLocation: Pair<Double, Double>

    @JvmField
    var location: Pair<Double, Double>? = null

    @JvmField
    val pendingCallbacks: MutableList<(Pair<Double, Double>) -> Unit> = ArrayList()

    @JvmField
    var isRequesting = false
}
