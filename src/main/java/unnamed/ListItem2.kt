/*
 * An immutable record of a media file. Its getters expose the same values under generic names,
 * with the path serving as id and duration defaulting to 0.
 */
package unnamed

/** A local media file in the extract screen's lists. */
class ListItem2(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val sizeBytes: Long,
    @JvmField val dateAddedSec: Long,
    @JvmField val album: String,
    @JvmField val duration: Long = 0
) {
    val id: String get() = path
    val title: String get() = name
    val subtitle: String get() = album
    val size: Long get() = sizeBytes
}
