/*
 * Runnable that passes the Poster and a Unit result to its callback.
 */
package unnamed

class PostTask(
    val outer: Poster,
    val handler: PostCallback
): Runnable {

    override fun run() {
        handler.onPost(outer, Unit)
    }
}
