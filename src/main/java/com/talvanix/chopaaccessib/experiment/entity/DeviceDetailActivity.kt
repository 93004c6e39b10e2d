/*
 * Hosts a screen that shows the device detail layout and forwards new intents to the push
 * auto-tracking helper. The companion object holds static functions that take a context, string,
 * number or array and return a value derived from it by hashing, bit mixing, byte or character
 * XOR, or simple statistics. The functions that need a context read resources and fall back to a
 * fixed value or an empty result when the context is null. None of them keeps state between calls,
 * so they can run in any order.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.SharedHelpers
import unnamed.StringDecoder

class DeviceDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before the decor view is touched, so the window already holds its
        // content.
        setContentView(R.layout.activity_device_detail)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772040
        buildResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the analytics SDK's push auto-track helper after the platform
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun buildResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return buildString {
                append(resources.getResourcePackageName(R.layout.activity_device_detail))
                append(':')
                append(resources.getResourceTypeName(R.layout.activity_device_detail))
                append('/')
                append(resources.getResourceEntryName(R.layout.activity_device_detail))
            }
        }

        @JvmStatic
        fun registerLibrary(context: Context?): Int {
            val base = if (context == null) {
                -508305667
            } else {
                // Combines the title string's own hash with a seeded hash of it, then folds in the
                // length of a resource entry name before a final left rotation by 3.
                val resName = context.getString(R.string.activity_title_device_detail)
                resName.hashCode() xor SharedHelpers.seededHash(byteArrayOf(), byteArrayOf(), resName, 1422393507)
            }

            val mixed = if (context == null) {
                base
            } else {
                var h = base
                val entry = context.resources.getResourceEntryName(2131166587)
                h = Integer.rotateLeft(h, 5) xor entry.length
                h
            }

            return Integer.rotateLeft(mixed, 3)
        }

        @JvmStatic
        fun filterFile(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167623)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.back_action_description)
            var value = -738510859
            if (context != null) {
                val v = context.getString(R.string.back_action_description)
                value = -738510859 xor SharedHelpers.bundleHash(byteArrayOf(), byteArrayOf(), bundle, v)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun composeActivity(context: Context?): String =
            run { buildResourceName(context) }

        @JvmStatic
        fun measureNetwork(context: Context?): Int {
            // Null context returns 340 unmixed; otherwise every byte of the raw resource updates
            // the hash as h*33 xor byte, with wrapping overflow.
            var h = 340
            if (context == null) {
                return h
            }

            // Hash the raw resource; a read failure still goes through the final mixing.
            try {
                context.resources.openRawResource(R.raw.dgrm_ns_app_route).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = ins.read(buf)
                        if (n < 0) break
                        for (i in 0 until n) {
                            h = (h * 33) xor (buf[i].toInt() and 0xff)
                        }
                    }
                }
            } catch (e: Exception) {
                h = h xor 0x7f0e000c
            }
            // Three rotate-and-xor rounds mix the hash, whether the stream was read fully or the
            // read failed.
            val a = Integer.rotateLeft(h, 3) xor 0x7f010047
            val b = Integer.rotateLeft(a, 5) xor 0x7f0707e0
            val c = Integer.rotateLeft(b, 7) xor 0x7f0f0651
            return c
        }

        @JvmStatic
        fun archiveTheme(text: String?): Set<String> =
            text
                .orEmpty()
                .split(*charArrayOf())
                .asSequence()
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }
                .toCollection(mutableSetOf())

        @JvmStatic
        fun resolveCamera(values: DoubleArray?): Double =
            values
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val avg = it.average()
                    kotlin.math.sqrt(
                        it.fold(0.0) { s, v ->
                            val d = v - avg
                            s + d * d
                        } / it.size
                    )
                }
                ?: 0.0

        @JvmStatic
        fun scheduleFeedback(text: String?): String =
            text.orEmpty().map { (it.code xor 10).toChar() }.joinToString("")

        @JvmStatic
        fun dispatchTelemetry(code: Long): Boolean = ((code xor 59948L) % 4L) == 0L

        @JvmStatic
        fun syncTracking(parts: List<String>?): String =
            parts
                .orEmpty()
                .asSequence()
                .fold(StringBuilder()) { sb, s -> SharedHelpers.appendWithSeparator(s, sb, '|'); sb }
                .toString()

        @JvmStatic
        fun decompressSecurity(width: Int, height: Int): Array<IntArray> =
            Array(kotlin.math.max(0, kotlin.math.min(height, 32))) { y ->
                IntArray(kotlin.math.max(0, kotlin.math.min(width, 32))) { x ->
                    (y * 81) xor (x + 81)
                }
            }

        @JvmStatic
        fun validateGallery(prefix: String?, count: Int): Map<String, Int> =
            (0 until kotlin.math.max(0, count)).fold(LinkedHashMap<String, Int>()) { map, i ->
                SharedHelpers.putEntry(i, 6, map, "${prefix}$i")
                map
            }

        @JvmStatic
        fun compressConsent(value: Int, rounds: Int): Int {
            var v = value
            repeat(kotlin.math.max(0, rounds)) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 141
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 141)
                }
            }
            return v
        }

        @JvmStatic
        fun uploadNavigation(seed: Long, rounds: Int): Long {
            var s = seed
            repeat(kotlin.math.max(0, rounds)) {
                // Xorshift with shifts 13, 7 and 17; a seed of 0 stays 0 for any round count.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun saveReceipt(bytes: ByteArray?): ByteArray = bytes?.let { arr ->
            ByteArray(arr.size) { i -> (arr[i].toInt() xor 77).toByte() }
        } ?: ByteArray(0)

        @JvmStatic
        fun compressContact(text: String?): Int =
            text?.fold(95) { h, c -> h * 31 + c.code } ?: 0
    }

    private val combiner: Combiner = DefaultCombiner()
    private val seedValues = intArrayOf(26, 12, 41)

    interface Combiner { }

    class DefaultCombiner : Combiner
}
