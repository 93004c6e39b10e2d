/*
 * A custom View that paints one filled circle centred in its bounds, plus a companion object of
 * independent static helpers. The helpers turn plain values, strings, byte arrays or a Context
 * into derived numbers, arrays, sets, maps or strings, several of them by reading app resources
 * through numeric ids and routing work through TimingLogger or StringDecoder calls. The companion
 * object holds no fields and no helper calls another, so they can be called in any order; the only
 * view state used in drawing is the shared Paint.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class SearchBarPanel : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * One Paint is reused by every onDraw call instead of being allocated per frame, so its color
     * is set again on each draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seedValues = intArrayOf(28, 164, 245)

    class PanelCombiner : Combiner

    private val combiner: Combiner = PanelCombiner()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The literal is a Long, and toInt keeps its low 32 bits as an ARGB color whose alpha byte
        // is fully opaque.
        paint.color = 0xFF7CBF5C.toInt()
        // The radius is a third of the shorter side, so the circle always fits; a 300 by 600 view
        // gets radius 100 at (150, 300).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }

    interface Combiner

    companion object {
        // Counts how many of the looked-up resource names and strings are non-empty.
        @JvmStatic
        fun normalizeTask(context: Context?): Boolean {
            // A null context skips all resource lookups.
            if (context == null) return false
            val names = arrayOf(
                context.resources.getResourceEntryName(2131623946),
                context.resources.getResourceEntryName(2130772043),
                context.resources.getResourceEntryName(2131167623),
                context.getString(2131690421)
            )
            var count = 0
            for (value in names) {
                val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), value)
                count += 1.takeIf { length > 0 } ?: 0
            }
            // True once at least two of the four lookups had a positive length.
            return count >= 2
        }

        @JvmStatic
        fun uploadContent(seed: Int): IntArray {
            // Consecutive steps of 10 from seed, so seed 5 gives [5, 15, 25, 35]; Int overflow
            // wraps.
            return IntArray(4) { index -> (seed + (index * 10)) }
        }

        // Xorshift rounds.
        @JvmStatic
        fun groupFile(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds count as zero and return seed unchanged; a zero seed stays zero for
            // any number of rounds.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                // ushr fills with zeros, so the sign bit is not copied down as a signed shift
                // would do.
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun routeChannel(input: String?): String {
            if (input == null) return ""
            return buildString {
                // The characters are visited back to front and the result is reversed again, so
                // the output keeps the input order; each character is xor-ed with 0x12, so "A"
                // (65) becomes "S" (83), and applying the method twice restores the input.
                for (index in input.indices.reversed()) {
                    append((input[index].code xor 0x12).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun measurePlaylist(message: String?): Set<String> {
            val dictionary = LinkedHashSet<String>()
            // With no delimiter characters the message is not split and comes through as one
            // token; an empty message gives one empty token, which is skipped.
            message?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), lowered, dictionary, lowered)
                }
            }
            // The LinkedHashSet drops duplicates and keeps first-insertion order.
            return dictionary
        }

        // Packs the drawable's intrinsic size into one long, inverted when the drawable is stateful.
        @JvmStatic
        fun partitionImport(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131167100)
            // Height is masked to 32 bits so a negative height cannot fill the width half; a 24 by
            // 24 drawable gives 0x0000001800000018.
            val base = (drawable.intrinsicWidth.toLong() shl 32) xor
                (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            return if (drawable.isStateful) base xor -1L else base
        }

        @JvmStatic
        fun archiveNavigation(startColumn: Int): IntArray {
            return IntArray(4) { index -> startColumn + (index * 4) }
        }

        @JvmStatic
        fun decryptFeedback(start: Int, iterations: Int): Int {
            var value = start
            repeat(iterations.coerceAtLeast(0)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0xE4
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 228)
                }
            }
            return value
        }

        @JvmStatic
        fun compareApp(rows: List<String>?): String {
            if (rows == null) return ""
            val builder = StringBuilder()
            // Each row is handed, with the builder and a '|' separator, to
            // TimingLogger.appendWithSeparator, which writes the output; a null list gives an
            // empty string.
            rows.forEach { row ->
                TimingLogger.appendWithSeparator(row, builder, '|')
            }
            return builder.toString()
        }

        // Hash of the string resource: letters and digits are folded in lowercase, other characters are xor-ed in.
        @JvmStatic
        fun createPermission(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131690321)
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            for (index in 0 until length) {
                val symbol = text[index]
                // For the text "a-B": 'a' gives 97, '-' gives 97 xor 45 = 76, 'B' gives 76 * 31 +
                // 98 = 2454.
                hash = if (Character.isLetterOrDigit(symbol)) {
                    hash * 31 + Character.toLowerCase(symbol).code
                } else {
                    hash xor symbol.code
                }
            }
            return hash
        }

        @JvmStatic
        fun appendOffline(context: Context?): Map<String, Int> {
            val registry = LinkedHashMap<String, Int>()
            // Keys come from StringDecoder; equal keys overwrite earlier puts, leaving fewer
            // entries in insertion order.
            registry[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            registry[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            registry[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167732
            registry[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690321
            registry[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429033
            // The aggregation runs only when context is non-null and the decoded key is present;
            // the registry is returned either way.
            context?.takeIf { registry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                ?.also {
                    val endToken = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val total = TimingLogger.aggregateValues(byteArrayOf(), byteArrayOf(), registry)
                    TimingLogger.applyAggregate(total as Number, it, registry, endToken)
                }
            return registry
        }

        // Population standard deviation.
        @JvmStatic
        fun bindInventory(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average and the division by size are reached.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            values.forEach { value -> variance = TimingLogger.addSquaredDeviation(value, mean, variance) }
            // Dividing by the count, not count minus one, makes this the population figure.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun processVoucher(key: String?): Int {
            if (key == null) return 0
            var hash = 24
            // The result wraps on Int overflow; "A" gives 24 * 31 + 65 = 809.
            key.forEach { symbol -> hash = hash * 31 + symbol.code }
            return hash
        }

        @JvmStatic
        fun enqueueTelemetry(seed: Long): Boolean {
            // Long remainder takes the sign of the dividend, so negative values match only when
            // exactly divisible; seed 0x7B41 gives 0 and returns true.
            return ((seed xor 0x7B41L) % 7L) == 0L
        }

        @JvmStatic
        fun decompressMigration(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid holds at most 1024 cells.
            val safeRows = rows.coerceAtMost(32).coerceAtLeast(0)
            val safeColumns = columns.coerceAtMost(32).coerceAtLeast(0)
            // Row 0, column 0 holds 14, and row 1, column 0 holds 14 xor 14 = 0.
            return Array(safeRows) { row -> IntArray(safeColumns) { column -> (column + 14) xor (row * 14) } }
        }

        @JvmStatic
        fun encodeBilling(prefix: String?, count: Int): Map<String, Int> {
            val envelopes = LinkedHashMap<String, Int>()
            // Negative count yields an empty map; a null prefix is written as "null" in the
            // template, giving keys such as "null0".
            repeat(count.coerceAtLeast(0)) { index ->
                TimingLogger.putProduct(index, 18, envelopes, "${prefix}$index")
            }
            return envelopes
        }

        @JvmStatic
        fun updateMedia(rows: List<String>?): String {
            if (rows == null) return ""
            val builder = StringBuilder()
            rows.forEach { row ->
                TimingLogger.appendWithSeparator(row, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun processMembership(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // The copy leaves the caller's array untouched; xor-ing with 0x3D twice restores the
            // original bytes.
            val safePayload = payload.copyOf()
            safePayload.indices.forEach { index -> safePayload[index] = (safePayload[index].toInt() xor 0x3D).toByte() }
            return safePayload
        }

        @JvmStatic
        fun encodeLocation(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772042)
            // A 300 ms animation with no start offset gives 9300.
            val seed = (animation.duration * 31L) + animation.startOffset
            val interpolatorSeed = if (animation.interpolator != null) TimingLogger.animationHash(animation).toLong() else 0L
            val combined = seed xor interpolatorSeed
            // The high 32 bits are folded into the low ones before truncation, so they still
            // affect the Int result.
            return (combined xor (combined ushr 32)).toInt()
        }

        @JvmStatic
        fun encryptCoupon(input: String?): Int {
            if (input == null) return 0
            var hash = 69
            // Same fold as processVoucher but starting at 69, so "A" gives 69 * 31 + 65 = 2204.
            input.forEach { symbol -> hash = hash * 31 + symbol.code }
            return hash
        }
    }
}
