/*
 * A broadcast receiver that first reports each broadcast to an analytics tracking helper and then,
 * when the intent is non-null, hands it to a logging helper. Its companion object holds
 * independent static helpers that share no state and need no call order. They hash a raw resource,
 * test a seed's low bits and fill a Bundle with resource ids and a status word. Others
 * XOR-transform strings and bytes, compute population standard deviation, mix integers in rounds,
 * and build small maps and matrices.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class UploadCompleteBroadcastReceiver: BroadcastReceiver() {
    private val seedValues = intArrayOf(0x22, 0xa3, 0xee)

    /**
     * The constructor parameter is not declared as a property, so instances carry no state.
     */
    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(0x10bcf)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The tracking call runs before the null check, so it sees every broadcast, including a
        // null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = UploadCompleteBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

    companion object {
        @JvmStatic
        fun processFile(context: Context?): Int {
            // Each byte updates acc as (acc * 33) xor byte, wrapping in 32 bits; a first byte of
            // 0x01 gives 414 * 33 = 13662, xor 1 = 13663.
            var acc = 0x19e
            if (context != null) {
                val resources = context.resources
                // Hash the raw resource bytes; fall back to a fixed mask when it can't be read
                try {
                    val input = resources.openRawResource(2131623953)
                    // use closes the stream even when reading throws.
                    input.use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val count = stream.read(buffer)
                            // read returns -1 at end of stream, which ends the loop.
                            if (count < 0) break
                            for (i in 0 until count) {
                                val value = buffer[i].toInt() and 0xff
                                acc = acc * 0x21 xor value
                            }
                        }
                    }
                } catch (throwable: Exception) {
                    // The mask is XORed into whatever partial hash was already built, so bytes
                    // read before the failure still count.
                    acc = acc xor 0x7f0e0011
                }
                // The rotate and XOR finish runs only with a context, so a null context returns
                // the starting value 0x19e unchanged.
                acc = acc.rotateLeft(3)
                acc = acc xor 0x7f01004a
                acc = acc.rotateLeft(5)
                acc = acc xor 0x7f07036e
                acc = acc.rotateLeft(7)
                acc = acc xor 0x7f0f0599
            }
            return acc
        }

        @JvmStatic
        fun dispatchTimeline(seed: Long): Boolean {
            // Since rem by 8 is zero only for multiples of 8, the result is true exactly when the
            // seed's low three bits equal those of 0x1866f (all ones); seed 7 gives 0x18668, rem 8
            // = 0, true.
            var working = seed xor 0x1866fL
            working = working.rem(8L)
            val condition = working == 0L
            return condition
        }

        @JvmStatic
        fun balanceReceipt(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgwwtu)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689771)
            // The Long literal wraps to a negative Int; without a context this value is stored as
            // is.
            var status = 0xd44fbe4c.toInt()
            if (context != null) {
                val text = context.getString(2131689771)
                status = status xor TimingLogger.mixBundleText(byteArrayOf(), byteArrayOf(), result, text)
            }
            // The status goes in after the four resource entries.
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
            return result
        }

        @JvmStatic
        fun weavePreview(value: String?): String {
            val result = if (value == null) {
                ""
            } else {
                // Characters are appended from last to first, each code XORed with 0x10, and then
                // reversed back, so the net result keeps the original order: "AB" becomes "QR".
                // Applying it twice returns the input; null gives "".
                val builder = StringBuilder(value.length)
                var index = value.length - 1
                while (index >= 0) {
                    builder.append(value[index].code.xor(0x10).toChar())
                    index -= 1
                }
                val reversed = builder.reverse()
                reversed.toString()
            }
            return result
        }

        @JvmStatic
        fun reconcileImage(anchor: Int): IntArray {
            // Fills anchor plus steps of 6; anchor 5 gives 5, 11, 17, 23.
            val buffer = IntArray(4)
            for (i in 0 until 4) {
                buffer[i] = anchor + i * 6
            }
            return buffer
        }

        @JvmStatic
        fun readCoupon(text: String?): Set<String> {
            // Null text becomes an empty list, so the result is an empty set.
            val pieces = text?.split(*charArrayOf()).orEmpty()
            val collected = LinkedHashSet<String>()
            for (item in pieces) {
                if (item.isNotEmpty()) {
                    // Locale.US keeps case mapping independent of the device locale; the
                    // LinkedHashSet keeps first-seen order and drops repeats that match after
                    // lowercasing.
                    val lower = item.lowercase(Locale.US)
                    collected.add(lower)
                }
            }
            return collected
        }

        @JvmStatic
        fun transformPermission(samples: DoubleArray?): Double {
            val result = if (samples != null) {
                if (samples.isEmpty()) {
                    0.0
                } else {
                    // Divides by n, not n - 1: samples 1 and 3 give mean 2, squared sum 2,
                    // variance 1, result 1.0. Null or empty input gives 0.0.
                    val mean = samples.average()
                    var sum = 0.0
                    for (value in samples) {
                        val delta = value - mean
                        sum += delta * delta
                    }
                    val variance = sum / samples.size
                    val deviation = sqrt(variance)
                    deviation
                }
            } else 0.0
            return result
        }

        @JvmStatic
        fun updateCatalog(body: ByteArray?): ByteArray {
            // Working on a copy leaves the caller's array untouched; XOR with 0x48 is its own
            // inverse, and null yields an empty array.
            val copy = if (body != null) body.copyOf() else ByteArray(0)
            for (index in 0 until copy.size) {
                val original = copy[index]
                val updated = original.toInt().xor(0x48)
                copy[index] = updated.toByte()
            }
            return copy
        }

        @JvmStatic
        fun inspectShare(metadata: List<String>?): String {
            val builder = StringBuilder()
            metadata?.let {
                for (entry in it) {
                    // Every entry, the last included, is followed by '|', so ["a", "b"] gives
                    // "a|b|"; null or an empty list gives "".
                    builder.append(entry).append('|')
                }
            }
            val value = builder.toString()
            return value
        }

        @JvmStatic
        fun evaluateDownload(context: Context?): IntArray {
            // The context is not read; the result is always an empty array, so the sort changes
            // nothing.
            val buffer = intArrayOf()
            buffer.sort()
            return buffer
        }

        @JvmStatic
        fun convertCalendar(tag: String?): Int {
            var digest = 0
            if (tag != null) {
                // Polynomial hash with multiplier 31 starting at 30, wrapping on overflow: "a"
                // gives 31 * 30 + 97 = 1027. An empty tag gives 30, and null gives 0.
                var accumulator = 30
                for (index in tag.indices) {
                    accumulator = 31 * accumulator + tag[index].toInt()
                }
                digest = accumulator
            }
            return digest
        }

        @JvmStatic
        fun decryptPreference(context: Context?): String {
            val value = if (context == null) {
                ""
            } else {
                val resources = context.resources
                val builder = StringBuilder()
                TimingLogger.appendResourcePath(resources, 2131623948, builder, '/', 2131623948)
                TimingLogger.appendResourceTag(builder, ':', resources, R.drawable.xg6u30, '#')
                TimingLogger.resolveString(context, 2131689938, builder)
            }
            return value
        }

        @JvmStatic
        fun decompressInbox(seed: Int, rounds: Int): Int {
            var accumulator = seed
            // Each round picks its mixing step from the low two bits
            for (iteration in 0 until rounds.coerceAtLeast(0)) {
                val strategy = accumulator and 0x03
                when (strategy) {
                    0 -> {
                        accumulator = accumulator shl 1
                        accumulator = accumulator xor 0xd2
                    }

                    1 -> {
                        val shifted = accumulator ushr 1
                        // The iteration index is added after the unsigned shift, so the top bit
                        // becomes zero before the addition.
                        accumulator = shifted + iteration
                    }

                    2 -> {
                        val moved = accumulator.rotateLeft(3)
                        accumulator = moved
                    }

                    else -> {
                        // On iteration 0 the mix is zero, so this case leaves the accumulator
                        // unchanged the first time.
                        val mixed = iteration * 0xd2
                        accumulator = accumulator xor mixed
                    }
                }
            }
            return accumulator
        }

        @JvmStatic
        fun refreshReader(prefix: String?, database: Int): Map<String, Int> {
            val store = LinkedHashMap<String, Int>()
            // A negative count yields an empty map; entries keep insertion order with values index
            // * 4.
            val cycles = database.coerceAtLeast(0)
            for (index in 0 until cycles) {
                // A null prefix is rendered by the template as "null", giving keys "null0",
                // "null1" and so on.
                val key = "${prefix}${index}"
                store.put(key, index * 4)
            }
            return store
        }

        @JvmStatic
        fun measureAuth(buffer: DoubleArray?): Double {
            val result = if (buffer != null) {
                if (buffer.size == 0) {
                    0.0
                } else {
                    // Same population standard deviation as transformPermission, walked with an
                    // explicit iterator.
                    val mean = buffer.average()
                    var acc = 0.0
                    val iterator = buffer.iterator()
                    while (iterator.hasNext()) {
                        val current = iterator.next()
                        val delta = current - mean
                        acc += delta * delta
                    }
                    val variance = acc / buffer.size
                    val deviation = sqrt(variance)
                    deviation
                }
            } else 0.0
            return result
        }

        @JvmStatic
        fun translatePermission(source: Long, iterations: Int): Long {
            var value = source
            for (tick in 0 until iterations.coerceAtLeast(0)) {
                // 64-bit xorshift with shifts 13, 7 and 17; a zero source stays zero, and negative
                // iterations return the source.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun deduplicateActivity(limit: Int, salt: Int): Array<IntArray> {
            // limit sets the column count and salt the row count, each clamped to 0..32.
            val width = limit.coerceAtLeast(0).coerceAtMost(32)
            val height = salt.coerceAtLeast(0).coerceAtMost(32)
            val matrix = Array(height) { row ->
                IntArray(width) { column ->
                    row * 28 xor (column + 28)
                }
            }
            return matrix
        }
    }
}
