/*
 * Wraps the token string from UserSession in a Token, or returns null when UserSession has none.
 */
package unnamed

/** The signed-in user's token ([UserSession]) that the server requests carry; null for a guest. */
object TokenProvider {
    class Token(@JvmField val value: String)

    @JvmStatic
    fun get(): Token? = UserSession.getToken()?.let { Token(it) }
}
