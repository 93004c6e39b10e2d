/*
 * Receives broadcasts, hands every delivery to an auto-tracking hook and, when an intent is
 * present, logs it under the receiver's class name. The companion holds static helpers that share
 * no state and need no call order. Some derive numbers from resources loaded through a Context: a
 * drawable's size, an animation's timing, or a string's characters. Others transform plain inputs
 * with xor, shifts or folds, and the rest build maps or sets through TimingLogger.
 * allocateLocation, encryptCart and enqueuePreview return zero for a null Context, while
 * catalogProduct then just skips its lookup.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlaybackActionBroadcastReceiver : BroadcastReceiver() {
    interface PlaybackCombiner

    class EmptyCombiner : PlaybackCombiner

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // Runs on every delivery, even with a null intent, so tracking also sees broadcasts that
        // are not logged.
        PushAutoTrackHelper.onBroadcastReceiver(
            this,
            context,
            intent,
        )
        if (intent != null) {
            // simpleName is read from the runtime class, so a subclass would log under its own
            // name.
            val simpleName = javaClass.simpleName
            TimingLogger.logIntent(
                byteArrayOf(),
                byteArrayOf(),
                simpleName,
                simpleName,
                23,
                intent,
            )
        }
    }

    private val stateTable = intArrayOf(0x2d, 0x3f, 0xf7)

    private val combiner: PlaybackCombiner = EmptyCombiner()

    companion object {
        @JvmStatic
        fun decryptHistory(
            a: Int,
            b: Int,
        ): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative argument yields an empty dimension
            // and a large one is capped at 32.
            val width = a.coerceIn(0, 32)
            val height = b.coerceIn(0, 32)
            // Each cell is (x + 0x37) xor (y * 0x37); for example, x=1, y=1 gives 0x38 xor 0x37 =
            // 0x0F.
            return Array(height) { y ->
                IntArray(width) { x -> (x + 0x37) xor (y * 0x37) }
            }
        }

        @JvmStatic
        fun balanceIdentity(seed: Int): IntArray {
            // Four values spaced by 11; for example, seed 5 gives [5, 16, 27, 38].
            return IntArray(4) { index -> seed + (index * 11) }
        }

        @JvmStatic
        fun allocateLocation(context: Context?): Long =
            if (context == null) {
                0L
            } else {
                // Width fills the high 32 bits and height the low 32, masked so that a negative
                // height cannot sign-extend over the width. Every bit flips when the drawable is
                // stateful. For example, a 24x24 non-stateful drawable gives 0x0000001800000018.
                val drawable = context.resources.getDrawable(com.talvanix.chopaaccessib.R.drawable.xg2qww)
                (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL) xor
                    if (drawable.isStateful) {
                        -1L
                    } else {
                        0L
                    }
            }

        @JvmStatic
        fun catalogProduct(context: Context?): Map<String, Int> {
            // If two decoded keys are equal, the later pair replaces the earlier one, so the map
            // can hold fewer than five entries.
            val map =
                mutableMapOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623953,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772043,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166760,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131689674,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429492,
                )
            // The lookup runs only with a non-null Context and a present key, and the value from
            // getMapValue must be a Number or the cast throws ClassCastException.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.getMapValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResolvedValue(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun encryptCart(context: Context?): Int =
            if (context == null) {
                0
            } else {
                val spec =
                    AnimationUtils.loadAnimation(
                        context,
                        2130772046,
                    )
                val duration = spec.duration
                // For example, a duration of 300 ms and an offset of 50 ms give 31*300 + 50 =
                // 9350. The interpolator hash is xored in only when an interpolator is set.
                var mixed = 31L * duration + spec.startOffset
                if (spec.interpolator != null) {
                    mixed = mixed xor TimingLogger.hashInterpolator(spec).toLong()
                }
                // Fold the high half into the low half
                ((mixed ushr 32) xor mixed).toInt()
            }

        @JvmStatic
        fun compareSubscription(values: List<String?>?): String =
            values?.let { list ->
                StringBuilder().apply {
                    // Elements are appended with '|' as separator, and a null element throws
                    // NullPointerException partway through. A null list yields an empty string.
                    list.forEach { value ->
                        TimingLogger.appendWithSeparator(
                            value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            this,
                            '|',
                        )
                    }
                }.toString()
            } ?: ""

        @JvmStatic
        fun decompressCoupon(
            seedValue: Long,
            rounds: Int,
        ): Long {
            // Negative rounds count as zero, so the seed comes back unchanged, and a zero seed
            // stays zero because each step only shifts and xors it.
            var seed = seedValue
            // xorshift rounds
            repeat(rounds.coerceAtLeast(0)) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
            }
            return seed
        }

        @JvmStatic
        fun parseEditor(samples: DoubleArray?): Double =
            samples?.takeIf(DoubleArray::isNotEmpty)?.let {
                // The accumulated sum is divided by size and square-rooted, and
                // accumulateDeviation decides how each sample contributes against the mean. Null
                // or empty input returns 0.0 before any division by zero.
                val mean = it.average()
                kotlin.math.sqrt(it.fold(0.0) { sum, value -> TimingLogger.accumulateDeviation(value, mean, sum) } / it.size)
            } ?: 0.0

        // Xors each byte with 0x68 into a new array of the same size, so applying it twice
        // restores the input; for example, 0x41 becomes 0x29. Null gives an empty array.
        @JvmStatic
        fun mergeAttachment(values: ByteArray?): ByteArray =
            values?.let { array ->
                ByteArray(array.size) { index -> (array[index].toInt() xor 0x68).toByte() }
            } ?: ByteArray(0)

        @JvmStatic
        fun refreshNotification(
            seed: Int,
            steps: Int,
        ): Int {
            // Negative steps leave the seed unchanged. For example, seed 4 with 2 steps: index 0
            // takes branch 0, giving 8 xor 0xbd = 181. Index 1 then takes branch 1, giving 90 + 1
            // = 91.
            var value = seed
            // Each step is chosen by the low two bits of the current value
            repeat(steps.coerceAtLeast(0)) { index ->
                value =
                    when (value and 3) {
                        0 -> (value shl 1) xor 0xbd
                        1 -> (value ushr 1) + index
                        2 -> value.rotateLeft(3)
                        else -> value xor (index * 0xbd)
                    }
            }
            return value
        }

        @JvmStatic
        fun enqueuePreview(context: Context?): Int =
            if (context == null) {
                0
            } else {
                val text = context.getString(2131691193)
                // The length from stringLength bounds the loop, so it must not exceed text.length
                // or indexing throws.
                val length = TimingLogger.stringLength(byteArrayOf(), byteArrayOf(), text)
                var hash = 0
                for (index in 0 until length) {
                    val char = text[index]
                    // Letters and digits fold in case-insensitively as hash*31 + lowercase code,
                    // and other characters are xored in; for example, "Ab" gives 97*31 + 98 =
                    // 3105.
                    hash = if (char.isLetterOrDigit()) (hash * 0x1f) + char.lowercaseChar().code else hash xor char.code
                }
                hash
            }

        @JvmStatic
        fun processContent(value: String?): String =
            value?.let { source ->
                // XOR each char with 0x11, keeping the original order
                buildString(source.length) {
                    // Characters are appended last to first and reversed() restores the order.
                    // Applying the function twice returns the input; for example, 'A' (0x41)
                    // becomes 'P' (0x50).
                    for (index in source.length - 1 downTo 0) append((source[index].code xor 0x11).toChar())
                }.reversed()
            } ?: ""

        @JvmStatic
        fun enqueueMigration(
            namespace: String?,
            size: Int,
        ): Map<String, Int> =
            mutableMapOf<String, Int>().apply {
                // One putIndexedEntry call is made per index, keyed by namespace plus index. A
                // null namespace gives keys like "null0", and a negative size gives an empty map.
                repeat(size.coerceAtLeast(0)) { index ->
                    TimingLogger.putIndexedEntry(index, 5, this, "$namespace$index")
                }
            }

        @JvmStatic
        fun downloadMetadata(value: String?): Set<String> =
            mutableSetOf<String>().apply {
                // Null input gives an empty set. Empty tokens are skipped, and each remaining
                // token is case-converted with Locale.US and added to this set, so tokens that
                // convert alike are kept once.
                value?.split(*charArrayOf())?.filter { token -> token.isNotEmpty() }?.forEach { token ->
                    val locale = Locale.US
                    val converted =
                        TimingLogger.convertCase(
                            byteArrayOf(),
                            byteArrayOf(),
                            locale,
                            token,
                            locale,
                        )
                    TimingLogger.addToSet(
                        byteArrayOf(),
                        byteArrayOf(),
                        converted,
                        this,
                        converted,
                    )
                }
            }

        @JvmStatic
        fun aggregateSecurity(value: String?): Int =
            value?.fold(19) { hash, char -> (hash * 0x1f) + char.code } ?: 0
    }
}
