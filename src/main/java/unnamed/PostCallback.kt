/*
 * Declares the notification a Poster sends. value is Unit, so the call carries only the poster.
 */
package unnamed

interface PostCallback {
    fun onPost(poster: Poster, value: Unit)
}
