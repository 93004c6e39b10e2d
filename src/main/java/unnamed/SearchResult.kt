/*
 * Converts a server track into a SearchItem by copying its fields; toItem returns the same
 * conversion.
 */
package unnamed

/** A track that the server lists: the hot list, a search result, or the address to play it from. */
class SearchResult {
    var id: Long = 0
    var name: String? = null
    var artist: String? = null
    var cover: String? = null
    var url: String? = null
    var duration: Long = 0

    fun toSearchItem(): SearchItem = SearchItem().also {
        it.id = id
        // toInt keeps the low 32 bits of id, so 4294967297 becomes type 1.
        it.type = id.toInt()
        it.key = id.toString()
        it.title = name
        it.artist = artist
        it.subtitle = artist
        it.cover = cover
        it.url = url
        it.duration = duration
    }

    fun toItem(): SearchItem = toSearchItem()
}
