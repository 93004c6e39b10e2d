/*
 * Static helpers turn their inputs into numbers, strings, maps, bundles or byte arrays, and each
 * result depends only on the arguments and, where a Context is passed, on its resources. Several
 * helpers hand their accumulation or mixing to TimingLogger, and key names come from
 * StringDecoder. The helpers keep no state between calls, so they can be called in any order. An
 * instance only exposes describe, which joins two fields fixed at construction.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class NavigationCataloger {
    /**
     * Joins marker and revision with a colon; both are set by initializers when the instance is
     * constructed.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Standard deviation of the values, 0.0 for a missing or empty array.
        @JvmStatic
        fun copyCart(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            var total = 0.0
            for (v in data) total = TimingLogger.addSquaredDeviation(v, mean, total)
            // Divides by the element count rather than count minus one, so this is the population
            // form.
            val variance = total / data.size
            return sqrt(variance)
        }

        @JvmStatic
        fun assembleUser(items: List<String>?): String {
            // An empty list also yields an empty string, because nothing is appended.
            if (items == null) return ""
            val sb = StringBuilder()
            for (s in items) TimingLogger.appendSeparated(s, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun registerReceipt(text: String?): Int {
            if (text == null) return 0
            // Starts at 96 and folds each char as h*31+code, and Int overflow wraps; for example,
            // "A" gives 96*31+65 = 3041, and an empty string returns 96.
            var h = 96
            for (c in text) {
                h = h * 31 + c.code
            }
            return h
        }

        // Hashes the raw resource, then mixes the hash with fixed constants.
        @JvmStatic
        fun decodeConsent(context: Context?): Int {
            // Without a context the seed 170 is returned unmixed.
            var token = 170
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.a585000).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream, which ends the loop.
                        while (stream.read(buf).also { n = it } >= 0) {
                            // Masking with 0xFF treats each byte as unsigned, and xor binds after
                            // the multiply, so this is (token*33) xor byte.
                            for (i in 0 until n) token = token * 33 xor (buf[i].toInt() and 0xFF)
                        }
                    }
                } catch (e: Exception) {
                    // On any failure to open or read, the partial hash so far is mixed with this
                    // constant.
                    token = token xor 0x7f0e0012
                }
                // The rotate and xor mixing runs whether or not reading succeeded.
                token = 0x7f0f0757 xor
                    ((token.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f0703ad).rotateLeft(7)
            }
            return token
        }

        @JvmStatic
        fun decompressCalendar(lines: String?, size: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative size is clamped to zero and gives an empty map, and the LinkedHashMap
            // keeps insertion order.
            for (i in 0 until max(0, size)) {
                // The key is lines concatenated with i, so a null lines gives keys such as
                // "null0".
                TimingLogger.putScaled(i, 11, out, lines + i)
            }
            return out
        }

        @JvmStatic
        fun deliverBackup(rounds: Int, maxValue: Int): Int {
            var x = rounds
            for (i in 0 until max(0, maxValue)) {
                // The low two bits choose the branch; for example, rounds 0 and maxValue 2 give
                // 0→64→192.
                x = when (x and 3) {
                    0 -> x shl 1 xor 0x40
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor i * 64
                }
            }
            return x
        }

        @JvmStatic
        fun joinVoucher(group: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166071)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg1mgc)
            var checksum = -739737717
            if (group != null) {
                val text = group.getString(R.string.xg1mgc)
                // The mix sees the bundle after the four puts, so the checksum is stored last.
                checksum = -739737717 xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun updateImage(rounds: Context?): Int {
            var ii: Int
            // Without a context, the fixed seed is used and the later entry-name step is skipped.
            if (rounds != null) {
                val text = rounds.getString(2131690732)
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), text, 1425437738)
                ii = text.hashCode() xor mixed
            } else {
                ii = -508207466
            }
            if (rounds != null) {
                val entryName = rounds.resources.getResourceEntryName(R.drawable.xgo2ww)
                ii = ii.rotateLeft(5) xor entryName.length
            }
            return ii.rotateLeft(3)
        }

        @JvmStatic
        fun refreshComment(tenantKey: Int): IntArray {
            // For example, tenantKey 5 gives [5, 8, 11, 14].
            return IntArray(4) { i -> i * 3 + tenantKey }
        }

        @JvmStatic
        fun dispatchImage(rounds: Long): Boolean {
            // A negative xor result can leave a negative remainder, and only an exact zero returns
            // true.
            return (rounds xor 0x165fbL) % 5L == 0L
        }

        @JvmStatic
        fun downloadReader(groupIds: ByteArray?): ByteArray {
            // A null input gives an empty array, and xor with 0x2E is its own inverse, so applying
            // it twice restores the bytes.
            return groupIds?.copyOf()?.map { (it.toInt() xor 0x2E).toByte() }?.toByteArray() ?: ByteArray(0)
        }
    }
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 89217L
    private val defaultValues = intArrayOf(77, 86, 249)

    class Cursor2(state: Long)

    private val cursor = Cursor2(9733L)
}
