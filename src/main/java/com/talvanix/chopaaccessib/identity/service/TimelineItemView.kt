/*
 * Fills a circle centred in the view's bounds, and holds a companion of independent static
 * helpers. Some helpers read a Context's drawables, strings, animations and resource names and
 * turn them into numbers or text. Others do plain arithmetic, such as polynomial string hashes,
 * xorshift scrambles, byte XOR masks and fixed-step sequences, or build maps, sets and grids. No
 * helper touches the view's fields or calls another helper, so none depends on call order.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class TimelineItemView : View {
    /**
     * Created once per view instead of in onDraw, so drawing allocates nothing; the colour is set
     * again on every frame.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seedValues = intArrayOf(83, 74, 183)

    class TimelineSeed(val weight: Int, val label: String)

    private val seedValue = TimelineSeed(83, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Two constructors cover creation from code and inflation from XML with attributes.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -419114
        // A third of the shorter side keeps the circle inside the bounds, e.g. a 300x150 view
        // gives radius 50; a zero-sized view draws a radius-0 circle.
        val radius = min(width, height) / 3f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    companion object {

        @JvmStatic
        fun aggregateUpload(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166111)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            // Puts width in the upper 32 bits and masked height in the lower, then flips every bit
            // if the drawable is stateful; a non-stateful 24x24 gives 24 shl 32 xor 24 =
            // 103079215128.
            return (width shl 32) xor (height and 0xFFFFFFFFL) xor if (drawable.isStateful) -1L else 0L
        }

        @JvmStatic
        fun allocateMigration(context: Context?): Boolean {
            if (context == null) return false
            // Counts how many of four lookups give a positive checkedLength; each
            // getResourceEntryName or getString call throws if its id is unknown.
            var count = if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.raw.oq)) > 0) 1 else 0
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2130772040)) > 0) {
                count++
            }
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.drawable.xgtuec)) > 0) {
                count++
            }
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.getString(2131690538)) > 0) {
                count++
            }
            // At least two of the four checks must pass, so one failing check alone does not flip
            // the result.
            return count >= 2
        }

        @JvmStatic
        fun applyCalendar(items: List<String>?): String {
            // A null list gives an empty string; otherwise each item goes to appendWithSeparator
            // with '|' in list order.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                PerfLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun applyFulfillment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, giving an empty map; keys are prefix plus
            // index, so a null prefix yields keys like "null0".
            val limit = max(0, count)
            for (index in 0 until limit) {
                // LinkedHashMap keeps keys in index order; 13 is passed as the scale, where
                // deduplicateReward passes 3.
                PerfLogger.putScaled(index, 13, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun checkReceipt(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167213
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690614
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428620
            // The lookup-and-store step runs only when a context is given and the decoded key is
            // already in the map.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resourceId = PerfLogger.lookupEntry(byteArrayOf(), byteArrayOf(), map)
                PerfLogger.storeResourceValue(resourceId as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun collectStorage(value: String?): Int {
            var hash = 0
            if (value != null) {
                // Starting at 34 instead of 0 makes an empty string hash to 34, apart from null's
                // 0; "ab" gives 34*31+97 = 1151, then 1151*31+98 = 35779, and longer input wraps
                // silently.
                hash = 34
                for (ch in value) {
                    hash = hash * 31 + ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun composeFeedback(value: Long): Boolean {
            // Takes the remainder after XOR; a negative remainder never equals zero, so only exact
            // multiples of 5 pass, e.g. 0x6c78 gives 0 and returns true.
            return (value xor 0x6c78L) % 5L == 0L
        }

        @JvmStatic
        fun convertCertificate(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before averaging, so no division by a zero count
            // happens.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            // The running sum goes through accumulateSquaredDeviation once per value; the final
            // division is by the count, not the count minus one.
            var sum = 0.0
            for (value in values) {
                sum = PerfLogger.accumulateSquaredDeviation(value, average, sum)
            }
            // Standard deviation of the values
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun deduplicateReward(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = max(0, count)
            for (index in 0 until limit) {
                PerfLogger.putScaled(index, 3, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun enqueueCatalog(base: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                // Gives base, base+2, base+4, base+6; base 5 yields [5, 7, 9, 11].
                result[index] = index * 2 + base
            }
            return result
        }

        @JvmStatic
        fun filterClipboard(seed: Long, rounds: Int): Long {
            var state = seed
            val limit = max(0, rounds)
            var round = 0
            // xorshift steps
            while (round < limit) {
                // A 64-bit xorshift with shifts 13, 7, 17; ushr keeps the sign bit from spreading,
                // a seed of 0 stays 0, and zero or negative rounds return the seed unchanged.
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
                round++
            }
            return state
        }

        @JvmStatic
        fun indexAttachment(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772042)
            // Mixes duration and start offset, and XORs in an interpolator hash only when the
            // animation has an interpolator.
            var result = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                result = result xor PerfLogger.interpolatorHash(animation).toLong()
            }
            // Folds the high 32 bits into the low ones so the whole Long affects the Int result.
            return ((result ushr 32) xor result).toInt()
        }

        @JvmStatic
        fun indexReport(value: String?): Int {
            var hash = 0
            if (value != null) {
                // Same hash as collectStorage but seeded with 63, so an empty string gives 63.
                hash = 63
                for (ch in value) {
                    hash = hash * 31 + ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun indexRequest(columnCount: Int, rowCount: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so the grid is at most 32x32 and negative sizes
            // give an empty array.
            val columns = max(0, min(32, columnCount))
            val rows = max(0, min(32, rowCount))
            val grid = Array(rows) { IntArray(columns) }
            for (row in 0 until rows) {
                for (column in 0 until columns) {
                    // Multiplication and addition bind tighter than infix xor: row 0, column 0
                    // gives 0 xor 92 = 92; row 1, column 0 gives 92 xor 92 = 0.
                    grid[row][column] = row * 92 xor (column + 92)
                }
            }
            return grid
        }

        @JvmStatic
        fun mergeAttachment(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The ':' and '/' separators follow the package:type/entry order of a full resource
            // name; each getter throws if the id is unknown.
            return PerfLogger.joinResourceName(
                resources.getResourcePackageName(2131427912),
                ':',
                resources.getResourceTypeName(2131427912),
                '/',
                resources.getResourceEntryName(2131427912)
            )
        }

        @JvmStatic
        fun mergeContent(start: Int, rounds: Int): Int {
            var value = start
            val limit = max(0, rounds)
            for (step in 0 until limit) {
                // The low two bits pick the step; start 4 in one round takes case 0: (4 shl 1) xor
                // 0x97 = 8 xor 151 = 159.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x97
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (step * 0x97)
                }
            }
            return value
        }

        @JvmStatic
        fun publishMembership(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text == null) {
                return set
            }
            val parts = text.split(*charArrayOf())
            for (part in parts) {
                // Empty pieces are skipped; LinkedHashSet keeps first-seen order and merges
                // duplicates.
                if (part.length <= 0) {
                    continue
                }
                val locale = Locale.US
                val normalized = PerfLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
            }
            return set
        }

        @JvmStatic
        fun readImport(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walks backwards and reverses at the end, so characters stay in input order, each
            // XORed with 0x0a: "A" (65) becomes "K" (75), and a second pass restores the text.
            for (index in text.length - 1 downTo 0) {
                val code = text[index].code xor 0x0a
                builder.append(code.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun reconcileFeed(value: Long): Boolean {
            // Same test as composeFeedback with modulus 6 and a different XOR constant.
            return (value xor 0xe803L) % 6L == 0L
        }

        @JvmStatic
        fun reconcileInvoice(seed: Long, rounds: Int): Long {
            var state = seed
            val limit = max(0, rounds)
            var round = 0
            // xorshift steps
            while (round < limit) {
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
                round++
            }
            return state
        }

        @JvmStatic
        fun replicateCertificate(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131690106)
            // The loop bound comes from checkedLength, not text.length, and indexes text directly.
            val length = PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            for (index in 0 until length) {
                val ch = text[index]
                // Letters and digits fold into the hash case-insensitively; other characters are
                // only XORed in: "A-" gives 97, then 97 xor 45 = 76.
                hash = if (Character.isLetterOrDigit(ch)) {
                    hash * 31 + Character.toLowerCase(ch).code
                } else {
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun routeSubscription(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; XOR with 0x1f turns 0x00 into
            // 0x1f, and a second pass restores it.
            val result = bytes.copyOf()
            var index = 0
            val size = result.size
            while (index < size) {
                result[index] = (result[index].toInt() xor 0x1f).toByte()
                index++
            }
            return result
        }

        @JvmStatic
        fun scanNavigation(items: List<String>?): String {
            // Same as applyCalendar: null gives "", otherwise items are appended with '|'.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                PerfLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun storeShare(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Same copy-and-mask as routeSubscription with 0x63; null gives an empty array.
            val result = bytes.copyOf()
            var index = 0
            val size = result.size
            while (index < size) {
                result[index] = (result[index].toInt() xor 0x63).toByte()
                index++
            }
            return result
        }

        @JvmStatic
        fun uploadChannel(base: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                // Step of 4: base 1 yields [1, 5, 9, 13].
                result[index] = index * 4 + base
            }
            return result
        }
    }
}
