/*
 * Acts as a no-argument function that opens the detail screen for the fragment's first banner, at
 * position 0.
 */
package unnamed

class CacheLoadTask(private val activity: BannerFragment) : () -> Unit {
    override fun invoke() {
        // Index 0 needs a non-empty banner list.
        activity.startDetailActivity(activity.getBannerList()[0],
            0,
            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) ,
            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()))
    }
}
