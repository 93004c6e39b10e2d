/*
 * A plain holder of mutable fields that are filled after construction, as
 * SearchResult.toSearchItem does. getItemType always returns 0, so every SearchItem shares one row
 * type.
 */
package unnamed

/** A track: a local audio file or a search result, played through PlaylistPlayer. */
class SearchItem : ListItem5 {
    var id: Long = 0
    var key: String? = null
    var title: String? = null
    var description: String? = null
    var subtitle: String? = null
    var summary: String? = null
    var artist: String? = null
    var url: String? = null
    var cover: String? = null
    var imageUrl: String? = null
    var duration: Long = 0
    var size: Long = 0
    var type: Int = 0
    var enabled: Boolean = false

    override fun getItemType(): Int = 0
}
