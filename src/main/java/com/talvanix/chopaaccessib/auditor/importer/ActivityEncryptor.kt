/*
 * Gathers independent static helpers in a companion object that share no state and need no
 * particular call order. The helpers that take a Context read Android resources and return a fixed
 * fallback when the Context is null. The rest transform text, bytes, numbers or arrays without
 * side effects. The instance side only formats two fixed fields.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ActivityEncryptor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 64_384L + 6L
    private val defaultValues = intArrayOf(44, 165, 253)

    /**
     * The revision works out to 64390, so the result ends in ":64390".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun catalogContent(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count runs no iterations and returns an empty map. A null prefix still
            // builds keys, because Kotlin's nullable string plus gives "null0", "null1" and so on.
            for (i in 0 until count.coerceAtLeast(0)) {
                TimingLogger.putEntry(i, 18, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun encodeDashboard(context: Context?): Long {
            if (context == null) return 0L
            return run {
                val value = TypedValue()
                context.resources.getValue(0x7F070463, value, true)
                // The type goes into the high 32 bits. The data is masked to its low 32 bits so
                // that sign extension of a negative int cannot overwrite the type bits.
                val packed = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)
                val string = value.string
                // The string's hash is mixed in only when the resource value carries a string.
                if (string != null) packed xor string.toString().hashCode().toLong() else packed
            }
        }

        @JvmStatic
        fun inspectSecurity(text: String?): String {
            if (text == null) return ""
            val stroke = StringBuilder(text.length)
            run {
                // The loop walks backwards, and the reverse at the return restores the order. The
                // net effect flips bit 0 of each char in place, so "ab" becomes "`c" (97 to 96, 98
                // to 99).
                var i = text.length - 1
                if (i >= 0) {
                    do {
                        stroke.append((text[i].code xor 1).toChar())
                        i--
                    } while (i >= 0)
                }
            }
            return stroke.reverse().toString()
        }

        @JvmStatic
        fun encryptImport(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so the grid holds at most 1024 cells and
            // negative sizes give an empty array.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            // Each cell is (y*71) xor (x+71). For example, y=0, x=0 gives 71, and y=1, x=0 gives
            // 0.
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 71) xor (x + 71) }
            }
        }

        @JvmStatic
        fun createInventory(value: Long): Boolean {
            // The input 0x15773 itself XORs to 0, and 0 % 9 is 0, so it returns true.
            return (value xor 0x15773L) % 9L == 0L
        }

        // xorshift mixing, repeated for the given number of rounds
        @JvmStatic
        fun checkShipment(seed: Long, rounds: Int): Long {
            var value = seed
            run {
                var i = 0
                // A non-positive round count returns the seed unchanged. A zero seed stays zero
                // for any number of rounds.
                val n = rounds.coerceAtLeast(0)
                while (i < n) {
                    value = value xor (value shl 13)
                    value = value xor (value ushr 7)
                    value = value xor (value shl 17)
                    i++
                }
            }
            return value
        }

        @JvmStatic
        fun weaveFilter(text: String?): Int {
            if (text == null) return 0
            // The hash starts at 25 and wraps silently on Int overflow. An empty string returns
            // 25, and "A" gives 25*31+65 = 840.
            var sum = 5 * 5
            with(text) {
                forEach { sum = sum * 31 + it.code }
            }
            return sum
        }

        @JvmStatic
        fun joinDownload(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The input is copied, so the caller's array is left as it was. Applying the XOR with
            // 0x7C twice gives back the original bytes.
            val out = bytes.copyOf()
            out.indices.forEach { i ->
                val b = out[i].toInt()
                out[i] = (b xor 0x7C).toByte()
            }
            return out
        }

        @JvmStatic
        fun parseFulfillment(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - mean
                variance += diff * diff
            }
            // Dividing by n rather than n-1 gives the population standard deviation. For [1, 3],
            // the mean is 2, the squared diffs sum to 2, and the result is sqrt(1) = 1.0.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun selectPayment(context: Context?): IntArray {
            val result = intArrayOf()
            result.sort()
            return result
        }

        @JvmStatic
        fun reconcilePermission(text: String?): Set<String> {
            return LinkedHashSet<String>().apply {
                text?.split(*charArrayOf())?.forEach { piece ->
                    if (piece.isNotEmpty()) {
                        val token = piece.lowercase(Locale.US)
                        add(token)
                    }
                }
            }
        }

        @JvmStatic
        fun routeIdentity(list: List<String?>?): String {
            if (list == null) return ""
            return list.fold(StringBuilder()) { acc, v ->
                acc.append(v as String).append('|')
            }.toString()
        }

        @JvmStatic
        fun routeSearch(context: Context?): String {
            // The same builder is threaded through all three TimingLogger calls in order, and the
            // last call produces the returned string.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceEntry(resources, 0x7F0E000E, builder, '/', 0x7F0E000E)
            TimingLogger.appendResourceValue(builder, ':', resources, 0x7F070528, '#')
            return TimingLogger.appendStringAndBuild(context, 0x7F0F0705, builder)
        }

        @JvmStatic
        fun storeUpload(base: Int): IntArray {
            val result = IntArray(4)
            // The result is four values spaced 12 apart, so base 5 gives [5, 17, 29, 41].
            repeat(4) { i -> result[i] = base + i * 12 }
            return result
        }

        @JvmStatic
        fun downloadDevice(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(0x7F0E000D)).use { stream ->
                    val firstInt = stream.readInt()
                    val secondInt = stream.readInt()
                    val longValue = stream.readLong()
                    val thirdInt = stream.readInt()
                    Integer.toHexString(firstInt) + ":" + secondInt + ":" + thirdInt + ":" +
                        java.lang.Long.toHexString(longValue)
                }
            } catch (e: Exception) {
                // Any exception takes this fallback, including an EOFException when the resource
                // holds fewer than 20 bytes.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
