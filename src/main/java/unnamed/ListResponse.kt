/*
 * A mutable page holder: items and token start null, and hasMore starts false.
 */
package unnamed

/** A page of search results, the token for the next page, and whether one follows. */
class ListResponse {
    var items: List<SearchResult>? = null
    var token: String? = null
    var hasMore = false
}
