/*
 * Holds one compile-time constant that RxHub's posts pass as their timeout.
 */
package unnamed

/** What the requests to the app's server use unless told otherwise. */
object RequestConfig {
    const val defaultTimeout: Long = 15_000
}
