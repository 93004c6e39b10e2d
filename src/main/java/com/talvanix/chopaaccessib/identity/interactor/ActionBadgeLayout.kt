/*
 * Draws a filled orange circle centred in the view, and its companion object holds a set of
 * unrelated static helpers. Each helper works only on its arguments and keeps no shared state, so
 * they can be called in any order. Most of them turn null or empty input into a plain result such
 * as 0, an empty array or string, or false. A few read app resources by numeric id through the
 * Context they are given.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.u8b23u6c79u9173u91b4

class ActionBadgeLayout : View {

    /**
     * Created once with anti-aliasing and reused on every draw; onDraw sets its colour each time
     * before drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seedValues = intArrayOf(0x50, 0x42, 0x9f)
    private val cursor: Cursor = Cursor(99_500L)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xfff37e3d.toInt()
        // The radius is a third of the shorter side, so a 300x600 view gets a circle of radius 100
        // at (150, 300).
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }

    class Cursor(state: Long)

    companion object {

        @JvmStatic
        fun connectFile(data: ByteArray?): ByteArray {
            // Null input gives an empty array; otherwise the work is done on a copy, so the
            // caller's array is left as it was.
            if (data == null) return ByteArray(0)
            val out = data.copyOf()
            // XOR with 19 flips the same bits each time, so running the result through again
            // restores the input; byte 65 becomes 82.
            for (i in out.indices) out[i] = (out[i].toInt() xor 19).toByte()
            return out
        }

        @JvmStatic
        fun balanceMedia(input: String?): Int {
            if (input == null) return 0
            // This is a 31-based hash seeded with 32 that wraps on Int overflow: an empty string
            // gives 32, and "ab" gives 32*31+97 = 1089, then 1089*31+98 = 33857.
            var value = 32
            for (ch in input) {
                value = value * 31 + ch.code
            }
            return value
        }

        @JvmStatic
        fun collectProfile(context: Context?): String {
            if (context == null) return u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            return try {
                // use closes the stream even when a read fails; DataInputStream reads big-endian,
                // so the resource needs at least 20 bytes (two ints, a long and an int).
                DataInputStream(context.resources.openRawResource(2131623953)).use { stream ->
                    val version = stream.readInt()
                    val extra = stream.readInt()
                    val size = stream.readLong()
                    val checksum = stream.readInt()
                    "${Integer.toHexString(version)}:$extra:$checksum:${java.lang.Long.toHexString(size)}"
                }
            } catch (_: Exception) {
                // Any exception, including a missing resource or a stream shorter than 20 bytes,
                // falls back to the same value as a null context.
                u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun formatNotification(prefix: String?, level: Int): Map<String, Int> = buildMap {
            // Negative levels give an empty map; a null prefix is written as "null" by the string
            // template, and prefix "k" with level 3 gives k0=0, k1=19, k2=38.
            val depth = max(0, level)
            repeat(depth) { index ->
                put("${prefix}${index}", index * 19)
            }
        }

        @JvmStatic
        fun decryptSubscription(seed: Long, rounds: Int): Long {
            var value = seed
            // These are xorshift steps with shifts 13, 7 and 17 over the full 64-bit Long; a seed
            // of 0 stays 0, and zero or fewer rounds return the seed unchanged.
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun scheduleDatabase(height: Int, width: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; the outer array is indexed by width and the inner
            // by height, so cell [2][1] is (2*55) xor (1+55) = 110 xor 56 = 86.
            val h = max(0, minOf(32, height))
            val w = max(0, minOf(32, width))
            return Array(w) { x ->
                IntArray(h) { y -> (x * 55) xor (y + 55) }
            }
        }

        @JvmStatic
        fun checkCache(text: String?): String {
            if (text == null) return ""
            val out = StringBuilder(text.length)
            // Chars are read from the end and the builder is reversed afterwards, so the result
            // keeps the input order with each code XORed by 15, turning 'a' (97) into 'n' (110).
            for (i in text.length - 1 downTo 0) {
                out.append((text[i].code xor 15).toChar())
            }
            return out.reverse().toString()
        }

        /**
         * Returns four values spaced 12 apart from base, so base 5 gives 5, 17, 29, 41.
         */
        @JvmStatic
        fun reconcilePreference(base: Int): IntArray = IntArray(4) { index ->
            base + index * 12
        }

        @JvmStatic
        fun evaluateQueue(values: List<String?>?): String {
            if (values == null) return ""
            val out = StringBuilder()
            for (value in values) {
                out.append(value as String).append('|')
            }
            return out.toString()
        }

        @JvmStatic
        fun transformStatus(value: String?): Set<String> {
            // Parts are lowercased with the US locale but not trimmed; empty parts are skipped and
            // duplicates collapse, so "A,,b,a" gives {a, b}.
            val out = mutableSetOf<String>()
            value?.split(',')?.forEach { part ->
                if (part.isNotEmpty()) out.add(part.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun processMembership(input: DoubleArray?): Double {
            // Returns the population standard deviation, dividing by the count: [2, 4] has mean 3,
            // the squared deviations sum to 2, 2/2 = 1, and the root is 1.
            if (input == null || input.isEmpty()) return 0.0
            val average = input.average()
            return sqrt(input.fold(0.0) { acc, value ->
                val diff = value - average
                acc + diff * diff
            } / input.size.toDouble())
        }

        @JvmStatic
        fun deduplicateSecurity(context: Context?): Int {
            if (context == null) return 0
            var value = 0
            for (ch in context.getString(2131689674)) {
                // Letters and digits feed a lowercase 31-based hash while any other char is XORed
                // in, so "A-" gives 97, then 97 xor 45 = 76.
                if (ch.isLetterOrDigit()) {
                    value = value * 31 + ch.lowercaseChar().code
                } else {
                    value = value xor ch.code
                }
            }
            return value
        }

        /**
         * 0x2d4a is 11594, so 0 gives 11594 % 10 = 4 and false, while 11594 itself XORs to 0 and
         * gives true; Kotlin's % keeps the sign, so negative multiples of 10 also pass.
         */
        @JvmStatic
        fun balanceDelivery(value: Long): Boolean = (value xor 0x2d4aL) % 10L == 0L

        @JvmStatic
        fun indexEvent(context: Context?): Boolean {
            if (context == null) return false
            // Each of the four lookups that returns a non-empty name or string adds one, and two
            // or more give true; getResourceEntryName and getString throw
            // Resources.NotFoundException for an unknown id, and that is not caught here.
            var score = 0
            if (context.resources.getResourceEntryName(2131623950).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(R.anim.xgj2).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2131167731).isNotEmpty()) score++
            if (context.getString(2131691472).isNotEmpty()) score++
            return score >= 2
        }

        @JvmStatic
        fun indexInbox(seed: Int, rounds: Int): Int {
            var value = seed
            // The low two bits of the current value pick the step, and index is the zero-based
            // round: seed 4 with one round takes branch 0, giving 8 xor 187 = 179.
            repeat(max(0, rounds)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 187
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 187)
                }
            }
            return value
        }

        @JvmStatic
        fun aggregateUpload(context: Context?): Map<String, Int> = buildMap {
            // Each value is a resource id; a null context still returns the entries put here, with
            // no resource lookup.
            put(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), R.raw.oq)
            put(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2130772043)
            put(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131165963)
            put(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131690383)
            put(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131428949)
            // The extra entry is added only when a context is present and the key was put above;
            // the !! on the get relies on this containsKey check.
            if (context != null && containsKey(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))) {
                val label = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
                val value: Number = get(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))!!
                // Derives the extra entry from the referenced resource's entry name.
                put(label, context.resources.getResourceEntryName(value.toInt()).length)
            }
        }
    }
}
