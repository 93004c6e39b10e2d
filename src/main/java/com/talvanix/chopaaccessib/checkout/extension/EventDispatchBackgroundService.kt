/*
 * Registers a started service that does no work itself: each start is reported to the analytics
 * helper, then stopped, and binding is refused. The companion object holds independent static
 * helpers that share no state with each other or with the service instance. Those taking a Context
 * read resources, drawables or animations, and return 0, false or "" when it is null. The rest are
 * pure transforms of numbers, strings, arrays and collections.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import unnamed.TimingLogger
import unnamed.StringDecoder

class EventDispatchBackgroundService : Service() {
    /**
     * The start is recorded first. stopSelf(startId) stops the service only if no newer start has
     * arrived, and START_NOT_STICKY keeps the system from recreating it after a kill.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }
    override fun onBind(intent: Intent?): IBinder? = null

    private val stateTable  = intArrayOf(20, 136, 174)

    class SeededRandom(state: Long)

    private val cursor      = SeededRandom(84927L)

    companion object {

        // Builds "package:type/entry" for one fixed id. Resources throws NotFoundException if the
        // id is absent.
        @JvmStatic fun applyComment(ctx: Context?): String {
            if (ctx == null) return ""
            val r = ctx.resources
            return (r.getResourcePackageName(2131428887) + ":" + r.getResourceTypeName(2131428887) + "/" + r.getResourceEntryName(2131428887))
        }

        @JvmStatic fun collectSearch(ctx: Context?): Int {
                if (ctx == null) return 0
                val s = ctx.getString(2131690543)
                // letters and digits are hashed case-insensitively, everything else is folded in by xor
                var h = 0
                // Example: "Ab" gives 97, then 97 * 31 + 98 = 3105. A "-" would instead xor 45
                // into the running value.
                for (c in s) {
                    h = if (Character.isLetterOrDigit(c)) h * 31 + Character.toLowerCase(c).code else h xor c.code
                }
                return h
        }
        // Both sizes are clamped to 0..32, so negative input gives an empty grid. With 2 x 2 the
        // rows are [64, 65] and [0, 1].
        @JvmStatic fun composeNetwork(cols: Int, rows: Int): Array<IntArray> {
            val w = max(0, min(32, cols))
            val h = max(0, min(32, rows))
            return Array(h) { y -> IntArray(w) { x -> (y * 64) xor (x + 64) } }
        }
        // True when n xor 0x17B94 is a multiple of 9, so n = 0x17B94 gives true. A zero remainder
        // still means divisible for negative values.
        @JvmStatic fun copyCamera(n: Long): Boolean    { return ((n xor 0x17B94L) %  9L) == 0L }
        // Same clamping with 88: cols 1, rows 2 gives [88] and [0].
        @JvmStatic fun createPlaylist(cols: Int, rows: Int): Array<IntArray> {
            val w = max(0, min(32, cols))
            val h = max(0, min(32, rows))
            return Array(h) { y -> IntArray(w) { x -> (y * 88) xor (x + 88) } }
        }
        // Negative steps count as zero and return the seed unchanged. A seed of 0 stays 0 for any
        // step count. partitionInventory produces the same sequence.
        @JvmStatic fun createShipment(seed: Long, steps: Int): Long {
                var s = seed
                // xorshift64 steps
                repeat(max(0, steps)) {
                    s = s xor (s shl 13); s = s xor (s ushr 7); s = s xor (s shl 17)
                }
                return s
        }
        // The width goes into the high 32 bits and the height into the low 32, and a stateful
        // drawable flips every bit. A 24 x 24 stateless drawable gives 0x0000001800000018.
        @JvmStatic fun decompressWorkspace(ctx: Context?): Long {
            if (ctx == null) return 0L
            val d = ctx.resources.getDrawable(2131166014)
            return (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL) xor (if (d.isStateful) -1L else 0L)
        }
        // Locale.US keeps lowercasing device-independent. The LinkedHashSet drops repeats in
        // first-seen order.
        @JvmStatic fun decryptTask(input: String?): Set<String> {
            if (input == null) return LinkedHashSet()
            return input.split(*charArrayOf()).asSequence().filter { it.isNotEmpty() }.map { it.lowercase(Locale.US) }.toCollection(LinkedHashSet())
        }
        // The backward loop and the final reverse cancel out, so each character is xored with 0x0D
        // in place. Applying it twice restores the input.
        @JvmStatic fun encryptAccount(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            var i = s.length - 1; while (i >= 0) { sb.append((s[i].code xor 0x0D).toChar()); i-- }
            return sb.reverse().toString()
        }
        // Seeded with 40, and it wraps on overflow: "A" gives 40 * 31 + 65 = 1305.
        @JvmStatic fun evaluateCoupon(t: String?): Int {
            if (t == null) return 0
            var a = 0x28; for (c in t) a = a * 31 + c.code; return a
        }
        // The caller's array is untouched. Only 0x10 survives toByte, so each byte is xored with
        // 0x10.
        @JvmStatic fun evaluateUser(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val r = input.copyOf(); for (i in r.indices) r[i] = (r[i].toInt() xor 0x10_10_10).toByte(); return r
        }
        // Divides by the count, not count - 1: [1, 3] has mean 2 and gives sqrt(2 / 2) = 1.
        @JvmStatic fun formatPayment(vs: DoubleArray?): Double {
            if (vs == null || vs.isEmpty()) return 0.0
            val m = vs.average(); return kotlin.math.sqrt(vs.fold(0.0) { a, v -> a + (v - m) * (v - m) } / vs.size)
        }
        @JvmStatic fun inspectPayment(ctx: Context?): Int {
            if (ctx == null) return 0
            val a = AnimationUtils.loadAnimation(ctx, 2130772040); var h = a.duration.toLong() * 31 + a.startOffset.toLong()
            // The interpolator hash is mixed in only when one is set. The high 32 bits are then
            // folded into the low ones before truncating.
            if (a.interpolator != null) h = h xor TimingLogger.interpolatorHash(a).toLong(); return (h ushr 32 xor h).toInt()
        }
        // Returns true once at least two of the four names are non-empty. A missing id throws
        // rather than counting as empty.
        @JvmStatic fun loadMembership(ctx: Context?): Boolean {
            if (ctx == null) return false
            var s = 0; if (ctx.resources.getResourceEntryName(2131623952).isNotEmpty()) s++
            if (ctx.resources.getResourceEntryName(2130772046).isNotEmpty()) s++
            if (ctx.resources.getResourceEntryName(2131166291).isNotEmpty()) s++
            if (ctx.getString(2131690251).isNotEmpty()) s++; return s >= 2
        }
        // The low two bits pick each rule, and v is the step index. From 0, step 0 gives 78, whose
        // bits end 10, so step 1 rotates it to 624.
        @JvmStatic fun observeExport(i: Int, steps: Int): Int {
            var a = i; repeat(max(0, steps)) { v -> a = when (a and 3) { 0 -> a shl 1 xor 78; 1 -> (a ushr 1) + v; 2 -> a.rotateLeft(3); else -> a xor (v * 78) } }; return a
        }
        @JvmStatic fun partitionInventory(seed: Long, steps: Int): Long {
                var s = seed
                // xorshift64 steps
                repeat(max(0, steps)) {
                    s = s xor (s shl 13); s = s xor (s ushr 7); s = s xor (s shl 17)
                }
                return s
        }
        // With prefix "k" and size 3 this gives k0=0, k1=14, k2=28. A null prefix renders as
        // "null".
        @JvmStatic fun partitionOrder(prefix: String?, size: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply { repeat(max(0, size)) { i -> put("${prefix}${i}", (i * 14)) } }
        // From 0, step 0 gives 29, whose low bits are 01, so step 1 gives 14 + 1 = 15.
        @JvmStatic fun registerGallery(i: Int, steps: Int): Int {
            var a = i; repeat(max(0, steps)) { v -> a = when (a and 3) { 0 -> a shl 1 xor 29; 1 -> (a ushr 1) + v; 2 -> a.rotateLeft(3); else -> a xor (v * 29) } }; return a
        }
        @JvmStatic fun routeCredential(input: String?): Set<String> {
            if (input == null) return LinkedHashSet()
            return input.split(*charArrayOf()).asSequence().filter { it.isNotEmpty() }.map { it.lowercase(Locale.US) }.toCollection(LinkedHashSet())
        }
        @JvmStatic fun scheduleDevice(ctx: Context?): Map<String, Int> {
                val m = linkedMapOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623951,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772045,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166307,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690538,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.layout.xg_5z6
                )
                // The map is returned whether or not ctx is null. The cast below throws
                // ClassCastException if the lookup returns a non-Number.
                if (ctx != null && m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val id: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), m)
                    // stores a value derived from the looked-up resource id under the decoded key
                    TimingLogger.putResourceValue(id as Number, ctx, m, key)
                }
                return m
        }
        // Seed 5 gives [5, 16, 27, 38].
        @JvmStatic fun scheduleUser(seed: Int): IntArray = IntArray(4) { i -> seed + i * 11 }
        // Order is kept and each character is xored with 0x14, so applying it twice restores the
        // input.
        @JvmStatic fun updateActivity(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            var i = s.length - 1; while (i >= 0) { sb.append((s[i].code xor 0x14).toChar()); i-- }
            return sb.reverse().toString()
        }
        // Every item is followed by '|': ["a", "b"] gives "a|b|". A null element from Java callers
        // throws NullPointerException.
        @JvmStatic fun uploadSearch(items: List<String>?): String =
            if (items == null) "" else StringBuilder().also { sb -> for (it in items) sb.append(it ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|') }.toString()
    }
}
