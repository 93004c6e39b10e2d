/*
 * A mutable holder whose item list stays null until assigned.
 */
package unnamed

/** The answer of a list request: its items. */
class ListResult {
    var items: List<SearchResult>? = null
}
