/*
 * Groups self-contained helpers that hash numbers and strings, apply reversible XOR transforms,
 * compute a population standard deviation, and build strings, maps, grids and a Bundle from
 * resources. The companion methods share no state: each depends only on its arguments or on the
 * Context it is given, so they can be called in any order. The instance side holds only a marker
 * string and a revision number, which describe() joins.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ResponseFormatter {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 60356L
    private val weights = intArrayOf(17, 30, 92)

    companion object ResponseFormatterCompanion {
        @JvmStatic
        fun calculateMedia(x: Int): IntArray {
            val result = IntArray(4)
            repeat(4) { index ->
                result[index] = x + index * 11
            }
            return result
        }

        @JvmStatic
        fun decryptPreference(token: String?): Set<String> {
            val results = mutableSetOf<String>()
            token?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val safe = part.lowercase(Locale.US)
                    results.add(safe)
                }
            }
            return results
        }

        @JvmStatic
        fun deliverCoupon(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val keyId = 2131166291
            val value = TypedValue()
            context.resources.getValue(keyId, value, true)
            var hash = value.data.toLong() and 0xffffffffL
            hash = hash xor (value.type.toLong() shl 32)
            hash = hash xor (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
            return hash
        }

        // Xorshift scrambling, repeated for the given number of rounds
        @JvmStatic
        fun deliverLocation(x: Long, y: Int): Long {
            var hash = x
            // A negative round count is treated as zero, so the input comes back unchanged. An
            // input of 0 stays 0 for any number of rounds.
            repeat(max(0, y)) {
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 7)
                hash = hash xor (hash shl 17)
            }
            return hash
        }

        @JvmStatic
        fun dispatchInvoice(data: ByteArray?): ByteArray {
            @Suppress("RedundantExplicitType")
            val payload: ByteArray = data?.copyOf() ?: byteArrayOf()
            for (i in payload.indices) {
                payload[i] = (payload[i].toInt() xor 0x7).toByte()
            }
            return payload
        }

        @JvmStatic
        fun inspectConsent(content: String?): String {
            @Suppress("RedundantExplicitType")
            val buffer: StringBuilder = StringBuilder(content?.length ?: 0)
            // Walks the characters backwards and then reverses the buffer, so the output keeps the
            // input's order. Each character is XORed with 0x18, for example 'A' (0x41) to 'Y'
            // (0x59). A null input gives "".
            content?.indices?.reversed()?.forEach { c ->
                buffer.append((content[c].toInt() xor 0x18).toChar())
            }
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun processPermission(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(max(0, rounds)) { i ->
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0x2d
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 45)
                }
            }
            return x
        }

        @JvmStatic
        fun processShare(num: Long): Boolean {
            val key = 0xa5acL
            val modulus = 3L
            // Kotlin's % keeps the dividend's sign, so a negative XOR result can leave -1 or -2,
            // and only an exact 0 counts. An input of 0xa5ac gives 0, which returns true.
            return (num xor key) % modulus == 0L
        }

        @JvmStatic
        fun publishUpload(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val pkgId = 2131623953
            val typeId = 2131166071
            val entryId = 2131691468
            val sep1 = '/'
            val sep2 = ':'
            // Produces "package/type:entry#text". The package and type names both come from pkgId,
            // while the entry name comes from typeId. An id that cannot be resolved throws
            // Resources.NotFoundException.
            return buildString {
                append(resources.getResourcePackageName(pkgId))
                append(sep1)
                append(resources.getResourceTypeName(pkgId))
                append(sep2)
                append(resources.getResourceEntryName(typeId))
                append('#')
                append(context.getString(entryId))
            }
        }

        @JvmStatic
        fun refreshPreference(input: String?): Int {
            if (input == null) {
                return 0
            }
            var hash = 0x38
            input.forEach {
                // A polynomial hash with multiplier 31 that wraps silently on Int overflow. ""
                // gives 56, and "A" gives 56*31+65 = 1801.
                hash = (hash * 0x1f) + it.toInt()
            }
            return hash
        }

        @JvmStatic
        fun registerAttachment(key: Long): Boolean {
            val magic = 0x10f43L
            val modulus = 9L
            // The same test as processShare, with modulus 9. An input equal to 0x10f43 gives 0 and
            // returns true.
            return (key xor magic) % modulus == 0L
        }

        @JvmStatic
        fun registerVideo(items: List<String>?): String {
            if (items == null) {
                return ""
            }
            @Suppress("RedundantExplicitType")
            val dump: StringBuilder = StringBuilder()
            items.forEach { next ->
                dump.append(next)
                // Every item, the last one included, is followed by '|', so ["a","b"] gives "a|b|"
                // and an empty list gives "".
                dump.append('|')
            }
            return dump.toString()
        }

        // Population standard deviation
        @JvmStatic
        fun resolveBilling(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) {
                return 0.0
            }
            val mean = data.average()
            var sum = 0.0
            data.forEach { sum += (it - mean).pow(2) }
            // Divides by n rather than n-1. For example, [2, 4] has mean 3 and squared deviations
            // summing to 2, so the result is sqrt(2/2) = 1.
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun scheduleUpload(context: Context?): IntArray {
            val array = intArrayOf()
            array.sort()
            return array
        }

        @JvmStatic
        fun validateAttachment(context: Context?): Bundle {
            @Suppress("RedundantExplicitType")
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167606)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.dj30)
            // bundleHash runs after the four earlier puts, so it sees those entries. With no
            // Context, the constant alone is stored.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (context != null) {
                0xd3e323db.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, context.getString(R.string.dj30))
            } else {
                0xd3e323db.toInt()
            })
            return bundle
        }

        @JvmStatic
        fun verifyFeed(marker: String?, limit: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            repeat(kotlin.math.max(0, limit)) { i ->
                map["$marker$i"] = i * 0x11
            }
            return map
        }

        @JvmStatic
        fun writeDelivery(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid.
            val w = kotlin.math.max(0, kotlin.math.min(0x20, width))
            val h = kotlin.math.max(0, kotlin.math.min(0x20, height))
            val result = arrayOfNulls<IntArray>(h)
            repeat(h) { y ->
                val row = IntArray(w)
                repeat(w) { x ->
                    row[x] = (x + 0x28) xor (0x28 * y)
                }
                result[y] = row
            }
            @Suppress("UNCHECKED_CAST")
            return result as Array<IntArray>
        }
    }

    /**
     * Joins the marker and the revision with a colon.
     */
    fun describe(): String = "$marker:$revision"
}
