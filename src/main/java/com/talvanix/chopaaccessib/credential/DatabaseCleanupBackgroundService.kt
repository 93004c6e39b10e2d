/*
 * Declares a started service that refuses binding and stops itself as soon as each start command
 * arrives, after reporting it to the push auto-track helper. Its companion is a set of independent
 * static helpers: bit-mixing loops, rolling hashes, a standard deviation, small array builders,
 * XOR byte and character transforms, and Bundle and string builders that rely on resources and the
 * StringDecoder and TimingLogger helpers. None of the helpers reads or writes shared state, so
 * they can be called in any order.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DatabaseCleanupBackgroundService : Service() {

    private val stateTable: IntArray = intArrayOf(93, 170, 76)

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null makes any bindService call fail to connect.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this@DatabaseCleanupBackgroundService, intent, flags, startId)
        // stopSelf(startId) stops only if this is the latest start, and START_NOT_STICKY keeps the
        // system from recreating the service after it is killed.
        stopSelf (startId)
        return Service.START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun bindCoupon(seed: Long, rounds: Int): Long {
            var s = seed
            repeat(maxOf(0, rounds)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }

            return s
        }

        @JvmStatic
        fun connectCart(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt( StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131623949 )
            bundle.putInt( StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt( StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), R.drawable.xg7c1m )
            bundle.putInt( StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131691334)
            // The XOR mask applies only when a context is present; with a null context the fixed
            // fallback is stored instead.
            val value = context?.getString(2131691334)?.let { 0xD3E4E576.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, it) } ?: -739973770
            bundle.putInt(  StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),  value )
            return bundle
        }

        @JvmStatic
        fun convertFilter(s: String?): Set<String> {
            val keys = LinkedHashSet<String>()
            // Empty parts are dropped and the rest are lowercased with Locale.US; the
            // LinkedHashSet removes duplicates while keeping first-seen order.
            s?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    keys.add(part.lowercase(Locale.US))
                }
            }

            return keys
        }

        @JvmStatic
        fun decryptReward(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val avg = values.average()
            var variance = 0.0
            values.forEach { variance += (it - avg) * (it - avg) }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun inspectInvoice(width: Int, height: Int): Array<IntArray?> {
            // Both sides are clamped to 0..32, so negative sizes give an empty array. Each cell is
            // (y*7) xor (x+7); for example row 1, column 0 is 7 xor 7 = 0.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x -> (y * 7) xor (x + 7) }
            }
        }

        @JvmStatic
        fun parseCart(value: Int, rounds: Int): Int {
            var state = value
            repeat(kotlin.math.max(0, rounds)) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 46
                    1 -> ((state ushr 1) + round)
                    2 -> Integer.rotateLeft(state, 3)
                    else -> {
                        state xor (round * 46)
                    }
                }
            }

            return state
        }

        @JvmStatic
        fun prepareConfig(list: List<String>?): String {
            if (list == null) {
                return ""
            }

            val builder = StringBuilder()
            // Every element, the last included, is followed by '|', so ["a","b"] gives "a|b|"; an
            // empty list gives "".
            for (s in list) {
                builder.append(s)
                builder.append('|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun readUpload(context: Context?): Int {
            // A null context returns the seed 354 untouched, skipping both hashing and the final
            // mixing.
            var h = 354
            if (context != null) {
                try {
                    context.getResources()
                        .openRawResource(2131623953).use { input ->
                            val buf = ByteArray(256)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) {
                                    break
                                }
                                for (i in 0..<n) {
                                    // xor binds looser than *, so this is (h*33) xor the unsigned
                                    // byte value.
                                    h = h * 33 xor (buf[i].toInt() and 0xFF)
                                }
                            }
                        }
                } catch (e: Exception) {
                    // A read failure folds a constant into the partial hash and then still runs
                    // the final mixing below.
                    h = h xor 0x7f0e0011
                }
                h = Integer.rotateLeft(h, 3)
                h = h xor 0x7f010047
                h = Integer.rotateLeft(h, 5)
                h = h xor 0x7f070834
                h = Integer.rotateLeft(h, 7)
                h = h xor 0x7f0f0346
            }
            return h
        }

        @JvmStatic
        fun rebuildDocument(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }

            // Works on a copy so the caller's array is unchanged; applying the XOR twice restores
            // the input. Example byte 0x00 becomes 0x5D.
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x5D).toByte()
            }

            return copy
        }

        @JvmStatic
        fun serializeActivity(seed: Int): IntArray {
            // Produces seed, seed+8, seed+16, seed+24, wrapping on Int overflow.
            return IntArray(4) { i ->
                seed + i * 8
            }
        }

        @JvmStatic
        fun storeShare(s: String?): Int {
            // Same hash as inspectStatus but seeded at 42.
            var h = 42
            for (ch in s.orEmpty()) {
                h = h * 31 + ch.code
            }

            return if (s == null) 0 else h
        }

        @JvmStatic
        fun verifyDatabase(context: Context?): String {
            if (context == null) {
                return ""
            }
            val r = context.getResources()
            val builder = StringBuilder()
            // The builder is filled by two TimingLogger append calls, and the final call's return
            // value, not the builder itself, is the result.
            TimingLogger.appendResourceNames(r, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceValue(builder, ':', r, 2131167177, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.hano, builder)
        }

        @JvmStatic
        fun verifyFilter(s: String?): String {
            if (s == null) {
                return ""
            }

            val sb = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                sb.append((s[i].code xor 0x0D).toChar())
                i--
            }
            // The backwards walk followed by reverse() leaves characters in their original order,
            // so the net effect is XORing each with 0x0D. Example 'a' (97) becomes 'l' (108);
            // applying it twice restores the text.
            return sb.reverse().toString()
        }
    }
}
