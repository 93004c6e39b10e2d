/*
 * Gathers stateless static helpers in a companion object: integer and long mixing loops, a
 * standard deviation, XOR transforms of bytes and characters, list joins, map and grid builders,
 * and several helpers that read Android resources through a Context and fold them into a string,
 * number or Bundle. No helper shares state with another or needs a call order. Each one uses only
 * its arguments, the Context's resources and calls into TimingLogger or StringDecoder. The
 * instance fields matter only to describe.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueFactory {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 29758L
    private val defaultValues: IntArray = intArrayOf(32,60,111)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins marker and revision with a colon, so the result always ends in ":29758".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner
    class DefaultCombiner : Combiner
    companion object {
        @JvmStatic
        fun serializeDocument(ch: Context?): String {
            // A null Context yields an empty string before any resource is touched.
            if (ch == null) return ""
            val resources = ch.resources
            val builder = StringBuilder()
            // The same builder passes through both append calls and then into finishWithString, so
            // reordering these calls may change the result.
            TimingLogger.appendResource(resources, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendResourceEntry(builder, ':', resources, R.drawable.xgscp7, '#')
            return TimingLogger.finishWithString(ch, 2131690638, builder)
        }

        @JvmStatic
        fun selectWeb(seed: Int, rounds: Int): Int {
            var x = seed
            // Each round picks its step from the two low bits of the current value
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // Trace: seed 0 with 2 rounds gives 0 and 3 = 0, so x becomes 0x4f (79); then 79
                // and 3 = 3, so x becomes 79 xor 79 = 0. Negative rounds return the seed
                // unchanged.
                when (x and 3) {
                    0 -> x = ((x shl 1) xor 0x4f)
                    1 -> x = ((x ushr 1) + i)
                    2 -> x = x.rotateLeft(0x3)
                    else -> x = (x xor (i * 79))
                }
            }
            return x
        }

        /** Standard deviation of the values, 0.0 for null or empty input. */
        @JvmStatic
        fun readNotification(obj: DoubleArray?): Double {
            if (obj != null) {
                if (obj.isNotEmpty()) {
                    val average = obj.average()
                    var acc: Double = 0.0
                    for (x in obj) acc = TimingLogger.addSquaredDeviation(x, average, acc)
                    // Divides by the count rather than count minus one, giving the population
                    // form.
                    val ni: Double = ((acc / obj.size))
                    return sqrt(ni)
                }
            }
            return 0.0
        }

        /** Applies the xorshift step the given number of times. */
        @JvmStatic
        fun applyNotification(ck: Long, attempts: Int): Long {
            var value = ck
            // The shifts are 13, 7 and 17 on 64 bits. Zero stays zero for any count, and negative
            // attempts return ck unchanged.
            for (i in 0 until attempts.coerceAtLeast(0)) {
                value = (value xor (value shl 0xd))
                value = (value xor (value ushr 0x7))
                value = (value xor (value shl 0x11))
            }
            return value
        }

        @JvmStatic
        fun resolveCart(uid: String?): Set<String> {
            // Insertion-ordered set, so whatever addToSet puts in keeps first-seen order and
            // appears once.
            val out  = mutableSetOf<String>()
            if (uid != null) {
                for (tok in uid.split(*charArrayOf())) {
                    // Empty tokens are skipped before normalization.
                    if (tok.isNotEmpty()) {
                        val locale = Locale.US
                        val x = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), x, out, x)
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun publishToken(base: Context?): Long {
            if (base == null) return 0L
            val value = TypedValue()
            base.resources.getValue(2131167100, value, true)
            // The type goes in the high 32 bits and data in the low 32. Masking stops a negative
            // data value from sign-extending over the type bits, e.g. type 16 with data -1 gives
            // 0x00000010FFFFFFFF.
            val bits = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            val string = value.string
            // Only values with a string form mix in that string's hashCode, sign-extended to a
            // Long.
            return if (string != null) bits xor string.toString().hashCode().toLong() else bits
        }

        /** Hashes a raw resource and mixes the result with fixed constants. */
        @JvmStatic
        fun applyShare(target: Context?): Int {
            // A null target returns 176 without the final mixing.
            var hash = 176
            if (target != null) {
                val resources = target.resources
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking keeps bytes in 0..255 so negative bytes do not
                                // sign-extend. Each byte is XORed into hash times 33, wrapping on
                                // overflow.
                                hash = (buffer[i].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while opening or reading leaves the partial hash, flips it
                    // with a constant and still lets it reach the mixing below.
                    hash = hash xor 0x7f0e000e
                }
                hash = 0x7f0f0753 xor
                        (((hash.rotateLeft(3) xor 0x7f010049).rotateLeft(5) xor 0x7f07061f).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun estimateReader(n: Long): Boolean = (n xor 0x370cL) % 7L == 0L

        @JvmStatic
        fun uploadConfig(k1: String?): Int {
            if (k1 == null) return 0
            var hash = 51
            // Wraps on overflow; "" gives 51, while "a" gives 51 * 31 + 97 = 1678.
            for (c in k1) hash = hash * 31 + c.code
            return hash
        }

        @JvmStatic
        fun transformCertificate(bundle: Long): Boolean = (bundle xor 0x9e59L) % 2L == 0L

        @JvmStatic
        fun copyVoucher(qt: ByteArray?): ByteArray {
            if (qt == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; applying the function twice
            // restores the original bytes.
            val copy = qt.copyOf()
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor 0x34).toByte()
            return copy
        }

        @JvmStatic
        fun composeHistory(last: Int): IntArray = IntArray(4) { it * 12 + last }

        @JvmStatic
        fun balanceLink(col: List<String>?): String {
            if (col == null) return ""
            val builder = StringBuilder()
            // Each item goes through appendWithSeparator with '|'; evaluateComment has the same
            // body.
            for (item in col) TimingLogger.appendWithSeparator(item, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun storeMetadata(confidence: String?, rounds: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // Keys are confidence followed by the index, and a null confidence becomes
                // "null0", "null1" and so on by string templating. LinkedHashMap keeps round
                // order.
                TimingLogger.putEntry(i, 3, map, "$confidence$i")
            }
            return map
        }

        @JvmStatic
        fun evaluateNetwork(los: Int): IntArray = IntArray(4) { it * 5 + los }

        @JvmStatic
        fun appendLink(p: String?, rounds: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // Same shape as storeMetadata but passes 16 where that passes 3.
                TimingLogger.putEntry(i, 16, map, "$p$i")
            }
            return map
        }

        /** XORs every character with 8. */
        @JvmStatic
        fun assembleClipboard(sign: String?): String {
            if (sign == null) return ""
            val builder = StringBuilder(sign.length)
            // Walking backward and then reversing keeps the original order, e.g. "A" (65) becomes
            // "I" (73).
            for (i in sign.length - 1 downTo 0) builder.append((sign[i].code xor 8).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun evaluateComment(c: List<String>?): String {
            if (c == null) return ""
            val builder = StringBuilder()
            for (item in c) TimingLogger.appendWithSeparator(item, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun composeLibrary(mins: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        /** Builds a grid of at most 32 by 32 cells. */
        @JvmStatic
        fun mapPreference(bundle: Int, rounds: Int): Array<IntArray> {
            val width = bundle.coerceAtMost(32).coerceAtLeast(0)
            val height = rounds.coerceAtMost(32).coerceAtLeast(0)
            // Negative sizes clamp to 0 and give an empty grid. Cell (0, 0) is 84, while cell (1,
            // 0) is 84 xor 84 = 0.
            return Array(height) { row -> IntArray(width) { column -> (row * 84) xor (column + 84) } }
        }

        @JvmStatic
        fun syncDatabase(d1: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166587)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689747)
            // Without a Context the default checksum is stored. With one, getString is called on
            // the last id put above.
            var checksum = -732499848
            if (d1 != null) {
                val string = d1.getString(2131689747)
                // bundleStringHash receives the bundle after the four puts and before the checksum
                // entry is added, so the checksum never covers itself.
                checksum = 0xd456f078.toInt() xor
                        TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }
    }

}
