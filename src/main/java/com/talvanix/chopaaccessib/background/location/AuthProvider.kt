/*
 * Holds small static helpers on the companion object, plus an instance whose only behaviour is
 * describe(), which joins a decoded marker with a fixed revision. Most helpers take nullable input
 * and return a neutral result for null: an empty string or collection, zero, or a fixed value.
 * Otherwise they fold data through bit mixing, polynomial hashing or mean-based statistics.
 * Several hand the per-item step to TimingLogger, and the Context-based ones read Android
 * resources. The companion helpers never touch the instance fields, so their results do not depend
 * on call order.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class AuthProvider {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 12989L
    private val weights: IntArray = intArrayOf(53, 42, 20)
    private val combiner: Combiner = WeightedLabel()

    /**
     * Produces the marker, a colon, then the revision, so the text always ends in ":12989".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    class WeightedLabel : Combiner

    companion object {
        @JvmStatic
        fun  createGallery(source: String?): Set<String> {
            val seen = LinkedHashSet<String>()
            // A null source gives an empty set. The LinkedHashSet keeps first-seen order and drops
            // repeated normalized tokens, and empty tokens are skipped.
            source?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, seen, normalized)
                }
            }
            return seen
        }

        @JvmStatic
        fun  createNotification(values: DoubleArray?): Double {
            // Divides the accumulated sum by the element count, not count minus one, before taking
            // the square root.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, mean, acc) }
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun  downloadNetwork(seed: Long, rounds: Int): Long {
            var state = seed
            // Xorshift rounds
            repeat(maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun  filterAddress(context: Context?): Int {
            // A null context returns 266 directly, skipping the final rotate-and-xor mixing.
            var checksum = 266
            if (context == null) return checksum
            val resources = context.resources
            try {
                resources.openRawResource(2131623951).use { stream ->
                    val chunk = ByteArray(256)
                    // Reads 256-byte chunks until read returns -1. Each byte is masked to 0..255
                    // and then xored with checksum times 33, and the product wraps on Int
                    // overflow.
                    while (true) {
                        val read = stream.read(chunk)
                        if (read < 0) break
                        for (index in 0 until read) {
                            checksum = (chunk[index].toInt() and 0xFF) xor (checksum * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed open or read still reaches the final mixing, but only after this xor.
                checksum = checksum xor 0x7f0e000f
            }
            return 0x7f0f0516 xor
                ((((checksum.rotateLeft(3) xor 0x7f01004e).rotateLeft(5)) xor 0x7f07033f).rotateLeft(7))
        }

        @JvmStatic
        fun  filterAsset(value: Int, count: Int): Int {
            var acc = value
            // The low two bits of the accumulator choose the step. Example: value 0, count 2. Step
            // 0 has bits 0, giving 0 xor 0xB1 = 177. Step 1 has 177 & 3 = 1, giving 177 ushr 1 =
            // 88, plus 1 = 89.
            repeat(maxOf(0, count)) { step ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xB1
                    1 -> (acc ushr 1) + step
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (step * 0xB1)
                }
            }
            return acc
        }

        @JvmStatic
        fun  groupSecurity(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            // Computes the same statistic as createNotification, with forEach replacing fold.
            values.forEach { variance = TimingLogger.addSquaredDeviation(it, mean, variance) }
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun  observeBackup(value: String?): Int = value?.fold(41) { acc, ch -> (acc * 31) + ch.code } ?: 0

        @JvmStatic
        fun  parseReward(tokens: List<String?>?): String {
            if (tokens == null) return ""
            val builder = StringBuilder()
            for (token in tokens) {
                // A null list gives an empty string. parseReward and registerContent build their
                // result the same way.
                TimingLogger.appendWithSeparator(token as String?, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun  publishSearch(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167057)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689859)
            // This fallback is stored when context is null.
            var signature = -735327508
            if (context != null) {
                val label = context.getString(2131689859)
                // The mix sees the four entries already put, and runs before the signature's own
                // entry is added.
                signature = 0xd42bcaec.toInt() xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            return bundle
        }

        @JvmStatic
        fun  readInventory(value: String?): Int =
            value?.fold(93) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun  readPayment(value: String?): String {
            if (value == null) return ""
            val transformed = StringBuilder(value.length)
            // The reversed walk and the final reverse cancel out, so character order is kept and
            // each character is xored with 0x18: 'A' (65) becomes 'Y' (89). Applying it twice
            // restores the input.
            for (index in value.indices.reversed()) {
                transformed.append((value[index].code xor 0x18).toChar())
            }
            return transformed.reverse().toString()
        }

        @JvmStatic
        fun  reconcileDocument(context: Context?): IntArray {
            // Returns an empty array whatever context is given.
            val buffer = intArrayOf()
            buffer.sort()
            return buffer
        }

        @JvmStatic
        fun  reconcileRequest(value: Long): Boolean = ((value xor 0xB558L) % 10L) == 0L

        @JvmStatic
        fun  registerContent(tokens: List<String?>?): String {
            if (tokens == null) return ""
            val builder = StringBuilder()
            for (token in tokens) {
                TimingLogger.appendWithSeparator(token as String?, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun  serializeUser(seed: Int): IntArray = IntArray(4) { index -> seed + (index * 3) }

        @JvmStatic
        fun  sortGallery(context: Context?): String {
            // The builder passes through the resource name, then the resource value, and the final
            // call appends a string and returns the text.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166014, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690156, builder)
        }

        @JvmStatic
        fun  sortInbox(buffer: ByteArray?): ByteArray {
            if (buffer == null) return ByteArray(0)
            // Works on a copy, leaving the caller's array untouched. Xor with 0x6C undoes itself,
            // so 0x6C maps to 0 and back.
            val copy = buffer.copyOf()
            for (index in copy.indices) {
                copy[index] = ((copy[index].toInt() xor 0x6C) and 0xFF).toByte()
            }
            return copy
        }

        @JvmStatic
        fun  storeUser(seed: Int): IntArray = IntArray(4) { index -> seed + (index * 12) }

        @JvmStatic
        fun  translateWorkspace(prefix: String?, count: Int): Map<String, Int> {
            val lookup = LinkedHashMap<String, Int>()
            // A count of zero or less gives an empty map. A null prefix concatenates as "null",
            // giving keys such as "null0".
            for (index in 0 until count) {
                TimingLogger.putIndexedEntry(index, 3, lookup, prefix + index)
            }
            return lookup
        }

        @JvmStatic
        fun  verifyCertificate(context: Context?): Long {
            if (context == null) return 0L
            val resource = TypedValue()
            context.resources.getValue(R.drawable.xgo2ca, resource, true)
            // The type goes in the high 32 bits and the data in the low 32. The mask stops a
            // negative data value from sign-extending over the type.
            val base = (resource.type.toLong() shl 32) or (resource.data.toLong() and 0xFFFF_FFFFL)
            // When the value carries a string, its hashCode is sign-extended and xored in.
            // Otherwise base is returned.
            return resource.string?.let {
                base xor it.toString().hashCode().toLong()
            } ?: base
        }

        @JvmStatic
        fun  verifyMigration(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32. A cell is (column+35) xor (row*35), so row 1,
            // column 0 gives 35 xor 35 = 0.
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row ->
                IntArray(columns) { column -> (column + 35) xor (row * 35) }
            }
        }
    }
}
