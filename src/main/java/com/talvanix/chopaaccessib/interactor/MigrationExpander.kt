/*
 * Collects independent helpers that transform bytes and strings, mix integers, query Android
 * resources through a Context, and build small collections. The companion functions are marked
 * @JvmStatic so Java code can call them without an instance. They share no mutable state, so the
 * order of calls does not matter. Most of them return an empty value, zero or false for null input
 * instead of throwing. The instance part only formats its two fields through describe.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Only describe reads instance state. Every other function lives in the companion and ignores
 * these fields.
 */
class MigrationExpander {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 56042
    private val stateTable: IntArray = intArrayOf(55, 141, 163)

    class ShiftSeed(val weight: Int, val label: String)

    private val seedValue: ShiftSeed = ShiftSeed(55, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The result is the decoded marker and the revision number joined by a colon, for example
     * "…:56042".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun allocateShipment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5B).toByte()
            return out
        }

        @JvmStatic
        fun appendFile(input: String?): Set<String> {
            val res = LinkedHashSet<String>()
            if (input == null) return res
            val parts = input.split(*charArrayOf())
            for (p in parts) {
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, res, normalized)
                }
            }
            return res
        }

        @JvmStatic
        fun appendReport(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sumSq = 0.0
            for (v in values) {
                sumSq = TimingLogger.accumulateDeviation(v, avg, sumSq)
            }
            return Math.sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun balanceMigration(offset: Int): IntArray {
            val arr = IntArray(4)
            for (i in arr.indices) {
                arr[i] = offset + i * 2
            }
            return arr
        }

        @JvmStatic
        fun catalogSubscription(s: String?): Int {
            if (s == null) return 0
            var h = 79
            for (c in s) {
                h = h * 31 + c.code
            }
            return h
        }

        @JvmStatic
        fun composeVoucher(prefix: String?, size: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = Math.max(0, size)
            for (i in 0 until n) {
                TimingLogger.putScaled(i, 11, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun decodePayment(input: String?): Set<String> {
            val res = LinkedHashSet<String>()
            if (input == null) return res
            val parts = input.split(*charArrayOf())
            for (p in parts) {
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, res, normalized)
                }
            }
            return res
        }

        @JvmStatic
        fun deduplicateFulfillment(context: Context?): Int {
            if (context == null) return 0
            val S = context.getString(2131691472)
            var h = 0
            var i = 0
            val n = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), S)
            while (i < n) {
                val c = S[i]
                if (c.isLetterOrDigit()) {
                    val lower = c.lowercaseChar()
                    h = h * 31 + lower.code
                } else {
                    h = h xor c.code
                }
                i++
            }
            return h
        }

        // xorshift rounds
        @JvmStatic
        fun deliverCamera(seed: Long, rounds: Int): Long {
            // A rounds value of zero or less returns the seed unchanged. A seed of 0 stays 0 for
            // any number of rounds.
            var x = seed
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                var t = x xor (x shl 13)
                t = t xor (t ushr 7)
                t = t xor (t shl 17)
                x = t
            }
            return x
        }

        @JvmStatic
        fun encryptComment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x16).toByte()
            return out
        }

        @JvmStatic
        fun groupReport(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623945)) > 0) count++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) count++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167806)) > 0) count++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.getString(2131689885)) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun indexFeedback(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // All three parts are read from the same layout id and handed to joinParts with ':'
            // and '/' as separators.
            val pkg = res.getResourcePackageName(R.layout.xgr2_5)
            val type = res.getResourceTypeName(R.layout.xgr2_5)
            val name = res.getResourceEntryName(R.layout.xgr2_5)
            return TimingLogger.joinParts(pkg, ':', type, '/', name)
        }

        @JvmStatic
        fun joinGallery(context: Context?): Long {
            if (context == null) return 0L
            // An intrinsic size of -1 (no intrinsic size) sign-extends, so a -1 width fills the
            // high half with ones.
            val d = context.resources.getDrawable(2131166415)
            // width in the high half, height in the low half
            var v = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // XOR with all ones flips every bit, which marks stateful drawables.
            if (d.isStateful) v = v xor 0xFFFFFFFFFFFFFFFFUL.toLong()
            return v
        }

        @JvmStatic
        fun loadArchive(seed: Long): Boolean {
            // The remainder keeps the sign of the dividend, but only a zero remainder matters
            // here. For example, seed 0xA398 gives 0 and returns true.
            return (seed xor 0xA398L) % 7 == 0L
        }

        @JvmStatic
        fun observeShare(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xg0wgc
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690286
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428988
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v = TimingLogger.selectValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResourceValue(v as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun partitionReceipt(seed: Int, rounds: Int): Int {
            var x = seed
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                when (x and 3) {
                    0 -> x = x shl 1 xor 0x0A
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    3 -> x = x xor (i * 10)
                }
            }
            return x
        }

        @JvmStatic
        fun partitionSearch(seed: Long): Boolean {
            // Same test as loadArchive with a different constant and divisor. For example, seed
            // 0x4075 returns true.
            return (seed xor 0x4075L) % 6 == 0L
        }

        @JvmStatic
        fun replicateTheme(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                // Java callers can pass a list containing null, and that element aborts the whole
                // join with a NullPointerException, so no partial string is returned.
                if (s == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun routeReport(input: String?): String {
            if (input == null) return ""
            // The loop walks backwards and the final reverse restores the original order. The net
            // effect is a per-character XOR, so 'a' (97) becomes 'u' (117), and applying it twice
            // gives back the input.
            val out = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                val c = (input[i].code xor 0x14).toChar()
                out.append(c)
                i--
            }
            return out.reverse().toString()
        }

        // xorshift rounds
        @JvmStatic
        fun saveCart(seed: Long, rounds: Int): Long {
            // Identical rounds to deliverCamera, so equal arguments give equal results.
            var x = seed
            val n = Math.max(0, rounds)
            for (i in 0 until n) {
                var t = x xor (x shl 13)
                t = t xor (t ushr 7)
                t = t xor (t shl 17)
                x = t
            }
            return x
        }

        @JvmStatic
        fun serializeVoucher(context: Context?): Int {
            if (context == null) return 0
            val a = AnimationUtils.loadAnimation(context, 2130772040)
            val dur = a.duration
            val start = a.startOffset
            // The duration is combined with the start offset, and the 64-bit key is then folded to
            // an Int by XORing its high and low halves. For example, a duration of 300 with no
            // offset or interpolator gives 9300.
            var key = dur * 31 + start
            if (a.interpolator != null) key = key xor TimingLogger.interpolatorCode(a).toLong()
            return ((key ushr 32).toInt() xor key.toInt())
        }

        @JvmStatic
        fun weaveLibrary(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, and the outer array has height rows of width
            // cells. For example, cell (y=0, x=0) is 9 and cell (y=1, x=0) is 9 xor 9 = 0.
            val w = Math.max(0, Math.min(32, width))
            val h = Math.max(0, Math.min(32, height))
            val m = Array(h) { y ->
                IntArray(w) { x -> (y * 9) xor (x + 9) }
            }
            return m
        }

        @JvmStatic
        fun writeReader(input: String?): String {
            if (input == null) return ""
            val out = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                val c = (input[i].code xor 7).toChar()
                out.append(c)
                i--
            }
            return out.reverse().toString()
        }
    }
}
