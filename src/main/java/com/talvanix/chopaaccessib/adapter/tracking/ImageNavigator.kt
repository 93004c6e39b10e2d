/*
 * A set of stateless static helpers on the companion object, each computing its result from its
 * own arguments. They hash and bit-mix strings, ints and longs, take spreads of double arrays,
 * xor-mask bytes and characters, build small integer grids, and read values from resources,
 * drawables and animations through a Context. Several of them pass steps to TimingLogger. No
 * helper calls another or needs a call order, and the instance fields are read only by describe.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class ImageNavigator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 32377L
    private val seedValues = intArrayOf(49, 135, 56)

    class Cursor2(state: Long)

    private val cursor = Cursor2(24600L)

    /**
     * Joins marker and revision with a colon, so the text always ends in ":32377".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun calculateDashboard(context: Context?): Map<String, Int> {
            // Later puts with an equal decoded key overwrite earlier ones, so the map may hold
            // fewer than five entries.
            val map = mutableMapOf<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166102
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690913
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429484
            // This branch runs only with a context and a present key, and the cast throws
            // ClassCastException if the lookup returns no Number.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resId = TimingLogger.getByDecodedKey(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResourceValue(resId as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun selectCache(i: Int): IntArray {
            // Builds four values spaced 11 apart from i, for example i=5 gives 5, 16, 27, 38.
            return IntArray(4) { it * 11 + i }
        }

        // Applies the given number of xorshift steps.
        @JvmStatic
        fun publishFeed(l0: Long, i: Int): Long {
            var l = l0
            // A negative count is clamped to zero steps, which returns l0 unchanged, and a zero
            // seed stays zero through every step.
            repeat(maxOf(0, i)) {
                val mixA = l xor (l shl 13)
                val mixB = mixA xor (mixA ushr 7)
                val mixC = mixB xor (mixB shl 17)
                l = mixC
            }
            return l
        }

        @JvmStatic
        fun verifyHistory(s: String?, i: Int): Map<String, Int> {
            val values = mutableMapOf<String, Int>()
            // Makes one putEntry call per index from 0 until i, keyed by s followed by the index;
            // a null s gives keys such as "null0".
            repeat(maxOf(0, i)) {
                TimingLogger.putEntry(it, 12, values, s + it)
            }
            return values
        }

        @JvmStatic
        fun archiveHistory(s: String?, i: Int): Map<String, Int> {
            val values = mutableMapOf<String, Int>()
            repeat(maxOf(0, i)) {
                // Matches verifyHistory except that it passes 18 instead of 12.
                TimingLogger.putEntry(it, 18, values, s + it)
            }
            return values
        }

        @JvmStatic
        fun scanSession(start: Int, i: Int): Int {
            var acc = start
            repeat(maxOf(0, i)) {
                // The low two bits pick each step. For example, start 0 gives 0x45 (69) after one
                // step, and 69 has low bits 1, so the second step gives 34 + 1 = 35.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0x45
                    1 -> (acc ushr 1) + it
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (it * 69)
                }
            }
            return acc
        }

        @JvmStatic
        fun writeComment(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                // Runs of spaces yield empty parts, which are skipped; the LinkedHashSet keeps
                // first-seen order and drops repeats, and lowercasing uses Locale.US whatever the
                // default locale.
                for (part in s.split(' ')) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lower = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lower, set, lower)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun normalizePreview(ds: DoubleArray?): Double {
            // Null or empty input gives 0.0; otherwise the accumulated sum is divided by the
            // element count, not count minus one, before the square root.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (value in ds) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / ds.size)
        }

        @JvmStatic
        fun transformConfig(l: Long): Boolean {
            // Kotlin's % keeps the sign, but a zero remainder still means a multiple of 4, so this
            // is true exactly when l's low two bits are 01, e.g. l=1.
            return (l xor 0x7bb1L) % 4L == 0L
        }

        @JvmStatic
        fun combineToken(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (value in ds) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / ds.size)
        }

        @JvmStatic
        fun balanceFeedback(context: Context?): Long {
            val resources = context?.resources ?: return 0L
            val drawable = resources.getDrawable(2131166214)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong()
            val state = if (drawable.isStateful) -1L else 0L
            // Infix calls evaluate left to right: width fills the upper 32 bits, height the lower
            // 32, and a stateful drawable then has every bit inverted by the xor with -1.
            return w shl 32 xor (h and 0xffffffffL) xor state
        }

        @JvmStatic
        fun balanceWorkspace(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Masks a copy so the caller's array is untouched, and masking twice returns the
            // original bytes.
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x6a).toByte()
            }
            return copy
        }

        @JvmStatic
        fun mapStatus(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            for (s in list) {
                // A null list gives an empty string; the separator placement is up to
                // appendWithSeparator.
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun indexProfile(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            for (s in list) {
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun reconcileReader(s: String?): Int {
            if (s == null) return 0
            var h = 38
            // The polynomial hash starts at 38 and wraps on overflow, so "a" gives 38 * 31 + 97 =
            // 1275.
            s.forEach { h = h * 31 + it.code }
            return h
        }

        @JvmStatic
        fun measureVoucher(start: Int, i: Int): Int {
            var acc = start
            repeat(maxOf(0, i)) {
                // Same step rules as scanSession but with 0x1f and 31 as constants.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0x1f
                    1 -> (acc ushr 1) + it
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (it * 31)
                }
            }
            return acc
        }

        @JvmStatic
        fun refreshVoucher(context: Context?): Int {
            // With a context, the string's hashCode is xored with a seeded hash; without one, a
            // fixed constant is used and the entry-name step is skipped, but both paths end with
            // the same left rotation by 3.
            var h = if (context != null) {
                val key = context.getString(2131691347)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), key, 1423737047)
                key.hashCode() xor mixed
            } else {
                -508262327
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166102)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun scanAccount(s: String?): String {
            if (s == null) return ""
            val reversed = StringBuilder(s.length)
            // Reading backwards and then reversing restores the original order, so each character
            // is simply xored with 8, for example 'a' (97) becomes 'i' (105), and applying it
            // twice returns the input.
            for (i in s.length - 1 downTo 0) {
                reversed.append((s[i].code xor 8).toChar())
            }
            return reversed.reverse().toString()
        }

        @JvmStatic
        fun observePermission(i: Int): IntArray {
            // For example i=1 gives 1, 3, 5, 7.
            return IntArray(4) { it * 2 + i }
        }

        @JvmStatic
        fun combineNotification(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            // The interpolator code is mixed in only when an interpolator is set, and the return
            // folds the upper 32 bits onto the lower 32.
            var stamp = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                stamp = stamp xor TimingLogger.interpolatorCode(animation).toLong()
            }
            return (stamp ushr 32 xor stamp).toInt()
        }

        @JvmStatic
        fun decompressUpload(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Passes package, ':', type, '/', entry in that order, all for the same resource id.
            return TimingLogger.joinParts(resources.getResourcePackageName(2131429494), ':', resources.getResourceTypeName(2131429494), '/', resources.getResourceEntryName(2131429494))
        }

        @JvmStatic
        fun calculateUpload(i: Int, i1: Int): Array<IntArray> {
            // Rows come from i1 and columns from i, each clamped to 0..32, so negatives give an
            // empty grid; cell (1,0) is 52 xor 52 = 0.
            val n = minOf(32, i1).coerceAtLeast(0)
            val m = minOf(32, i).coerceAtLeast(0)
            return Array(n) { r -> IntArray(m) { r * 52 xor (it + 52) } }
        }

        @JvmStatic
        fun balanceShipment(s: String?): Int {
            if (s == null) return 0
            var h = 25
            // Same scheme as reconcileReader but seeded with 25, so "a" gives 25 * 31 + 97 = 872.
            s.forEach { h = 31 * h + it.code }
            return h
        }

        @JvmStatic
        fun encryptImage(context: Context?): Int {
            var h = 0
            val key = context?.getString(2131690182) ?: return 0
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), key)
            for (index in 0 until length) {
                val c = key[index]
                // Letters and digits are lowercased and folded in by multiply-add, while any other
                // character is only xored in, so case does not change the result.
                h = if (c.isLetterOrDigit()) 31 * h + c.lowercaseChar().code else h xor c.code
            }
            return h
        }

        @JvmStatic
        fun encryptApp(i: Int, i1: Int): Array<IntArray> {
            val n = minOf(32, i1).coerceAtLeast(0)
            val m = minOf(32, i).coerceAtLeast(0)
            // Same shape as calculateUpload with 25 in place of 52, so cell (0,0) is 0 xor 25 =
            // 25.
            return Array(n) { r -> IntArray(m) { r * 25 xor (it + 25) } }
        }
    }
}
