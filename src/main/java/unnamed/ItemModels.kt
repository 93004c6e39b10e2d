/*
 * Models the home page's playlist reply as two nullable lists of BannerEntity. Each is a plain
 * holder whose fields start at null or zero until set, and ItemModel keeps only a playlist's code.
 */
package unnamed

/** The reply of the home page's playlist request, and the playlists themselves. */
class ItemModels {
    var primary: List<BannerEntity>? = null
    var fallback: List<BannerEntity>? = null

    /** A playlist: a named list of tracks, with its cover and counts. */
    class BannerEntity {
        var id: Long = 0
        var itemId: Long = 0
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var coverUrl: Int = 0
        var placeholderRes: Int = 0
        var drawable: Int = 0
        var count: Int = 0
        var collectCount: Int = 0
        var playCount: Int = 0
        var sort: Int = 0

        /**
         * The code is id, not itemId, so a playlist whose id was never set has code 0.
         */
        fun code(): Long = id

        fun count(): Int = count
    }

    /** A playlist as the adapters' filters see it: its code. */
    class ItemModel {
        var code: Long = 0
    }
}
