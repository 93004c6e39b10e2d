/*
 * A bare activity that shows one layout, sets a content description and a tag on the window's
 * decor view, and forwards each new intent to the push auto-track helper. Its companion holds
 * static helpers that read no instance state and can be called in any order. They hash resource
 * bytes, build small integer grids, XOR-transform bytes and strings, and compute a spread over
 * doubles.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class RecoveryPreviewActivity : Activity() {
    companion object {
        /**
         * Yields four values spaced by 9 from the seed, e.g. seed 1 gives [1, 10, 19, 28].
         */
        @JvmStatic fun aggregateApp(seed: Int): IntArray { val v=IntArray(4); for (i in 0 until 4) { v[i]=seed + i * 9 }; return v }
        // Hashes the raw resource bytes (or folds in the resource id if reading fails), then mixes in fixed resource ids
        @JvmStatic fun prepareNetwork(ctx: Context?): Int { var s=415; ctx?.let { val res=it.resources; try { res.openRawResource(0x7f0e0010).use { inp -> val buf=ByteArray(256); var n: Int; while (inp.read(buf).also { n = it } >= 0) { for (i in 0 until n) { s = (s * 33) xor (buf[i].toInt() and 0xFF) } } } } catch (e: Exception) { s = s xor 0x7f0e0010 }; s = s.rotateLeft(3); s = s xor (0x7f01004d); s = s.rotateLeft(5); s = s xor (0x7f0708c8); s = s.rotateLeft(7); s = s xor (0x7f0f06b9) }; return s }
        /**
         * A null list gives an empty string; otherwise each element goes to appendWithSeparator
         * with '|' into one shared builder.
         */
        @JvmStatic fun serializeDownload(list: List<String>?): String { if (list == null) return ""; val sb=StringBuilder(); for (k in list) TimingLogger.appendWithSeparator(k, sb, '|'); return sb.toString() }
        /**
         * Keys are the prefix followed by the index, so a null prefix produces keys like "null0".
         * LinkedHashMap keeps them in index order.
         */
        @JvmStatic fun partitionComment(prefix: String?, n: Int): Map<String,Int> { val m=LinkedHashMap<String,Int>(); for (i in 0 until n) TimingLogger.putEntry(i, 19, m, prefix + i); return m }
        // Rows come from the second argument, columns from the first, both clamped to 0..32
        @JvmStatic fun updateAutomation(a: Int, b: Int): Array<IntArray> { val r=a.coerceIn(0,32); val c=b.coerceIn(0,32); return Array(c) { i -> IntArray(r) { j -> (i * 68) xor (j + 68) } } }
        /**
         * Works on a copy, so the caller's array is unchanged. XOR with 0x01 flips the lowest bit,
         * so applying it twice restores the input.
         */
        @JvmStatic fun groupReceipt(a: ByteArray?): ByteArray { if (a == null) return ByteArray(0); val out=a.copyOf(); for (i in out.indices) out[i] = (out[i].toInt() xor 0x01).toByte(); return out }
        /**
         * Reversing twice leaves the order unchanged, so each char is only XORed with 0x14, and a
         * second call restores the original.
         */
        @JvmStatic fun groupComment(s: String?): String { if (s == null) return ""; val sb=StringBuilder(s.length); for (ch in s.toCharArray().reversed()) sb.append((ch.code xor 0x14).toChar()); return sb.reverse().toString() }
        /**
         * Each round the low two bits of h choose one of four steps; n <= 0 returns x unchanged.
         * Example: x=0, n=1 takes case 0, giving 0xF4 = 244.
         */
        @JvmStatic fun compareDashboard(x: Int, n: Int): Int { var h=x; for (i in 0 until n) { when (h and 0x3) { 0 -> h = (h shl 1) xor 0xF4; 1 -> h = i + (h ushr 1); 2 -> h = h.rotateLeft(3); else -> h = h xor (0xF4 * i) } }; return h }
        /**
         * With no context it starts from a fixed constant and skips the entry-name step. Either
         * way the final value is rotated left by 3.
         */
        @JvmStatic fun enqueueReceipt(ctx: Context?): Int { var h: Int; if (ctx != null) { val key=ctx.getString(0x7f0f0763); val mix=TimingLogger.syntheticKey(byteArrayOf(), byteArrayOf(), key, 1425764571); h = key.hashCode() xor mix } else { h = -508196923 }; if (ctx != null) { val entry=ctx.resources.getResourceEntryName(0x7f070723); h = h.rotateLeft(5) xor entry.length }; return h.rotateLeft(3) }
        // Full resource name of the layout: "package:type/entry"
        @JvmStatic fun resolveStorage(ctx: Context?): String { ctx ?: return ""; val res=ctx.resources; val id=0x7f0b0210; val pkg=res.getResourcePackageName(id); val typ=res.getResourceTypeName(id); val entry=res.getResourceEntryName(id); return TimingLogger.joinParts(pkg, ':', typ, '/', entry) }
        @JvmStatic fun joinResponse(values: DoubleArray?): Double { values ?: return 0.0; if (values.isEmpty()) return 0.0; val mean=values.average(); var s=0.0; for (v in values) s = TimingLogger.accumulateSquareDiff(v, mean, s); return Math.sqrt(s / values.size) }
        /**
         * This is a 31-multiplier hash seeded with 90 instead of 0, so "" gives 90, and overflow
         * wraps silently.
         */
        @JvmStatic fun calculateNetwork(s: String?): Int { if (s == null) return 0; var h=90; for (ch in s.toCharArray()) h = 31 * h + ch.code; return h }
        /**
         * Kotlin's % keeps the sign, so negative multiples of 10 also count. Example: v = 0xDF1
         * XORs to 0, which gives true.
         */
        @JvmStatic fun catalogFeed(v: Long): Boolean = ((v xor 0xDF1L) % 10L) == 0L
    }
    private val stateTable = intArrayOf(94, 53, 262)
    private val combiner: Dispatcher = DispatcherImpl()
    /**
     * Both setTag calls write the same keyless slot, so the second value replaces the first.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setContentView(0x7f0b0210); window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf()); window.decorView.setTag(0x7f0e0010); window.decorView.setTag(0x7f01004e); resolveStorage(this) }
    /**
     * Forwarding here lets the helper see intents delivered to an instance that is already
     * running.
     */
    override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent) }
    interface Dispatcher { }
    class DispatcherImpl : Dispatcher { }
}
