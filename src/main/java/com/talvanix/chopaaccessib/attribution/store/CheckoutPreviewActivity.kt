/*
 * Defines an activity whose companion holds static helpers that hash strings, scramble integers
 * and bytes, build maps, grids and bundles, and read app resources; the helpers do not call one
 * another and reach outside only through TimingLogger and StringDecoder. The activity sets its
 * layout, labels and tags the window's decor view, then calls uploadLocation and discards the
 * result. New intents are passed to the push tracking helper. The instance fields stateTable and
 * cursor are set at construction and never read here.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class CheckoutPreviewActivity : Activity() {
    companion object {
        /**
         * Returns 0 for null, otherwise a polynomial hash seeded with 77, so "" gives 77 and "a"
         * gives 31 * 77 + 97 = 2484; large inputs wrap silently in Int arithmetic.
         */
        @JvmStatic
        fun bindSubscription(text: String?): Int {
            var h = 0
            if (text != null) {
                h = 77
                for (c in text) h = 31 * h + c.code
            }
            return h
        }

        @JvmStatic
        fun prepareWorkspace(prefix: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps the keys in loop order, and a null prefix yields keys such as
            // "null0" because nullable string concatenation renders null as text.
            val map = LinkedHashMap<String, Int>()
            val n = max(0, count)
            for (i in 0 until n) {
                TimingLogger.putScaled(i, 9, map, prefix + i)
            }
            return map
        }

        /**
         * True when value xor 42883 is a multiple of 8; the Long remainder keeps the dividend's
         * sign, so negative multiples also give 0, and value 42883 itself gives 0 and true.
         */
        @JvmStatic
        fun calculateFulfillment(value: Long): Boolean {
            return (value xor 42883L) % 8 == 0L
        }

        @JvmStatic
        fun catalogTelemetry(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        /**
         * Walks the text backwards, XORing each char code with 28, then reverses the builder so
         * the output keeps the input order; "A" (65) becomes 65 xor 28 = 93, which is ']', and
         * applying it twice restores the input.
         */
        @JvmStatic
        fun syncMessage(text: String?): String {
            if (text == null) return ""
            return StringBuilder(text.length).also { builder ->
                for (i in text.length - 1 downTo 0) {
                    builder.append((text[i].code xor 28).toChar())
                }
            }.reverse().toString()
        }

        /**
         * Null or empty input returns 0.0 before any division by the size; otherwise the per-value
         * totals from accumulateDeviation are averaged over the count and square-rooted.
         */
        @JvmStatic
        fun writeFulfillment(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val sum = values.fold(0.0) { acc, v -> TimingLogger.accumulateDeviation(v, mean, acc) }
            return kotlin.math.sqrt(sum / values.size)
        }

        /**
         * Same scheme as bindSubscription but seeded with 52, so "" gives 52 while null still
         * gives 0.
         */
        @JvmStatic
        fun storeCamera(text: String?): Int {
            var h = 0
            if (text != null) {
                h = 52
                for (c in text) h = 31 * h + c.code
            }
            return h
        }

        /**
         * Null returns ""; every element is handed to appendSegment with '|' as the separator,
         * exactly as encodeToken does.
         */
        @JvmStatic
        fun extractProduct(list: List<String>?): String {
            if (list == null) return ""
            return StringBuilder().also { sb ->
                for (el in list) TimingLogger.appendSegment(el, sb, '|')
            }.toString()
        }

        /**
         * Same loop as prepareWorkspace, passing 16 instead of 9 as the scale.
         */
        @JvmStatic
        fun saveContact(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val n = max(0, count)
            for (i in 0 until n) {
                TimingLogger.putScaled(i, 16, result, prefix + i)
            }
            return result
        }

        /**
         * Passes '/' and '#' with the drawable to appendDrawable, then returns what appendString
         * builds from resource 2131689885 and the builder.
         */
        @JvmStatic
        fun uploadLocation(context: Context?): String {
            if (context == null) return ""
            val builder = StringBuilder()
            TimingLogger.appendDrawable(builder, '/', context.resources, R.drawable.oqua, '#')
            return TimingLogger.appendString(context, 2131689885, builder)
        }

        /**
         * Each round chooses its step from the current state's low two bits, so the path depends
         * on the data: seed 0 gives 0 xor 18 = 18, then 18 and 3 is 2, so the next round rotates
         * 18 left by 3 to 144.
         */
        @JvmStatic
        fun downloadToken(seed: Int, rounds: Int): Int {
            var s = seed
            val n = max(0, rounds)
            for (i in 0 until n) {
                s =
                        when (s and 3) {
                            0 -> (s shl 1) xor 18
                            1 -> (s ushr 1) + i
                            2 -> s.rotateLeft(3)
                            else -> s xor (i * 18)
                        }
            }
            return s
        }

        /**
         * Four values spaced 7 apart, so base 10 gives [10, 17, 24, 31].
         */
        @JvmStatic
        fun weaveWorkspace(base: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                out[i] = base + i * 7
            }
            return out
        }

        @JvmStatic
        fun bindComment(context: Context?): Int {
            // Starting from a fixed constant means a null context still returns a fixed result,
            // rotateLeft(-508242118, 3).
            var hash = -508242118
            if (context != null) {
                val label = context.getString(R.string.xgvpx6)
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), label, 1424363526)
                hash = label.hashCode() xor mixed
            }
            if (context != null) {
                // Only the entry name's length enters the hash; an unknown id makes
                // getResourceEntryName throw Resources.NotFoundException.
                val entryName = context.resources.getResourceEntryName(2131167757)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        // Xorshift rounds over the seed
        @JvmStatic
        fun measureOffline(seed: Long, rounds: Int): Long {
            var s = seed
            val n = max(0, rounds)
            for (i in 0 until n) {
                var x = s
                // The middle step uses ushr, so zeros shift in whatever the sign, and all three
                // steps work on the full 64 bits.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17); s = x
            }
            return s
        }

        @JvmStatic
        fun enqueueInbox(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167670)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690286)
            var checksum = -738785689
            if (context != null) {
                val label = context.getString(2131690286)
                checksum = 0xd3f70667.toInt() xor
                        TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        /**
         * Works on a copy, leaving the caller's array untouched; XOR with 44 undoes itself, and
         * byte 0x10 becomes 0x3C.
         */
        @JvmStatic
        fun encryptPreview(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            return data.copyOf().also { arr ->
                for (i in arr.indices) {
                    arr[i] = (arr[i].toInt() xor 44).toByte()
                }
            }
        }

        @JvmStatic
        fun decompressIdentity(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            // Both sizes are clamped into 0..32 and rows follow height; infix xor binds looser
            // than + and *, so each cell is (x + 41) xor (y * 41), and x = 1, y = 1 gives 42 xor
            // 41 = 3.
            return Array(h) { y -> IntArray(w) { x -> x + 41 xor y * 41 } }
        }

        @JvmStatic
        fun encodeToken(list: List<String>?): String {
            if (list == null) return ""
            return StringBuilder().also { sb ->
                for (el in list) TimingLogger.appendSegment(el, sb, '|')
            }.toString()
        }

        /**
         * True when value xor 38587 is a multiple of 4.
         */
        @JvmStatic
        fun combineDownload(value: Long): Boolean {
            return (value xor 38587L) % 4 == 0L
        }

        /**
         * Four values spaced 6 apart, so base 10 gives [10, 16, 22, 28].
         */
        @JvmStatic
        fun groupQueue(base: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                out[i] = base + i * 6
            }
            return out
        }

        /**
         * Same chain as uploadLocation, but resource 2131623945 is appended first through
         * appendResource, and ':' is passed instead of '/'.
         */
        @JvmStatic
        fun extractInbox(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(res, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendDrawable(builder, ':', res, R.drawable.oqua, '#')
            return TimingLogger.appendString(context, 2131689885, builder)
        }

        /**
         * Returns an empty array every time; the context is not read.
         */
        @JvmStatic
        fun aggregateSession(context: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        // Hashes the raw resource bytes, then mixes in fixed constants
        @JvmStatic
        fun partitionCatalog(context: Context?): Int {
            var state = 113
            if (context != null) {
                val resources = context.resources
                try {
                    // Reads 256-byte chunks until read returns -1, folding each byte as state * 33
                    // xor byte; masking with 255 stops negative bytes from sign-extending.
                    resources.openRawResource(2131623952).use { ins ->
                        val buf = ByteArray(256)
                        while (true) {
                            val read = ins.read(buf)
                            if (read < 0) break
                            for (j in 0 until read) {
                                state = state * 33 xor (buf[j].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a missing resource, flips fixed bits instead of
                    // escaping, and the rotate-and-XOR mixing below still runs; a null context
                    // returns 113 unmixed.
                    state = state xor 0x7f0e0010
                }
                state = 0x7f0f0346 xor Integer.rotateLeft(
                        Integer.rotateLeft(Integer.rotateLeft(state, 3) xor 0x7f010045, 5) xor 0x7f07077c, 7)
            }
            return state
        }
    }

    /**
     * The constructor parameter is not declared as a property, so the value passed in is not kept.
     */
    class CursorState(state: Long)

    private val stateTable = intArrayOf(51, 28, 131)
    private val cursor = CursorState(21193L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428985)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623949)
        window.decorView.setTag(2130772046)
        /**
         * The returned string is discarded, so only the resource lookups and TimingLogger calls
         * take effect.
         */
        uploadLocation(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the framework's own handling so the tracker sees each new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
