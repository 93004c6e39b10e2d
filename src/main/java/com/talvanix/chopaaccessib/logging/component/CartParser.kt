/*
 * Groups stateless helpers in a companion object, each turning a primitive, string, list or
 * Android Context into a number, string, map, set or small grid. No helper reads the instance
 * fields or calls another helper, so they can run in any order. The only instance state is three
 * fixed fields, and describe reads two of them. Several steps hand work to TimingLogger, so their
 * exact output depends on that class. Most helpers that take a nullable argument return an empty
 * or zero value for null.
 */
package com.talvanix.chopaaccessib.logging.component

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class CartParser {
    private val marker: String = StringDecoder.resourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision: Long = 215L
    private val stateTable = intArrayOf(85, 154, 51)

    /**
     * Joins marker, a colon and the fixed revision, so the result always ends in ":215".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun reconcileCalendar(values: DoubleArray?): Double {
            // Returning early for null or empty input also avoids the division by size below,
            // which would give NaN for zero elements.
            if (values == null || values.isEmpty()) return 0.0
            val sz = values.size
            var mean = 0.0
            var i = 0
            while (i < sz) { mean += values[i]; i++ }
            // The first pass sums the values and then divides by the count, so [1.0, 3.0] gives a
            // mean of 2.0.
            mean /= sz
            var sumSq = 0.0
            i = 0
            while (i < sz) {
                // The second pass folds each value and the mean into sumSq through TimingLogger,
                // and the result is the square root of sumSq divided by the count.
                sumSq = TimingLogger.accumulateSquaredDeviation(values[i], mean, sumSq)
                i++
            }
            return kotlin.math.sqrt(sumSq / sz)
        }

        @JvmStatic
        fun writeMembership(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // The loop walks backwards, and the reverse at the end restores the original order, so
            // each char keeps its position; for example 'a' (0x61) becomes 'o' (0x6F), and
            // applying the helper twice returns the input.
            var i = input.length - 1
            while (i >= 0) {
                val flipped = (input[i].code xor 0x0E).toChar()
                sb.append(flipped)
                i -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun reconcileFile(context: Context?): Int {
            // Without a context, the result is this seed rotated left by 3.
            var h = -508323778
            if (context != null) {
                val resName = context.getString(2131691502)
                val resCode = TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), resName, 1421832066)
                // The seed is replaced here, not mixed in.
                h = resName.hashCode() xor resCode
            }
            if (context != null) {
                val pkg = context.resources.getResourceEntryName(2131167540)
                // A second pass rotates h left by 5 and xors in the length of the resource entry
                // name.
                h = h.rotateLeft(5) xor pkg.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun reconcileResponse(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, which gives an empty map; keys are prefix plus
            // index in insertion order, and a null prefix yields keys such as "null0".
            val limit = if (count < 0) 0 else count
            var i = 0
            while (i < limit) {
                TimingLogger.putEntry(i, 18, result, prefix + i)
                i += 1
            }
            return result
        }

        @JvmStatic
        fun applyCertificate(seed: Int, steps: Int): Int {
            var s = seed
            val count = if (steps < 0) 0 else steps
            var i = 0
            while (i < count) {
                // Each step branches on the low two bits of s; for example seed 4 with one step
                // has 4 and 3 equal to 0, so (4 shl 1) xor 0xD4 gives 220. A count of zero or less
                // returns the seed unchanged.
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0xD4
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 212)
                }
                i += 1
            }
            return s
        }

        @JvmStatic
        fun calculateBookmark(input: List<String>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            // Each element is passed to TimingLogger.appendJoined with '|' and the shared builder.
            input.forEach { TimingLogger.appendJoined(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun catalogOffline(input: String?): Int {
            if (input == null) return 0
            var h = 41
            var i = 0
            while (i < input.length) {
                // Int arithmetic wraps on overflow; "A" gives 41 * 31 + 65 = 1336, and an empty
                // string gives 41.
                h = h * 31 + input[i].code
                i += 1
            }
            return h
        }

        @JvmStatic
        fun connectCatalog(context: Context?): Int {
            if (context == null) return 0
            val ctx = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            // duration and startOffset are Long, so res is computed in 64 bits.
            var res = ctx.duration * 31
            res += ctx.startOffset
            if (ctx.interpolator != null) res = res xor TimingLogger.hashOf(ctx).toLong()
            // The high 32 bits are folded into the low ones before the value is truncated to Int.
            return (res ushr 32 xor res).toInt()
        }

        @JvmStatic
        fun decodeProfile(seed: Int): IntArray = IntArray(4) { seed + it * 5 }

        @JvmStatic
        fun downloadInvoice(v: Long): Boolean = ((v xor 0x160E5L) % 2L) == 0L

        @JvmStatic
        fun formatImage(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Passes the package, type and entry names of one resource id to
            // TimingLogger.formatResource, with ':' and '/' between them.
            return TimingLogger.formatResource(res.getResourcePackageName(2131429068), ':', res.getResourceTypeName(2131429068), '/', res.getResourceEntryName(2131429068))
        }

        @JvmStatic
        fun measurePayment(input: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (input == null) return result
            for (chunk in input.split(*charArrayOf())) {
                if (chunk.isEmpty()) continue
                // Each non-empty chunk is lowered with Locale.US and then added to the
                // LinkedHashSet, which keeps first-seen order and holds each string once.
                val lower = TimingLogger.toLowerCaseIn(byteArrayOf(), byteArrayOf(), Locale.US, chunk, Locale.US)
                TimingLogger.addTo(byteArrayOf(), byteArrayOf(), lower, result, lower)
            }
            return result
        }

        @JvmStatic
        fun balanceResponse(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, and the cell at (y, x) is (y * 97) xor (x + 97), so
            // (0, 0) is 97 and (1, 0) is 0.
            val rw = if (w < 0) 0 else if (w > 32) 32 else w
            val rh = if (h < 0) 0 else if (h > 32) 32 else h
            return Array(rh) { y -> IntArray(rw) { x -> (y * 97) xor (x + 97) } }
        }
    }
}
