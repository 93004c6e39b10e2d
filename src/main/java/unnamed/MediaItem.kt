/*
 * Holds one nullable uri, and the mutable builder copies its uri in.
 */
package unnamed

import android.net.Uri

/** What a player plays: the address of the media. */
class MediaItem(@JvmField val uri: Uri?) {

    class Builder {
        var uri: Uri? = null

        fun build(): MediaItem = MediaItem(uri)
    }
}
