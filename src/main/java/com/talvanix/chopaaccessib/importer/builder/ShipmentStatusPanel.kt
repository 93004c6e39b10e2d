/*
 * A custom View that fills one circle centred in its bounds, bundled with a companion object of
 * unrelated static helpers. The companion object has no fields, so the helpers share no state and
 * can be called in any order. They fold strings into hashes, XOR characters or bytes, build
 * bounded integer grids, step bit-mixing loops, and read values from a Context's resources, with
 * several steps handed off to TimingLogger and StringDecoder. Most of them return an empty or zero
 * result when given null input.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentStatusPanel : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(20, 35, 88)

    /**
     * The class has no body, and its constructor parameter is not stored as a property, so an
     * instance holds no state.
     */
    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(92134L)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ARGB literal is larger than Int.MAX_VALUE, so it is written as a Long and converted
        // with toInt to keep its bit pattern.
        paint.color = 0xFFD396EF.toInt()
        // The radius is a third of the shorter side. A 300 by 600 view gets a circle of radius 100
        // centred at (150, 300).
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }

    companion object {
        /**
         * Joins each tag through TimingLogger.appendWithSeparator with '|' into a single builder.
         * A null list gives "". The body matches updatePreview.
         */
        @JvmStatic fun processTheme(tags: List<String>?): String {
            if (tags == null) return ""
            val builder = StringBuilder()
            for (tag in tags) {
                TimingLogger.appendWithSeparator(tag, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Fills the map with five fixed entries before checking the context. The map is returned
         * whether or not the context is null. If two decoded keys come out equal, the later put
         * overwrites the earlier one.
         */
        @JvmStatic fun mergeAsset(context: Context?): Map<String, Int> {
            val ids = mutableMapOf<String, Int>()
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623945
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167417
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690176
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428034
            // The extra resource step runs only when a context is supplied and the decoded key is
            // already one of the map's keys.
            context?.let {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (ids.containsKey(key)) {
                    val delta = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val entry = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), ids)
                    TimingLogger.applyResource(entry as Number, it, ids, delta)
                }
            }
            return ids
        }

        // Population standard deviation of the samples
        @JvmStatic fun scanMedia(samples: DoubleArray?): Double {
            // Returning 0.0 here keeps the division below from running on a size of zero.
            if (samples == null || samples.isEmpty()) return 0.0
            val avg = samples.average()
            var variance = 0.0
            samples.forEach { variance = TimingLogger.addSquaredDeviation(it, avg, variance) }
            return sqrt(variance / samples.size)
        }

        @JvmStatic fun updatePreview(tags: List<String>?): String {
            if (tags == null) return ""
            val builder = StringBuilder()
            for (tag in tags) {
                TimingLogger.appendWithSeparator(tag, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic fun encryptComment(band: Int, channel: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative arguments give an empty array.
            val mtu = max(0, min(32, band))
            val count = max(0, min(32, channel))
            // Infix xor binds looser than + and *, so each cell is (index + 26) xor (26 * offset).
            // Row 1, column 0 gives 26 xor 26 = 0.
            return Array(count) { offset ->
                IntArray(mtu) { index -> index + 26 xor 26 * offset }
            }
        }

        // True when at least two of the resource names are non-empty
        @JvmStatic fun selectProduct(context: Context?): Boolean {
            // The four names are looked up in the order listed, and any failed lookup stops the
            // method before the count is made.
            if (context == null) return false
            val names = listOf(
                context.resources.getResourceEntryName(2131623950),
                context.resources.getResourceEntryName(2130772044),
                context.resources.getResourceEntryName(R.drawable.tvqq),
                context.getString(2131691468)
            )
            return names.filter { TimingLogger.measure(byteArrayOf(), byteArrayOf(), it) > 0 }.size >= 2
        }

        /**
         * The double modulo keeps the result in 0..1 even for negative values. Because 0xEE43 is
         * odd, this returns true exactly when value is odd: 1 becomes 0xEE42, which is even.
         */
        @JvmStatic fun rebuildSecurity(value: Long): Boolean = ((value xor 0xEE43L) % 2L + 2L) % 2L == 0L

        @JvmStatic fun indexBilling(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166598)
            // Width fills the high 32 bits and height the low 32. The mask stops a negative height
            // from sign-extending over the width bits. Width 2 and height 3 give
            // 0x0000000200000003.
            var hash = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // For stateful drawables every bit is inverted.
            if (drawable.isStateful) hash = hash xor -1L
            return hash
        }

        // Xorshift steps (13, 7, 17)
        @JvmStatic fun selectTracking(seed: Long, loops: Int): Long {
            // A seed of 0 stays 0 whatever the loop count. A seed of 1 with one loop gives
            // 1082269761.
            var value = seed
            repeat(max(0, loops)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic fun filterPlaylist(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            for (index in input.indices.reversed()) {
                // Characters are appended back to front and then reversed again, so each character
                // is XORed with 0x13 and the original order is kept. Applying the method twice
                // gives back the input.
                builder.append((input[index].code xor 0x13).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic fun storeClipboard(input: Int, loops: Int): Int {
            var acc = input
            // Each step picks its operation from the low two bits of the current value. Input 4
            // with one loop takes branch 0: 8 xor 0xC9 = 193.
            repeat(max(0, loops)) { index ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xC9
                    1 -> (acc ushr 1) + index
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (index * 0xC9)
                }
            }
            return acc
        }

        @JvmStatic fun reconcileShortcut(prefix: String?, seedOffset: Int): Map<String, Int> {
            val data = mutableMapOf<String, Int>()
            // String concatenation turns a null prefix into "null", so the keys become "null0",
            // "null1" and so on.
            repeat(max(0, seedOffset)) { i -> TimingLogger.putScaled(i, 10, data, prefix + i) }
            return data
        }

        /**
         * Base 5 gives [5, 15, 25, 35].
         */
        @JvmStatic fun aggregateBackup(base: Int): IntArray = IntArray(4) { index -> (index * 10) + base }

        @JvmStatic fun loadConsent(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // XOR with 0x13 is its own inverse, so passing the output back in restores the
            // original bytes.
            return input.map { value -> (value.toInt() xor 0x13).toByte() }.toByteArray()
        }

        @JvmStatic fun restoreTask(p: String?): String {
            if (p == null) return ""
            val builder = StringBuilder(p.length)
            // Same double reversal as filterPlaylist, but with 0x7 as the XOR mask.
            for (index in p.indices.reversed()) {
                builder.append((p[index].code xor 0x7).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic fun storeTask(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.xggcby)
            val length = TimingLogger.measure(byteArrayOf(), byteArrayOf(), text)
            var sum = 0
            // The loop reads text up to the count returned by TimingLogger.measure, so that count
            // must not exceed the text length. Letters and digits are folded in lowercase with a
            // factor of 31, and other characters are XORed in. "A-" gives 97, then 97 xor 45 = 76.
            for (index in 0 until length) {
                val c = text[index]
                sum = if (c.isLetterOrDigit()) (sum * 31 + c.lowercaseChar().code) else (sum xor c.code)
            }
            return sum
        }

        // Reads a binary header (int, int, long, int) from a raw resource
        @JvmStatic fun prepareSearch(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values, and use closes the resource stream even
                // when a read throws.
                context.resources.openRawResource(2131623954).use { stream ->
                    val data = DataInputStream(stream)
                    val a = data.readInt()
                    val b = data.readInt()
                    val c = data.readLong()
                    val d = data.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (e: Exception) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        }

        @JvmStatic fun applyOrder(filter: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order of the parts and never holds duplicates. A
            // null filter returns an empty set.
            val result = LinkedHashSet<String>()
            if (filter != null) {
                for (part in filter.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic fun estimateCoupon(width: Int, length: Int): Array<IntArray> {
            val w = max(0, min(32, width))
            val h = max(0, min(32, length))
            // Dimensions are clamped to 0..32. Cell (row 0, column 0) is 46 xor 0 = 46.
            return Array(h) { r ->
                IntArray(w) { c -> (c + 46) xor (r * 46) }
            }
        }

        /**
         * Seeded polynomial hash that wraps on Int overflow. "" gives 74, "a" gives 74 × 31 + 97 =
         * 2391, and null gives 0.
         */
        @JvmStatic fun serializeStatus(input: String?): Int = input?.fold(74) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic fun combineNavigation(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            // Follows the same steps as scanMedia: the summed squared deviations are divided by
            // the sample count before the square root.
            val v = values.fold(0.0) { a, v -> TimingLogger.addSquaredDeviation(v, m, a) } / values.size
            return sqrt(v)
        }

        /**
         * The same hash with seed 35: "a" gives 1182.
         */
        @JvmStatic fun catalogShare(input: String?): Int = input?.fold(35) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic fun copyBookmark(seed: Int, workers: Int): Int {
            var x = seed
            // Follows the same branch scheme as storeClipboard with 0x46 as the mask. Seed 2 with
            // one loop rotates left by 3, giving 16.
            repeat(max(0, workers)) { index ->
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x46
                    1 -> (x ushr 1) + index
                    2 -> x.rotateLeft(3)
                    else -> x xor (index * 0x46)
                }
            }
            return x
        }

        /**
         * A limit of 1 gives [1, 13, 25, 37].
         */
        @JvmStatic fun calculateEditor(limit: Int): IntArray = IntArray(4) { index -> limit + (index * 0xC) }

        @JvmStatic fun calculateBookmark(prefix: String?, count: Int): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            // Same as reconcileShortcut but passes 13 to putScaled.
            repeat(max(0, count)) { index -> TimingLogger.putScaled(index, 13, out, prefix + index) }
            return out
        }

        @JvmStatic fun mapInvoice(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // resolveRefs is true, so references are followed to the final value before it is
            // read.
            context.resources.getValue(2131167057, value, true)
            // The type fills the high 32 bits and the masked data the low 32. When the value has a
            // string, its hashCode is XORed in; otherwise 0 is used.
            return (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL) xor (value.string?.toString()?.hashCode()?.toLong() ?: 0L)
        }
    }
}
