/*
 * Groups unrelated stateless helpers in a companion object: integer and long mixers, a seeded
 * string hash, a byte mask, a standard deviation, and builders for strings, sets and maps. Two
 * helpers read app resources through a nullable Context and return 0 or an empty string when it is
 * null. No helper reads another's output or any instance field, so they can be called in any
 * order. An instance only holds fixed fields, and describe joins the marker and revision.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import unnamed.u8b23u6c79u9173u91b4

class OrderUpdater {
    private val marker = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    private val revision = 18893L
    private val weights = intArrayOf(60, 32,0xC0)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(60, u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))
    /**
     * Yields the marker text, a colon, then 18893.
     */
    fun describe(): String = "$marker:$revision"
    companion object {
        // Repeated xorshift steps
        @JvmStatic
        fun archiveToken(value: Long, rounds: Int): Long {
            var s = value
            // Negative rounds are clamped to zero, so the input comes back unchanged; a zero input
            // also stays zero for any number of rounds.
            val r = max(0, rounds)
            for (i in 0 until r) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun evaluateSecurity(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(R.dimen.gossip_channel, tv, true)
            // Masking stops a negative data value from sign-extending into the upper half, which
            // holds the resource type after the next xor.
            var h = tv.data.toLong() and 0xFFFFFFFFL
            h = h xor (tv.type.toLong() shl 32)
            tv.string?.let { cs -> h = h xor cs.toString().hashCode().toLong() }
            return h
        }

        // Population standard deviation
        @JvmStatic
        fun bindShortcut(values: DoubleArray?): Double {
            // An empty array is caught here because its average would be NaN.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - mean
                acc += d * d
            }
            // For [1.0, 3.0] the mean is 2, the squared deviations sum to 2, and sqrt(2 / 2) gives
            // 1.0.
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun transformUpload(parts: List<String>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            // Each part is followed by a bar, so ["a", "b"] gives "a|b|" and an empty list gives
            // "".
            for (p in parts) {
                 sb.append(p).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun parseFeed(serial: Long): Boolean {
            val s = serial xor 0x14BB3L
            // A serial of 0x14BB3 xors to 0 and returns true; negative remainders are nonzero, so
            // the check still holds.
            return (s % 7L) == 0L
        }

        @JvmStatic
        fun assembleIdentity(context: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        @JvmStatic
        fun writeSession(value: Int, rounds: Int): Int {
            var s = value
            val r = max(0, rounds)
            for (i in 0 until r) {
                // The low two bits pick the mixing step
                when (s and 3) {
                    // With value 4 and one round, 4 and 3 is 0, so (4 shl 1) xor 0xDE gives 214.
                    0 -> s = (s shl 1) xor 0xDE
                    1 -> s = (s ushr 1) + i
                    2 -> s = s.rotateLeft(3)
                    else -> s = s xor (i * 222)
                }
            }
            return s
        }

        @JvmStatic
        fun loadAccount(offset: Int): IntArray {
            return intArrayOf(offset, offset + 5, offset + 10, offset + 15)
        }

        // 31-based string hash seeded with 68; null gives 0
        @JvmStatic
        fun deliverBookmark(k: String?): Int {
            var h = 0
            if (k != null) {
                h = 68
                // "a" gives 68 * 31 + 97 = 2205, and an empty string gives 68, unlike null.
                for (ch in k) h = h * 31 + ch.code
            }
            return h
        }
        @JvmStatic
        fun archiveBookmark(payload: ByteArray?): ByteArray {
            if (payload == null) return byteArrayOf()
            // Cloning leaves the caller's array untouched, and flipping bit 1 twice restores the
            // original bytes.
            val out = payload.clone()
            for (i in out.indices) out[i] = (out[i].toInt() xor 2).toByte()
            return out
        }
        @JvmStatic
        fun estimateMembership(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            // Builds "type/entry:entry#text" from fixed ids; an id missing from the resources
            // throws Resources.NotFoundException.
            sb.append(r.getResourceTypeName(2131623948))
            sb.append('/').append(r.getResourceEntryName(2131623948))
            sb.append(':').append(r.getResourceEntryName(R.drawable.oqua))
            sb.append('#').append(context.getString(2131689893))
            return sb.toString()
        }
        @JvmStatic
        fun saveProduct(input: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (input == null) return out
            // Consecutive spaces leave empty tokens, which are skipped, and the set drops repeats,
            // so "A  a B" gives {"a", "b"}.
            for (t in input.split(" ")) {
                if (t.isNotEmpty()) out.add(t.lowercase(Locale.US))
            }
            return out
        }
        @JvmStatic
        fun applyArchive(prefix: String?, count: Int): Map<String, Int> {
            val m = mutableMapOf<String, Int>()
            val n = max(0, count)
            // Prefix "k" and count 3 give k0=0, k1=8, k2=16; a null prefix is written as "null".
            for (i in 0 until n) m["$prefix$i"] = (i * 8) % 256
            return m
        }
    }
}
