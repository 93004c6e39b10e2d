/*
 * buildUrl joins the configured host with a path; post starts PostParams for a URL.
 */
package unnamed

/** Calls to the app's server at the host that the config names (UrlHelper). */
object HttpHelper {
    @JvmStatic
    fun buildUrl(path: String?): String = UrlHelper.buildUrl(UrlHelper.getHost(), path, null)

    @JvmStatic
    fun post(url: String): PostParams = PostParams(url)
}
