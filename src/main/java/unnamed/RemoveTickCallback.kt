/*
 * On completion, with or without an error, removes block from the Poster's handler.
 */
package unnamed

class RemoveTickCallback(
    val outer: Poster,
    val block: Runnable
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        outer.handler.removeCallbacks(block)
    }
}
