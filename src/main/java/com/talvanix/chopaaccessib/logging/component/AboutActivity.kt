/*
 * An Activity whose onCreate sets a layout, then gives its decor view a content description from
 * StringDecoder and two tags, then calls verifyFilter and ignores the package name it returns;
 * onNewIntent passes each new intent to PushAutoTrackHelper after the superclass call. The
 * companion object holds static helpers that share no state and never call one another. They
 * include integer and long scramblers, single-key XOR transforms over bytes and characters, hashes
 * over a string and over a raw resource's bytes, and small builders of bundles, index arrays,
 * matrices, maps and token sets. Most helpers that take a nullable argument return an empty or
 * fixed value for null instead of throwing.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.SharedRoutines
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class AboutActivity : Activity() {
    private val seedValues = intArrayOf(26, 139, 42)
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429571)
        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.setTag(R.raw.oq)
        // View.setTag(Object) holds a single value, so this call replaces the tag set on the line
        // above.
        window.decorView.setTag(2130772044)
        verifyFilter(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent, so the helper is handed the same intent the platform has
        // just delivered.
        PushAutoTrackHelper.onNewIntent(this@AboutActivity, intent)
    }

    companion object {
        /**
         * The low two bits of the current value pick the step for each round, and the round index
         * j feeds into two of the steps. For example, i=5 and rounds=2 give 5→2 (1 branch: 5 ushr
         * 1 plus 0) and then 2→16 (2 branch: rotate left by 3). When rounds is zero or negative, i
         * comes back unchanged.
         */
        @JvmStatic
        fun estimateVideo(i: Int, rounds: Int): Int {
            var value = i
            var j = 0
            val max = max(0, rounds)
            while (j < max) {
                value = when (value and 3) {
                    1 -> (value ushr 1) + j
                    2 -> value.rotateLeft(3)
                    0 -> (value shl 1) xor 0x3d
                    else -> value xor (j * 61)
                }
                j++
            }
            return value
        }

        // xorshift step repeated for the given number of rounds
        @JvmStatic
        fun allocateImport(seed: Long, rounds: Int): Long {
            // Shifts are 13, 7 and 17 on a 64-bit Long. A zero seed stays zero through every
            // round, and rounds of zero or less return the seed unchanged.
            var state = seed
            var k = 0
            val max = max(0, rounds)
            while (k < max) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                k++
            }
            return state
        }

        // xorshift step repeated for the given number of rounds
        @JvmStatic
        fun parseInventory(seed: Long, rounds: Int): Long {
            // Its body matches allocateImport, so the two functions give equal results for equal
            // arguments.
            var state = seed
            var k = 0
            val max = max(0, rounds)
            while (k < max) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                k++
            }
            return state
        }

        /**
         * 0x4213 is odd, so the XOR flips the lowest bit and the result is true exactly when l is
         * odd. For example, 1 gives 0x4212, which is true, and 2 gives 0x4211, which is false.
         * Kotlin's % keeps the sign of the dividend, but a negative odd remainder is -1 and not 0,
         * so negatives follow the same rule.
         */
        @JvmStatic
        fun archiveSecurity(l: Long): Boolean {
            return (l xor 0x4213L) % 2L == 0L
        }

        /**
         * Works on a copy, so the caller's array is left alone. XOR with 95 (0x5F) undoes itself,
         * so applying it twice restores the input; for example, 0x20 becomes 0x7F.
         */
        @JvmStatic
        fun normalizeReceipt(receipt: ByteArray?): ByteArray {
            if (receipt == null) return ByteArray(0)
            val out = receipt.copyOf()
            var i = 0
            val n1 = out.size
            while (i < n1) {
                out[i] = (out[i].toInt() xor 95).toByte()
                i++
            }
            return out
        }

        /**
         * Walking backwards and then reversing cancels out, so characters keep their order and are
         * only XORed with 21; for example, "A" (65) becomes "T" (84).
         */
        @JvmStatic
        fun saveCollection(s: String?): String {
            if (s == null) return ""
            var i = s.length - 1
            val sb = StringBuilder(s.length)
            while (i >= 0) {
                sb.append((s[i--].code xor 21).toChar())
            }
            return sb.reverse().toString()
        }

        /**
         * A 31-multiplier polynomial hash seeded with 41 that wraps on Int overflow. For example,
         * "a" gives 41*31+97 = 1368, the empty string gives 41, and null gives 0.
         */
        @JvmStatic
        fun weaveEditor(s: String?): Int {
            if (s == null) return 0
            var t = 41
            var i = 0
            while (i < s.length) {
                t = t * 31 + s[i++].code
            }
            return t
        }

        /**
         * The bundle is passed to bundleStringCode before the fifth entry is written, so that call
         * sees only the four entries above. With a null context, theme keeps its starting
         * constant.
         */
        @JvmStatic
        fun archiveWorkspace(context: Context?): Bundle {
            val out = Bundle()
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166291)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgr246)
            var theme = -739230957
            if (context != null) {
                val name = context.getString(R.string.xgr246)
                theme = -739230957 xor SharedRoutines.bundleStringCode(byteArrayOf(), byteArrayOf(), out, name)
            }
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), theme)
            return out
        }

        @JvmStatic
        fun refreshResponse(context: Context?): Int {

            // A null context returns 246 with none of the mixing below.
            var init = 246
            if (context != null) {
                try {
                    // use closes the stream even when reading throws.
                    context.resources.openRawResource(2131623948).use { fis ->
                        val buf = ByteArray(256)
                        var r: Int
                        // The loop stops only when read returns a negative count at end of stream.
                        while (fis.read(buf).also { r = it } >= 0) {
                            var j = 0
                            while (j < r) {
                                // Masking with 0xFF folds each byte in as 0..255, so byte -1 adds
                                // 255 rather than -1.
                                init = (buf[j++].toInt() and 0xFF) xor (init * 33)
                            }
                        }
                    }
                }
                catch (e: Exception) {
                    // Bytes folded in before the failure are kept, and the mixing below still
                    // runs.
                    init = init xor 0x7f0e000c
                }
                // This fixed chain of rotations and XORs runs whether the read succeeded or
                // failed.
                init = init.rotateLeft(3)
                init = init xor 0x7f010046
                init = init.rotateLeft(5)
                val secondMask = 0x7f070a1c
                init = init xor secondMask
                init = init.rotateLeft(7)
                val finalMask = 0x7f0f06ad
                init = init xor finalMask
            }
            return init
        }

        @JvmStatic
        fun copyPayment(context: Context?): String {
            // With a null context, nothing is appended and no resource is read.
            if (context == null) return ""
            val r = context.resources
            val out = StringBuilder()
            SharedRoutines.appendResourceName(r, 2131623948, out, '/', 2131623948)
            SharedRoutines.appendResourceValue(out, ':', r, 2131166014, '#')
            return SharedRoutines.joinWithString(context, 2131691043, out)
        }

        /**
         * Same pattern as normalizeReceipt but with key 78; a copy is returned and applying it
         * twice restores the input.
         */
        @JvmStatic
        fun publishArchive(archive: ByteArray?): ByteArray {
            if (archive == null) return ByteArray(0)
            val out = archive.copyOf()
            var i = 0
            val n = out.size
            while (i < n) {
                out[i] = (out[i].toInt() xor 78).toByte()
                i++
            }
            return out
        }

        @JvmStatic
        fun readDevice(ds: DoubleArray?): Double {
            // Null or empty input gives 0.0 before any division by size can occur.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var s = 0.0
            for (v in ds) {
                s = SharedRoutines.accumulateSquaredDeviation(v, mean, s)
            }
            // The sum is divided by n and not n-1.
            return sqrt(s / ds.size)
        }

        /**
         * Returns offset, offset+2, offset+4 and offset+6; for example, offset 1 gives [1,3,5,7].
         * Large offsets wrap on overflow.
         */
        @JvmStatic
        fun selectCatalog(offset: Int): IntArray {
            val idx = IntArray(4)
            var i = 0
            while (i < idx.size) {
                idx[i] = 2 * i + offset
                i++
            }
            return idx
        }

        /**
         * Returns the empty string for a null context.
         */
        @JvmStatic
        fun verifyFilter(context: Context?): String {
            return context?.packageName ?: ""
        }

        /**
         * Without a context, only the final rotate-by-3 is applied to the starting constant. With
         * one, the label's hashCode is XORed with the helper's code, rotated by 5, XORed with the
         * length of a resource entry name, and then rotated by 3.
         */
        @JvmStatic
        fun observeStatus(context: Context?): Int {
            var h = -508163477
            if (context != null) {
                val label = context.getString(2131690861)
                val code = SharedRoutines.mixStringCode(byteArrayOf(), byteArrayOf(), label, 1426801397)
                h = label.hashCode() xor code
            }
            if (context != null) h = h.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xgscp7).length
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun decompressLink(rowLength: Int, rowCount: Int): Array<IntArray?> {
            // Both dimensions are clamped to 0..32, so negative sizes give empty arrays and no
            // cell count exceeds 1024.
            val w = max(0, min(32, rowLength))
            val h = max(0, min(32, rowCount))
            val m = Array<IntArray?>(h) { IntArray(w) }
            // For example, cell [0][0] is 12 xor 0 = 12 and cell [1][0] is 12 xor 12 = 0. Every
            // row is allocated, even though the array type allows null rows.
            for (i in 0 until h) for (j in 0 until w) m[i]!![j] = (j + 12) xor (i * 12)
            return m
        }

        @JvmStatic
        fun extractInventory(s: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Kotlin turns a null s into the text "null" here, so keys read like "null0".
            // LinkedHashMap keeps insertion order.
            for (k in 0 until max(0, count)) SharedRoutines.putEntry(k, 5, map, s + k)
            return map
        }

        @JvmStatic
        fun observeCatalog(catalog: String?): Set<String> {
            // LinkedHashSet drops repeated tokens and keeps them in the order first seen.
            val set = LinkedHashSet<String>()
            catalog?.split(*charArrayOf())?.forEach { t ->
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val lower = SharedRoutines.toLowerToken(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    SharedRoutines.addToken(byteArrayOf(), byteArrayOf(), lower, set, lower)
                }
            }
            return set
        }

        @JvmStatic
        fun routeProfile(list: List<String?>?): String {
            // A null list gives the empty string; an empty list also gives the empty string,
            // because nothing is appended.
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) SharedRoutines.appendWithSeparator(s as String, sb, '|')
            return sb.toString()
        }

    }
}
