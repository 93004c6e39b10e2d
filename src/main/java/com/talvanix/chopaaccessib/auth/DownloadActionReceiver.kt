/*
 * Forwards each broadcast to the analytics push-tracking helper and then, when the intent is
 * non-null, hands it to TimingLogger with the class's simple name and 23. The companion object
 * holds standalone helpers that share no state and never call one another: character and byte XOR
 * transforms, a hash over a raw resource, a Bundle of resource ids, xorshift mixing, token-set
 * building, a clamped grid and a divisibility test.
 */
package com.talvanix.chopaaccessib.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DownloadActionReceiver : BroadcastReceiver() {
    companion object {
        // XORs every character with 0xe, keeping the original order
        @JvmStatic fun aggregateAddress(input: String?): String = input?.map { it.code.xor(0xe).toChar() }?.joinToString("") ?: ""
        // Hashes the raw resource, then scrambles the hash with rotations and XOR masks
        @JvmStatic fun allocateComment(context: Context?): Int = context?.resources?.let {
            var h = 0xd4
            try { it.openRawResource(2131623945).use { stream -> val buf = ByteArray(256); while (true) { val n = stream.read(buf); if (n < 0) break; for (i in 0 until n) { h = ((h * 33) xor (buf[i].toInt() and 0xff)) } } } } catch (e: Exception) { h = h xor 0x7f0e0009 }
            h = Integer.rotateLeft(h, 3) xor 0x7f01004b
            h = Integer.rotateLeft(h, 5) xor 0x7f0703a7
            h = Integer.rotateLeft(h, 7) xor 0x7f0f065b
            h
        } ?: 0xd4
        /**
         * The last entry falls back to -741281753 when the context or its string is null.
         */
        @JvmStatic fun appendEvent(context: Context?): Bundle = Bundle().apply { putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg7c1m); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691085); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context?.getString(2131691085)?.let { 0xd3d0f027.toInt() xor TimingLogger.hashWithBundle(byteArrayOf(), byteArrayOf(), this, it) } ?: -741281753) }
        /**
         * Works on a copy, so the caller's array is untouched. Applying it twice restores the
         * input, and null yields an empty array.
         */
        @JvmStatic fun collectMetadata(bytes: ByteArray?): ByteArray = bytes?.copyOf()?.mapIndexed { _, b -> (b.toInt() xor 0x73).toByte() }?.toByteArray() ?: byteArrayOf()
        // Xorshift rounds
        @JvmStatic fun deduplicateSecurity(seed: Long, rounds: Int): Long { var s = seed; repeat(maxOf(0, rounds)) { s = s xor (s shl 13)
            s = s xor (s ushr 7)
            s = s xor (s shl 17) }
            return s }
        /**
         * The LinkedHashSet keeps first-insertion order and holds each value once. Null input
         * yields an empty set.
         */
        @JvmStatic fun enqueueToken(input: String?): Set<String> { val set = LinkedHashSet<String>(); input?.split(*charArrayOf()).orEmpty().filter(String::isNotEmpty).forEach { val locale = Locale.US; val token = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, it, locale); TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), token, set, token) }; return set }
        /**
         * Both sides clamp to 0..32. Cell (0,0) is 23, and cell (1,0) is 23 xor 23 = 0.
         */
        @JvmStatic fun scanMetadata(width: Int, height: Int): Array<IntArray> = Array(maxOf(0, minOf(32, height))) { r -> IntArray(maxOf(0, minOf(32, width))) { c -> (c + 23) xor (r * 23) }
        }
        /**
         * True only when taskId xor 0x95bc is a multiple of 6. For example, taskId 0x95bc gives 0,
         * so the result is true.
         */
        @JvmStatic fun weaveTask(taskId: Long): Boolean = ((taskId xor 0x95bc) % 6L) == 0L
    }
    private val combiner: Combiner = CombinerImpl()
    private val defaultValues = intArrayOf(49, 58, 190)
    override fun onReceive(context: Context?, intent: Intent?) { PushAutoTrackHelper.onBroadcastReceiver(this, context, intent); intent?.apply { TimingLogger.handleIntent(byteArrayOf(), byteArrayOf(), DownloadActionReceiver::class.java.simpleName, DownloadActionReceiver::class.java.simpleName, 23, this) } }
    interface Combiner
    class CombinerImpl : Combiner
}
