/*
 * A custom view draws a blue circle centred in its bounds, and its companion holds static helpers
 * that share no state with the view or with each other. Some helpers transform strings,
 * collections and byte arrays by splitting, joining, hashing or XOR. Others run fixed integer
 * mixing steps a clamped number of times. The rest read app resources such as a raw stream,
 * dimensions and strings, and they fall back to an empty or zero result when the Context is null.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class CommentItemView : View {
    private val defaultValues = intArrayOf(41, 39, 18)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour is set on the shared paint at every draw, before the circle uses it.
        paint.color = 0xFF107EE2.toInt()
        // The radius is a third of the shorter side, so a 300x600 view gets a circle of radius 100
        // centred at (150, 300) that stays inside the view.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }
    companion object {

        @JvmStatic
        fun archiveAutomation(input: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (input == null) return result

            // For example, "A* b**C" splits into "A", " b", "" and "C", which gives {"a", "b",
            // "c"}; because the empty check runs before trim, a blank piece like " " still adds
            // "".
            val parts = input.split('*')
            for (part in parts) {
                if (part.isEmpty()) continue
                val token = part.trim()

                // Locale.US keeps lowercasing independent of the device locale, and the set merges
                // tokens that differ only in case.
                val normalized = token.lowercase(Locale.US)
                result.add(normalized)
            }
            return result
        }

        @JvmStatic
        fun catalogPayment(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources

            val sb = StringBuilder()
            // The result has the form type/entry:dimension#string, and the dimension is a float in
            // pixels after display scaling.
            sb.append(resources.getResourceTypeName(2131623949))
            sb.append('/')
            sb.append(resources.getResourceEntryName(2131623949))
            sb.append(':')
            sb.append(resources.getDimension(R.dimen.dj42))
            sb.append('#')
            sb.append(context.getString(R.string.dj30))
            return sb.toString()
        }

        @JvmStatic
        fun composeContact(seed: String?, n: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val count = n.coerceAtLeast(0)

            for (i in 0 until count) {
                // A null seed concatenates as "null", and seed "k" with n = 3 gives {k0=0, k1=10,
                // k2=20}, while n of zero or less gives an empty map.
                val key = seed + i
                val value = i * 10
                map[key] = value
            }
            return map
        }

        @JvmStatic
        fun compressAsset(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                // The stream is read big-endian as int, int, long, int (20 bytes) and printed as
                // a:b:d:c with a and c in hex; a shorter stream throws, which falls to the catch,
                // and use closes the stream either way.
                DataInputStream(context.resources.openRawResource(R.raw.js28)).use { dis ->
                    val a = dis.readInt()
                    val b = dis.readInt()
                    val c = dis.readLong()
                    val d = dis.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun compressAuth(input: Long): Boolean {
            val v = input xor 0x10278L
            // Only a zero remainder counts, so the sign of a negative remainder does not matter;
            // input 0x10278 gives v = 0, which is true.
            return (v % 7L) == 0L
        }

        @JvmStatic
        fun convertShortcut(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0

            // The sum is divided by n rather than n-1, so [2,4,4,4,5,5,7,9] has mean 5 and
            // variance 4, which returns 2.0.
            val mean = values.average()
            var variance = 0.0
            for (v in values) {
                val d = v - mean
                variance += d * d
            }
            variance /= values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun dispatchCalendar(context: Context?): Long {
            if (context == null) return 0L

            val tv = TypedValue()
            context.resources.getValue(R.dimen. dj17, tv, true)

            // The mask stops sign extension of data, and the type is placed in the upper 32 bits.
            var result = tv.data.toLong() and 0xFFFF_FFFFL
            result = result xor (tv.type.toLong() shl 32)

            if (tv.string != null) {
                val h = tv.string.toString().hashCode().toLong()
                result = result xor h
            }
            return result
        }

        @JvmStatic
        fun enqueueAttachment(seed: Long, k: Int): Long {
            var value = seed
            val steps = k.coerceAtLeast(0)

            var i = 0
            while (i < steps) {
                // These are xorshift steps 13/7/17, so a seed of 0 stays 0, and k of zero or less
                // returns the seed unchanged.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
                i++
            }
            return value
        }

        @JvmStatic
        fun estimateInbox(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)

            // The input is copied so the caller's array is left as it was, and applying the same
            // XOR a second time restores the original bytes.
            val out = data.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x1A).toByte()
                i++
            }
            return out
        }

        @JvmStatic
        fun loadSecurity(seed: Int): IntArray {
            // Seed 5 gives [5, 11, 17, 23], and Int overflow wraps.
            return IntArray(4) { i -> seed + i * 6 }
        }

        @JvmStatic
        fun reconcileClipboard(start: Int, iterations: Int): Int {
            var x = start
            val steps = iterations.coerceAtLeast(0)

            var i = 0
            while (i < steps) {
                // The low two bits choose the step, so start 4 (mode 0) becomes 8 xor 0x3B = 51,
                // and then mode 3 with i = 1 gives 51 xor 59 = 8.
                val mode = x and 3
                x = when (mode) {
                    0 -> (x shl 1) xor 0x3B
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 59)
                }
                i++
            }
            return x
        }

        @JvmStatic
        fun registerFeed(paths: List<String>?): String {
            if (paths == null) return ""

            val sb = StringBuilder()
            for (item in paths) {
                // Every item, including the last, is followed by '|', so ["a","b"] gives "a|b|"
                // and an empty list gives "".
                sb.append(item)
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun selectConfig(target: Context?): IntArray {
            return IntArray(0).also { it.sort() }
        }

        @JvmStatic
        fun serializeDashboard(input: Long): Boolean {
            val mixed = input xor 0x9319L
            return (mixed % 7L) == 0L
        }

        @JvmStatic
        fun sortCamera(m: Int, n: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, with n setting the row count and m the column
            // count; cell (1,0) is 40 xor 40 = 0.
            val rows = n.coerceAtLeast(0).coerceAtMost(32)
            val cols = m.coerceAtLeast(0).coerceAtMost(32)

            val grid = Array(rows) { IntArray(0) }
            for (r in 0 until rows) {
                val row = IntArray(cols)
                for (c in 0 until cols) {
                    row[c] = (r * 40) xor (c + 40)
                }
                grid[r] = row
            }
            return grid
        }

        @JvmStatic
        fun storeSecurity(raw: String?): String {
            if (raw == null) return ""

            val sb = StringBuilder(raw.length)
            // Walking backwards and then reversing restores the original order, so the result is a
            // per-character XOR with 0x0B that undoes itself when applied twice.
            for (i in raw.length - 1 downTo 0) {
                sb.append((raw[i].code xor 0x0B).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun syncAddress(input: String?): Int {
            if (input == null) return 0
            var hash = 29

            for (ch in input) {
                // Int overflow wraps, an empty string returns 29, and "a" gives 29*31+97 = 996.
                hash = hash * 31 + ch.code
            }
            return hash
        }
    }
}
