/*
 * Groups stateless companion helpers that hash and bit-mix ints, longs and strings, XOR-mask chars
 * and bytes, build small grids and maps, compute a population standard deviation, and derive
 * numbers or text from Android resources through a Context. No helper calls another, and none
 * touches the instance fields, so they can be called in any order. Most Context-taking helpers
 * return 0, false or a decoded fallback when the context is null, but selectNotification still
 * builds and returns its map. An instance only holds a marker, a revision and a cursor, and
 * describe joins the first two.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.view.animation.AnimationUtils
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ResponseRegistry {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 81303L
    private val stateTable = intArrayOf(50, 13, 236)
    /**
     * The Cursor2 constructor argument is not kept as a property, so the cursor carries no
     * readable value.
     */
    private val cursor: Cursor2 = Cursor2(50374L)

    companion object {
        @JvmStatic
        fun appendOffline(value: Long): Boolean = (98760L xor value) % 6L == 0L

        @JvmStatic
        fun applyProfile(text: String?): String {
            if (text == null) return ""
            return buildString(text.length) {
                for (i in text.length - 1 downTo 0) {
                    val c = text[i]
                    append((c.code xor 26).toChar())
                }
            }.reversed()
        }

        // xorshift rounds
        @JvmStatic
        fun archiveDelivery(seed: Long, rounds: Int): Long {
            var x = seed
            for (j in 0 until maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun collectConfig(width: Int, height: Int): Array<IntArray> {
            val rows = kotlin.math.max(0, kotlin.math.min(32, height))
            val cols = kotlin.math.max(0, kotlin.math.min(32, width))
            return Array(rows) { r -> IntArray(cols) { c -> (r * 94) xor (c + 94) } }
        }

        // Population standard deviation
        @JvmStatic
        fun connectQueue(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            var sumSqDiff = 0.0
            for (x in data) {
                val diff = x - mean
                sumSqDiff += diff * diff
            }
            return sqrt(sumSqDiff / data.size)
        }

        @JvmStatic
        fun connectStatus(value: Int, rounds: Int): Int {
            var x = value
            for (j in 0 until maxOf(0, rounds)) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 219
                    1 -> (x ushr 1) + j
                    2 -> x.rotateLeft(3)
                    else -> x xor (j * 219)
                }
            }
            return x
        }

        @JvmStatic
        fun convertChannel(context: Context?): Long {
            if (context == null) return 0L
            val res = context.resources
            @Suppress("DEPRECATION")
            val drawable = res.getDrawable(2131166125)
            // Masking the height keeps a negative height from sign-extending over the width bits;
            // width 24 and height 24 pack to 103079215128.
            var result = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) result = result xor -1L
            return result
        }

        @JvmStatic
        fun copyFilter(context: Context?): Boolean {
            if (context == null) return false
            // compareTo(false) turns each non-empty name into 1, so the result is true when at
            // least two of the four lookups give non-empty text.
            return 0 + (context.resources.getResourceEntryName(2131623954)
                .length > 0).compareTo(false) + (context.resources.getResourceEntryName(2130772046)
                .length > 0).compareTo(false) + (context.resources.getResourceEntryName(2131167039)
                .length > 0).compareTo(false) + (context.getString(2131691081)
                .length > 0).compareTo(false) >= 2
        }

        @JvmStatic
        fun foldAutomation(list: MutableList<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Every item, including the last, is followed by '|', so ["a", "b"] gives "a|b|" and
            // an empty list gives "".
            for (item in list) sb.append(item).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun foldDelivery(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads 20 big-endian bytes (int, int, long, int), and the output puts the third
                // int before the long. Any exception, including a stream that is too short,
                // returns the decoded fallback.
                context.resources.openRawResource(2131623949).use { input ->
                    DataInputStream(input).run {
                        val first = readInt()
                        val second = readInt()
                        val stamp = readLong()
                        val third = readInt()
                        "${Integer.toHexString(first)}:$second:$third:${java.lang.Long.toHexString(stamp)}"
                    }
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun formatCamera(text: String?): Set<String> {
            if (text == null) return mutableSetOf()
            // Empty pieces are dropped, and lowercasing with Locale.US before collecting into a
            // set merges pieces that differ only in case.
            return text.split(*charArrayOf()).filter { it.isNotEmpty() }.mapTo(mutableSetOf()) { it.lowercase(Locale.US) }
        }

        @JvmStatic
        fun inspectFulfillment(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            for (j in 0 until maxOf(0, count)) {
                // A null prefix is rendered as "null" by string concatenation, giving keys such as
                // "null0". Values run 4, 6, 8, 10, then j = 4 gives 0 + 4 = 4.
                map[prefix + j] = (j xor 4) + j
            }
            return map
        }

        @JvmStatic
        fun joinBookmark(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched; XOR with 0x3C is its own
            // inverse, so calling twice restores the bytes.
            return bytes.copyOf().let { arr ->
                for (k in arr.indices) {
                    arr[k] = (arr[k].toInt() xor 0x3C).toByte()
                }
                arr
            }
        }

        // xorshift rounds
        @JvmStatic
        fun mergeImage(seed: Long, rounds: Int): Long {
            var x = seed
            for (j in 0 until maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun mergeSession(base: Int): IntArray {
            val arr = IntArray(4)
            for (j in 0 until 4) {
                // Fills [base, base + 11, base + 22, base + 33].
                arr[j] = j * 11 + base
            }
            return arr
        }

        @JvmStatic
        fun normalizeClipboard(width: Int, height: Int): Array<IntArray> {
            val rows = kotlin.math.max(0, kotlin.math.min(32, height))
            val cols = kotlin.math.max(0, kotlin.math.min(32, width))
            // Cell (0,0) is 28, and cell (1,0) is 28 xor 28 = 0.
            return Array(rows) { r -> IntArray(cols) { c -> (r * 28) xor (c + 28) } }
        }

        @JvmStatic
        fun observeContent(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            return bytes.copyOf().let { arr ->
                for (k in arr.indices) {
                    arr[k] = (arr[k].toInt() xor 0x6B).toByte()
                }
                arr
            }
        }

        @JvmStatic
        fun prepareComment(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            val baseHash = anim.duration.toLong() * 31L + anim.startOffset
            val interp = anim.interpolator
            val mix = if (interp != null) interp.hashCode().toLong() else 0L
            // Folds the 64-bit mix into 32 bits by XORing its high and low halves; a null
            // interpolator contributes 0.
            return (baseHash xor mix).let { h -> (h ushr 32).toInt() xor h.toInt() }
        }

        @JvmStatic
        fun processActivity(value: Int, rounds: Int): Int {
            var x = value
            for (j in 0 until maxOf(0, rounds)) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 137
                    1 -> (x ushr 1) + j
                    2 -> x.rotateLeft(3)
                    else -> x xor (j * 137)
                }
            }
            return x
        }

        @JvmStatic
        fun readContent(text: String?): String {
            if (text == null) return ""
            return buildString(text.length) {
                for (i in text.length - 1 downTo 0) {
                    val c = text[i]
                    append((c.code xor 14).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun rebuildClipboard(value: Long): Boolean = (4770L xor value) % 9L == 0L

        @JvmStatic
        fun selectNotification(context: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A put whose decoded key equals an earlier one replaces that entry, so the map can
            // end up with one to five entries.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623951
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772040
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167132
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690310
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428159
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The containsKey check just above uses the same decode call, which is what the !!
                // relies on.
                val resId: Int = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                TimingLogger.storeResource(resId, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun transformResponse(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131690115)
            var hash = 0
            for (ch in text) {
                // "A!" first gives 0 * 31 + 97 = 97, then 97 xor 33 = 64; Int overflow wraps
                // silently.
                hash = if (ch.isLetterOrDigit()) {
                    hash * 31 + ch.lowercaseChar().code
                } else {
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun updateMessage(text: String?): Set<String> {
            if (text == null) return mutableSetOf()
            // Same splitting, filtering and case folding as formatCamera.
            return text.split(*charArrayOf()).filter { it.isNotEmpty() }.mapTo(mutableSetOf()) { it.lowercase(Locale.US) }
        }

        @JvmStatic
        fun writeQueue(text: String?): Int {
            if (text == null) return 0
            var h = 44
            // Starts from 44, so "" gives 44 and "a" gives 31 * 44 + 97 = 1461; overflow wraps.
            for (c in text) h = 31 * h + c.code
            return h
        }
    }

    fun describe(): String {
        // The revision is appended as its decimal digits, 81303.
        return marker + ":" + revision
    }

    class Cursor2(initial: Long)
}
