/*
 * An activity that inflates a layout, sets its decor view's content description and tag, and
 * passes each new intent to the Sensors Analytics push tracking helper. Its companion object holds
 * static helpers that share no state and need no call order. They cover xorshift and
 * multiply-based mixers over numbers, strings and resource bytes, per-byte XOR transforms, small
 * array, map and set builders, and Bundle or string assembly from resource ids. Most helpers that
 * accept null return an empty or fixed result for it. onCreate calls scanTimeline itself.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt

class AppearanceActivity : Activity() {
    companion object {
        /**
         * Applies the 13/7/17 xorshift step countHint times. A negative count means no steps, so
         * the input comes back unchanged, and 0 stays 0 for any count.
         */
        @JvmStatic
        fun deduplicateTelemetry(magnitude: Long, countHint: Int): Long {
            var aperture = magnitude
            val steps = kotlin.math.max(0, countHint)
            for (index in 0 until steps) {
                var candidate = aperture
                candidate = candidate xor (candidate shl 13)
                candidate = candidate xor (candidate ushr 7)
                candidate = candidate xor (candidate shl 17)
                aperture = candidate
            }
            return aperture
        }

        @JvmStatic
        fun weaveFulfillment(text: String?): Int {
            if (text == null) return 0
            // Each character folds in as checksum*31 + code, with Int wrap-around on overflow. For
            // "A" that is 83*31 + 65 = 2638, and null gives 0.
            var checksum = 0x53
            for (scalar in text) {
                checksum = (checksum * 31) + scalar.code
            }
            return checksum
        }

        /**
         * A null context skips all hashing and returns the seed 0x159 untouched.
         */
        @JvmStatic
        fun compressReceipt(context: Context?): Int {
            var signature = 0x159
            context?.let {
                val resPool = it.resources
                // Hash the raw resource; if it cannot be read, mix in its id instead.
                try {
                    val rawStream = resPool.openRawResource(2131623945)
                    rawStream.use { s ->
                        val window = ByteArray(256)
                        // read returns -1 at end of stream, which ends the loop, and only the
                        // first segment bytes of the window are valid on each pass.
                        var segment = s.read(window)
                        while (segment >= 0) {
                            var idx = 0
                            while (idx < segment) {
                                // Masking with 0xFF keeps each byte in 0..255 so negative bytes do
                                // not sign-extend into the hash.
                                signature = (signature * 33) xor (window[idx].toInt() and 0xFF)
                                idx++
                            }
                            segment = s.read(window)
                        }
                    }
                } catch (ignored: Exception) {
                    // Bytes hashed before a failure stay mixed in, and this constant is xored on
                    // top of them.
                    signature = signature xor 0x7f0e0009
                }
                // The three rotate-and-xor rounds run whether or not the resource read succeeded.
                signature = (signature.rotateLeft(3)) xor 0x7f010047
                signature = (signature.rotateLeft(5)) xor 0x7f0709f4
                signature = (signature.rotateLeft(7)) xor 0x7f0f020a
            }
            return signature
        }

        /**
         * Works on a copy, so the caller's array is unchanged. XOR with 67 is its own inverse, so
         * a second pass restores the input: 0x41 becomes 0x02 and back. Null gives an empty array.
         */
        @JvmStatic
        fun transformCache(source: ByteArray?): ByteArray {
            if (source == null) return byteArrayOf()
            val clone = source.copyOf()
            for (idx in clone.indices) {
                val mixed = clone[idx].toInt() xor 67
                clone[idx] = mixed.toByte()
            }
            return clone
        }

        /**
         * Runs the same xorshift loop as deduplicateTelemetry, so identical arguments give
         * identical results.
         */
        @JvmStatic
        fun formatLink(magnitude: Long, countHint: Int): Long {
            var aperture = magnitude
            val steps = kotlin.math.max(0, countHint)
            for (index in 0 until steps) {
                var candidate = aperture
                candidate = candidate xor (candidate shl 13)
                candidate = candidate xor (candidate ushr 7)
                candidate = candidate xor (candidate shl 17)
                aperture = candidate
            }
            return aperture
        }

        /**
         * Copy-based XOR with 26. As in transformCache, a second pass undoes the first, and null
         * gives an empty array.
         */
        @JvmStatic
        fun aggregateEvent(source: ByteArray?): ByteArray {
            if (source == null) return byteArrayOf()
            val clone = source.copyOf()
            for (idx in clone.indices) {
                val mixed = clone[idx].toInt() xor 26
                clone[idx] = mixed.toByte()
            }
            return clone
        }

        @JvmStatic
        fun appendPreview(seed: Int, iterations: Int): Int {
            var pipeline = seed
            val steps = kotlin.math.max(0, iterations)
            for (index in 0 until steps) {
                // The low two bits choose each step. Seed 4 with two iterations goes 4 to (8 xor
                // 0xE6) = 238, whose low bits are 2, so it then rotates to 1904.
                pipeline = when (pipeline and 3) {
                    0 -> (pipeline shl 1) xor 0xE6
                    1 -> (pipeline ushr 1) + index
                    2 -> pipeline.rotateLeft(3)
                    else -> pipeline xor (index * 230)
                }
            }
            return pipeline
        }

        /**
         * Builds height rows of width cells, so negative sizes give an empty grid. Cell (row 1,
         * column 2) is 9 xor 11 = 2.
         */
        @JvmStatic
        fun indexPlayer(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32.
            val width = kotlin.math.max(0, kotlin.math.min(32, columns))
            val height = kotlin.math.max(0, kotlin.math.min(32, rows))
            return Array(height) { row ->
                IntArray(width) { column -> (row * 9) xor (column + 9) }
            }
        }

        @JvmStatic
        fun mapCertificate(checksum: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative values match only when the
            // remainder is exactly 0. Passing 0x16e30 yields 0 and so returns true.
            return (checksum xor 0x16e30L) % 10L == 0L
        }

        /**
         * Returns the package name, or an empty string for a null context.
         */
        @JvmStatic
        fun scanTimeline(context: Context?): String = context?.packageName.orEmpty()

        /**
         * Returns four values spaced by 11, so anchor 5 gives 5, 16, 27, 38.
         */
        @JvmStatic
        fun filterPreview(anchor: Int) = IntArray(4) { idx -> anchor + idx * 11 }

        @JvmStatic
        fun extractCollection(segment: String?, count: Int): Map<String, Int> {
            // The linked map keeps insertion order. Segment "a" with count 3 gives a0=0, a1=10,
            // a2=20, and a null segment is concatenated as "null".
            val store = linkedMapOf<String, Int>()
            val repeats = kotlin.math.max(0, count)
            for (entry in 0 until repeats) {
                store[segment + entry] = entry * 10
            }
            return store
        }

        @JvmStatic
        fun registerStatus(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167379)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690448)
            // With a null context the status keeps this constant and no string entry is added.
            // Otherwise it is xored with the message's hash.
            var status = -732976673
            if (context != null) {
                val message = context.getString(2131690448)
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                status = -732976673 xor message.hashCode()
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        }

        @JvmStatic
        fun storeSecurity(sample: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by zero.
            if (sample == null || sample.isEmpty()) return 0.0
            val center = sample.average()
            val variance = sample.fold(0.0) { acc, value -> acc + (value - center) * (value - center) }
            // Divides by the sample count, giving the population standard deviation. For [1.0,
            // 3.0] the mean is 2, the squared deviations sum to 2, and the result is sqrt(1) =
            // 1.0.
            return sqrt(variance / sample.size)
        }

        /**
         * Empty pieces are dropped and each piece is lowercased with Locale.US. The LinkedHashSet
         * keeps first-seen order and drops repeats, and null gives an empty set.
         */
        @JvmStatic
        fun replicateComment(input: String?): Set<String> = input
            ?.split(*charArrayOf())
            ?.filter { it.isNotEmpty() }
            ?.mapTo(LinkedHashSet()) { it.lowercase(Locale.US) }
            ?: LinkedHashSet()

        @JvmStatic
        fun downloadCertificate(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Walking backwards and then reversing the builder leaves the characters in their
            // original order, each with its lowest bit flipped, so "ab" becomes "`c".
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 1).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decryptCache(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Produces "type/entry:entry#string" from the names of two resource ids and one string
            // resource. A null context returns an empty string.
            val backupDir = StringBuilder()
                .append(res.getResourceTypeName(2131623953))
                .append('/')
                .append(res.getResourceEntryName(2131623953))
                .append(':')
                .append(res.getResourceEntryName(2131167177))
                .append('#')
                .append(context.getString(2131690774))
                .toString()
            return backupDir
        }

        @JvmStatic
        fun compressImport(context: Context?): Int {
            val label = context?.getString(2131691180)
            // A missing label falls back to a fixed seed instead of a string hash.
            var checksum = label?.let { it.hashCode() xor 1423911949 } ?: -508256685
            if (context != null) {
                // Only with a context is the length of the resource entry name mixed in. The final
                // rotate by 3 applies in both cases.
                checksum = checksum.rotateLeft(5) xor context.resources.getResourceEntryName(2131167172).length
            }
            return checksum.rotateLeft(3)
        }

        /**
         * Splits, filters and lowercases exactly as replicateComment does.
         */
        @JvmStatic
        fun restoreUpload(raw: String?): Set<String> = raw
            ?.split(*charArrayOf())
            ?.filter { it.isNotEmpty() }
            ?.mapTo(LinkedHashSet()) { it.lowercase(Locale.US) }
            ?: LinkedHashSet()

        @JvmStatic
        fun selectFulfillment(parts: List<String>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            // Every part, including the last, is followed by '|', so ["a", "b"] gives "a|b|" and
            // an empty list gives "".
            parts.forEach { part ->
                builder.append(part).append('|')
            }
            return builder.toString()
        }
    }

    private val weights = intArrayOf(85, 68, 32)
    /**
     * Holds a DefaultCombiner, the empty Combiner implementation nested in this class.
     */
    private val combiner: Combiner = DefaultCombiner()

    class DefaultCombiner : Combiner

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setContentView, as Activity requires.
        super.onCreate(savedInstanceState)
        setContentView(2131428463)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772040

        scanTimeline(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
