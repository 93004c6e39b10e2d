/*
 * Answers questions about the install channel from AppHelper's config.
 */
package unnamed

/** The channel that the app came through (AppHelper.getChannel): a direct install has none. */
object AppChannel {

    @JvmStatic
    fun isDirect(): Boolean = AppHelper.getChannel().isEmpty()

    /** A pure-WebView channel runs the app as its web pages alone; this build has native screens. */
    @JvmStatic
    fun isPureWebView(): Boolean = false
}
