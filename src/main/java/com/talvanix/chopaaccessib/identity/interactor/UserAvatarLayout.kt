/*
 * A custom View that draws one filled circle, plus a companion of static helpers that need no view
 * instance. The helpers fall into groups: seeded string hashes and mixing loops over ints and
 * longs, small grids and offset arrays, XOR transforms on chars and bytes, resource readers that
 * turn raw, dimension and string resources into text, numbers or Bundle entries, and wrappers that
 * pass input through TimingLogger or StringDecoder. No helper reads or writes view state.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class UserAvatarLayout : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created once with anti-aliasing and reused by every onDraw call, which resets its color each
     * time.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultValues = intArrayOf(78, 47, 110)

    class SeedProvider : ValueCombiner

    interface ValueCombiner

    private val combiner: ValueCombiner = SeedProvider()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -14624863
        // The radius is a third of the shorter side, so the circle fits either orientation: a
        // 300x150 view gives center (150, 75) and radius 50.
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }

    companion object {
        /**
         * LinkedHashSet drops repeats and keeps first-seen order; a null string yields an empty
         * set, and empty pieces are skipped before TimingLogger sees them.
         */
        @JvmStatic
        fun checkTheme(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach {
                val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
            }
            return set
        }

        /**
         * Keys are s followed by the index, so s = "a", i = 2 passes "a0" and "a1"; zero or
         * negative i leaves the map empty, and a null s appears as "null" in keys.
         */
        @JvmStatic
        fun collectCredential(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, i)) TimingLogger.putEntry(index, 9, map, "$s$index")
            return map
        }

        /**
         * A null list returns the empty string; otherwise every item goes through
         * TimingLogger.appendWithSeparator with '|' into one builder.
         */
        @JvmStatic
        fun composeChannel(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) TimingLogger.appendWithSeparator(item as String, builder, '|')
            return builder.toString()
        }

        /**
         * Inside apply, this is the Bundle, so TimingLogger.storeKey receives the partly filled
         * bundle; the checksum entry goes in last, XORing storeKey's result with a constant, or
         * using a fixed value when context is null.
         */
        @JvmStatic
        fun copyConsent(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166751)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.button_cancel)
            val checksum = context?.let {
                0xd4347b6e.toInt() xor TimingLogger.storeKey(byteArrayOf(), byteArrayOf(), this, it.getString(R.string.button_cancel))
            } ?: -734758034
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
        }

        /**
         * Null or empty input returns 0.0 before averaging; otherwise the running total from
         * TimingLogger.accumulateDeviation is divided by the count and square-rooted.
         */
        @JvmStatic
        fun deduplicateContent(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) sum = TimingLogger.accumulateDeviation(value, mean, sum)
            return sqrt(sum / values.size)
        }

        /**
         * Base-31 hash seeded with 25: "a" gives 25 * 31 + 97 = 872; empty returns 25, null
         * returns 0, and overflow wraps.
         */
        @JvmStatic
        fun dispatchReader(s: String?): Int = s?.fold(25) { acc, c -> 31 * acc + c.code} ?: 0

        /**
         * Divisibility by 8 depends only on the low three bits, and 0xF7BF ends in binary 111, so
         * this is true exactly when value's low three bits are all set: 7 gives true, 0 gives
         * false.
         */
        @JvmStatic
        fun dispatchShortcut(value: Long): Boolean = (value xor 0xF7BFL) % 8 == 0L

        @JvmStatic
        fun downloadImport(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) TimingLogger.appendWithSeparator(item as String, builder, '|')
            return builder.toString()
        }

        /**
         * Seeded with 26, so "a" gives 26 * 31 + 97 = 903.
         */
        @JvmStatic
        fun downloadLibrary(s: String?): Int = s?.fold(26) { acc, c -> 31 * acc + c.code} ?: 0

        @JvmStatic
        fun encryptConfig(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(R.dimen.main_page_title_text_margin_top, value, true)
            // Masking the data keeps a negative data word from sign-extending over the type bits:
            // type 5, data 0x1001 gives 0x0000000500001001.
            var bits = ((value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL))
            value.string?.toString()?.let { bits = bits xor it.hashCode().toLong() }
            return bits
        }

        /**
         * Both sizes clamp to 0..32; cell [0][0] is 0 xor 86 = 86 and [1][0] is 86 xor 86 = 0.
         */
        @JvmStatic
        fun enqueueCollection(columns: Int, rows: Int): Array<IntArray> {
            val cols = max(0, min(32, columns))
            val rws = max(0, min(32, rows))
            return Array(rws) { row -> IntArray(cols) { col -> (row * 0x56) xor (col + 0x56) } }
        }

        /**
         * Returns true once at least two of the four measured names are positive;
         * getResourceEntryName throws Resources.NotFoundException for a missing id, uncaught here.
         */
        @JvmStatic
        fun extractGallery(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623953)) > 0) count++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772042)) > 0) count++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167028)) > 0) count++
            if (TimingLogger.measure(byteArrayOf(), byteArrayOf(), context.getString(R.string.official_account)) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun filterDevice(columns: Int, rows: Int): Array<IntArray> {
            val cols = max(0, min(32, columns))
            val rws = max(0, min(32, rows))
            // Same as enqueueCollection with 4: [0][1] is 5 and [1][0] is 0.
            return Array(rws) { row -> IntArray(cols) { col -> (row * 4) xor (col + 4) } }
        }

        // XORs every char with 0xe, building back to front and reversing at the end
        @JvmStatic
        fun foldCart(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // The backward loop plus the final reverse keeps input order, and XOR with 0xe is its
            // own inverse, so two calls restore the string; 'a' (97) becomes 'o' (111).
            for (i in s.indices.reversed()) builder.append((s[i].code xor 0xe).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun foldPlayer(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, i)) TimingLogger.putEntry(index, 8, map, "$s$index")
            return map
        }


        @JvmStatic
        fun mergeImport(seed: Int, rounds: Int): Int {
            var value = seed
            // The low two bits of the current value pick each step: seed 0 goes to 0xB5 = 181,
            // whose low bits 01 give 90 + 1 = 91 next round. Negative rounds return the seed.
            repeat(max(0, rounds)) { r ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor (0xB5)
                    1 -> (value ushr 1) + r
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (r * 181)
                }
            }
            return value
        }

        @JvmStatic
        fun partitionCheckout(seed: Int, rounds: Int): Int {
            var value = seed
            // Seed 0 becomes 0x6B = 107, whose low bits 11 give 107 xor 107 = 0 in round two.
            repeat(max(0, rounds)) { r ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor (0x6B)
                    1 -> (value ushr 1) + r
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (r * 107)
                }
            }
            return value
        }

        /**
         * 0x12AA itself gives 0 and true; 0 gives 4778, remainder 2, false.
         */
        @JvmStatic
        fun processEditor(value: Long): Boolean = (value xor 0x12AAL) % 6 == 0L

        @JvmStatic
        fun readTimeline(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { input ->
                    val first = input.readInt()
                    val second = input.readInt()
                    val longValue = input.readLong()
                    // The text puts third before the long: 255, 2, long 16, 3 gives "ff:2:3:10";
                    // negative ints print as eight-digit hex.
                    val third = input.readInt()
                    "${Integer.toHexString(first)}:${second}:${third}:${java.lang.Long.toHexString(longValue)}"
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }


        @JvmStatic
        fun rebuildVoucher(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePart(res, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendSeparatedResource(builder, ':', res, R.dimen.browser_actions_context_menu_max_width, '#')
            // The builder passes through raw, dimension, then string steps, and the last call's
            // return value is the result.
            return TimingLogger.appendStringAndBuild(context, R.string.call_alert_metting_mic_off, builder)
        }

        // xorshift rounds
        @JvmStatic
        fun restoreTheme(seed: Long, rounds: Int): Long {
            // A zero seed stays zero for any round count, since shifts and XORs of zero are zero.
            var value = seed
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun saveBilling(offset: Int): IntArray = IntArray(4) { i -> offset + (i * 9) }

        @JvmStatic
        fun selectAuth(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Works on a copy, leaving the input unchanged, and flips bit 6 of each byte: 0x41
            // becomes 0x01.
            return bs.copyOf().also { for (i in it.indices) it[i] = (it[i].toInt() xor 0x40).toByte() }
        }

        @JvmStatic
        fun serializeConfig(offset: Int): IntArray = IntArray(4) { i -> offset + (i * 10) }

        @JvmStatic
        fun serializeImage(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun writeUser(values: DoubleArray?): Double {
            // Same steps as deduplicateContent, including 0.0 for null or empty input.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sum = 0.0
            for (value in values) sum = TimingLogger.accumulateDeviation(value, avg, sum)
            return sqrt(sum / values.size)
        }
    }
}
