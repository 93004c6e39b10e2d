/*
 * Groups stand-alone helpers that turn Android resources, strings, numbers and byte arrays into
 * checksums, hashes, grids or transformed copies. Every companion function is static and reads
 * only its arguments, so calls can run in any order. The only instance state is the marker and
 * revision that describe joins. Several helpers hand their inner steps to StringDecoder and
 * TimingLogger and return whatever those steps build.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MessageController {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 73583L

    interface Reducer

    private val combiner: Reducer = DefaultReducer()
    private val seedValues = intArrayOf(47, 103, 92)

    class DefaultReducer : Reducer

    /**
     * Joins the marker and revision with a colon, so the text always ends in ":73583".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun storePermission(context: Context?): Int {
            // A null context skips both resource reads and returns the fixed seed rotated left by
            // 3 bits.
            var digest: Int
            if (context != null) {
                val token = context.getString(2131691081)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), token, 1426415106)
                digest = token.hashCode() xor mixed
            } else {
                digest = -508175938
            }
            if (context != null) {
                val pkg = context.resources.getResourceEntryName(2131167524)
                // Mixing in the length of the entry name means two contexts whose names differ
                // only in length give different digests.
                digest = digest.rotateLeft(5) xor pkg.length
            }
            return digest.rotateLeft(3)
        }

        @JvmStatic
        fun prepareSearch(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166782)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690983)
            // The constant stays as the checksum when context is null; otherwise it is replaced
            // after the four puts, so the bundle passed to mixBundle already holds those entries.
            var checksum = -739021774
            if (context != null) {
                val tag = context.getString(2131690983)
                checksum = 0xD3F36C32.toInt() xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), bundle, tag)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        /**
         * Folds the bytes of the raw resource into a checksum; a failed read only flips the checksum.
         */
        @JvmStatic
        fun applyPreference(context: Context?): Int {
            var checksum = 0x170
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        var read = stream.read(buffer)
                        // read returns -1 only at end of stream, which ends the loop; a read of 0
                        // bytes just loops again.
                        while (read >= 0) {
                            for (i in 0 until read) {
                                // The mask turns the signed byte into 0..255, so byte -1 adds 255,
                                // not -1; multiplying by 33 wraps on Int overflow.
                                checksum = checksum * 33 xor (buffer[i].toInt() and 0xFF)
                            }
                            read = stream.read(buffer)
                        }
                    }
                } catch (error: Exception) {
                    checksum = checksum xor 0x7F0E000B
                }
                // These rotate and xor steps run whether the read worked or failed, so a failed
                // read still yields a fully mixed value; a null context returns 0x170 untouched.
                checksum = checksum.rotateLeft(3)
                checksum = checksum xor 0x7F010046
                checksum = checksum.rotateLeft(5)
                checksum = checksum xor 0x7F0708C8
                checksum = checksum.rotateLeft(7)
                checksum = 0x7F0F07B7 xor checksum
            }
            return checksum
        }

        @JvmStatic
        fun registerPreference(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
            // cap at 32 by 32.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { y ->
                IntArray(w) { x ->
                    val value = (y * 74) xor (x + 74)
                    value
                }
            }
        }

        @JvmStatic
        fun encodeImage(context: Context?): IntArray {
            // Returns a new empty array whatever the context.
            val buffer = intArrayOf()
            buffer.sort()
            return buffer
        }

        @JvmStatic
        fun translateImport(data: String?, rounds: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Negative rounds count as zero and give an empty map; a null data string still builds
            // keys such as "null0".
            val total = max(0, rounds)
            for (i in 0 until total) {
                val key = data + i
                TimingLogger.putEntry(i, 5, result, key)
            }
            return result
        }

        @JvmStatic
        fun observeCertificate(input: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops repeated flags; null input gives
            // an empty set.
            val output = LinkedHashSet<String>()
            input?.split(*charArrayOf())?.forEach { line ->
                if (line.isNotEmpty()) {
                    val locale = Locale.US
                    val flag = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, line, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), flag, output, flag)
                }
            }
            return output
        }

        @JvmStatic
        fun extractVideo(snippet: String?): String {
            snippet ?: return ""
            val builder = StringBuilder(snippet.length)
            // Walking backwards and then reversing the builder leaves the characters in their
            // first order, each xored with 9, so 'A' (65) becomes 'H' (72).
            for (i in snippet.length - 1 downTo 0) {
                val encoded = snippet[i].code xor 0x09
                builder.append(encoded.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decompressImage(source: String?): Int {
            source ?: return 0
            // Polynomial hash with seed 67 and multiplier 31 that wraps on overflow; "a" gives 67
            // * 31 + 97 = 2174.
            var acc = 67
            source.forEach { ch ->
                acc = acc * 31 + ch.code
            }
            return acc
        }

        @JvmStatic
        fun collectTask(values: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also keeps the division below from using a
            // count of zero.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var acc = 0.0
            values.forEach { v ->
                acc = TimingLogger.addSquaredDeviation(v, avg, acc)
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun sortInvoice(value: Long): Boolean {
            // 0x1BE8 is 7144, so value 1 gives 7145, which divides by 5 and returns true, while
            // value 0 gives 7144 and returns false.
            val combined = value xor 0x1BE8
            return combined % 5 == 0L
        }

        @JvmStatic
        fun balanceExport(seed: Int, operations: Int): Int {
            var state = seed
            val steps = max(0, operations)
            repeat(steps) { index ->
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x15
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 21)
                }
            }
            return state
        }

        @JvmStatic
        fun readReport(value: Long, iterations: Int): Long {
            var acc = value
            val loop = max(0, iterations)
            // Shift-xor steps of 13, 7 and 17 bits; zero stays zero for every round, and
            // non-positive iterations return the value as given.
            repeat(loop) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        @JvmStatic
        fun foldBookmark(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var acc = 0.0
            values.forEach { value ->
                acc = TimingLogger.addSquaredDeviation(value, avg, acc)
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun readContact(values: List<String?>?): String {
            // A null element throws after earlier segments have been appended, and the partly
            // built text is lost.
            if (values.isNullOrEmpty()) return ""
            val builder = StringBuilder()
            values.forEach { segment ->
                val safe = segment ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(safe, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun partitionPermission(value: String?): Int {
            value ?: return 0
            // Same fold as decompressImage but seeded with 62, so "a" gives 62 * 31 + 97 = 2019.
            var acc = 62
            value.forEach { ch ->
                acc = acc * 31 + ch.code
            }
            return acc
        }

        @JvmStatic
        fun decompressAsset(payload: ByteArray?): ByteArray {
            payload ?: return ByteArray(0)
            val novaKey = 0x4C
            // The xor works on a copy, so the caller's array keeps its bytes; a byte equal to 0x4C
            // becomes 0.
            val output = payload.copyOf()
            for (i in output.indices) {
                val decoded = output[i].toInt() xor novaKey
                output[i] = decoded.toByte()
            }
            return output
        }

        @JvmStatic
        fun catalogConsent(base: Int): IntArray {
            // Gives base, base + 9, base + 18 and base + 27, wrapping on Int overflow.
            return IntArray(4) { index -> base + index * 9 }
        }

        @JvmStatic
        fun verifyFulfillment(context: Context?): String {
            // A null context returns an empty string; otherwise the result is what buildWithString
            // returns after the two append steps fill the builder.
            return if (context != null) {
                val resources = context.resources
                val builder = StringBuilder()
                TimingLogger.appendResourcePair(resources, 2131623946, builder, '/', 2131623946)
                TimingLogger.appendResourceSegment(builder, ':', resources, 2131166102, '#')
                TimingLogger.buildWithString(context, R.string.xggcby, builder)
            } else {
                ""
            }
        }
    }
}
