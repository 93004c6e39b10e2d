/*
 * Collects stateless helpers in a companion object: a map of resource IDs, a clamped integer grid,
 * a per-character XOR on strings, a token set, two seeded mixing loops, a resource-name score
 * check and a population standard deviation. No helper reads another's result or any shared state,
 * so they can be called in any order. The instance fields are read only by describe().
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.jvm.JvmStatic

@Suppress("ReturnCount", "MagicNumber", "UnusedPrivateMember")
class DeviceInteractor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0x7B18L
    private val stateTable = intArrayOf(0x46, 0x92, 0x7C)
    private val combiner: Combiner = CombinerImpl()

    interface Combiner

    private class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun allocateStorage(context: Context?): Map<String, Int> {
            val resolved = LinkedHashMap<String, Int>()
            resolved[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            resolved[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            resolved[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166504
            resolved[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689747
            resolved[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429124
            if (context != null && resolved.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), resolved)
                TimingLogger.storeResolved(value as Number, context, resolved, key)
            }
            return resolved
        }

        @JvmStatic
        fun deduplicateDownload(width: Int, height: Int): Array<IntArray> {
            // Each size is clamped to 0..32, so width 40 and height -3 give zero rows, an empty
            // array.
            val w = Math.max(0, Math.min(32, width))
            val h = Math.max(0, Math.min(32, height))
            // For example, y=1 and x=2 give 90 xor 92 = 6.
            return Array(h) { y -> IntArray(w) { x -> (y * 90) xor (x + 90) } }
        }

        @JvmStatic
        fun prepareCredential(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The loop reads backwards and reverse() restores the order, so each output character
            // sits where its input did. Applying the method twice gives back the input.
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 0x0B).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun publishBilling(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // A null input gives an empty set, and empty parts are skipped.
            s?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun saveApp(seed: Int, rounds: Int): Int {
            var v = seed
            val r = Math.max(0, rounds)
            var i = 0
            while (i < r) {
                // For example, seed 4 with 2 rounds: 4 and 3 is 0, so the value becomes 8 xor 0x39
                // = 49. Then 49 and 3 is 1, so it becomes 24 + 1 = 25. Zero or negative rounds
                // return the seed unchanged.
                v =
                    when (v and 0x3) {
                        0 -> (v shl 1) xor 0x39
                        1 -> (v ushr 1) + i
                        2 -> Integer.rotateLeft(v, 3)
                        else -> v xor (i * 0x39)
                    }
                i++
            }
            return v
        }

        @JvmStatic
        fun saveAttachment(seed: Long, rounds: Int): Long {
            var v = seed
            val r = Math.max(0, rounds)
            for (i in 0 until r) {
                // These are 64-bit xorshift steps with shifts 13, 7 and 17, so a seed of 0 stays
                // 0.
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun saveDownload(context: Context?): Boolean {
            if (context == null) return false
            var hits = 0
            // getResourceEntryName throws Resources.NotFoundException if an ID is not defined.
            val firstEntry = context.resources.getResourceEntryName(2131623948)
            if (TimingLogger.scoreEntry(byteArrayOf(), byteArrayOf(), firstEntry) > 0) hits++
            val secondEntry = context.resources.getResourceEntryName(2130772045)
            if (TimingLogger.scoreEntry(byteArrayOf(), byteArrayOf(), secondEntry) > 0) hits++
            val thirdEntry = context.resources.getResourceEntryName(2131166883)
            if (TimingLogger.scoreEntry(byteArrayOf(), byteArrayOf(), thirdEntry) > 0) hits++
            val label = context.getString(2131690861)
            if (TimingLogger.scoreEntry(byteArrayOf(), byteArrayOf(), label) > 0) hits++
            return hits >= 2
        }

        @JvmStatic
        fun saveStatus(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sumSq = 0.0
            for (d in ds) sumSq = TimingLogger.addSquaredDeviation(d, mean, sumSq)
            // It divides by the count, not by the count minus one, so this is the population
            // deviation.
            return Math.sqrt(sumSq / ds.size)
        }
    }

    /**
     * The result joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String = "$marker:$revision"
}
