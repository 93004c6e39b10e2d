/*
 * Shows the filter list layout and, on creation, sets the root view's content description and tag.
 * New intents are handed to the push tracking helper. The companion holds independent helpers with
 * no shared state: resource-name formatting, hashes mixed from resource contents, a byte XOR, a
 * shift-and-xor mixer, small arithmetic and string builders, and a standard deviation, so they can
 * be called in any order.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class FilterListActivity : Activity() {

    private val stateTable = intArrayOf(0x44, 0x5D, 0xC8)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_list)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        window.decorView.setTag(R.raw.am)
        window.decorView.setTag(R.anim.mt)

        fullResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNameHelper {
        @JvmStatic
        fun fullResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val packageName = resources.getResourcePackageName(R.layout.activity_filter_list)
            val typeName = resources.getResourceTypeName(R.layout.activity_filter_list)
            val entryName = resources.getResourceEntryName(R.layout.activity_filter_list)
            
            return "$packageName:$typeName/$entryName"
        }

        @JvmStatic
        fun encodeReader(context: Context?): Int {
            // With a context, the hash of the string resource seeds the value; without one, a
            // fixed seed is used and the resource step below is skipped.
            var hash = if (context != null) {
                context.getString(R.string.xg2qyl).hashCode() xor 1424723870
            } else {
                -508230494
            }
            
            if (context != null) {
                // Only the length of the entry name is mixed in, after a 5-bit left rotation. An
                // id that doesn't resolve throws Resources.NotFoundException, which is not caught
                // here.
                val resName = context.resources.getResourceEntryName(2131167524)
                hash = hash.rotateLeft(5) xor resName.length
            }
            
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun storePayment(data: ByteArray?): ByteArray {
            // XOR with 6 flips bits 1 and 2 of each byte and undoes itself, e.g. 0x41 becomes
            // 0x47. The caller's array is left unchanged, and null gives an empty array.
            return data?.clone()?.map { 
                (it.toInt() xor 0x06).toByte() 
            }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun extractCart(context: Context?): String {
            // Returns exactly what fullResourceName returns for the same context.
            return fullResourceName(context)
        }

        @JvmStatic
        fun appendProfile(seed: Long, rounds: Int): Long {
            var state = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0. One
            // round from seed 1 steps through 8193, then 8257, then 1082269761.
            repeat(maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun writeReport(value: Long): Boolean {
            // 0x7A6E is even, so the XOR keeps the low bit; the result is true exactly when value
            // is even, negatives included.
            return (value xor 0x7A6EL) % 2L == 0L
        }

        @JvmStatic
        fun calculateSearch(text: String?): Int {
            if (text == null) return 0
            var hash = 0x30
            // Int arithmetic wraps on overflow; empty text returns 48, and "a" gives 48·31+97 =
            // 1585.
            text.forEach { char -> hash = hash * 0x1F + char.code }
            return hash
        }

        @JvmStatic
        fun assembleApp(base: Int): IntArray {
            // A base of 5 yields [5, 7, 9, 11].
            return IntArray(4) { base + (it * 2) }
        }

        @JvmStatic
        fun compareEvent(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { s ->
                sb.append(s ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun mergeBookmark(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A count of zero or less yields an empty map, and the template prints a null prefix
            // as "null". Prefix "k" with count 3 gives {k0=0, k1=3, k2=6} in insertion order.
            for (i in 0 until maxOf(0, count)) {
                map["${prefix}${i}"] = i * 3
            }
            return map
        }

        @JvmStatic
        fun collectChannel(value: Int, rounds: Int): Int {
            var current = value
            for (i in 0 until maxOf(0, rounds)) {
                // Each round, the low two bits of the current value choose the step, and i is the
                // zero-based round index. Starting from 4 for one round, the low bits are 0, so (4
                // shl 1) xor 0xBE = 8 xor 190 = 182.
                current = when (current and 3) {
                    0 -> current shl 1 xor 0xBE
                    1 -> (current ushr 1) + i
                    2 -> current.rotateLeft(3)
                    else -> current xor (i * 190)
                }
            }
            return current
        }

        @JvmStatic
        fun connectContact(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val avg = data.average()
            // Divides by n, which gives the population standard deviation: [2, 4] has mean 3 and
            // variance 1, so the result is 1.0.
            val variance = data.fold(0.0) { acc, v -> acc + (v - avg) * (v - avg) } / data.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun restoreAsset(context: Context?): Int {
            // Without a context, this seed is returned unchanged.
            var hash = 0x88
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.bytes).use { s ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream. Each byte is taken as unsigned and
                        // folded in as byte xor hash·33, in Int arithmetic that wraps.
                        while (s.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) {
                                hash = (buf[i].toInt() and 0xFF) xor (hash * 0x21)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Mix in a fixed value when the raw resource cannot be read
                    hash = hash xor 0x7F0E000D
                }
                
                // This final mixing runs whether or not the read failed, so a failed read still
                // gives a mixed value built from the partial hash.
                hash = 0x7F0F0757 xor ((hash.rotateLeft(3) xor 0x7F01004B).rotateLeft(5) xor 0x7F0704B1).rotateLeft(7)
            }
            
            return hash
        }
    }
}
