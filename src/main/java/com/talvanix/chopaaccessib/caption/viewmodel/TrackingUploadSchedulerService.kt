/*
 * Runs a started service that reports each start command to the analytics push helper and then
 * stops itself, and adds a companion of independent static helpers. The helpers turn numbers,
 * strings, arrays, resources and an animation into hashes, masked copies, joined strings and small
 * tables, and share no state.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.sqrt

import unnamed.TimingLogger

class TrackingUploadSchedulerService : Service() {
    private val defaultValues = intArrayOf(0x4D, 0xAB, 0xF5)

    /**
     * Binding is not supported, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private val combiner: Combiner = CombinerImpl()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelf(startId) stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {

        /**
         * Runs count xorshift rounds with shifts 13, 7 and 17; a negative count runs none, and
         * zero stays zero. Value 1 with count 1 gives 8193, then 8257, then 1082269761.
         */
        @JvmStatic
        fun groupReader(value: Long, count: Int): Long {
            var v = value
            val n = count.coerceAtLeast(0)
            repeat(n) {
                v = v xor (v shl 0x0D)
                v = v xor (v ushr 0x07)
                v = v xor (v shl 0x11)
            }
            return v
        }

        /**
         * Returns four ints 11 apart, so seed 5 gives 5, 16, 27, 38.
         */
        @JvmStatic
        fun decryptTask(seed: Int): IntArray {
            return IntArray(4) { i ->
                i * 0x0B + seed
            }
        }

        /**
         * Masks a copy and leaves the input untouched; masking twice restores the bytes, and null
         * yields an empty array.
         */
        @JvmStatic
        fun parseFulfillment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val result = bytes.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x67).toByte()
            }
            return result
        }

        /**
         * Hashes the raw resource bytes, multiplying by 33 before each XOR, then scrambles the
         * result with rotations; a null context returns the unscrambled start value.
         */
        @JvmStatic
        fun verifyOrder(context: Context?): Int {
            var hash = 0x010A
            if (context == null) return hash
            val res = context.resources

            try {
                res.openRawResource(2131623954).use {
                    val buf = ByteArray(256)
                    var read = 0
                    while (it.read(buf).also { b -> read = b } >= 0) {
                        for (i in 0 until read) {
                            hash = (buf[i].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Reading the raw resource failed; mix in a fixed value instead
                hash = hash xor 0x7F0E0012
            }

            hash = 0x7F0F04A9 xor
                    (((hash.rotateLeft(3) xor 0x7F010045).rotateLeft(5) xor 0x7F070393).rotateLeft(7))

            return hash
        }

        /**
         * Every item is followed by '|', so [a, b] gives a|b| and an empty list gives an empty
         * string.
         */
        @JvmStatic
        fun restoreContent(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        /**
         * The low two bits of x pick each round's step; value 0 with count 1 takes branch 0 and
         * yields 76.
         */
        @JvmStatic
        fun aggregateNavigation(value: Int, count: Int): Int {
            var x = value
            val n = count.coerceAtLeast(0)
            repeat(n) { i ->
                when (x and 0x03) {
                    0 -> x = (x shl 1) xor 0x4C
                    1 -> x = (x ushr 1) + i
                    2 -> x = (x shl 3) or (x ushr (32 - 3))
                    else -> x = x xor (i * 0x4C)
                }
            }
            return x
        }

        @JvmStatic
        fun writeInventory(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            // Reading backwards and then reversing the builder keeps the original order; each code
            // is XORed with 9, so a becomes h.
            var i = text.length - 1
            while (i >= 0) {
                sb.append((text[i].code xor 0x09).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun saveConfig(value: Long): Boolean {
            // A negative result keeps its sign under %, but a zero remainder is still caught;
            // value 0xBAA8 gives 0 and returns true.
            val flags = value xor 0xBAA8L
            return flags % 3L == 0L
        }

        @JvmStatic
        fun filterAddress(text: String?): Int {
            if (text == null) return 0
            var hash = 0x2D
            for (ch in text) {
                // Wraps on overflow; empty text returns the seed 45, and a returns 1492.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        /**
         * Uses the same format as AccountDetailCompanion.ResourceDescriber, for a different
         * resource ID.
         */
        @JvmStatic
        fun selectNetwork(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return buildString {
                append(res.getResourcePackageName(2131428712))
                append(':')
                append(res.getResourceTypeName(2131428712))
                append('/')
                append(res.getResourceEntryName(2131428712))
            }
        }

        @JvmStatic
        fun saveTracking(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772045)
            val y = anim.duration * 31L + anim.startOffset
            val interp = anim.interpolator
            // The interpolator hash is mixed in only when an interpolator is set; the Long is then
            // folded to an Int by XORing its halves.
            val x = if (interp != null) y xor TimingLogger.interpolatorHash(anim).toLong() else y
            return ((x ushr 32) xor x).toInt()
        }

        @JvmStatic
        fun decompressMigration(values: DoubleArray?): Double {
            // Population standard deviation, dividing by the count; [1, 3] gives mean 2 and result
            // 1.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var accum = 0.0
            for (v in values) {
                val d = v - mean
                accum += d * d
            }
            return sqrt(accum / values.size)
        }

        @JvmStatic
        fun indexMessage(width: Int, height: Int): Array<IntArray> {
            // Sides are clamped to 0..32, giving h rows of w cells; x 0, y 1 yields 0.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 0x56) xor (y * 0x56)
                }
            }
        }

        @JvmStatic
        fun refreshDatabase(context: Context?): Int {
            // Without a context, a fixed rotated constant is returned instead of a resource-based
            // hash.
            if (context == null) return (-508189327).rotateLeft(3)
            val assets = context.getString(2131691180)
            val hash1 = assets.hashCode() xor
                    TimingLogger.hashWithSeed(ByteArray(0), ByteArray(0), assets, 1426000047)
            val resId = R.drawable.xgo2ca
            val resName = context.resources.getResourceEntryName(resId)
            val hash2 = hash1.rotateLeft(5) xor resName.length
            return hash2.rotateLeft(3)
        }

        @JvmStatic
        fun storeContent(prefix: String?, count: Int): Map<String, Int> {
            val n = count.coerceAtLeast(0)
            // Keeps insertion order; a null prefix renders as null, giving keys null0, null1. Each
            // value is i xor 3, so key 0 maps to 3.
            val m = linkedMapOf<String, Int>()
            for (i in 0 until n) {
                val k = "$prefix$i"
                m[k] = i.hashCode() xor 3
            }
            return m
        }
    }
}
