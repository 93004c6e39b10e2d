/*
 * Gathers static helpers on an activity that only sets up its window and forwards new intents to a
 * push auto-track helper. The companion functions are independent of each other: each takes plain
 * values or an optional Context and returns a bundle, collection, hash or transformed copy. Most
 * functions treat null or non-positive input as an early exit, with a fixed result or an empty
 * value. No state is shared between them, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.TimingLogger
import unnamed.StringDecoder

class ContentListActivity : Activity() {
    companion object {

        /**
         * Builds a fresh Bundle holding five Int entries under decoded keys; the first four are
         * fixed resource ids and only the fifth depends on the context.
         */
        @JvmStatic
        fun applyRequest(context: Context?): Bundle = Bundle().apply {
            putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131623952
            )
            putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2130772045
            )

            putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131165963
            )
            putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131690156
            )
            // Without a context the fixed fallback code is stored
            val code = context?.let { 0xd3fe60eb.toInt() xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), this, it.getString(2131690156)) } ?: -738303765
            putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                code
            )
        }

        /**
         * Splits the text into tokens, drops empty ones and lowercases each with Locale.US so the
         * result does not change with the device locale; the LinkedHashSet keeps first-seen order
         * and stores each key once, and null text gives an empty set.
         */
        @JvmStatic
        fun balancePreference(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            text?.split(*CharArray(0))?.forEach { token ->
                if (token.isNotEmpty()) {
                    val key = token.lowercase(java.util.Locale.US)
                    if (key !in result) {
                        result += key
                    }
                }
            }
            return result
        }

        /**
         * Creates keys from the prefix followed by 0 up to capacity minus one, handing each to
         * TimingLogger.putEntry with the shared map; a null prefix produces keys such as "null0",
         * and a negative capacity gives an empty map.
         */
        @JvmStatic
        fun calculateOrder(prefix: String?, capacity: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val bound = kotlin.math.max(0, capacity)
            var index = 0
            while (index < bound) {
                val key = "${prefix}${index}"
                TimingLogger.putEntry(index, 5, result, key)
                index += 1
            }
            return result
        }

        /**
         * Appends every value followed by '|', so the output always ends with the separator: ["a",
         * "b"] gives "a|b|", while both an empty list and null give "".
         */
        @JvmStatic
        fun convertConfig(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            var sb = StringBuilder()
            for (value in values) {
                sb.append(value).append('|')
            }
            return sb.toString()
        }

        /**
         * Mixes a resource string's hash with a TimingLogger digest, then with the length of a
         * resource entry name; without a context only the fixed constant is rotated left by 3.
         */
        @JvmStatic
        fun deliverVideo(context: Context?): Int {
            var value = if (context != null) {
                val view = context.getString(2131690307)
                view.hashCode() xor TimingLogger.sha256(byteArrayOf(), byteArrayOf(), view, 1425226349)
            } else {
                -508214285
            }
            if (context != null) {
                value = Integer.rotateLeft(value, 5) xor context.resources.getResourceEntryName(2131166291).length
            }
            return Integer.rotateLeft(value, 3)

        }

        /**
         * Each round picks a step from the low two bits of the current value. With seed 4 and one
         * repetition, bits 0 shift it to 8, and 8 xor 42 gives 34.
         */
        @JvmStatic
        fun indexPreview(seed: Int, repetitions: Int): Int {
            var value = seed
            val bound = kotlin.math.max(0, repetitions)
            var index = 0
            while (index < bound) {
                when (value and 0x3) {
                    0 -> {
                        value = value shl 1
                        value = value xor 0x2A
                    }

                    1 -> {
                        value = value ushr 1
                        value += index
                    }

                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor index * 42
                }
                index += 1
            }
            return value
        }

        /**
         * Seed 3 becomes 0x8273, which is 33395 and divisible by 5, so the result is true; seed 0
         * gives 33392, remainder 2, so false.
         */
        @JvmStatic
        fun registerReward(seed: Long): Boolean {
            var value = seed
            value = value xor 0x8270L
            return value % 5L == 0L
        }

        /**
         * Applies the 13/7/17 xorshift step once per repetition; a zero seed stays zero for any
         * count, and a repetition count of zero or below returns the seed unchanged.
         */
        @JvmStatic
        fun filterTelemetry(seed: Long, repetitions: Int): Long {
            var state = seed
            val bound = kotlin.math.max(0, repetitions)
            var index = 0
            while (index < bound) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                index += 1
            }
            return state
        }

        /**
         * XORs each byte with 0x2A into a new array, leaving the input untouched; applying it
         * twice restores the original bytes, and null gives an empty array.
         */
        @JvmStatic
        fun partitionVoucher(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            val transformed = ByteArray(bytes.size)
            bytes.indices.forEach { idx ->
                val b = bytes[idx].toInt()
                transformed[idx] = (b xor 0x2A).toByte()
            }
            return transformed
        }

        /**
         * Both sizes are clamped to 0..32, and the outer array has one entry per column. For rows
         * 2 and columns 3 the shape is 3x2; cell [0][0] is 0 xor 79 = 79, and cell [1][0] is 79
         * xor 79 = 0.
         */
        @JvmStatic
        fun convertTask(rows: Int, columns: Int): Array<IntArray> {
            var remaining = rows
            val cols = kotlin.math.max(0, kotlin.math.min(32, columns))
            remaining = kotlin.math.max(0, kotlin.math.min(32, remaining))
            return Array(cols) { x ->
                IntArray(remaining) { y ->
                    val factor = x * 79
                    val offset = y + 79
                    factor xor offset
                }
            }
        }

        /**
         * Fills four slots with an arithmetic step of 3, so a start of 10 gives [10, 13, 16, 19].
         */
        @JvmStatic
        fun joinShare(start: Int): IntArray {
            val array = IntArray(4)
            val count = 4
            for (i in 0 until count) {
                val multi = i * 3
                val sum = start + multi
                array[i] = sum
            }

            return array
        }

        /**
         * Each character is XORed with 0xB, and applying the function twice gives back the input;
         * null text yields "".
         */
        @JvmStatic
        fun readFulfillment(text: String?): String = when {
            text == null -> ""
            else -> buildString(text.length) {
                for (i in text.indices.reversed()) {
                    append((text[i].code xor 0xB).toChar())
                }
                // Restores the original character order
                reverse()
            }
        }

        /**
         * Builds a "package:type/entry" description of the same layout id that onCreate inflates;
         * without a context it returns "".
         */
        @JvmStatic
        fun bindIdentity(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val id = 2131428200
            return buildString {
                append(resources.getResourcePackageName(id))
                append(':')
                append(resources.getResourceTypeName(id))
                append('/')
                append(resources.getResourceEntryName(id))
            }
        }

        /**
         * Polynomial hash with base 31 starting from 41: "a" gives 41 * 31 + 97 = 1368, an empty
         * string gives 41 and null gives 0.
         */
        @JvmStatic
        fun extractReader(text: String?): Int {
            if (text == null) {
                return 0
            }
            var acc = 41
            for (ch in text) {
                acc = 31 * acc + ch.code
            }
            return acc
        }

        /**
         * Without a context it returns 234 at once and skips the final mixing below.
         */
        @JvmStatic
        fun loadApp(context: Context?): Int {
            if (context == null) {
                return 234
            }
            val resources = context.resources
            var value = 234
            try {
                // The raw resource is read in 256-byte chunks, and use closes the stream even when
                // a read throws.
                resources.openRawResource(2131623954).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        for (index in 0 until read) {
                            // Masking with 0xFF folds each byte in as an unsigned 0..255 value.
                            value = (value * 33) xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed open or read keeps whatever was hashed so far and marks it with this
                // XOR before the common mixing.
                value = value xor 0x7f0e0012
            }
            value = Integer.rotateLeft(value, 3)
            value = value xor 0x7f01004e
            value = Integer.rotateLeft(value, 5)
            value = value xor 0x7f070586
            value = Integer.rotateLeft(value, 7)
            value = value xor 0x7f0f056d
            return value
        }

        /**
         * Returns the population standard deviation, dividing by the count rather than count minus
         * one; [1.0, 3.0] has mean 2, squared deviations summing to 2, and result sqrt(1) = 1.
         * Null or empty input gives 0.0.
         */
        @JvmStatic
        fun allocateIdentity(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
        
            var sum = 0.0
            for (item in data) sum += item
            val mean = sum / data.size
        
            var variance = 0.0
            for (item in data) {
                val diff = item - mean
                variance += diff * diff
            }
        
            return Math.sqrt(variance / data.size)
        }
    }

    private val weights = intArrayOf(20, 20, 99)
    private val seedValue = LabeledWeight(20, StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()))

    /**
     * The layout is set before the decor view is touched.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428200)
        window.decorView.contentDescription = (StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // View.setTag(Object) holds a single tag, so the next call replaces this one.
        window.decorView.setTag(2131623954)
        window.decorView.setTag(2130772040)
        bindIdentity(this)
    }

    /**
     * Pairs a weight with a label; two instances are equal when both fields match, which keeps
     * equals and hashCode consistent.
     */
    class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            val self = this
            if (self === other) {
                return true
            }
            if (other !is LabeledWeight) {
                return false
            }
            val that = other
            return if (self.weight != that.weight) {
                false
            } else self.label == that.label
        }

        /**
         * Computes 31 * weight + label.hashCode(), so weight 2 with label "a" gives 62 + 97 = 159.
         */
        override fun hashCode(): Int {
            var tmp = weight
            var result = 31 * tmp.hashCode()
            tmp = label.hashCode()
            result += tmp
            return result
        }

        /**
         * Wraps the weight and label between decoded text and a closing ')'.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(
               byteArrayOf(), byteArrayOf()))
            return sb.append(weight)
                .append(StringDecoder.decode(
                byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
        }
    }

    /**
     * Calls super first, then passes the activity and the new intent to the push helper.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
