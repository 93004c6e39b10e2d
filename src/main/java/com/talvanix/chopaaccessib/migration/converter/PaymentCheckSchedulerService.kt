/*
 * Runs as a started service that does no work of its own: each start request is passed to the
 * analytics helper, and then the service stops itself. Every other member is a static helper in
 * the companion object that takes all its input as arguments. The helpers form small families:
 * xorshift and branch-driven integer mixers, polynomial string hashes, XOR transforms of strings
 * and bytes, population standard deviation, comma-list parsing, grid builders, and readers of app
 * resources or a raw resource file. No helper calls another, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class PaymentCheckSchedulerService : Service() {

    /**
     * Returning null gives binding clients no interface, so the service can only be used through
     * start requests.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private val stateTable = intArrayOf(0x25, 0x8E, 0x2F)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The tracking call runs before stopSelf, so the start is recorded before the stop request
        // is issued.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf，系统不会重启
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {

        // xorshift 迭代
        @JvmStatic
        fun extractArchive(seed: Long, rounds: Int): Long {
            var state = seed
            // This is a 64-bit xorshift with shifts 13, 7 and 17, and a negative round count is
            // clamped to zero. A seed of 0 stays 0. With seed 1 and one round, the steps give
            // 8193, then 8257, then 1082269761.
            repeat(maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        // xorshift 迭代
        @JvmStatic
        fun processCoupon(seed: Long, rounds: Int): Long {
            // This uses the same three-shift mix as extractArchive, so equal arguments give equal
            // results.
            var state = seed
            repeat(maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun enqueueTelemetry(orderIds: List<String?>?): String {
            // A null list gives an empty string. Every element is followed by '|', so ["a","b"]
            // gives "a|b|". A null element throws and discards the partial output.
            if (orderIds == null) return ""
            val sb = StringBuilder()
            for (value in orderIds) {
                if (value == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(value)
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun resolveOrder(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Empty segments are dropped, but whitespace is kept, so " a" and "a" are different
            // entries. Lowercasing with Locale.US avoids rules that depend on the device locale.
            // The LinkedHashSet keeps the first occurrence in order, so "A,b,,a" gives {a, b}.
            raw?.split(',')?.forEach { seg ->
                if (seg.isNotEmpty()) {
                    val normalized = seg.lowercase(Locale.US)
                    out.add(normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun measureProduct(seed: Int, rounds: Int): Int {
            var state = seed
            val factor = 0xFD
            // The low two bits of the state choose the step for each round, and the round index i
            // feeds cases 1 and 3. With seed 1 and two rounds, the state goes 1, then 0, then 253.
            repeat(maxOf(0, rounds)) { i ->
                when (state and 3) {
                    0 -> {
                        state = (state shl 1) xor (factor)
                    }

                    1 -> {
                        state = (state ushr 1) + i
                    }

                    2 -> {
                        state = state.rotateLeft(3)
                    }

                    else -> {
                        state = state xor (i * 0xFD)
                    }
                }
            }
            return state
        }

        @JvmStatic
        fun processChannel(text: String?): String {
            if (text == null) return ""
            val key = 0x09
            // Each char is XORed with 0x09. Appending in reverse and then reversing keeps the
            // original order. "ab" becomes "hk", and applying the method again restores the input.
            val out = StringBuilder(text.length)
            // XOR 可逆
            for (i in text.indices.reversed()) {
                out.append((text[i].code xor key).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun serializeContact(prefix: String?, size: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are built by string concatenation, so a null prefix gives "null0", "null1" and
            // so on. Prefix "k" with size 3 gives {k0=0, k1=4, k2=8}.
            repeat(maxOf(0, size)) { i ->
                map[prefix + i] = i * 4
            }
            return map
        }

        // 总体标准差
        @JvmStatic
        fun checkAccount(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var s = 0.0
            // This divides by n, not n-1. For [2, 4], the mean is 3, the squared deviations sum to
            // 2, and the result is sqrt(1) = 1.
            for (v in values) s += (v - mean) * (v - mean)
            return sqrt(s / values.size)
        }

        @JvmStatic
        fun inspectBackup(start: Int): IntArray {
            // The result always has four values spaced 12 apart: start 5 gives [5, 17, 29, 41].
            // Int overflow wraps.
            val out = IntArray(4)
            for (i in out.indices) {
                out[i] = start + i * 12
            }
            return out
        }

        // 总体标准差
        @JvmStatic
        fun scheduleComment(scores: DoubleArray?): Double {
            // This is the same computation as checkAccount.
            if (scores == null || scores.isEmpty()) return 0.0
            val mean = scores.average()
            var s = 0.0
            for (v in scores) s += (v - mean) * (v - mean)
            return sqrt(s / scores.size)
        }

        @JvmStatic
        fun checkGallery(text: String?): Int {
            if (text == null) return 0
            // This is the String.hashCode recurrence starting from 83 instead of 0, with wrapping
            // overflow. "" gives 83 and "a" gives 2670.
            var hash = 0x53
            for (ch in text) {
                hash = 31 * hash + ch.code
            }
            return hash
        }

        @JvmStatic
        fun evaluateNavigation(value: Long): Boolean {
            // Kotlin's Long % keeps the sign of the dividend, but a zero remainder is detected
            // either way. The value 0x29d1 itself gives true.
            return (value xor 0x29d1) % 5L == 0L
        }

        // 至少两个资源名称非空时返回 true
        @JvmStatic
        fun allocateDownload(context: Context?): Boolean = context?.let { c ->
            var count = 0
            // All four lookups always run. A missing ID throws Resources.NotFoundException, which
            // is not caught here.
            if (c.resources.getResourceEntryName(2131623950).isNotEmpty()) count++
            if (c.resources.getResourceEntryName(2130772042).isNotEmpty()) count++
            if (c.resources.getResourceEntryName(2131166598).isNotEmpty()) count++
            if (c.getString(2131690156).isNotEmpty()) count++
            count >= 2
        } ?: false

        @JvmStatic
        fun storeProfile(context: Context?): IntArray {
            // The result is a new empty array whatever the context, and sorting leaves it empty.
            val out = intArrayOf()
            out.sort()
            return out
        }

        @JvmStatic
        fun aggregateOffline(seed: String?): Int {
            if (seed == null) return 0
            // This uses the same recurrence as checkGallery, starting from 80. An empty seed gives
            // 80.
            var hash = 0x50 // 初始值
            for (ch in seed) {
                hash = 31 * hash + ch.code
            }
            return hash
        }

        // 复制后逐字节异或 0x62
        @JvmStatic
        fun aggregateShipment(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Copying first leaves the caller's array unchanged. XOR is its own inverse, so 0x00
            // maps to 0x62 and 0x62 maps back to 0x00.
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x62).toByte()
            }
            return out
        }

        @JvmStatic
        fun syncNetwork(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The file is read as big-endian int, int, long, int, which is 20 bytes. The
                // output puts d before c. With a=255, b=1, c=16 and d=2, the result is
                // "ff:1:2:10". A shorter file throws EOFException, which leads to the fallback.
                // The use block closes the stream on both paths.
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { din ->
                    val a = din.readInt()
                    val b = din.readInt()
                    val c = din.readLong()
                    val d = din.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun translateEditor(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            // The same entry name is written twice, around '/', followed by the drawable's entry
            // name and the string value. Lookup failures propagate to the caller.
            sb.append(res.getResourceEntryName(2131623951)).append('/')
                .append(res.getResourceEntryName(2131623951)).append(':')
                .append(res.getResourceEntryName(R.drawable.xgwwtu)).append('#')
                .append(context.getString(R.string.xgr246))
            return sb.toString()
        }

        @JvmStatic
        fun weaveVoucher(text: String?): String {
            if (text == null) return ""
            val key = 0x17
            val out = StringBuilder(text.length)
            // This is the same reversible XOR as processChannel, with key 0x17.
            for (i in text.indices.reversed()) {
                out.append((text[i].code xor key).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun encodeAuth(seed: Int, rounds: Int): Int {
            var state = seed
            // This uses the same branch scheme as measureProduct, with 0x88 in place of 0xFD. Seed
            // 1 with two rounds gives 136.
            repeat(maxOf(0, rounds)) { i ->
                when (state and 3) {
                    0 -> state = (state shl 1) xor (0x88)
                    1 -> state = (state ushr 1) + i
                    2 -> state = state.rotateLeft(3)
                    else -> state = state xor (i * 0x88)
                }
            }
            return state
        }

        @JvmStatic
        fun collectPermission(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            // Passing true resolves references, so the final value is read.
            context.resources.getValue(2131166146, tv, true)
            // Masking stops negative data from sign-extending into the type bits. Data -1 with
            // type 16 gives 0x10FFFFFFFF.
            var acc = (tv.data.toLong() and 0xffffffffL) xor (tv.type.toLong() shl 32)
            // The hash is sign-extended before the XOR, so a negative hash flips the upper 32 bits
            // too.
            tv.string?.let { s -> acc = acc xor s.toString().hashCode().toLong() }
            return acc
        }

        @JvmStatic
        fun weaveInbox(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid never exceeds 32 by 32. The cell value
            // is (x+37) xor (y*37): (0,0) gives 37 and (1,1) gives 3.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y ->
                IntArray(w) { x -> (x + 0x25) xor (y * 0x25) }
            }
        }

        @JvmStatic
        fun selectFeedback(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // This is the same parsing as resolveOrder.
            raw?.split(',')?.forEach { seg ->
                if (seg.isNotEmpty()) {
                    out.add(seg.lowercase(Locale.US))
                }
            }
            return out
        }

        @JvmStatic
        fun groupMigration(width: Int, height: Int): Array<IntArray> {
            // This works like weaveInbox with 45 as the constant; (1,1) gives 3 here as well.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y ->
                IntArray(w) { x -> (x + 0x2D) xor (y * 0x2D) }
            }
        }

        @JvmStatic
        fun composeInbox(context: Context?): Map<String, Int> {
            // Putting a key that is already present replaces its value but keeps the key's
            // original position in the ordered map.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623951
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772042
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166598
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689691
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428033
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // getValue throws if the key is absent, and that key is not the one checked by
                // containsKey above.
                val resId = map.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                map[key] = context.resources.getResourceEntryName(resId).length
            }
            return map
        }
    }
}
