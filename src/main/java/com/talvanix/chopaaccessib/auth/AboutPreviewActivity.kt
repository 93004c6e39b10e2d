/*
 * Shows the beac layout and passes each new intent to an analytics helper. A companion object
 * holds static utilities that use no activity state: they hash strings, raw resource bytes and
 * resource names, compute a standard deviation, and build small maps, arrays and joined strings.
 * Most methods with nullable input return a fixed default when that input is null.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

import kotlin.math.max
import kotlin.math.sqrt

class AboutPreviewActivity : Activity() {
    private val seedValues = intArrayOf(38, 186, 111)
    private val seedValue = WeightedLabel(seedValues.first(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    data class WeightedLabel(val weight: Int, val label: String)
    companion object ResourceNames {
        @JvmStatic
        fun prepareInvoice(input: String?): Int {
            if (input == null) return 0
            // Polynomial hash with base 31, starting from 53 and wrapping on overflow. "a" gives
            // 53*31+97 = 1740, and an empty string returns 53.
            var hash = 53
            input.forEach { hash = (hash * 31) + it.code }
            return hash
        }

        @JvmStatic
        fun rebuildDatabase(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds "package:type/entry" for the same layout that onCreate inflates.
            return resources.getResourcePackageName(R.layout.beac) +
                ":" + resources.getResourceTypeName(R.layout.beac) +
                "/" + resources.getResourceEntryName(R.layout.beac)
        }

        @JvmStatic
        fun routeWeb(queryDigest: Long): Boolean = (queryDigest xor 0x16BD8L) % 4L == 0L

        @JvmStatic
        fun deduplicatePlayer(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var variance = 0.0
            samples.forEach { variance += (it - mean) * (it - mean) }
            // Divides by n, which gives the population standard deviation: [1.0, 3.0] has mean 2,
            // squared deviations summing to 2, and result 1.0.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun foldFeedback(channel: String?, total: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            for (i in 0 until max(0, total)) {
                // A null channel concatenates as "null", giving keys "null0", "null1", and so on.
                // The linked map keeps insertion order, and a total of zero or less yields an
                // empty map.
                result[channel + i] = i * 17
            }
            return result
        }

        // Null and empty lists both give "", while ["a","b"] gives "a|b|".
        @JvmStatic
        fun parseContent(tokens: List<String>?): String =
            tokens?.let { list ->
                buildString {
                    // every token is followed by the separator
                    list.forEach { append(it).append('|') }
                }
            } ?: ""

        @JvmStatic
        fun scheduleMetadata(sizeHint: Int, depth: Int): Int {
            var state = sizeHint
            repeat(max(0, depth)) { i ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xFE
                    1 -> (state ushr 1) + i
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (i * 0xFE)
                }
            }
            return state
        }
        @JvmStatic
        fun updateVideo(base: Int): IntArray =
            IntArray(4) { index -> base + (index * 0xB) }

        @JvmStatic
        fun routeAddress(context: Context?): Int {
            // With no context, the seed is returned as is and the final mixing below is skipped.
            if (context == null) return 0x15A
            var value = 0x15A
            try {
                context.resources.openRawResource(R.raw.sdk_config).use {
                    val buffer = ByteArray(256)
                    var read: Int
                    // read returns -1 at end of stream, which ends the loop. Only the first read
                    // bytes of each chunk are folded in.
                    while (it.read(buffer).also { count -> read = count } >= 0) {
                        for (i in 0 until read) {
                            value = (buffer[i].toInt() and 0xFF) xor (value * 0x21)
                        }
                    }
                }
            } catch (e: Exception) {
                // a failed read keeps the partial hash, marked with the resource id
                value = value xor R.raw.sdk_config
            }
            return 0x7F0F0458 xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(value, 3) xor 0x7F01004D, 5) xor 0x7F07039F,
                7
            )
        }
        @JvmStatic
        fun parseLibrary(context: Context?): Int {
            val contextHash = context?.getString(R.string.menuitem_help)?.let {
                it.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), it, 1423263956)
            } ?: -0x1E4BB354
            // Only the length of the entry name is mixed in. With no context, entryHash equals
            // contextHash.
            val entryHash = context?.resources?.getResourceEntryName(R.dimen.dp_4_1)?.length?.let {
                Integer.rotateLeft(contextHash, 5) xor it
            } ?: contextHash
            return Integer.rotateLeft(entryHash, 3)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reports the new intent to the analytics helper after the platform's own handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.beac)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        window.decorView.tag = R.anim.xgj2
        rebuildDatabase(this)
    }
}
