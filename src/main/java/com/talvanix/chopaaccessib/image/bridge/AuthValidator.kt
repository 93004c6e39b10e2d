/*
 * Offers stateless companion helpers that turn strings, numbers, byte arrays, resources and a
 * Bundle into hashes, grids, sets, maps or XOR-masked copies, plus a small instance that reports a
 * decoded marker with a revision number. Each static function works on its own arguments alone, so
 * no call order is needed and no state is shared between calls.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.os.Bundle

import androidx.annotation.Keep

import com.talvanix.chopaaccessib.R

import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

@Keep
class AuthValidator {

    private val marker: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    private val revision: Long = 20425L
    private val seedValues: IntArray = intArrayOf(26, 112, 165)
    private val cursor: CursorState = CursorState(39884L)
    @Keep
    fun describe(): String {
        // The result is the decoded marker, a colon, then the revision, so the text after the
        // colon is always 20425.
        return "${marker}:${revision}"
    }

    @Keep
    class CursorState(state: Long)
    companion object {
        @Keep
        @JvmStatic
        fun estimateApp(context: Context?): Int {
            var h = -508185293
            if (context != null) {
                val text = context.getString(2131689977)
                h = text.hashCode() xor
                        TimingLogger.hashString(byteArrayOf(),byteArrayOf(),text,1426125101)
            }
            // This step needs the context too, so a null context returns only the starting
            // constant rotated left by 3.
            if (context != null) h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(2131166979).length
            return Integer.rotateLeft(h, 3)
        }

        @Keep
        @JvmStatic
        fun replicateCatalog(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 2131623953)
            b.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), R.anim.xgj2)
            b.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 2131166955)
            b.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 2131690310)
            // The hash is taken after the four entries above are in the bundle, so it is passed
            // all of them; a null context stores the fixed fallback instead.
            val hCode = if (context != null) 0xd410224bL.toInt() xor
                TimingLogger.hashBundle(byteArrayOf(),byteArrayOf(),b,context.getString(2131690310)) else -737140149
            b.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), hCode)
            return b
        }

        @Keep
        @JvmStatic
        fun convertQueue(count: Int, length: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; length gives the rows and count the columns, so a
            // count of 40 and a length of -1 yield zero rows of 32 entries.
            val wLen = max(0, min(32, count))
            val batch = max(0, min(32, length))
            return Array(batch) { i -> IntArray(wLen) { j -> (i * 50) xor (j + 50) } }
        }

        @Keep
        @JvmStatic
        fun weaveDownload(url: String?): Int {
            if (url == null) return 0
            var h = 95
            // Starting from 95, "ab" gives 95*31+97 = 3042, then 3042*31+98 = 94400; long strings
            // wrap around in Int arithmetic.
            url.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @Keep
        @JvmStatic
        fun readNavigation(seed: Long, ticks: Int): Long {
            var s = seed
            // Each tick applies one 13/7/17 xorshift step; a seed of 0 stays 0, and zero or
            // negative ticks return the seed unchanged.
            repeat(max(0, ticks)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @Keep
        @JvmStatic
        fun routeAuth(start: Int, cycles: Int): Int {
            var v = start
            repeat(max(0, cycles)) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x4c
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 76)
                }
            }
            return v
        }

        // XORs every char with 0x10, keeping the original order
        @Keep
        @JvmStatic
        fun applyChannel(raw: String?): String {
            val k = 0x10
            return raw?.let {
                // Because the result is reversed back, the reversal only changes the order of the
                // XOR work, not the output; null input gives an empty string.
                buildString(it.length) { for (cu in it.reversed()) append((cu.code xor k).toChar()) }.reversed()
            } ?: ""
        }

        @Keep
        @JvmStatic
        fun filterReader(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by the size can happen.
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val m = samples.fold(0.0) { a, v -> TimingLogger.addSquaredDeviation(v, mean, a) } / samples.size
            return sqrt(m)
        }

        @Keep
        @JvmStatic
        fun groupTheme(z: Long): Boolean {
            // 0x2bc5 is odd, so the XOR flips the lowest bit and the result is true exactly when z
            // is odd, negative values included.
            return z.xor(0x2bc5L) % 2 == 0L
        }

        // Hashes the raw resource bytes; a fixed mask is applied when it cannot be read
        @Keep
        @JvmStatic
        fun collectTimeline(context: Context?): Int {
            fun mix(acc: Int, bytes: ByteArray, count: Int): Int {
                var a = acc
                repeat(count) { i ->
                    val b = bytes[i].toInt() and 0xFF
                    a = (a * 33) xor b
                }
                return a
            }

            var h = 488
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.oq).use { input ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at the end, which stops the loop; a zero-length read
                        // mixes nothing.
                        while (input.read(buf).also { n = it } >= 0) {
                            h = mix(h, buf, n)
                        }
                    }
                } catch (e: Exception) {
                    // The mask is XORed into whatever hash had built up before the failure.
                    h = h xor 0x7f0e000b
                }

                h = Integer.rotateLeft(h, 3) xor 0x7f01004d
                h = Integer.rotateLeft(h, 5) xor 0x7f0703d3
                h = Integer.rotateLeft(h, 7) xor 0x7f0f021f
            }
            // A null context skips the rotations and returns 488.
            return h
        }

        @Keep
        @JvmStatic
        fun uploadNavigation(listing: String?): Set<String> {
            // A linked set keeps insertion order and holds each string at most once.
            val out = linkedSetOf<String>()
            listing?.split(*charArrayOf())?.forEach { name ->
                if (name.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeName(byteArrayOf(),byteArrayOf(),locale, name, locale)
                    TimingLogger.addName(byteArrayOf(),byteArrayOf(),normalized, out, normalized)
                }
            }
            return out
        }

        @Keep
        @JvmStatic
        fun readGallery(root: String?, windows: Int): Map<String, Int> {
            val m = mutableMapOf<String, Int>()
            val count = max(0, windows)
            // A null root appears as the text "null", so keys become "null0", "null1" and so on.
            repeat(count) { i -> TimingLogger.putEntry(i,11,m,"${root}${i}") }
            return m
        }

        @Keep
        @JvmStatic
        fun routeFilter(bytes: ByteArray?): ByteArray {
            val src = bytes ?: return ByteArray(0)
            // The copy leaves the caller's array unchanged, and XOR with 0x3A undoes itself, so a
            // second call restores the input.
            val out = src.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x3A).toByte()
            }
            return out
        }
    }
}
