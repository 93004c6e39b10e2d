/*
 * A started Service that stops itself at once and refuses binding, plus a companion of static
 * helpers that share no state with each other or with the service, so they can be called in any
 * order. The helpers cover XOR transforms of strings and bytes, shift-and-XOR number mixing, small
 * integer grids, word sets, standard deviation, and readers that pull values from Android
 * resources through a Context. Most of them return an empty or zero value for null input before
 * doing any work.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.OutlinedHelpers
import unnamed.StringDecoder
import java.io.DataInputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Service that stops itself as soon as it is started.
 */
class SessionRefreshBackgroundService : Service() {
    private val stateTable = intArrayOf(28, 140, 191)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Reports the start to the analytics helper first, then stops using this startId, which stops
     * the service only if no newer start has arrived; START_NOT_STICKY keeps the system from
     * recreating it after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Base-31 polynomial hash seeded with 46, so an empty string gives 46 while null gives 0;
         * "a" (code 97) gives 31*46+97 = 1523, and longer input wraps on Int overflow.
         */
        @JvmStatic
        fun bindFeedback(s: String?): Int {
            if (s == null) return 0
            var h = 46
            for (c in s) h = 31 * h + c.code
            return h
        }

        /**
         * Three shift/XOR rounds per step; a negative step count acts as 0 and returns the seed,
         * and seed 0 stays 0. Seed 1 with one step: 1 xor 8192 = 8193, then xor 64 = 8257, then
         * xor (8257 shl 17) = 1082269761.
         */
        @JvmStatic
        fun catalogIdentity(seed: Long, steps: Int): Long {
            var x = seed
            repeat(max(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * Both sizes are clamped to 0..32: count gives the rows and seed the columns, and each
         * cell is (row*35) xor (col+35), so row 1, column 0 is 35 xor 35 = 0.
         */
        @JvmStatic
        fun catalogNetwork(seed: Int, count: Int): Array<IntArray> {
            val n = max(0, min(32, seed))
            val m = max(0, min(32, count))
            return Array(m) { row -> IntArray(n) { col -> (row * 35) xor (col + 35) } }
        }

        /**
         * Same grid shape as catalogNetwork with 71; row 2, column 1 is 142 xor 72 = 198.
         */
        @JvmStatic
        fun checkWeb(seed: Int, count: Int): Array<IntArray> {
            val n = max(0, min(32, seed))
            val m = max(0, min(32, count))
            return Array(m) { row -> IntArray(n) { col -> (row * 71) xor (col + 71) } }
        }

        /**
         * Walking backwards and then reversing keeps each character in its place, so the effect is
         * a per-character XOR with 4 ('a' becomes 'e'); applying it twice returns the input.
         */
        @JvmStatic
        fun connectInventory(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) sb.append((s[i].code xor 0x04).toChar())
            return sb.reverse().toString()
        }

        /**
         * Same rounds as catalogIdentity, so equal arguments give equal results.
         */
        @JvmStatic
        fun copyClipboard(seed: Long, steps: Int): Long {
            var x = seed
            repeat(max(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * The mask keeps data from sign-extending into the upper half, type is shifted into the
         * upper 32 bits, and the string's hash, sign-extended, is XORed over both; resolveRefs is
         * true, so references are followed first.
         */
        @JvmStatic
        fun copyMembership(ctx: Context?): Long {
            if (ctx == null) return 0L
            val tv = TypedValue()
            ctx.resources.getValue(2131166385, tv, true)
            var h = tv.data.toLong() and 0xffffffffL
            h = h xor (tv.type.toLong() shl 32)
            val s = tv.string
            if (s != null) {
                h = h xor s.toString().hashCode().toLong()
            }
            return h
        }

        /**
         * True when seed xor the constant is a multiple of 9; a negative remainder is never 0
         * unless divisible, so negatives work too.
         */
        @JvmStatic
        fun decryptConfig(seed: Long): Boolean {
            val v = seed xor 0x0000a69cL
            return (v % 9L) == 0L
        }

        /**
         * Same per-character XOR as connectInventory, with 0x0b.
         */
        @JvmStatic
        fun deliverImport(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) sb.append((s[i].code xor 0x0b).toChar())
            return sb.reverse().toString()
        }

        /**
         * Each step branches on the low two bits of x, and `it` is the 0-based step index. Seed 0,
         * two steps: bits 0 give 0 xor 0xb7 = 183, then bits 3 give 183 xor (1*183) = 0.
         */
        @JvmStatic
        fun encodeBookmark(seed: Int, steps: Int): Int {
            var x = seed
            repeat(max(0, steps)) {
                when (x and 0x03) {
                    0 -> x = (x shl 1) xor 0xb7
                    1 -> x = (x ushr 1) + it
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (it * 0x000000b7)
                }
            }
            return x
        }

        /**
         * Lowercasing with Locale.US keeps results independent of the device locale; the
         * LinkedHashSet skips empties, keeps first-seen order and stores a repeated word once.
         */
        @JvmStatic
        fun estimateStatus(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out
            for (raw in s.split(*charArrayOf())) {
                if (raw.isEmpty()) continue
                out.add(raw.lowercase(java.util.Locale.US))
            }
            return out
        }

        /**
         * One putIndexed call per index from 0 until count, each with s + i as the value; a null s
         * concatenates as "null0", "null1" and so on.
         */
        @JvmStatic
        fun filterHistory(s: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { i -> OutlinedHelpers.putIndexed(i, 3, out, s + i) }
            return out
        }

        /**
         * Population standard deviation, dividing by n: [1, 3] has mean 2 and squared deviations
         * summing to 2, so sqrt(2/2) = 1.
         */
        @JvmStatic
        fun mergeDashboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - avg
                acc += d * d
            }
            return kotlin.math.sqrt(acc / values.size.toDouble())
        }

        /**
         * Works on a copy so the caller's array is untouched; XOR with 0x19 undoes itself.
         */
        @JvmStatic
        fun processBackup(b: ByteArray?): ByteArray {
            if (b == null) return ByteArray(0)
            val out = b.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x19).toByte()
            return out
        }

        /**
         * True when seed xor the constant is a multiple of 4.
         */
        @JvmStatic
        fun publishFeedback(seed: Long): Boolean {
            val v = seed xor 0x00004ea5L
            return (v % 4L) == 0L
        }

        /**
         * Reads big-endian int, int, long, int in that order, then outputs hex(a):b:e:hex(c);
         * a=255, b=2, c=16, e=3 gives "ff:2:3:10". A missing resource or short data throws and
         * falls into the catch.
         */
        @JvmStatic
        fun reconcileProduct(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val res = ctx.resources
            return try {
                DataInputStream(res.openRawResource(2131623951)).use { d ->
                    val a = d.readInt()
                    val b = d.readInt()
                    val c = d.readLong()
                    val e = d.readInt()
                    Integer.toHexString(a) + ":" + b + ":" + e + ":" + java.lang.Long.toHexString(
                        c
                    )
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Four values 12 apart starting at base: 5 gives 5, 17, 29, 41.
         */
        @JvmStatic
        fun routeOffline(base: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) out[i] = base + (i * 12)
            return out
        }

        /**
         * Scores one point per name or string that passes the length check and needs at least two
         * of four; a missing resource id throws from getResourceEntryName, which is not caught
         * here.
         */
        @JvmStatic
        fun routePreference(ctx: Context?): Boolean {
            if (ctx == null) return false
            var score = 0
            val a = ctx.resources.getResourceEntryName(2131623946)
            if (OutlinedHelpers.checkedLength(byteArrayOf(), byteArrayOf(), a) > 0) score++
            val b = ctx.resources.getResourceEntryName(2130772038)
            if (OutlinedHelpers.checkedLength(byteArrayOf(), byteArrayOf(), b) > 0) score++
            val c = ctx.resources.getResourceEntryName(R.drawable.xg0wgc)
            if (OutlinedHelpers.checkedLength(byteArrayOf(), byteArrayOf(), c) > 0) score++
            val d = ctx.getString(2131691120)
            if (OutlinedHelpers.checkedLength(byteArrayOf(), byteArrayOf(), d) > 0) score++
            return score >= 2
        }

        /**
         * Same result as estimateStatus for the same input.
         */
        @JvmStatic
        fun saveMedia(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out
            for (raw in s.split(*charArrayOf())) {
                if (raw.isEmpty()) continue
                val key = raw.lowercase(java.util.Locale.US)
                out.add(key)
            }
            return out
        }

        /**
         * Returns a new empty array for any ctx, null included.
         */
        @JvmStatic
        fun scanPayment(ctx: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        /**
         * Same loop as filterHistory, passing 18 instead of 3.
         */
        @JvmStatic
        fun selectSubscription(s: String?, num: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            repeat(max(0, num)) { i -> OutlinedHelpers.putIndexed(i, 18, out, s + i) }
            return out
        }

        /**
         * The same builder passes through all three helpers in turn: resource name, then resource
         * value, then the final combine with a string resource, so their order shapes the result.
         */
        @JvmStatic
        fun syncToken(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            val sb = StringBuilder()
            OutlinedHelpers.appendResourceName(res, R.raw.oq, sb, '/', R.raw.oq)
            OutlinedHelpers.appendResourceValue(sb, ':', res, 2131166782, '#')
            return OutlinedHelpers.buildWithString(ctx, R.string.dj30, sb)
        }

        /**
         * Copy-and-XOR like processBackup, with 0x34.
         */
        @JvmStatic
        fun translateAuth(b: ByteArray?): ByteArray {
            if (b == null) return ByteArray(0)
            val out = b.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x34).toByte()
            return out
        }

        /**
         * Every element is followed by '|', the last included, so ["a", "b"] gives "a|b|" and an
         * empty list gives ""; a null element throws and the partial output is dropped.
         */
        @JvmStatic
        fun validateQueue(values: List<String?>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                sb.append(v ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            }
            return sb.toString()
        }

        /**
         * The hash helper receives the bundle after the four puts, so it sees them; with a null
         * ctx only the bare constant is stored as the final entry.
         */
        @JvmStatic
        fun writeWeb(ctx: Context?): Bundle {
            val out = Bundle()
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166587)
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690383)
            val h = if (ctx != null)
                (OutlinedHelpers.bundleStringHash(byteArrayOf(), byteArrayOf(), out, ctx.getString(2131690383)) xor 0xd409b540.toInt())
            else 0xd409b540.toInt()
            out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), h)
            return out
        }
    }

    /**
     * Combiner declares no members, and DefaultCombiner implements it with none.
     */
    interface Combiner {}
    class DefaultCombiner : Combiner {}
}
