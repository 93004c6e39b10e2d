/*
 * Holds shared string values in a singleton: label is decoded once when the object first
 * initializes, while keywords defers its work. The init block runs on first access to NameTable
 * and calls StringDecoder.decode in order. keywords only reads AppConfig.getInstance() when its
 * value is first requested, so AppConfig need not be ready when NameTable initializes.
 */
package unnamed

import java.util.Locale

object NameTable {
    @JvmField
    val label: String

    /**
     * Synchronized lazy mode means concurrent first readers compute the string only once, and
     * later reads reuse the cached result.
     */
    @JvmField
    val keywords: Lazy<String>

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Locale.ROOT makes these lowercase results the same whatever the JVM default locale is,
        // unlike keywords below.
        var notificationInstances = listOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.ROOT)
        )

        // Lowercased with the default locale on first access
        keywords = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfig.getInstance().value.lowercase(Locale.getDefault()) }
    }
}
