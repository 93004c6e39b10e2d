package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Holds only a few fixed fields on the instance side; all the working helpers live in the
 * companion object and share no state with each other.
 */
class ShortcutDeduplicator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * describe prints this in decimal, so 0x9895 appears as 39061 after the colon.
     */
    private val revision = 0x9895L
    private val stateTable = intArrayOf(0x50, 0x8d, 0xab)
    private val cursor = SeedState(0x2242L)

    fun describe(): String = "$marker:$revision"

    class SeedState(state: Long)

    companion object {

        @JvmStatic
        fun appendCatalog(bs: ByteArray?): ByteArray {
            // A null input gives an empty array instead of throwing, and the caller's array is
            // never changed because the loop works on a copy.
            if (bs == null) return ByteArray(0)
            val copy = bs.copyOf()
            // XOR with 0x52 undoes itself, so running the result through again restores the input;
            // for example 0x41 becomes 0x13 and back.
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor 0x52).toByte()
            return copy
        }

        @JvmStatic
        fun composeMessage(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.foffd)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong()
            // Width fills the high 32 bits and height the low 32, so 24 by 16 gives
            // 0x0000001800000010; a height of -1 (no intrinsic size) is masked to 0xFFFFFFFF so it
            // cannot spill into the width bits.
            var r = (w shl 32) xor (h and 0xFFFFFFFFL)
            // Inverting every bit makes stateful and plain drawables of the same size give
            // different values.
            if (drawable.isStateful) r = r xor -1L
            return r
        }

        @JvmStatic
        fun convertStorage(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // All three lookups use the same resource id and are joined in package, type, name
            // order with ':' and '/' between them.
            val pkg = resources.getResourcePackageName(R.bool.sqkz)
            val type = resources.getResourceTypeName(R.bool.sqkz)
            val name = resources.getResourceEntryName(R.bool.sqkz)
            return TimingLogger.concat(pkg, ':', type, '/', name)
        }

        @JvmStatic
        fun createCertificate(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before averaging, which also avoids dividing by a
            // zero size.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var acc = 0.0
            for (d in ds) acc = TimingLogger.accumulateSquaredDeviation(d, mean, acc)
            // Divides by the count n, not n - 1.
            return Math.sqrt(acc / ds.size)
        }

        @JvmStatic
        fun decompressDatabase(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.header)
            // A duration of 300 and an offset of 0 give 9300 before any interpolator bits are
            // mixed in.
            val scaled = anim.duration * 31L
            var h = anim.startOffset + scaled
            if (anim.interpolator != null) h = h xor TimingLogger.interpolatorHash(anim).toLong()
            // Folding the high word into the low one keeps the upper bits in play after the Int
            // truncation.
            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic
        fun deduplicateFulfillment(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The string is walked backwards and the builder is reversed at the end, so character
            // order is kept; for example 'a' (0x61) becomes 'u' (0x75).
            for (i in s.length - 1 downTo 0) sb.append((s[i].code xor 0x14).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun downloadShare(context: Context?): Int {
            if (context == null) return 0
            val str = context.getString(R.string.mvqq)
            // The loop bound comes from checkedLength, not str.length, and str[count] is read
            // directly, so that value must not exceed the string's length.
            val len = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), str)
            var count = 0
            var check = 0
            while (count < len) {
                val ch = str[count]
                // "Ab" gives 97, then 97 * 31 + 98 = 3105; non-alphanumeric characters are XORed
                // in without the multiply, and overflow wraps silently.
                if (ch.isLetterOrDigit()) check = check * 31 + ch.lowercaseChar().code
                else check = check xor ch.code
                count++
            }
            return check
        }

        @JvmStatic
        fun extractNetwork(s: String?): Int {
            if (s == null) return 0
            // Starts from 30 and works in Long before truncating, so "a" gives 30 * 31 + 97 =
            // 1027.
            var h = 0x1eL
            for (ch in s) h = h * 31 + ch.code
            return h.toInt()
        }

        @JvmStatic
        fun foldPreview(i: Int, i1: Int): Int {
            // A negative i1 runs no steps and returns i unchanged; with i = 1 and i1 = 2, step 0
            // takes branch 1 and gives 0, then step 1 takes branch 0 and gives 0x57.
            var x = i
            // Each step branches on the low two bits of the running value
            for (n in 0 until Math.max(0, i1)) when (x and 3) {
                // Infix calls group left to right, so this is (x shl 1) xor 0x57.
                0 -> x = x shl 1 xor 0x57
                1 -> x = (x ushr 1) + n
                2 -> x = x.rotateLeft(3)
                else -> x = x xor (n * 0x57)
            }
            return x
        }

        @JvmStatic
        fun inspectRequest(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys keep insertion order and are s followed by n, so a null s produces "null0",
            // "null1" and so on; i of 0 or less gives an empty map.
            for (n in 0 until Math.max(0, i)) TimingLogger.putIndexed(n, 0x0e, map, s + n)
            return map
        }

        @JvmStatic
        fun loadPreview(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) TimingLogger.appendWithSeparator(s, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun measureCalendar(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32 and rows are indexed by y, so arr[1][2] = 0x61 xor
            // 0x5f = 0x3e.
            val w = Math.max(0, Math.min(32, i))
            val h = Math.max(0, Math.min(32, i1))
            val arr = Array(h) { IntArray(w) }
            for (y in 0 until h) for (x in 0 until w) arr[y][x] = (x + 0x5f) xor (y * 0x5f)
            return arr
        }

        @JvmStatic
        fun normalizeConsent(i: Int): IntArray {
            val arr = IntArray(4)
            // Values are spaced 12 apart, so an input of 5 gives [5, 17, 29, 41].
            for (n in 0 until 4) arr[n] = i + n * 0x0c
            return arr
        }

        @JvmStatic
        fun normalizeSearch(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (token in s.split(*charArrayOf())) {
                    // Empty tokens are skipped, and the LinkedHashSet drops repeats while keeping
                    // first-seen order.
                    if (token.isNotEmpty()) {
                        val lowered = TimingLogger.toLowerCaseChecked(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun readFulfillment(l: Long): Boolean = ((l xor 0x8ee6L) % 5L) == 0L

        @JvmStatic
        fun sortMigration(l: Long, i: Int): Long {
            var s = l
            // xorshift rounds
            for (n in 0 until Math.max(0, i)) {
                // Zero stays zero for any number of rounds, and an i of 0 or less returns l
                // unchanged.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun validateToken(i: Int, i1: Int): Array<IntArray> {
            val w = Math.max(0, Math.min(32, i))
            val h = Math.max(0, Math.min(32, i1))
            val arr = Array(h) { IntArray(w) }
            // Same clamping as measureCalendar, so row 0 holds x + 14.
            for (y in 0 until h) for (x in 0 until w) arr[y][x] = (x + 0x0e) xor (y * 0x0e)
            return arr
        }
    }
}
