/*
 * status is tried first, then fallback. For example, status "x" with fallback "42" gives 42, and a
 * null for both gives -1.
 */
package unnamed

/** Reads a result status as its number, -1 when it has none. */
object ResultCodeParser {
    @JvmStatic
    fun parse(data: ByteArray, key: ByteArray, status: String?, fallback: String?): Int {
        StringDecoder.decode(data, key)
        return status?.toIntOrNull() ?: fallback?.toIntOrNull() ?: -1
    }
}
