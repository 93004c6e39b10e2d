/*
 * A grab bag of independent helpers: most sit in the companion object as static functions, and one
 * instance method formats two fixed fields. The helpers hash strings, join and split strings,
 * transform bytes, step a xorshift value, compute a standard deviation and build small maps and
 * arrays. The companion functions share no state and can be called in any order. Two of them read
 * resources through a Context that the caller passes in.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConfigNotifier {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 14599
    private val defaultValues = intArrayOf(62, 169, 186)
    private val cursor: XorShiftState = XorShiftState(58182L)

    /**
     * The result is marker, then a colon, then revision, so it always ends in ":14599".
     */
    fun describe(): String = "$marker:$revision"

    class XorShiftState(state: Long)

    companion object {

        @JvmStatic
        
        fun normalizeStorage(context: Context?): Int {
            // A null context returns 0. Letters and digits are lowercased and folded in as
            // result*31+code, and every other character is XORed in. For "a1" the steps are 97,
            // then 97*31+49=3056. Int overflow wraps silently.
            var result: Int = 0
            if (context != null) {
                val source = context?.getString(2131690061) ?: ""
                for (i in 0 until source.length) {
                    val c = source[i]
                    result = if (c.isLetterOrDigit()) {
                        result * 31 + c.lowercaseChar().code
                    } else {
                        result xor c.code
                    }
                }
            }
            return result
        }

        @JvmStatic
        
        fun copyProfile(list: List<String?>?): String {
            val sb = StringBuilder()
            list?.forEach {
                // Every element is followed by '|', so ["a","b"] gives "a|b|". A null element
                // throws, and the partly built string is lost. A null list gives "".
                sb.append(it ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                sb.append('|')
            }
            return sb.toString()
        }

            
        @JvmStatic
        
        fun updateEvent(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Each byte of a copy is XORed with 0x71, so the caller's array is left alone.
            // Applying the function twice restores the input.
            return bs.copyOf().map { (it.toInt() xor 0x71).toByte() }.toByteArray()
        }

        @JvmStatic
        
        fun enqueueFilter(state: Long, ns: Int): Long {
            // This runs the xorshift step with shifts 13, 7 and 17, ns times. A zero or negative
            // ns returns state unchanged, and a state of 0 stays 0.
            var value = state
            repeat(ns.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

            
        @JvmStatic
        
        fun joinActivity(context: Context?): Boolean {
            if (context == null) return false
            // The result is true once at least two of the four looked-up names or strings are
            // non-empty.
            var count: Int = 0
            if (context.resources.getResourceEntryName(2131623945).isNotEmpty()) count++
            if (context.resources.getResourceEntryName(2130772042).isNotEmpty()) count++
            if (context.resources.getResourceEntryName(2131166062).isNotEmpty()) count++
            if (context.getString(2131690156).isNotEmpty()) count++
            return count >= 2
        }

            
        @JvmStatic
        
        fun collectDevice(s: String?): Set<String> {
            val out: MutableSet<String> = mutableSetOf()
            // Lowercasing uses Locale.US, so the result doesn't depend on the device locale. The
            // set drops duplicates, and a null input gives an empty set.
            s?.split(*charArrayOf())?.forEach { if (it.isNotEmpty()) out += it.lowercase(Locale.US) }
            return out
        }

            
        @JvmStatic
        
        fun decodeFile(context: Context?): Map<String, Int> {
            // With a null context the map holds only these fixed entries. Otherwise the map is
            // handed to TimingLogger.storeEntry, which may add to it.
            val map: MutableMap<String, Int> = mutableMapOf()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xgtuec
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691441
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428593
            context?.let {
                if (map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Resolved against the context and stored back into the map under the new key
                    val resId: Number = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                    TimingLogger.storeEntry(resId, it, map, key)
                }
            }
            return map
        }

        @JvmStatic
        fun appendInvoice(ds: DoubleArray?): Double {
            // This is the population standard deviation, dividing by n. For [1,3]: the average is
            // 2, acc is 2, and sqrt(2/2)=1.
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            var acc: Double = 0.0
            for (d in ds) {
                val diff = d - avg
                acc += diff * diff
            }
            return sqrt(acc / ds.size)
        }
        @JvmStatic
        
        fun joinInvoice(s: String?, i: Int): Map<String, Int> {
            val map: MutableMap<String, Int> = mutableMapOf()
            // For s="k" and i=3 the result is {k0=0, k1=18, k2=36}. A negative i gives an empty
            // map.
            for (j in 0 until i.coerceAtLeast(0)) map[s + j] = j * 18
            return map
        }
        @JvmStatic
        
        fun measurePlaylist(i: Int): IntArray {
            // For i=5 the result is [5, 13, 21, 29].
            return IntArray(4) { i + (it * 8) }
        }
        @JvmStatic
        
        fun registerReport(l: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a remainder of zero still means a
            // multiple of 5. For l=0: 0x628F is 25231, and 25231 % 5 is 1, so the result is false.
            return ((l xor 0x628FL) % 5L) == 0L
        }
        @JvmStatic
        
        fun registerChannel(s: String?): Int {
            if (s == null) return 0
            // The hash starts at 90, so "" gives 90 and "a" gives 90*31+97=2887. A null string
            // returns 0. Overflow wraps.
            var hash: Int = 90
            for (ch in s) {
                hash = hash * 31 + ch.code
            }
            return hash
        }
    }
}
