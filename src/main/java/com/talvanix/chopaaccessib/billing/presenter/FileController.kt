/*
 * Bundles stateless static helpers in a companion object; each turns its arguments into a derived
 * value such as a token set, an indexed map, a statistic, a bit-mixed integer, XOR-masked bytes or
 * text, or a hash built from Android resources. The helpers share no state, call none of each
 * other and can run in any order. Most nullable inputs map to an empty or constant result rather
 * than throwing. The instance side only holds private fields, two of which describe joins into a
 * label.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.os.Bundle
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class FileController {
    /**
     * Decoded once per instance at construction; describe puts it before the colon.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 95701L
    private val defaultValues = intArrayOf(35, 175, 69)
    private val cursor = CursorState(srcData = 93263L)

    /**
     * srcData is a plain constructor parameter, not a property, so the value is not kept after
     * construction.
     */
    class CursorState(srcData: Long)

    companion object {
        @JvmStatic
        fun scanMigration(listing: String?): Set<String> {
            val value = listing
            val decoded = if (value != null) {
                val rawTokens = value.split(*charArrayOf())
                // Empty tokens are dropped, and the rest are lower-cased with Locale.US so the
                // result does not depend on the device's default locale.
                val processed = rawTokens
                    .filter { it.isNotEmpty() }
                    .map { it.lowercase(Locale.US) }
                // A LinkedHashSet removes duplicates while keeping first-seen order.
                val result = processed.toCollection(LinkedHashSet())
                result
            } else {
                LinkedHashSet<String>()
            }
            return decoded
        }

        @JvmStatic
        fun connectEvent(prefix: String?, count: Int): Map<String, Int> {
            val tmp = prefix
            val limit = count
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero and yields an empty map; for example, prefix "k"
            // with count 3 gives {k0=0, k1=12, k2=24}.
            val bound = Math.max(0, limit)
            for (idx in 0 until bound) {
                // With a null prefix, Kotlin's nullable string concatenation produces keys
                // "null0", "null1" and so on.
                result.put(tmp + idx, idx * 12)
            }
            return result
        }

        // Population standard deviation; 0.0 for a null or empty array.
        @JvmStatic
        fun allocateDashboard(src: DoubleArray?): Double {
            val arr = src
            val buffer = if (arr == null || arr.isEmpty()) {
                0.0
            } else {
                // For [1.0, 3.0] the mean is 2.0, the squared differences sum to 2.0, and the
                // result is sqrt(2.0 / 2) = 1.0.
                val mean = arr.average()
                var variance = 0.0
                for (x in arr) {
                    val diff = x - mean
                    variance += diff * diff
                }
                kotlin.math.sqrt(variance / arr.size)
            }
            return buffer
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun decompressProfile(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds become zero, so the seed comes back unchanged; a seed of 0 also
            // stays 0 for any number of rounds.
            val iterations = Math.max(0, rounds)
            for (step in 0 until iterations) {
                state = state xor (state shl 13)
                // ushr is a logical shift, so the sign bit is not copied into the vacated high
                // bits.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun allocateVideo(data: ByteArray?): ByteArray {
            val original = data
            val obfuscated = if (original == null) {
                ByteArray(0)
            } else {
                // The copy leaves the caller's array untouched; XOR with 0x47 is its own inverse,
                // so a second call restores the input.
                val copy = original.copyOf()
                for (i in copy.indices) {
                    copy[i] = (copy[i].toInt() xor 0x47).toByte()
                }
                copy
            }
            return obfuscated
        }

        @JvmStatic
        fun combineFeed(seed: Long): Boolean {
            var s = seed
            s = s xor 0x831FL
            // For seed 0, s becomes 0x831F = 33567 and 33567 % 10 = 7, so the result is false; a
            // negative s gives a negative remainder, which can still only match 0 when it is
            // exactly 0.
            return s % 10L == 0L
        }

        @JvmStatic
        fun serializeHistory(cols: Int, rows: Int): Array<IntArray> {
            // Clamping keeps the matrix between 0x0 and 32x32, so negative sizes give an empty
            // array.
            val c = cols.coerceIn(0, 32)
            val r = rows.coerceIn(0, 32)
            // The outer index is the row; the cell at row 1, column 2 is 75 xor 77 = 6.
            val matrix = Array(r) { i -> IntArray(c) { j -> (i * 75) xor (j + 75) } }
            return matrix
        }

        @JvmStatic
        fun indexSecurity(value: String?): Int {
            val input = value
            val hash = if (input == null) {
                0
            } else {
                // Null gives 0, while the empty string gives the start value 65; "A" gives 65 * 31
                // + 65 = 2080, and longer input overflows silently in Int arithmetic.
                var h = 65
                for (i in input.indices) {
                    h = h * 31 + input[i].code
                }
                h
            }
            return hash
        }

        @JvmStatic
        fun prepareReceipt(magic: Int): IntArray {
            val m = magic
            val ints = IntArray(4)
            for (i in 0 until 4) {
                // Consecutive entries differ by 4, so magic 10 yields [10, 14, 18, 22].
                ints[i] = i * 4 + m
            }
            return ints
        }

        @JvmStatic
        fun createConfig(ctx: Context?): Bundle {
            val c = ctx
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167402)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689994)
            }
            // Without a Context this starting constant is stored as is; otherwise it is XORed with
            // the TimingLogger result, which receives the bundle built above and the looked-up
            // string.
            var hashValue = -739766022
            if (c != null) {
                val value = c.getString(2131689994)
                hashValue = -739766022 xor TimingLogger.bundleStringCode(byteArrayOf(), byteArrayOf(), bundle, value)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hashValue)
            return bundle
        }

        @JvmStatic
        fun convertDownload(src: String?): String {
            val value = src
            val result = if (value == null) {
                ""
            } else {
                val sb = StringBuilder(value.length)
                // Characters are appended back to front and sb.reverse() restores their order, so
                // each character is XORed with 0x1F in place; 'A' (65) becomes '^' (94), and null
                // gives "".
                var i = value.length - 1
                while (i >= 0) {
                    val ch = value[i].code
                    val transformed = ch xor 0x1F
                    sb.append(transformed.toChar())
                    i--
                }
                sb.reverse().toString()
            }
            return result
        }

        @JvmStatic
        fun replicateInbox(value: Int, rounds: Int): Int {
            var acc = value
            val limit = Math.max(0, rounds)
            for (k in 0 until limit) {
                // The low two bits pick each round's branch; value 4 with one round takes branch 0
                // and gives (8) xor 0xD0 = 216.
                val mod = (acc and 0x3)
                acc = when (mod) {
                    0 -> (acc shl 1) xor 0xD0
                    1 -> (acc ushr 1) + k
                    2 -> (acc.rotateLeft(3))
                    else -> acc xor (k * 0xD0)
                }
            }
            return acc
        }

        // Builds "package:type/entry" for a fixed resource.
        @JvmStatic
        fun normalizeCertificate(c: Context?): String {
            val ctx = c
            val label = if (ctx == null) {
                ""
            } else {
                // All three names come from the same resource id, so the label reads as one
                // package:type/entry reference; a null Context gives "".
                val r = ctx.resources
                val pkg = r.getResourcePackageName(2131429079)
                val type = r.getResourceTypeName(2131429079)
                val entry = r.getResourceEntryName(2131429079)
                val sb = StringBuilder()
                sb.append(pkg)
                sb.append(':')
                sb.append(type)
                sb.append('/')
                sb.append(entry)
                sb.toString()
            }
            return label
        }

        @JvmStatic
        fun scheduleShare(c: Context?): Int {
            val ctx = c
            var acc: Int
            if (ctx != null) {
                val text = ctx.getString(2131691161)
                val h = TimingLogger.stringSeedCode(byteArrayOf(), byteArrayOf(), text, 1423233390)
                // The string's own hashCode is XORed with the TimingLogger result seeded by
                // 1423233390.
                acc = text.hashCode() xor h
            } else {
                acc = -508278574
            }
            if (ctx != null) {
                val len = ctx.resources.getResourceEntryName(2131167028).length
                acc = acc.rotateLeft(5) xor len
            }
            // The final rotation applies in both branches, so a null Context returns -508278574
            // rotated left by 3.
            return acc.rotateLeft(3)
        }

        // Folds the bytes of a raw resource into a hash, then mixes it further.
        @JvmStatic
        fun scheduleInvoice(c: Context?): Int {
            val ctx = c
            // A null Context skips the let block entirely and returns 386 with no mixing.
            var local = 386
            ctx?.let {
                val r = ctx.resources
                val id = run { 2131623952 }
                try {
                    r.openRawResource(id).use { stream ->
                        val buf = ByteArray(256)
                        var n = 0
                        // read returns -1 at end of stream to end the loop, and only the n bytes
                        // filled this pass are folded, each widened to 0..255.
                        while (stream.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) {
                                local = (buf[i].toInt() and 0xFF) xor (local * 33)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // A failure to open or read folds in one constant instead of propagating,
                    // keeping whatever bytes were already folded.
                    local = local xor 0x7F0E0010
                }
                // These rotate-and-XOR steps run whether or not reading succeeded.
                local = local.rotateLeft(3)
                local = local xor 0x7F010045
                local = local.rotateLeft(5)
                local = local xor 0x7F07039F
                local = local.rotateLeft(7)
                local = local xor 0x7F0F0382
            }
            return local
        }

        @JvmStatic
        fun loadReport(src: List<String>?): String {
            val items = src
            val result = if (items == null) {
                ""
            } else {
                val sb = StringBuilder()
                for (item in items) {
                    // Every item, including the last, is followed by '|', so ["a", "b"] gives
                    // "a|b|" and an empty list gives "".
                    sb.append(item).append('|')
                }
                sb.toString()
            }
            return result
        }
    }

    fun describe(): String {
        // Kotlin string concatenation renders the Char and the Long, so the result ends in
        // ":95701".
        return marker + ':' + revision
    }
}
