/*
 * Groups small, stateless helpers, all reached through the companion object with no shared state
 * and no required call order. One group mixes integers, longs, bytes and characters through shift,
 * rotate, xor and multiply steps. Another folds Android resources (raw stream bytes, an animation,
 * a string and resource names) into an Int or a String. The rest build order-preserving maps, sets
 * and joined strings, or compute a standard deviation. Any method that takes a Context returns a
 * fixed value when it is null.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Only describe() reads instance state; the other fields are set at construction and never read
 * here.
 */
class AccountReducer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 55886L

    private val defaultValues = intArrayOf(75, 110, 71)

    private val seedValue = SeedEntry(75, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    class SeedEntry(
        val weight: Int,
        val label: String
    )

    companion object {
        @JvmStatic
        fun applyExport(value: Int, rounds: Int): Int {
            var buffer = value
            val mixes = maxOf(0, rounds)
            repeat(mixes) { index ->
                val selector = buffer and 3
                buffer = when (selector) {
                    0 -> (buffer shl 1) xor 0x8d
                    1 -> (buffer ushr 1) + index
                    2 -> Integer.rotateLeft(buffer, 3)
                    else -> buffer xor (index * 141)
                }
            }
            return buffer
        }

        @JvmStatic
        fun bindResponse(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // "package:type/entry" of the resource
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131428611),
                ':',
                resources.getResourceTypeName(2131428611),
                '/',
                resources.getResourceEntryName(2131428611)
            )
        }

        @JvmStatic
        fun combineFilter(prefix: String?, count: Int): Map<String, Int> {
            val results = linkedMapOf<String, Int>()
            val limit = maxOf(0, count)
            repeat(limit) { index ->
                TimingLogger.fillEntry(index, 12, results, "$prefix$index")
            }
            return results
        }

        @JvmStatic
        fun compareTimeline(context: Context?): Int {
            // With a null context the seed 0x1b3 (435) is returned as it is.
            var hash = 0x1b3
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (i in 0 until read) {
                                val unsigned = buffer[i].toInt() and 255
                                // Each byte is read as unsigned (0..255). It is xored into the
                                // running hash after the hash is multiplied by 33, and overflow
                                // wraps in Int.
                                hash = unsigned xor (hash * 33)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // A failed open or read does not propagate. It only flips bits in whatever
                    // hash had been reached.
                    hash = hash xor 0x7f0e0010
                }
                // These three rotate-and-xor steps run on every non-null context, including after
                // an exception or an empty stream.
                hash = Integer.rotateLeft(hash, 3) xor 0x7f01004a
                hash = Integer.rotateLeft(hash, 5) xor 0x7f0704df
                hash = Integer.rotateLeft(hash, 7) xor 0x7f0f02ac
            }
            return hash
        }

        @JvmStatic
        fun copySearch(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            val clone = input.copyOf()
            for (i in clone.indices) {
                val value = clone[i].toInt()
                val key = 0x4e
                val mixed = value xor key
                clone[i] = mixed.toByte()
            }
            return clone
        }

        @JvmStatic
        fun createFeedback(s: String?): Int {
            if (s == null) {
                return 0
            }
            var accumulator = 0x18
            for (char in s) {
                accumulator = (31 * accumulator + char.code)
            }
            return accumulator
        }

        @JvmStatic
        fun createNetwork(context: Context?): Int {
            if (context == null) {
                return 0
            }
            // The result mixes the duration times 31, the start offset and an interpolator hash
            // when one is set. The two 32-bit halves of the long are then xored together. For
            // example, duration 300, offset 0 and no interpolator give 9300.
            val animation = AnimationUtils.loadAnimation(context, 2130772044)
            val duration = animation.duration
            var hash = duration * 31L
            val offset = animation.startOffset
            hash += offset
            val interpolator = animation.interpolator
            if (interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return ((hash ushr 32) xor hash).toInt()
        }

        @JvmStatic
        fun encryptOffline(s: String?): Set<String> {
            val keys = linkedSetOf<String>()
            s?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach { token ->
                val locale = Locale.US
                val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), converted, keys, converted)
            }
            return keys
        }

        @JvmStatic
        fun filterWeb(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            // Walking backwards and then reversing the builder keeps the original character order.
            // Each character is xored with 0xd, for example 'a' (97) becomes 'l' (108). Applying
            // the method twice restores the text.
            for (i in s.indices.reversed()) {
                val current = s[i]
                val code = current.code
                val mixed = code xor 0xd
                builder.append(mixed.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun foldMetadata(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so any negative size gives an empty array.
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    x + 12 xor (y * 12)
                }
            }
        }

        @JvmStatic
        fun inspectAuth(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            var index = 0
            while (index < list.size) {
                val entry = list[index]
                TimingLogger.appendTo(entry, builder, '|')
                index += 1
            }
            return builder.toString()
        }

        @JvmStatic
        fun restoreCollection(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) {
                return 0.0
            }
            val avg = ds.average()
            var index = 0
            var acc = 0.0
            while (index < ds.size) {
                val delta = ds[index] - avg
                acc = acc + delta * delta
                index = index + 1
            }
            val variance = acc / ds.size
            return Math.sqrt(variance)
        }

        @JvmStatic
        fun restoreTheme(context: Context?): Int {
            if (context == null) {
                // A null context gets a fixed rotated constant instead of 0.
                return Integer.rotateLeft(-508258392, 3)
            }
            val string = context.getString(2131689893)
            val stringHash = string.hashCode()
            val contentMix = TimingLogger.mixText(byteArrayOf(), byteArrayOf(), string, 1423859032)
            var result = stringHash xor contentMix
            val identifier = R.drawable.avww
            val resources = context.resources
            val entryName = resources.getResourceEntryName(identifier)
            // Only the length of the drawable's entry name enters the hash, not its characters.
            result = Integer.rotateLeft(result, 5) xor entryName.length
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun updateBookmark(seed: Long, rounds: Int): Long {
            var value = seed
            val loops = maxOf(0, rounds)
            // xorshift steps
            repeat(loops) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun writeTelemetry(value: Long): Boolean {
            // Checks whether value xor 0x18434 is divisible by 7. For example, passing 0x18434
            // itself gives 0 and returns true. A negative remainder is never 0, so it gives false.
            val adjusted = value xor 0x18434L
            val remainder = adjusted % 7
            return remainder == 0L
        }
    }
}
