/*
 * Derives values from Android resources, strings, byte arrays and numbers: hashes, XOR-masked
 * copies, index tables, packed longs and a standard deviation. Almost all logic sits in companion
 * functions marked @JvmStatic, so callers use them without an instance. Each returns a newly built
 * result from its arguments, and the functions here keep no fields of their own between calls.
 * Context-based functions read resources and fold them into numbers or strings; the rest are plain
 * arithmetic.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlayerLoader {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Printed after the colon by describe, so describe always ends in ":37385".
     */
    private val revision = 37385L
    private val seedValues = intArrayOf(46, 63, 97)
    private val combiner: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        fun archiveOffline(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            var result = animation.duration * 31L
            result += animation.startOffset
            animation.interpolator?.let { result = result xor TimingLogger.hashInterpolator(animation).toLong() }
            return (result xor (result ushr 32)).toInt()
        }

        @JvmStatic
        fun balanceCart(i: Int): IntArray {
            // Four values stepping by 8 from i; i = 5 gives [5, 13, 21, 29].
            return IntArray(4) { j -> i + (j * 8) }
        }

        @JvmStatic
        fun checkInventory(context: Context?): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772043
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166062
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689994
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429227
            // The extra step runs only with a context and when the key is present; otherwise the
            // map is returned as built.
            if (context != null && result.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val lookupKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entryValue = TimingLogger.findEntry(byteArrayOf(), byteArrayOf(), result) as Number
                TimingLogger.applyStyle(entryValue, context, result, lookupKey)
            }
            return result
        }

        @JvmStatic
        fun connectMembership(i: Int): IntArray {
            return IntArray(4) { j -> i + (j * 4) }
        }

        @JvmStatic
        fun decodeConsent(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131167402)
            // width in the upper half, height (unsigned) in the lower half
            val high = drawable.intrinsicWidth.toLong()
            // Without the mask a negative height such as -1 would sign-extend over the width half;
            // width 24, height -1 packs to 0x00000018FFFFFFFF.
            val low = drawable.intrinsicHeight.toLong() and 0xffffffffL
            var stateMask = 0L
            if (drawable.isStateful) {
                // XOR with -1 flips every bit, so a stateful drawable returns the bitwise
                // complement of the packed value.
                stateMask = stateMask xor (-1L)
            }
            return ((high shl 32) xor low) xor stateMask
        }

        @JvmStatic
        fun dispatchVoucher(list: List<String?>?): String {
            // Each element is cast to String before it is appended with '|' as the separator
            // argument. A null list gives an empty string.
            if (list == null) return ""
            val sb = StringBuilder()
            for (it in list) {
                TimingLogger.appendPart(it as String, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun evaluateCart(j: Long): Boolean {
            // True when the XOR result is a multiple of 4; j = 0xb3f2 gives 0, so true.
            return (j xor 0xb3f2L) % 4L == 0L
        }

        @JvmStatic
        fun evaluateDashboard(bArr: ByteArray?): ByteArray {
            if (bArr == null) return ByteArray(0)
            val result = bArr.copyOf()
            for (i in result.indices) {
                // XOR with 103 is its own inverse, so running the function twice restores the
                // bytes. The copy leaves the caller's array unchanged.
                result[i] = (result[i].toInt() xor 103).toByte()
            }
            return result
        }

        @JvmStatic
        fun evaluatePlaylist(j: Long, i: Int): Long {
            // Shifts work on Long, so bits pushed past bit 63 are lost. A count of zero or less
            // returns j unchanged. Starting from 1, one round gives 8193, then 8257, then
            // 1082269761.
            var x = j
            // xorshift rounds
            for (r in 0 until max(0, i)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun foldDownload(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (it in list) {
                TimingLogger.appendPart(it as String, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun foldFulfillment(input: String?): Set<String> {
            // A linked set drops repeated keys and keeps first-seen order. Empty tokens are
            // skipped.
            val result = linkedSetOf<String>()
            if (input == null) return result
            val tokens = input.split(*charArrayOf())
            for (t in tokens) {
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }

        @JvmStatic
        fun foldTask(seed: String?, n: Int): Map<String, Int> {
            // The key is seed plus the index; a null seed concatenates as "null0", "null1" and so
            // on. If n is zero or less the map is empty.
            val out = linkedMapOf<String, Int>()
            for (i in 0 until max(0, n)) {
                TimingLogger.putIndexed(i, 9, out, seed + i)
            }
            return out
        }

        @JvmStatic
        fun formatContact(j: Long): Boolean {
            // Same test as evaluateCart with modulus 8; j = 40012 gives 0, so true.
            return (j xor 40012L) % 8L == 0L
        }

        @JvmStatic
        fun inspectArchive(input: String?): String {
            if (input == null) return ""
            // characters are collected back to front, then reversed into original order
            val sb = StringBuilder(input.length)
            for (i in input.indices.reversed()) {
                // Each char is XORed with 18, so 'A' (65) becomes 'S' (83).
                sb.append((input[i].toInt() xor 18).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun inspectTheme(seed: String?, n: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            for (i in 0 until max(0, n)) {
                TimingLogger.putIndexed(i, 8, out, seed + i)
            }
            return out
        }

        @JvmStatic
        fun measureMessage(n: Int, n2: Int): Array<IntArray> {
            // Both dimensions are clamped into 0..32, giving h rows of w columns. Cell (0,0) is
            // 82, and cell (1,0) is 82 xor 82 = 0.
            val w = max(0, min(32, n))
            val h = max(0, min(32, n2))
            return Array(h) { y -> IntArray(w) { x -> (y * 82) xor (x + 82) } }
        }

        @JvmStatic
        fun readTask(i: Int, i2: Int): Int {
            var x = i
            for (j in 0 until max(0, i2)) {
                // The low two bits of the current value pick the step, so the branch can change
                // every round. With i = 0 and i2 = 2, round 0 gives 37 and round 1 gives 18 + 1 =
                // 19.
                x = when (x and 3) {
                    0 -> (x shl 1) xor 37
                    1 -> (x ushr 1) + j
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (j * 37)
                }
            }
            return x
        }

        @JvmStatic
        fun refreshIdentity(j: Long, i: Int): Long {
            // Same rounds as evaluatePlaylist.
            var x = j
            // xorshift rounds
            for (r in 0 until max(0, i)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun replicateAsset(input: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (input == null) return out
            val parts = input.split(*charArrayOf())
            for (p in parts) {
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, out, key)
                }
            }
            return out
        }

        @JvmStatic
        fun restoreAsset(x: DoubleArray?): Double {
            if (x == null || x.isEmpty()) return 0.0
            val mean = x.average()
            var s = 0.0
            for (v in x) {
                s = TimingLogger.accumulateDeviation(v, mean, s)
            }
            // Divides the accumulated sum by the element count, not count minus one, before the
            // square root. A null or empty array returns 0.0.
            return sqrt(s / x.size)
        }

        @JvmStatic
        fun routeInbox(input: String?): Int {
            if (input == null) return 0
            var acc = 60
            for (c in input) {
                // Int arithmetic wraps on overflow. "a" gives 60 * 31 + 97 = 1957, "" gives 60 and
                // null gives 0.
                acc = acc * 31 + c.code
            }
            return acc
        }

        @JvmStatic
        fun scanTelemetry(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131689845)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), text)
            var acc = 0
            for (i in 0 until length) {
                val ch = text[i]
                // Letters and digits are lowercased and multiplied in; other chars are XORed in.
                // "A-" gives 97, then 97 xor 45 = 76.
                acc = if (ch.isLetterOrDigit()) {
                    acc * 31 + ch.lowercaseChar().code
                } else {
                    acc xor ch.code
                }
            }
            return acc
        }

        @JvmStatic
        fun syncIdentity(context: Context?): String {
            return try {
                if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Reads int, int, long, int, which is 20 bytes, and prints them as a:b:d:c with a
                // and c in hex. use closes the stream. A short stream or missing resource throws
                // and falls to the catch.
                DataInputStream(context.resources.openRawResource(2131623948)).use {
                    val a = it.readInt()
                    val b = it.readInt()
                    val c = it.readLong()
                    val d = it.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun uploadCheckout(context: Context?): Boolean {
            // Counts non-empty results from four lookups and returns true when at least two of
            // them count.
            if (context == null) return false
            var n = 0
            val rawName = context.resources.getResourceEntryName(2131623948)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), rawName) > 0) n++
            val secondName = context.resources.getResourceEntryName(2130772044)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), secondName) > 0) n++
            val thirdName = context.resources.getResourceEntryName(2131167693)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), thirdName) > 0) n++
            val text = context.getString(2131691366)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), text) > 0) n++
            return n >= 2
        }

        @JvmStatic
        fun verifyShipment(bArr: ByteArray?): ByteArray {
            if (bArr == null) return ByteArray(0)
            val result = bArr.copyOf()
            for (i in result.indices) {
                // XOR with 36, its own inverse, on a copy.
                result[i] = (result[i].toInt() xor 36).toByte()
            }
            return result
        }
    }

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = marker + ":" + revision

    /**
     * Declares no members; DefaultCombiner implements it and is the type held in combiner.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
