/*
 * Holds preference key names and reads a timestamp and a count from KeyValueStore under two of
 * those keys, with 0 as the fallback value for each.
 */
package unnamed

object PrefsStore {
    @JvmField
    val timestampKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val pathKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val extraKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val countKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getTimestamp(): Long {
        return KeyValueStore.getLongOr(timestampKey, 0L)
    }

    fun getCount(): Int {
        return KeyValueStore.getIntOr(countKey, 0)
    }
}
