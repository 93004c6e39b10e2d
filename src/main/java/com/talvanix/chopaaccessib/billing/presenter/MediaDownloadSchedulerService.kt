/*
 * A started service that reports each start command to the analytics helper and then stops itself
 * at once. Its companion object holds standalone static helpers: xorshift-style mixers, hashes
 * built from bundled resources (drawable size, animation timing, app name), string and byte
 * transforms with fixed XOR masks, and a small grid builder. The helpers share no state with the
 * service or with each other, so they can be called in any order. Most helpers that take a Context
 * return 0 or an empty value when it is null.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Service that stops itself as soon as it is started.
 */
class MediaDownloadSchedulerService : Service() {

    private val weights: IntArray = intArrayOf(0x30, 0x71, 0x2A)

    class DefaultCombiner : Combiner

    interface Combiner

    private val combiner: Combiner = DefaultCombiner()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * stopSelf(startId) stops the service only if startId is the most recent start request, and
     * START_NOT_STICKY keeps the system from recreating the service after a kill unless intents
     * are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
    stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Applies the 13/7/17 xorshift round steps times, and a negative steps value counts as
         * zero. A seed of 0 stays 0.
         */
        @JvmStatic fun inspectMembership(seed: Long, steps: Int): Long { var x = seed; val n = max(0, steps); repeat(n) { var y = x; y = y xor (y shl 13); y = y xor (y ushr 7); y = y xor (y shl 17); x = y } ; return x }
        /**
         * Width goes into the high 32 bits and height into the low 32, so w=2, h=3 gives
         * 0x0000000200000003. A stateful drawable flips every bit of that value.
         */
        @JvmStatic fun prepareChannel(ctx: Context?): Long { if (ctx == null) return 0L; val drawable = ctx.resources.getDrawable(R.drawable.bg_home_top_gradient); val w = drawable.intrinsicWidth.toLong(); val h = drawable.intrinsicHeight.toLong(); val hash = ((w shl 32) xor (h and 0xffffffffL)); val stateful = drawable.isStateful; return if (stateful) hash xor -1L else hash }
        /**
         * Both sizes are clamped to 0..32. A cell holds (x+88) xor (y*88), so x=0, y=1 gives 88
         * xor 88 = 0.
         */
        @JvmStatic fun observeProduct(w: Int, h: Int): Array<IntArray> { val W = max(0, min(32, w)); val H = max(0, min(32, h)); val out = Array(H) { IntArray(0) }; for (y in 0 until H) { val row = IntArray(W); for (x in 0 until W) { row[x] = (x + 88) xor (y * 88) } ; out[y] = row } ; return out }
        /**
         * Mixes startOffset + duration*31 with the interpolator's hash, then folds the high and
         * low 32-bit halves together.
         */
        @JvmStatic fun appendMedia(ctx: Context?): Int { if (ctx == null) return 0; val anim = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_back); val start = anim.startOffset; val dur = anim.duration; var h = start + dur * 31L; val interp = anim.interpolator; if (interp != null) h = h xor interp.hashCode().toLong(); return h.toInt() xor (h ushr 32).toInt() }
        /**
         * Every part, including the last, is followed by '|', so ["a","b"] gives "a|b|".
         */
        @JvmStatic fun parseMessage(parts: List<String>?): String { if (parts == null) return ""; val buf = StringBuilder(); parts.forEach { s -> buf.append(s).append('|') }; return buf.toString() }
        /**
         * Population standard deviation, dividing by n: [1,3] has mean 2, squared sum 2, and
         * result sqrt(1)=1.
         */
        @JvmStatic fun partitionPreference(v: DoubleArray?): Double { if (v == null || v.isEmpty()) return 0.0; val mean = v.average(); var s = 0.0; for (x in v) s += (x - mean) * (x - mean); return Math.sqrt(s / v.size) }
        /**
         * Gives four values spaced by 10, so base=5 gives [5,15,25,35].
         */
        @JvmStatic fun refreshPreview(base: Int): IntArray = IntArray(4) { i -> base + i * 10 }
        @JvmStatic fun combineEditor(num: Long): Boolean = ((num xor 0xD949L) % 4L) == 0L
        /**
         * Letters and digits are lowercased and folded in with *31, while other characters are
         * XORed in. Int overflow wraps.
         */
        @JvmStatic fun catalogApp(ctx: Context?): Int { if (ctx == null) return 0; val s = ctx.getString(R.string.app_name); var h = 0; for (ch in s) { if (ch.isLetterOrDigit()) h = h * 31 + ch.lowercaseChar().code else h = h xor ch.code }; return h }
        /**
         * When a later put uses a key equal to an earlier one, it overwrites that entry. The theme
         * lookup runs only with a non-null context, and a null context still returns the filled
         * map.
         */
        @JvmStatic fun validateResponse(ctx: android.content.Context?): Map<String, Int> {
            val map= mutableMapOf<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.slide_in_back
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.bg_voucher_icon
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689747
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429484
            if (ctx != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // Resolve one of the mapped resources and store the result under another key
                val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val id = map.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val value = android.util.TypedValue()
                ctx.theme.resolveAttribute(id, value, true)
                map[name] = value.data
            }
            return map
        }
        /**
         * Each step branches on the low two bits of the running value, and i is the step index.
         */
        @JvmStatic fun validateTheme(o: Int, steps: Int): Int { var out = o; val n = max(0, steps); repeat(n) { i -> when (out and 3) { 0 -> out = out shl 1 xor 0xB3; 1 -> out = (out ushr 1) + i; 2 -> out = Integer.rotateLeft(out, 3); else -> out = out xor (i * 0xB3) } } ; return out }
        /**
         * Builds the "package:type/entry" form of the id.
         */
        @JvmStatic fun calculateVoucher(ctx: android.content.Context?): String { if (ctx == null) return ""; val res = ctx.resources; val id = R.id.action_search; return res.getResourcePackageName(id) + ':' + res.getResourceTypeName(id) + '/' + res.getResourceEntryName(id) }
        /**
         * Splitting on single spaces leaves empty tokens between repeated spaces, and those are
         * skipped. The linked set keeps first-seen order and drops duplicates, so "A b a" gives
         * {a, b}.
         */
        @JvmStatic fun combineVoucher(s: String?): Set<String> { val out = linkedSetOf<String>(); if (s == null) return out; for (t in s.split(' ')) { if (t.isNotEmpty()) out.add(t.lowercase(Locale.US)) } ; return out }
        @JvmStatic fun enqueuePayment(seed: Long, n: Int): Long { var a = seed; val count = max(0, n); repeat(count) { a = a xor (a shl 13); a = a xor (a ushr 7); a = a xor (a shl 17) } ; return a }
        /**
         * Null gives 0 and "" gives 55. "A" gives 55*31+65=1770.
         */
        @JvmStatic fun appendUpload(s: String?): Int = s?.fold(55) { acc, c -> acc * 31 + c.code } ?: 0
        /**
         * A null prefix concatenates as "null". Values are i xor 14, so 0→14 and 1→15.
         */
        @JvmStatic fun prepareIdentity(prefix: String?, n: Int): Map<String, Int> { val map = mutableMapOf<String, Int>(); val count = max(0, n); repeat(count) { i -> map[prefix + i] = i xor 0x0E }; return map }
        /**
         * Each char code is XORed with 6, so 'a' (97) becomes 'g' (103), and applying the function
         * twice restores the input.
         */
        @JvmStatic fun allocateFilter(s: String?): String = s?.map { it.code xor 0x06 }?.map { it.toChar() }?.joinToString("").orEmpty()
        /**
         * Works on a copy, so the caller's array is unchanged, and the same call undoes itself.
         */
        @JvmStatic fun evaluateDashboard(d: ByteArray?): ByteArray { if (d == null) return ByteArray(0); val out = d.copyOf(); for (i in out.indices) { out[i] = (out[i].toInt() xor 0x1B).toByte() } ; return out }
        @JvmStatic fun uploadReward(d: ByteArray?): ByteArray { if (d == null) return ByteArray(0); val out = d.copyOf(); for (i in out.indices) { out[i] = (out[i].toInt() xor 0x67).toByte() } ; return out }
    }

}
