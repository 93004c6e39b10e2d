/*
 * Gathers stateless helpers: integer mixers and xorshift loops, character-wise and byte-wise XOR
 * masks, comma-list tokenizers, numbered key maps and readers that fold Android resources into
 * integers or strings. The instance side only keeps a marker string and revision number for
 * describe(). The companion functions do not call each other and share no state, so any of them
 * can be called in any order. Most take nullable input and return zero or an empty result for
 * null.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale

class TaskSampler {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 4409L

    private val weights: IntArray = intArrayOf(88, 55, 237)

    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    class DefaultCombiner : Combiner

    /**
     * The result always ends in ":4409" because revision is fixed.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun refreshSecurity(value: Long): Boolean =
            (value xor 0x10F1CL) % 6 == 0L

        @JvmStatic
        fun loadQueue(context: Context?): Int {
            if (context == null) return 0
            val key = context.getString(0x7f0f032e)
            val length = key.length
            var h = 0
            for (i in 0 until length) {
                val index = i
                val c = key[index]
                // Letters and digits are folded case-insensitively into a base-31 hash, and any
                // other character is XORed in. For "Ab-", 'A' gives 97, 'b' gives 97*31+98 = 3105
                // and '-' (45) gives 3105 xor 45 = 3084.
                h = if (c.isLetterOrDigit()) h * 31 + c.lowercaseChar().code else h xor c.code
            }
            return h
        }

        // Xorshift steps (13, 7, 17).
        @JvmStatic
        fun scanReward(seed: Long, rounds: Int): Long {
            var x = seed
            // A negative round count is clamped to zero, so the seed comes back unchanged.
            for (i in 0 until maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun deduplicateContent(seed: Int, rounds: Int): Int {
            var x = seed
            for (i in 0 until maxOf(0, rounds)) {
                // The low two bits pick the step for each round. With seed 4 and one round, 4 and
                // 3 is 0, so the result is (8) xor 0xcf = 199.
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xcf
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 207)
                }
            }
            return x
        }

        // Standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun scheduleFeed(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var h = 0.0
            for (s in samples) {
                val deviation = s - mean
                h += deviation * deviation
            }
            // The divisor is the sample count, so this is the population form. For [2, 4], the
            // mean is 3, the squared sum is 2 and the result is sqrt(1) = 1.0.
            return kotlin.math.sqrt(h / samples.size)
        }

        @JvmStatic
        fun convertUpload(input: String?): String {
            if (input == null) return ""
            val length = input.length
            val out = StringBuilder(length)
            var i = length - 1
            while (i >= 0) {
                val index = i
                out.append((input[index].code xor 8).toChar())
                i -= 1
            }
            // Characters are appended from last to first, and the final reverse restores the
            // original order. Each code is XORed with 8, so "ab" becomes "ij".
            return out.reverse().toString()
        }

        @JvmStatic
        fun transformPlaylist(input: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (tok in input.split(',')) {
                // Empty tokens between adjacent commas are dropped, but whitespace is not trimmed.
                // "A,,b,a" yields {"a", "b"} in first-seen order.
                if (tok.length > 0) {
                    val key = tok.lowercase(Locale.US)
                    out.add(key)
                }
            }
            return out
        }

        @JvmStatic
        fun bindStatus(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val out = data.copyOf()
            for (i in out.indices) {
                val index = i
                // XOR with a fixed byte undoes itself, so applying this twice restores the input.
                // The caller's array is left untouched because only the copy is changed.
                out[index] = (out[index].toInt() xor 0x64).toByte()
            }
            return out
        }

        @JvmStatic
        fun writeMigration(input: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (tok in input.split(',')) {
                if (tok.length > 0) {
                    val key = tok.lowercase(Locale.US)
                    out.add(key)
                }
            }
            return out
        }

        // Xorshift steps (13, 7, 17).
        @JvmStatic
        fun enqueueWorkspace(seed: Long, rounds: Int): Long {
            var x = seed
            for (i in 0 until maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun inspectHistory(value: Long): Boolean =
            (value xor 0x464E) % 5 == 0L

        @JvmStatic
        fun rebuildPermission(input: String?): String {
            if (input == null) return ""
            val length = input.length
            val out = StringBuilder(length)
            var i = length - 1
            while (i >= 0) {
                val index = i
                // Same order-preserving walk as convertUpload but with mask 0xB, so 'a' (97)
                // becomes 'j' (106).
                out.append((input[index].code xor 0xB).toChar())
                i -= 1
            }
            return out.reverse().toString()
        }

        // Packs the drawable's intrinsic width and height into one value; inverted when stateful.
        @JvmStatic
        fun decodePlaylist(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.yz6u)
            // Masking the height keeps a negative value from sign-extending into the width half.
            // Width 10 and height 20 pack to (10 shl 32) or 20.
            var packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                // XOR with -1L flips every bit.
                packed = packed xor -1L
            }
            return packed
        }

        @JvmStatic
        fun processNavigation(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val out = data.copyOf()
            for (i in out.indices) {
                val index = i
                out[index] = (out[index].toInt() xor 0x26).toByte()
            }
            return out
        }

        @JvmStatic
        fun allocateActivity(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            // The prefix is interpolated as is, so a null prefix yields keys "null0", "null1" and
            // so on. A count of 3 gives values 0, 8 and 16.
            for (i in 0 until n) out["$prefix$i"] = i * 8
            return out
        }

        @JvmStatic
        fun observePermission(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so the grid never exceeds 32 by 32 cells.
            val w = minOf(32, maxOf(0, width))
            val h = minOf(32, maxOf(0, height))
            // Infix xor binds looser than * and +, so cell (0,0) is 86 and cell (1,0) is 86 xor 86
            // = 0.
            return Array(h) { y -> IntArray(w) { x -> y * 86 xor (x + 86) } }
        }

        @JvmStatic
        fun enqueuePreference(events: List<String>?): String {
            if (events == null) return ""
            val sb = StringBuilder()
            for (e in events) {
                val item = e
                sb.append(item)
                // Every event, including the last, is followed by '|', so ["a", "b"] gives "a|b|"
                // and an empty list gives "".
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun saveDatabase(context: Context?): Int {
            if (context == null) return 0
            // loadAnimation throws Resources.NotFoundException if the id does not resolve.
            val a = AnimationUtils.loadAnimation(context, 0x7f010049)
            val scaledDuration = (a.duration * 31)
            val total = (scaledDuration + a.startOffset)
            val h = (if (a.interpolator == null) total else total xor (a.interpolator?.javaClass?.hashCode() ?: 0).toLong())
            // Folds the high 32 bits into the low ones. A 100 ms duration with no offset and no
            // interpolator gives 3100.
            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun balanceRequest(input: String?): Int {
            var h = 0
            if (input != null) {
                // Non-null input starts from 58, so "" gives 58 and "a" gives 58*31+97 = 1895.
                // Null stays 0, and overflow wraps silently.
                h = 58
                for (c in input) {
                    val previous = h
                    h = previous * 31
                    h = h + c.code
                }
            }
            return h
        }

        @JvmStatic
        fun assembleHistory(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            // Builds numbered keys like allocateActivity, but with a step of 16.
            for (i in 0 until n) out["$prefix$i"] = i * 16
            return out
        }

        @JvmStatic
        fun publishNetwork(context: Context?): Int {
            var h = when {
                // A null context falls back to a fixed seed, so that case always returns the same
                // rotated constant.
                context != null -> context.getString(R.string.v7q2).hashCode() xor 1423497696
                else -> -508270048
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.dimen.ck3e)
                // Mixes in only the length of the dimension's entry name, not its characters.
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun syncPayment(base: Int): IntArray = IntArray(4) { base + it * 4 }

        @JvmStatic
        fun scheduleArchive(context: Context?): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.raw.oq
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f010049
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.dimen.ck3e
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f0f0623
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f0b05e1
            // The copy runs only with a non-null context. It reads the value stored under one
            // decoded key and writes it under another, and the map keeps insertion order.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                out[key] = out.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return out
        }

        // Builds "package:type/entry" for a fixed resource id.
        @JvmStatic
        fun filterSubscription(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val id = 0x7f0b07c6
            // Each lookup throws Resources.NotFoundException if the id is unknown to this
            // package's resources.
            val p = res.getResourcePackageName(id)
            val t = res.getResourceTypeName(id)
            val n = res.getResourceEntryName(id)
            val sb = StringBuilder()
            sb.append(p)
            sb.append(':')
            sb.append(t)
            sb.append('/')
            sb.append(n)
            return sb.toString()
        }
    }
}
