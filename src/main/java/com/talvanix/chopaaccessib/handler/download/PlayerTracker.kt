/*
 * Gathers unrelated static helpers in a companion object, plus a small instance that only formats
 * two fields through describe. Some helpers read Android resources from a Context: a raw binary
 * header, a color, a resolved value, and entry names and strings. The rest are pure functions with
 * no shared state: byte and character XOR transforms, integer mixing, a xorshift generator, a
 * string hash, grid builders and a standard deviation. Helpers that take a Context return a
 * neutral value when it is null, and all loop counts are clamped to zero or more.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

public class PlayerTracker {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 88549L
    private val seedValues: IntArray = intArrayOf(44, 177, 105)
    private val cursor: Cursor2 = Cursor2(89582L)

    /**
     * Joins the two fields with a colon, so revision 88549 always appears after the separator.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    /**
     * The constructor parameter is not declared as val or var, so it is not kept as a property.
     */
    class Cursor2(state: Long)

    companion object {
        @JvmStatic
        public fun refreshWorkspace(width: Int, height: Int): Array<IntArray?> {
            val safeWidth: Int = width.coerceIn(0, 32)
            val safeHeight: Int = height.coerceIn(0, 32)
            return Array<IntArray?>(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 3) xor (y * 3)
                }
            }
        }

        // XORs every character with 0x1C, keeping the original order.
        @JvmStatic
        public fun connectPermission(value: String?): String {
            // A null input gives an empty string. XOR with the same key undoes itself, so calling
            // this twice returns the input.
            if (value == null) {
                return ""
            }
            val builder: StringBuilder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                builder.append((value[index].code xor 0x1C).toChar())
            }
            return builder.reverse().toString()
        }

        // Mixes the seed for the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        public fun aggregateSecurity(seed: Int, rounds: Int): Int {
            // Example: seed 4 with 2 rounds. Round 0 has low bits 0, so 4 shl 1 xor 0x8E = 134.
            // Round 1 has low bits 2, so rotating 134 left by 3 gives 1072. Negative rounds return
            // the seed unchanged.
            var value: Int = seed
            val count: Int = max(0, rounds)
            for (round in 0 until count) {
                when (value and 0x3) {
                    0 -> value = (value shl 1) xor 0x8E
                    1 -> value = (value ushr 1) + round
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor round * 0x8E
                }
            }
            return value
        }

        @JvmStatic
        public fun filterImage(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // Reads a big-endian header of int, int, long and int, which is 20 bytes. It
                // formats width in hex, then height and signature in decimal, then the hash in
                // hex, so width 255 appears as "ff". A short stream or any other exception returns
                // the fallback string.
                DataInputStream(context.getResources().openRawResource(R.raw.oq)).use { stream ->
                    val width: Int = stream.readInt()
                    val height: Int = stream.readInt()
                    val hash: Long = stream.readLong()
                    val signature: Int = stream.readInt()
                    Integer.toHexString(width) + ":" + height + ":" + signature + ":" + java.lang.Long.toHexString(hash)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Joins the entries, each followed by '|'.
        @JvmStatic
        public fun scanWorkspace(values: List<String?>?): String {
            // A null list gives an empty string. A null entry fails the cast and throws instead of
            // being appended.
            if (values == null) {
                return ""
            }
            val builder: StringBuilder = StringBuilder()
            for (item in values) {
                builder.append(item as String).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        public fun writeContent(width: Int, height: Int): Array<IntArray?> {
            val safeWidth: Int = width.coerceIn(0, 32)
            val safeHeight: Int = height.coerceIn(0, 32)
            return Array<IntArray?>(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 14) xor (y * 14)
                }
            }
        }

        @JvmStatic
        public fun groupPayment(context: Context?): MutableMap<String?, Int?> {
            // LinkedHashMap keeps insertion order, and putting an existing key replaces its value
            // without moving it.
            val identifier: LinkedHashMap<String?, Int?> = LinkedHashMap<String?, Int?>()
            identifier.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            identifier.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            identifier.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167524)
            identifier.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691120)
            identifier.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131429109)

            // The lookup only happens with a context. The stored resource id is then swapped for
            // the color int that getColor resolves, and an unknown id throws.
            if (context != null && identifier.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val fallback: Int = identifier.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))!!
                identifier.put(key, context.getColor(fallback))
            }

            return identifier
        }

        @JvmStatic
        public fun scheduleMetadata(prefix: String?, size: Int): MutableMap<String?, Int?> {
            val values: LinkedHashMap<String?, Int?> = LinkedHashMap<String?, Int?>()
            val limit: Int = max(0, size)
            for (index in 0 until limit) {
                // A null prefix is concatenated as the text "null". For example, prefix "k" and
                // size 3 give k0=19, k1=18 and k2=17.
                values.put(prefix + index, index xor 19)
            }
            return values
        }

        @JvmStatic
        public fun validateAutomation(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value: TypedValue = TypedValue()
            // Passing true resolves references before the value is filled. A missing id throws
            // rather than returning 0.
            context.getResources().getValue(2131167732, value, true)
            // The type goes in the upper 32 bits and the data in the lower 32. For example, type
            // 16 and data 5 give 0x1000000005. The string hash is sign-extended, so a negative
            // hash also flips the upper bits.
            var hash: Long = value.type.toLong() shl 32
            hash = hash xor (value.data.toLong() and 0xFFFFFFFFL)
            val description: String? = value.string?.toString()
            if (description != null) {
                hash = hash xor description.hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        public fun writePayment(value: String?): Int {
            if (value == null) {
                return 0
            }
            // A polynomial hash with multiplier 31 that starts at 75 and wraps on overflow. For
            // example, "A" gives 75 * 31 + 65 = 2390.
            var result: Int = 0x4B
            for (character in value) {
                result = result * 0x1F + character.code
            }
            return result
        }

        // True when at least two of the looked-up resource names or strings are non-empty.
        @JvmStatic
        public fun loadVideo(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            var matches: Int = 0
            // getResourceEntryName throws for an unknown id, and nothing here catches it.
            if (context.getResources().getResourceEntryName(R.raw.oq).length > 0) {
                matches = matches + 1
            }
            if (context.getResources().getResourceEntryName(2130772037).length > 0) {
                matches = matches + 1
            }
            if (context.getResources().getResourceEntryName(R.drawable.xg2qww).length > 0) {
                matches = matches + 1
            }
            if (context.getString(2131689893).length > 0) {
                matches = matches + 1
            }
            return matches >= 2
        }

        @JvmStatic
        public fun compressAttachment(value: ByteArray?): ByteArray {
            if (value == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is unchanged. Applying it twice restores the
            // bytes, and 0x41 becomes 0x0D.
            val result: ByteArray = value.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x4C).toByte()
            }
            return result
        }

        @JvmStatic
        public fun serializeTheme(seed: Int): IntArray {
            // For example, seed 10 gives [10, 15, 20, 25]. Values wrap on Int overflow.
            return IntArray(4) { index ->
                seed + index * 5
            }
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        public fun decryptMedia(seed: Long, rounds: Int): Long {
            // A seed of 0 stays 0 for any number of rounds, and negative rounds return the seed.
            var value: Long = seed
            val count: Int = max(0, rounds)
            for (round in 0 until count) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        public fun extractNotification(value: Long): Boolean {
            // Divisibility by 4 depends only on the two low bits, and 0x4752 ends in binary 10. So
            // this is true exactly when value and 3 equals 2, for example 2 or 6, and negatives
            // follow the same rule.
            return (value xor 0x4752L) % 4L == 0L
        }

        // Population standard deviation of the values.
        @JvmStatic
        public fun collectDownload(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            // Divides by the count, not count minus one. For example, [2, 4] has average 3 and
            // squared deltas summing to 2, giving sqrt(1) = 1.
            val average: Double = values.average()
            var sum: Double = 0.0
            for (value in values) {
                val delta: Double = value - average
                sum = sum + delta * delta
            }
            return sqrt(sum / values.size.toDouble())
        }

        @JvmStatic
        public fun decompressToken(value: String?): MutableSet<String?> {
            // The linked set drops repeated tokens after lowercasing and keeps first-seen order. A
            // null input gives an empty set.
            val values: LinkedHashSet<String?> = LinkedHashSet<String?>()
            if (value == null) {
                return values
            }
            for (token in value.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    // Locale.US keeps lowercasing independent of the device locale.
                    values.add(token.lowercase(Locale.US))
                }
            }
            return values
        }
    }
}
