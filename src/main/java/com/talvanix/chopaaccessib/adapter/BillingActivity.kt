/*
 * An Activity that inflates its layout, sets a content description and tag on the window's decor
 * view, then calls sortLibrary; onNewIntent reports the new intent to the SensorsData push
 * auto-track helper after the platform call. Its companion holds stand-alone static helpers: a
 * population standard deviation, a 31-multiplier string hash, a modulus test, a four-step
 * arithmetic sequence, a state machine driven by the low two bits, and hashes over a raw
 * resource's bytes or over a string resource and a resource entry name. It also has helpers that
 * join strings with '|' and that build an ordered map keyed by prefix plus index. The helpers
 * share no state, and Int arithmetic in them wraps on overflow.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class BillingActivity : Activity() {
    private val seedValues = intArrayOf(44, 137, 130)

    companion object {
        // Standard deviation of the values.
        @JvmStatic
        fun transformTelemetry(values: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also keeps the division below from using a
            // zero size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.accumulateSquaredDeviation(v, mean, acc)
            }
            // Dividing by values.size rather than size - 1 gives the population form.
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun dispatchInventory(value: String?): Int {
            // Null gives 0, while an empty string gives the seed 20.
            if (value == null) return 0
            var hash = 20
            for (ch in value) {
                // For "a": 20 * 31 + 97 = 717; longer strings wrap silently past Int range.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun decompressUpload(flags: Long): Boolean = (flags xor 0x4C01L) % 9L == 0L

        @JvmStatic
        fun reconcilePreference(base: Int): IntArray {
            val values = IntArray(4)
            for (i in values.indices) {
                // Four values spaced by 8, so base 5 gives [5, 13, 21, 29].
                values[i] = base + i * 8
            }
            return values
        }

        @JvmStatic
        fun collectCredential(seed: Int, rounds: Int): Int {
            var state = seed
            // Negative rounds are treated as 0, so the seed is returned as is.
            val n = rounds.coerceAtLeast(0)
            var i = 0
            while (i < n) {
                state =
                    when (state and 0x3) {
                        0 -> (state shl 1) xor 0xF6
                        1 -> (state ushr 1) + i
                        2 -> Integer.rotateLeft(state, 3)
                        else -> state xor (i * 0xF6)
                    }
                i++
            }
            return state
        }

        @JvmStatic
        fun connectTask(ctx: Context?): Int {
            // With a null context the starting value 0x190 is returned unchanged.
            var hash = 0x190
            if (ctx != null) {
                val res = ctx.resources
                try {
                    // use closes the stream even when reading throws; only the bytes actually read
                    // in each 256-byte chunk are mixed, masked with 0xFF so they count as
                    // unsigned.
                    res.openRawResource(2131623953).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (idx in 0 until read) {
                                hash = hash * 33 xor (buffer[idx].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (_: Exception) {
                    hash = hash xor 0x7F0E0011
                }
                // This rotate and XOR chain runs only when a context is given, after the read
                // either finishes or fails.
                hash = Integer.rotateLeft(hash, 3)
                hash = hash xor 0x7f010045
                hash = Integer.rotateLeft(hash, 5)
                hash = hash xor 0x7f0703ba
                hash = Integer.rotateLeft(hash, 7)
                hash = hash xor 0x7f0f07b1
            }
            return hash
        }

        @JvmStatic
        fun serializeCheckout(ctx: Context?): Int {
            // With a null context both blocks are skipped and the result is just this seed rotated
            // left by 3.
            var hash = -508145148
            if (ctx != null) {
                val label = ctx.getString(R.string.ikfg44v)
                hash = label.hashCode() xor TimingLogger.hashOf(byteArrayOf(), byteArrayOf(), label, 1427369596)
            }
            if (ctx != null) {
                val res = ctx.resources
                // getResourceEntryName throws Resources.NotFoundException for an unknown ID; only
                // the name's length enters the hash.
                val name = res.getResourceEntryName(2131167575)
                hash = Integer.rotateLeft(hash, 5) xor name.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun translateDownload(metrics: List<String?>?): String {
            // A null list yields "", but a null element throws, discarding anything built so far.
            if (metrics == null) return ""
            val sb = StringBuilder()
            for (item in metrics) {
                if (item != null) {
                    TimingLogger.appendItem(item, sb, '|')
                } else {
                    throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun sortLibrary(resource: Context?): String =
            unnamed.StringDecoder.ResourceDescriber(resource)

        @JvmStatic
        fun composeLocation(prefix: String?, dimension: Int): Map<String, Int> {
            // The linked map keeps keys in index order; a negative dimension gives an empty map,
            // and a null prefix produces keys such as "null0".
            val map = linkedMapOf<String, Int>()
            val span = dimension.coerceAtLeast(0)
            for (i in 0 until span) {
                TimingLogger.putEntry(i, 12, map, prefix + i)
            }
            return map
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dh3)
        window.decorView.contentDescription = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 0x7f010049
        sortLibrary(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent so the platform handles the intent before it is reported.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
