/*
 * An Activity whose companion object holds static helpers that turn strings, bytes, numbers and
 * app resources into hashes, grids, maps and strings. The helpers share no state: each reads only
 * its arguments, the given Context's resources, or calls into TimingLogger. onCreate sets the
 * xgr2ua layout, tags the decor view and calls mergeAuth, discarding its result. onNewIntent
 * passes the new intent to PushAutoTrackHelper after the superclass call.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class SummaryDetailActivity : Activity() {

    data class WeightedLabel(val weight: Int, val label: String)

    companion object {
        @JvmStatic
        fun validateShare(input: String?): Int = input?.fold(75) { acc, c -> 31 * acc + c.code } ?: 0

        @JvmStatic
        fun replicateCollection(input: List<String?>?): String {
            // A null list yields an empty string. Each item goes to
            // TimingLogger.appendWithSeparator with the shared builder and '|', so that method
            // decides the output format.
            if (input == null) return ""
            val builder = StringBuilder()
            for (item in input) {
                TimingLogger.appendWithSeparator(item as String?, builder, '|')
            }
            return builder.toString()
        }

        /**
         * XORs each byte with 0x1F, so applying the method twice restores the input; for example,
         * 0x20 becomes 0x3F. A null input gives an empty array.
         */
        @JvmStatic
        fun routeInbox(input: ByteArray?): ByteArray =
            input?.map { (it.toInt() xor 0x1F).toByte() }?.toByteArray() ?: ByteArray(0)

        // Hashes the bundled raw resource and folds the result with fixed constants.
        @JvmStatic
        fun routeCertificate(context: Context?): Int {
            var result = 221
            // With no context, the method returns 221 without reading the resource or applying the
            // final rotations.
            if (context == null) return result

            try {
                // use closes the stream even if a read throws. Any exception, including a missing
                // resource, is caught below and mixed into the result instead of propagating.
                context.resources.openRawResource(R.raw.oq).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val count = stream.read(buffer)
                        if (count < 0) break
                        for (i in 0 until count) {
                            // The multiply happens before xor, and masking with 0xFF keeps
                            // negative bytes from sign-extending.
                            result = result * 33 xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                result = result xor 0x7F0E000B
            }

            // These rotations run on both the success path and the exception path.
            result = result.rotateLeft(3) xor 0x7F010048
            result = result.rotateLeft(5) xor 0x7F0704DF
            result = result.rotateLeft(7) xor 0x7F0F07B7
            return result
        }

        @JvmStatic
        fun evaluatePreference(width: Int, height: Int): Array<IntArray> {
            // Clamping caps the grid at 32x32 and turns negative sizes into an empty array instead
            // of an exception. For example, row 1, column 0 holds 92 xor 92 = 0.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { col -> (row * 92) xor (col + 0x5C) }
            }
        }

        @JvmStatic
        fun normalizeApp(context: Context?): Int {
            val appName = context?.getString(2131691472)
            var score = if (appName != null) {
                appName.hashCode() xor TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), appName, 1423681216)
            } else {
                -508264128
            }
            context?.let {
                // getResourceEntryName throws if the id does not exist, and that exception
                // propagates to the caller.
                val marker = it.resources.getResourceEntryName(2131167429)
                score = score.rotateLeft(5) xor marker.length
            }
            return score.rotateLeft(3)
        }

        @JvmStatic
        fun normalizeIdentity(byte: Int): IntArray = IntArray(4) { offset -> byte + offset * 0xC }

        /**
         * Returns true when the XOR result is a multiple of 4, including negative multiples; for
         * example, 0xB1B5 gives 0, which is true.
         */
        @JvmStatic
        fun readAsset(name: Long): Boolean = (name xor 0xB1B5L) % 4L == 0L

        // Population standard deviation of the given values.
        @JvmStatic
        fun serializeDashboard(values: DoubleArray?): Double {
            // Returning early avoids dividing by zero, which would produce NaN.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (value in values) {
                val delta = value - mean
                acc += delta * delta
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun observeContent(seed: Int, rounds: Int): Int {
            var acc = seed
            var i = 0
            while (i < rounds) {
                // The low two bits of acc pick the next step, and a non-positive rounds value
                // returns seed unchanged. For example, seed 4 takes branch 0 and becomes 8 xor 40
                // = 32.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0x28
                    1 -> (acc ushr 1) + i
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (i * 0x28)
                }
                i++
            }
            return acc
        }

        @JvmStatic
        fun mergeAuth(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val pkg = resources.getResourcePackageName(R.layout.xgr2ua)
            val type = resources.getResourceTypeName(R.layout.xgr2ua)
            val entry = resources.getResourceEntryName(R.layout.xgr2ua)
            // Produces a name of the form package:type/entry.
            return pkg + ':' + type + '/' + entry
        }

        @JvmStatic
        fun balanceFilter(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Negative counts produce an empty map, and a null prefix gives keys such as "null0".
            // LinkedHashMap keeps the keys in insertion order.
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(index, 18, map, prefix + index)
            }
            return map
        }
    }

    private val weights = intArrayOf(58, 31, 191)

    private val seedValue = WeightedLabel(58, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgr2ua)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        // setTag(Object) holds a single tag, so this call replaces the one set on the line above.
        window.decorView.setTag(2130772044)
        mergeAuth(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
