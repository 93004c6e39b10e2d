/*
 * Holds the hot list's results; the list stays null when it is never set.
 */
package unnamed

/** The server's hot list. */
class HotListResponse {
    var items: List<SearchResult>? = null
}
