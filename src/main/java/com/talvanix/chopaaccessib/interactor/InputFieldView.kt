/*
 * Draws a filled circle centred in the view and, through its companion object, offers static
 * helpers. These helpers hash strings and byte streams, build integer grids, step small integer
 * mixers, compute standard deviations and read values from the app's resources. onDraw only
 * touches the shared Paint. The companion functions keep no state between calls, so they can be
 * called in any order. Several delegate to TimingLogger or StringDecoder, and most nullable
 * arguments are checked first and answered with a fixed fallback.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class InputFieldView : View {

    /**
     * Created once and reused so onDraw allocates nothing per frame; anti-aliasing smooths the
     * circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seedValues = intArrayOf(9, 74, 171)
    private val combiner: Combiner = DefaultCombiner()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour literal is a Long with a full alpha byte, so toInt is needed and the fill is
        // opaque.
        paint.apply { color = 0xFF5980A9.toInt() }
        // The radius is a third of the shorter side: a 300x600 view gets centre (150, 300) and
        // radius 100, so the circle never touches the edges.
        canvas.drawCircle(width / 2f, height / 2f, kotlin.math.min(width, height) / 3f, paint)
    }

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun compressAttachment(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // Both calls receive the same builder, which is then handed to buildWithString, so
            // this order fixes the order in which they see it.
            TimingLogger.appendResourceEntry(res, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendResourceValue(builder, ':', res, 2131167028, '#')
            return TimingLogger.buildWithString(context, 2131691171, builder)
        }

        @JvmStatic
        fun checkOrder(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // Every value goes through the same builder with '|' as the separator argument, so
                // the result depends on list order.
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Builds a grid of [bits] rows by [limit] columns, both clamped to 0..32.
         */
        @JvmStatic
        fun bindSubscription(limit: Int, bits: Int): Array<IntArray> {
            val width = limit.coerceIn(0, 32)
            val outCount = bits.coerceIn(0, 32)
            // Each cell is (row * 30) xor (column + 30), e.g. row 1, column 2 gives 30 xor 32 =
            // 62; a clamped count of 0 yields an empty grid or empty rows.
            return Array(outCount) { chunk ->
                IntArray(width) { bit ->
                    (chunk * 30) xor (bit + 30)
                }
            }
        }

        /**
         * Builds a grid of [bits] rows by [limit] columns, both clamped to 0..32.
         */
        @JvmStatic
        fun refreshFeedback(limit: Int, bits: Int): Array<IntArray> {
            val width = limit.coerceIn(0, 32)
            val outCount = bits.coerceIn(0, 32)
            // Same shape with 74: row 0, column 0 gives 0 xor 74 = 74, while row 1, column 0 gives
            // 74 xor 74 = 0.
            return Array(outCount) { chunk ->
                IntArray(width) { bit ->
                    (chunk * 74) xor (bit + 74)
                }
            }
        }

        /**
         * Hashes the bundled raw resource and mixes the result with fixed resource ids.
         */
        @JvmStatic
        fun inspectPermission(context: Context?): Int {
            var hash = 215
            // A null context returns the raw starting value 215 without the final mixing applied
            // below.
            if (context == null) return hash
            val res = context.resources
            try {
                res.openRawResource(0x7f0e0009).use { input ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // read returns -1 only at end of stream, so a zero-byte read just loops again.
                    while (input.read(buffer).also { read = it } >= 0) {
                        for (i in 0 until read) {
                            // Masking with 0xFF keeps negative bytes in 0..255 before the xor; the
                            // multiply by 33 wraps silently on overflow.
                            hash = (buffer[i].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in the value, and the resource id is folded
                // in so a failed read still produces a number.
                hash = hash xor 0x7f0e0009
            }
            // The rotate-and-xor chain runs for both the success and the failure path.
            return 0x7f0f01a5 xor
                ((hash.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070703).rotateLeft(7)
        }

        @JvmStatic
        fun decodeSubscription(seed: Int): IntArray {
            // Seed 10 gives [10, 14, 18, 22].
            return IntArray(4) { idx -> seed + (idx * 4) }
        }

        @JvmStatic
        fun processConsent(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // Same joining as checkOrder, with the same order dependence.
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun routeCache(seed: Int, rounds: Int): Int {
            var state = seed
            // Zero or negative rounds return the seed unchanged.
            repeat(maxOf(0, rounds)) { i ->
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x72
                    // ushr clears the sign bit rather than copying it.
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 0x72)
                }
            }
            return state
        }

        @JvmStatic
        fun evaluateClipboard(input: String?): Set<String> {
            // A linked set drops duplicate results and keeps first-insertion order.
            val normalized = linkedSetOf<String>()
            if (input == null) return normalized
            val tokens = input.split(*charArrayOf())
            for (token in tokens) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, normalized, converted)
                }
            }
            return normalized
        }

        /**
         * Runs [steps] rounds of a xorshift generator.
         */
        @JvmStatic
        fun dispatchDevice(seed: Long, steps: Int): Long {
            var state = seed
            // Zero or negative steps return the seed; a seed of 0 stays 0 for any step count.
            repeat(maxOf(0, steps)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun parseClipboard(value: String?): Int {
            if (value == null) return 0
            var h = 0x54
            for (c in value) {
                // Polynomial hash with base 31 that wraps on overflow; "a" gives 84 * 31 + 97 =
                // 2701, and an empty string gives 84.
                h = (h * 31) + c.code
            }
            return h
        }

        @JvmStatic
        fun enqueueTheme(values: Context?): Long {
            if (values == null) return 0L
            val typedValue = TypedValue()
            // resolveRefs = true follows resource references to the final value; a missing id
            // throws Resources.NotFoundException, which is not caught here.
            values.resources.getValue(2131166071, typedValue, true)
            // The type fills the high 32 bits; masking data stops a negative value from
            // sign-extending over them.
            val bits = (typedValue.type.toLong() shl 32) xor (typedValue.data.toLong() and 0xFFFFFFFFL)
            val source = typedValue.string
            // hashCode().toLong() sign-extends, so a negative string hash also flips the high 32
            // bits.
            return if (source == null) bits else bits xor source.toString().hashCode().toLong()
        }

        @JvmStatic
        fun sortResponse(values: Context?): IntArray {
            return intArrayOf().apply {
                sort()
            }
        }

        /**
         * Reads a fixed header from a raw resource and formats it; falls back on any read error.
         */
        @JvmStatic
        fun sortGallery(values: Context?): String {
            // A null context returns the same fallback as a read failure.
            if (values == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian; the header is 20 bytes, and a shorter resource
                // throws EOFException, which falls through to the fallback.
                DataInputStream(values.resources.openRawResource(2131623950)).use { stream ->
                    val firstInt = stream.readInt()
                    val secondInt = stream.readInt()
                    val longValue = stream.readLong()
                    // The first int and the long are formatted as unsigned hex, the other two ints
                    // as signed decimal, and the long is placed last even though it is read third.
                    val thirdInt = stream.readInt()
                    "${firstInt.toUInt().toString(16)}:$secondInt:$thirdInt:${longValue.toULong().toString(16)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun rebuildAddress(value: Long): Boolean {
            val mixed = value xor 0x17f9dL
            // Kotlin's % keeps the dividend's sign, but comparing with zero still works for
            // negatives; 0x17f9d itself gives mixed 0 and returns true.
            return mixed % 9L == 0L
        }

        @JvmStatic
        fun balanceImport(content: ByteArray?): ByteArray {
            if (content == null) return ByteArray(0)
            // copyOf leaves the caller's array untouched; xor with 100 is its own inverse, so
            // applying it twice restores the input.
            return content.copyOf().also { buf ->
                for (i in buf.indices) {
                    buf[i] = (buf[i].toInt() xor 100).toByte()
                }
            }
        }

        @JvmStatic
        fun encryptTracking(raw: String?): Int {
            if (raw == null) return 0
            var out = 75
            for (ch in raw) {
                // Same base-31 wrapping hash as parseClipboard, starting at 75; an empty string
                // returns 75.
                out = out * 31 + ch.code
            }
            return out
        }

        /**
         * Population standard deviation; 0.0 for null or empty input.
         */
        @JvmStatic
        fun appendDevice(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            // Divides by size, not size - 1: [2.0, 4.0] has mean 3, squared deviations summing to
            // 2, and 2 / 2 = 1, so the result is 1.0.
            return kotlin.math.sqrt(samples.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / samples.size)
        }

        /**
         * Population standard deviation; 0.0 for null or empty input.
         */
        @JvmStatic
        fun applyAddress(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            // Identical computation to appendDevice.
            return kotlin.math.sqrt(samples.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / samples.size)
        }

        @JvmStatic
        fun connectFeedback(seed: String?, depth: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // Zero or negative depth gives an empty map; keys come from string concatenation, so a
            // null seed yields keys like "null0".
            repeat(maxOf(0, depth)) { idx ->
                TimingLogger.putEntry(idx, 15, out, seed + idx)
            }
            return out
        }

        /**
         * XORs every character with 0x16, keeping the original order.
         */
        @JvmStatic
        fun allocateCatalog(value: String?): String {
            // The two reversals cancel out; 'A' (0x41) xor 0x16 gives 'W' (0x57).
            return value?.reversed()
                ?.map { it.code.toChar() }
                ?.joinToString(separator = "") { ch ->
                    (ch.code xor 0x16).toChar().toString()
                }
                ?.reversed() ?: ""
        }

        @JvmStatic
        fun validateCamera(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167028)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691334)
            }
            // With a context, the key mixes the bundle and the resolved label; getString throws if
            // that id is missing.
            val cacheKey = if (context != null) {
                val label = context.getString(2131691334)
                0xd42f0f91.toInt() xor TimingLogger.mixLabel(byteArrayOf(), byteArrayOf(), bundle, label)
            } else {
                -735113327
            }
            // Written after the four resource-id entries, so mixLabel saw only those entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cacheKey)
            return bundle
        }
    }
}
