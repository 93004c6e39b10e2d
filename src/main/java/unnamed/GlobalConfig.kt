/*
 * Singleton of mutable process-wide flags and counters, with defaults version 1 and limit 20; the
 * init block runs once, on first access.
 */
package unnamed

object GlobalConfig {
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    var isVisible: Boolean = false

    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    var counter: Int = 0

    @JvmField
    var version: Int = 1

    @JvmField
    var limit: Int = 20
}
