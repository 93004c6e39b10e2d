/*
 * Gathers stateless helpers that derive numbers, byte arrays, strings and collections from their
 * inputs or from Android resources, with only a small instance part. The byte and string helpers
 * XOR every element with a fixed mask, so running one twice restores its input. The hashing
 * helpers read strings, drawables or animations through a Context and fold them into an Int or
 * Long; a null Context gives a fixed fallback instead of a lookup. The collection builders keep
 * insertion order through linked maps and sets, and several steps are delegated to TimingLogger
 * and StringDecoder.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class DownloadHandler {
    /**
     * Decoded once per instance at construction and reused by describe.
     */
    private val marker: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val revision: Long = 36365L
    private val seedValues = intArrayOf(0x60, 0x81, 0x39)
    private val cursor = Cursor2(96987L)

    fun describe(): String {
        // The result always ends in ":36365", the revision value.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun serializeUpload(value: Long): Boolean {
            // 82442 leaves remainder 2 when divided by 4, so this is true only when the value's
            // two lowest bits are 10, for negative values too; for example 82442 itself gives 0,
            // which is true.
            return (value xor 82442L) % 4L == 0L
        }

        @JvmStatic
        fun sortDocument(value: Long): Boolean {
            // For example, 40058 XORs to 0, which is divisible by 5, so the result is true.
            return (value xor 40058L) % 5L == 0L
        }

        @JvmStatic
        fun calculateInventory(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            val result = bytes.copyOf()
            for (i in result.indices) {
                // For example, 0x41 becomes 0x69, and a second pass turns it back into 0x41.
                result[i] = (result[i].toInt() xor 0x28).toByte()
            }
            return result
        }

        @JvmStatic
        fun dispatchCatalog(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Passes the package, type and entry parts with ':' and '/' separators, the
            // package:type/entry form of an Android resource name; an ID that doesn't resolve
            // makes Resources throw.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428365),
                ':',
                resources.getResourceTypeName(2131428365),
                '/',
                resources.getResourceEntryName(2131428365)
            )
        }

        // Xorshift steps
        @JvmStatic
        fun formatNetwork(seed: Long, rounds: Int): Long {
            // A seed of 0 stays 0 through any number of rounds, and zero or negative rounds return
            // the seed unchanged.
            var x = seed
            for (i in 0 until maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun indexProduct(context: Context?): Int {
            val value = context?.getString(R.string.djca) ?: return 0
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), value)
            var hash = 0
            // Only the first length characters are hashed, as TimingLogger reports them.
            for (i in 0 until length) {
                val ch = value[i]
                hash = if (ch.isLetterOrDigit()) {
                    0x1F * hash + ch.lowercaseChar().code
                } else {
                    // Other characters are XORed in without the multiply; for example, if two
                    // characters of "A-" are hashed, 'A' gives 97 and '-' (45) then gives 97 xor
                    // 45 = 76.
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun storeChannel(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772038)
            // For example, a duration of 300 with no start offset and no interpolator gives 9300.
            var signature = 31L * animation.duration + animation.startOffset
            if (animation.interpolator != null) {
                signature = signature xor TimingLogger.interpolatorSignature(animation).toLong()
            }
            // Folds the high 32 bits into the low 32 bits so the Int result still depends on them.
            return (signature xor (signature ushr 32)).toInt()
        }

        @JvmStatic
        fun storeSearch(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            for (i in 0 until maxOf(0, count)) {
                // Keys are the prefix followed by the index, and a null prefix appears as "null"
                // in the key.
                TimingLogger.putIndexed(i, 17, result, "$prefix$i")
            }
            return result
        }

        // Standard deviation of the samples
        @JvmStatic
        fun joinDashboard(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val avg = samples.average()
            var sum = 0.0
            for (value in samples) {
                sum = TimingLogger.addSquaredDeviation(value, avg, sum)
            }
            // Divides by the sample count, not by the count minus one.
            return sqrt(sum / samples.size)
        }

        @JvmStatic
        fun encodeMembership(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putIndexed(i, 15, result, "$prefix$i")
            }
            return result
        }

        @JvmStatic
        fun deduplicateInvoice(value: String?): Set<String> {
            // A LinkedHashSet drops repeated tokens and keeps the order in which each was first
            // seen; null input gives an empty set.
            val result = LinkedHashSet<String>()
            if (value == null) return result
            for (token in value.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun loadSession(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            val result = bytes.copyOf()
            // For example, 0x41 becomes 0x3C; a second pass restores the byte.
            for (i in result.indices) result[i] = (result[i].toInt() xor 0x7D).toByte()
            return result
        }

        @JvmStatic
        fun estimateEditor(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131690182)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1426238251)
                hash = text.hashCode() xor mixed
            } else {
                // Fixed seed used when no Context is given; the entry-name step below is also
                // skipped in that case.
                hash = -508181643
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xgtuec)
                // The hash is rotated by 5 bits before the entry-name length is mixed in, then by
                // 3 more on return.
                hash = hash.rotateLeft(0x5) xor entryName.length
            }
            return hash.rotateLeft(0x3)
        }

        @JvmStatic
        fun translatePreview(value: String?): Int {
            if (value == null) return 0
            var hash = 0x35
            // For example, "a" gives 31 * 53 + 97 = 1740.
            value.forEach { hash = 31 * hash + it.code }
            return hash
        }

        @JvmStatic
        fun writeBilling(value: String?): String {
            if (value == null) return ""
            return buildString(value.length) {
                for (i in value.lastIndex downTo 0) {
                    append((value[i].code xor 7).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun normalizeGallery(value: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (value == null) return result
            for (token in value.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun prepareFilter(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166291)
            var value =
                (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL)
            // A stateful drawable has every bit inverted.
            value = value xor if (drawable.isStateful) -1L else 0L
            return value
        }

        @JvmStatic
        fun parseInventory(context: Context?): Map<String, Int> {
            val result: LinkedHashMap<String, Int> = linkedMapOf(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to 2131623954,
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to 2130772045,
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to 2131166431,
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to 2131690732,
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to 2131428992
            )
            if (context != null && result.containsKey(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                val current = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), result)
                // The looked-up value must be a Number, or the cast throws ClassCastException.
                TimingLogger.applyValue(current as Number, context, result, key)
            }
            return result
        }

        @JvmStatic
        fun estimateCamera(base: Int): IntArray = IntArray(4) { base + it * 10 }

        @JvmStatic
        fun resolveCalendar(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                if (value == null) {
                    // A null element throws before anything is returned, so no partial string
                    // escapes.
                    throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        // Xorshift steps
        @JvmStatic
        fun deduplicateInventory(seed: Long, rounds: Int): Long {
            // Performs the same steps as formatNetwork, so equal inputs give equal results.
            var value = seed
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun scheduleStorage(stages: Int, slots: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(0x20, stages))
            val columns = maxOf(0, minOf(0x20, slots))
            // Both sizes are clamped to 0..32; the outer array takes its length from slots and
            // each inner array from stages.
            return Array(columns) { row ->
                IntArray(rows) { column -> (row * 82) xor (column + 82) }
            }
        }

        @JvmStatic
        fun decryptPlayer(token: Int, rounds: Int): Int {
            var value = token
            repeat(maxOf(0, rounds)) { round ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 235
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 235)
                }
            }
            return value
        }
    }

    class Cursor2(state: Long) {
    }

}
