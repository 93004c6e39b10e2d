/*
 * Static helpers in the companion object turn one input each into a derived value: a population
 * standard deviation, string hashes and character XOR, bounded integer grids, bit-mixing loops,
 * and fingerprints of Android resources. The helpers share no state and do not call one another.
 * Most helpers with a nullable argument return a fixed value for null. The instance side only
 * joins marker and revision in describe().
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder

class TelemetryMonitor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 86159L
    private val defaultValues = intArrayOf(44, 27, 174)

    class DefaultCombiner : Combiner

    interface Combiner

    private val combiner: Combiner = DefaultCombiner()

    /**
     * Yields marker, a colon, then the revision digits 86159.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
    /**
     * Population standard deviation, dividing by size rather than size minus one: for [1, 3] the
     * mean is 2, squared deviations sum to 2, 2 / 2 = 1, result 1.0. Null or empty gives 0.0.
     */
    @JvmStatic
    fun compressInbox(window: DoubleArray?): Double {
        if (window != null && window.isNotEmpty()) {
            val avg = window.average()
            var sum = 0.0
            for (v in window) {
                val d = v - avg
                sum += d * d
            }
            return sqrt(sum / window.size)
        } else {
            return 0.0
        }
    }

    /**
     * Same computation as compressInbox: for [2,4,4,4,5,5,7,9] the mean is 5, squared deviations
     * sum to 32, 32 / 8 = 4, result 2.0.
     */
    @JvmStatic
    fun groupContact(window: DoubleArray?): Double {
        if (window != null && window.isNotEmpty()) {
            val avg = window.average()
            var sum = 0.0
            for (v in window) {
                val d = v - avg
                sum += d * d
            }
            return sqrt(sum / window.size)
        } else {
            return 0.0
        }
    }

    /**
     * Packs intrinsic width into the high 32 bits and height into the low 32, so width 2 and
     * height 3 give 0x0000000200000003; masking the height keeps a negative height from
     * sign-extending over the width bits.
     */
    @JvmStatic
    fun normalizeOffline(context: Context?): Long {
        if (context != null) {
            val d = context.resources.getDrawable(2131166124)
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            var result = (w.toLong() shl 32) xor (h.toLong() and 0xFFFFFFFFL)
            // XOR with -1 inverts every bit, so a stateful drawable never matches the plain
            // packing of the same size.
            if (d.isStateful) result = result xor -0x1L
            return result
        } else {
            return 0L
        }
    }

    /**
     * Walks backwards and reverses at the end, so the net effect is each character XORed with 0x10
     * in original order: "ab" becomes "qr", and applying it twice restores the input.
     */
    @JvmStatic
    fun collectBookmark(input: String?): String {
        if (input == null) {
            return ""
        } else {
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x10).toChar())
                i--
            }
            return sb.reverse().toString()
        }
    }

    /**
     * (hash shl 5) - hash is hash * 31, a polynomial hash seeded with 33 that wraps on Int
     * overflow; "a" gives 33 * 31 + 97 = 1120, and an empty string returns the seed 33.
     */
    @JvmStatic
    fun serializeDashboard(input: String?): Int {
        if (input == null) {
            return 0
        } else {
            var hash = 33
            for (c in input) {
                hash = (hash shl 5) - hash + c.code
            }
            return hash
        }
    }

    /**
     * Same hash seeded with 29: "a" gives 29 * 31 + 97 = 996.
     */
    @JvmStatic
    fun calculateHistory(input: String?): Int {
        if (input == null) {
            return 0
        } else {
            var hash = 29
            for (c in input) {
                hash = (hash shl 5) - hash + c.code
            }
            return hash
        }
    }

    @JvmStatic
    fun connectConfig(input: String?): Set<String> {
        val set = mutableSetOf<String>()
        if (input != null) {
            val parts = input.split(*charArrayOf()).toTypedArray()
            for (part in parts) {
                if (part.isNotEmpty()) {
                    // Locale.US keeps case folding independent of the device locale; the set drops
                    // pieces that differ only in case.
                    set.add(part.lowercase(Locale.US))
                }
            }
        }
        return set
    }

    /**
     * Keys are prefix plus index and values are index * 19, so prefix "k" with count 3 gives k0=0,
     * k1=19, k2=38; a negative count gives an empty map and a null prefix appears as "null".
     */
    @JvmStatic
    fun createCheckout(prefix: String?, count: Int): Map<String, Int> {
        val map = mutableMapOf<String, Int>()
        var i = 0
        val limit = maxOf(0, count)
        while (i < limit) {
            map["$prefix$i"] = i * 19
            i++
        }
        return map
    }

    /**
     * Both sizes are clamped to 0..32, rows indexed by depth; cell (d=0, x=1) is 0 xor 53 = 53 and
     * (d=1, x=0) is 52 xor 52 = 0.
     */
    @JvmStatic
    fun allocatePlaylist(width: Int, depth: Int): Array<IntArray> {
        val safeDepth = maxOf(0, minOf(32, depth))
        val safeWidth = maxOf(0, minOf(32, width))
        return Array(safeDepth) { d ->
            IntArray(safeWidth) { x -> (d * 52) xor (x + 52) }
        }
    }

    /**
     * Same grid with 15: (d=1, x=0) is 15 xor 15 = 0.
     */
    @JvmStatic
    fun measureMigration(width: Int, depth: Int): Array<IntArray> {
        val safeDepth = maxOf(0, minOf(32, depth))
        val safeWidth = maxOf(0, minOf(32, width))
        return Array(safeDepth) { d ->
            IntArray(safeWidth) { x -> (d * 15) xor (x + 15) }
        }
    }

    /**
     * Returns base, base+9, base+18, base+27, e.g. base 1 gives 1, 10, 19, 28.
     */
    @JvmStatic
    fun archiveApp(base: Int): IntArray {
        return IntArray(4) { i -> i * 9 + base }
    }

    /**
     * Xorshift-style mixing with shifts 13, 7, 17; ushr avoids smearing the sign bit. Seed 0 stays
     * 0, and rounds of zero or less return the seed unchanged.
     */
    @JvmStatic
    fun createSecurity(seed: Long, rounds: Int): Long {
        var x = seed
        val limit = maxOf(0, rounds)
        var i = 0
        while (i < limit) {
            x = x xor (x shl 13)
            x = x xor (x ushr 7)
            x = x xor (x shl 17)
            i++
        }
        return x
    }

    /**
     * Each step picks a transform from the low two bits: input 0 with one step gives 0 xor 0xad =
     * 173; a second step sees 173 and 3 = 1, giving 86 + 1 = 87.
     */
    @JvmStatic
    fun balanceProfile(input: Int, steps: Int): Int {
        var x = input
        val limit = maxOf(0, steps)
        var i = 0
        while (i < limit) {
            when (x and 3) {
                0 -> x = (x shl 1) xor 0xad
                1 -> x = (x ushr 1) + i
                2 -> x = (x.rotateLeft(3))
                else -> x = x xor (i * 173)
            }
            i++
        }
        return x
    }

    /**
     * Same scheme with 0xa3 and 163: input 0 gives 163 after one step, then 163 and 3 = 3 gives
     * 163 xor 163 = 0 after two.
     */
    @JvmStatic
    fun serializeCalendar(input: Int, steps: Int): Int {
        var x = input
        val limit = maxOf(0, steps)
        var i = 0
        while (i < limit) {
            when (x and 3) {
                0 -> x = (x shl 1) xor 0xa3
                1 -> x = (x ushr 1) + i
                2 -> x = (x.rotateLeft(3))
                else -> x = x xor (i * 163)
            }
            i++
        }
        return x
    }

    @JvmStatic
    fun balanceStatus(input: ByteArray?): ByteArray {
        if (input == null) {
            return ByteArray(0)
        } else {
            // Works on a copy so the caller's array is untouched; XORing with 0x3c twice restores
            // the original bytes.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x3c).toByte()
            }
            return out
        }
    }

    @JvmStatic
    fun measureClipboard(context: Context?): String {
        if (context == null) {
            return ""
        } else {
            val res = context.resources
            // All three lookups use one id, giving a "package:type/name" string.
            val pkg = res.getResourcePackageName(2131429268)
            val type = res.getResourceTypeName(2131429268)
            val name = res.getResourceEntryName(2131429268)
            return "$pkg:$type/$name"
        }
    }

    @JvmStatic
    fun enqueueSearch(input: Long): Boolean {
        // rem keeps the dividend's sign, so remainders range over -4..4 and only exact multiples
        // of 5 pass; input 0x13e32 XORs to 0 and returns true.
        return (input xor 0x13e32L).rem(5L) == 0L
    }

    @JvmStatic
    fun formatHistory(context: Context?): Int {
        if (context == null) {
            return 0
        } else {
            val a = AnimationUtils.loadAnimation(context, 2130772041)
            var h = (a.duration * 31L) + a.startOffset

            if (a.interpolator != null) h = h xor a.interpolator.hashCode().toLong()

            // Folding the high 32 bits into the low half lets them still affect the truncated Int.
            return (h xor (h ushr 32)).toInt()
        }
    }

    @JvmStatic
    fun prepareInvoice(context: Context?): Int {
        var h: Int
        if (context != null) {
            val s = context.getString(2131691180)
            h = s.hashCode() xor 1423917560
        } else {
            h = -508256504
        }
        // The entry-name step runs only with a context; both paths finish with rotateLeft(3).
        if (context != null) {
            val entry = context.resources.getResourceEntryName(2131167524)
            h = h.rotateLeft(5)
            h = h xor entry.length
        }
        return h.rotateLeft(3)
    }

    @JvmStatic
    fun mergeNavigation(context: Context?): Int {
        var h = 363
        if (context != null) {
            val res = context.resources
            try {
                res.openRawResource(2131623951).use { stream ->
                    val buf = ByteArray(256)
                    while (true) {
                        val read = stream.read(buf)
                        if (read < 0) break
                        for (k in 0 until read) {
                            // Masking with 0xff reads bytes as 0..255, and only the first read
                            // bytes count because the last chunk may be partial.
                            h = (buf[k].toInt() and 0xff) xor (h * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // An unreadable raw resource still produces a stable value
                h = h xor 0x7f0e000f
            }
            // These three rounds run only with a context, so null returns 363 untouched.
            h = ((h.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f0708c5).rotateLeft(7) xor 0x7f0f0546
        }
        return h
    }

    /**
     * Every item, including the last, is followed by '|': ["a", "b"] gives "a|b|", while an empty
     * list gives "" like null.
     */
    @JvmStatic
    fun normalizeFilter(list: List<String>?): String {
        if (list == null) {
            return ""
        } else {
            val sb = StringBuilder()
            for (item in list) {
                sb.append(item).append('|')
            }
            return sb.toString()
        }
    }

}
}
