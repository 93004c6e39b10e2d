/*
 * Draws a filled circle in the centre of the view and exposes static helpers that Java callers can
 * reach through @JvmStatic. The helpers do not depend on the view instance or on each other. The
 * companion keeps no fields, so no state carries over between calls. Several helpers return an
 * empty or zero result right away for null input. The others work by bit shifts and XOR masks,
 * resource reads, or calls into TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.jvm.JvmStatic
import kotlin.math.min

class ConsentBannerView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The paint is reused on every draw, so only its colour is set each time and nothing is
     * allocated inside onDraw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursor = XorShiftRandom(67437L)
    private val weights = intArrayOf(47, 159, 116)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFF7F3795.toInt()
        val cx = width / 2f
        val cy = height / 2f
        // The radius is a third of the shorter side, so a 300x600 view gets a circle of radius 100
        // centred at (150, 300).
        val r = min(width, height) / 3f
        canvas.drawCircle(cx, cy, r, paint)
    }

    class XorShiftRandom(state: Long)

    companion object {
        @JvmStatic
        fun composeLibrary(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // This one builder is passed through all three TimingLogger calls in this order, and
            // the last call produces the returned string.
            val sb = StringBuilder()
            TimingLogger.appendSegment(res, 0x7f0e000a, sb, '/', 0x7f0e000a)
            TimingLogger.appendSeparated(sb, ':', res, 0x7f070449, '#')
            return TimingLogger.appendStringAndBuild(context, 0x7f0f025f, sb)
        }

        @JvmStatic
        fun copyDownload(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // The XOR runs on a copy, so the caller's array is left as it was. For example, 0x41
            // becomes 0x4C.
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x0D).toByte()
            }
            return out
        }

        @JvmStatic
        fun selectFeed(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            context.resources.getValue(0x7f070a0d, typedValue, true)
            // The type goes into the high 32 bits and the data into the low 32. The data is masked
            // so a negative value does not sign-extend over the type, so type 16 with data -1
            // gives 0x00000010FFFFFFFF.
            var result = (typedValue.type.toLong() shl 32) xor (typedValue.data.toLong() and 0xFFFFFFFFL)
            typedValue.string?.let { result = result xor it.toString().hashCode().toLong() }
            return result
        }

        @JvmStatic
        fun compressCoupon(parts: List<String>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (part in parts) {
                TimingLogger.appendItem(part, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun filterCollection(seed: Int): IntArray {
            // For seed 5 this gives [5, 14, 23, 32].
            return IntArray(4) { index -> seed + (index * 9) }
        }

        @JvmStatic
        fun filterSession(prefix: String?, seed: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative seed gives an empty map. Keys are prefix + i, so a null prefix
            // yields keys such as "null0".
            for (i in 0 until maxOf(0, seed)) {
                TimingLogger.putIndexed(i, 9, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun mergeAutomation(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, v ->
                TimingLogger.accumulateDeviation(v, mean, acc)
            } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun deduplicateBookmark(seed: Int, rounds: Int): Int {
            var value = seed
            for (i in 0 until maxOf(0, rounds)) {
                // The low two bits choose the step each round. For seed 4 with one round, 4 and 3
                // is 0, so the result is 8 xor 0x7c = 116.
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0x7c
                    1 -> i + (value ushr 1)
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 124)
                }
            }
            return value
        }

        @JvmStatic
        fun deduplicateActivity(context: Context?): IntArray {
            val result = IntArray(0)
            result.sort()
            return result
        }

        @JvmStatic
        fun deduplicateTheme(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(0x7f0e000a)).use { data ->
                    val first = data.readInt()
                    val second = data.readInt()
                    val stamp = data.readLong()
                    val third = data.readInt()
                    // Fields come out in a different order from how they were read. With first =
                    // 255, second = 2, stamp = 16 and third = 3, the result is "ff:2:3:10".
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun processCollection(raw: String?): Set<String> {
            // LinkedHashSet drops repeated values and keeps the order in which they were first
            // added.
            val set = LinkedHashSet<String>()
            if (raw != null) {
                for (item in raw.split(*charArrayOf())) {
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun archiveNotification(value: String?): Int {
            var result = 0
            val text = value
            if (text != null) {
                // Polynomial hash seeded with 91; null input yields 0
                result = 91
                for (ch in text) {
                    // The arithmetic wraps on Int overflow. For "a" the result is 31 * 91 + 97 =
                    // 2918.
                    result = 31 * result + ch.code
                }
            }
            return result
        }

        @JvmStatic
        fun applyLocation(offset: Int): IntArray {
            // For offset 3 this gives [3, 13, 23, 33].
            return IntArray(4) { idx -> 10 * idx + offset }
        }

        @JvmStatic
        fun bindPlaylist(seed: Long, repeat: Int): Long {
            var state = seed
            // A repeat of zero or less returns the seed unchanged, and a seed of 0 stays 0 for any
            // repeat.
            for (i in 0 until maxOf(0, repeat)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun combineStorage(seed: Long): Boolean {
            val value = seed xor 0x01395FL
            // A seed equal to the mask gives 0 and so returns true. For negative values rem can be
            // negative, and those only match when the remainder is exactly 0.
            return value.rem(5L) == 0L
        }

        @JvmStatic
        fun encodeCalendar(input: String?): String {
            if (input == null) return ""
            val out = StringBuilder(input.length)
            for (i in input.indices.reversed()) {
                out.append((input[i].code xor 0x0F).toChar())
            }
            // Appending from the end and then reversing brings back the input order, so each
            // character is just XORed with 0x0F. For example, 'A' becomes 'N'.
            return out.reverse().toString()
        }

        @JvmStatic
        fun encodeSecurity(rows: Int, cols: Int): Array<IntArray> {
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            // Both sizes are clamped to 0..32. The outer array has c entries indexed by y, each
            // inner array has r entries indexed by x, and each cell holds (x + 9) xor (y * 9).
            return Array(c) { y -> IntArray(r) { x -> (x + 9) xor (y * 9) } }
        }
    }
}
