/*
 * Receives broadcasts, hands each one to the push analytics helper, and logs non-null intents
 * through TimingLogger. The companion object holds stateless helpers: a clamped integer grid, a
 * population standard deviation, a seed scrambler, a seeded string hash, and builders for a string
 * and a Bundle from resource ids. The receiver and its helpers share no state, and no call order
 * is needed.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AttachmentAddedReceiver : BroadcastReceiver() {

    /**
     * toString joins a decoded prefix, the weight, a decoded separator, the label and a closing
     * ')' through TimingLogger.appendAndClose.
     */
    data class LabeledWeight(val weight: Int, val label: String) {
        override fun toString(): String = TimingLogger.appendAndClose(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The helper runs before the intent null check, so every delivery is reported, including
        // one with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        intent?.let { safeIntent ->
            val classLabel = AttachmentAddedReceiver::class.java.simpleName
            // The simple class name is passed as both label arguments, along with the fixed value
            // 23.
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), classLabel, classLabel, 23, safeIntent)
        }
    }

    private val weights = intArrayOf(80, 13, 101)
    private val seedValue = LabeledWeight(80, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        // builds a rows-by-columns grid, each side clamped to 0..32.
        @JvmStatic
        fun decryptBilling(
            sections: Int,
            entriesPerSection: Int
        ): Array<IntArray> {
            // The outer array has one row per entriesPerSection and one column per sections, so
            // sections sets the width. A negative value clamps to 0, which gives an empty grid or
            // empty rows.
            val safeSections = sections.coerceIn(0, 32)
            val safeEntries = entriesPerSection.coerceIn(0, 32)
            // Each cell is (column + 21) xor (row * 21): row 0, column 0 gives 21, and row 1,
            // column 0 gives 21 xor 21 = 0.
            return Array(safeEntries) { row ->
                IntArray(safeSections) { column ->
                    (column + 21) xor (row * 21)
                }
            }
        }

        // population standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun resolveProfile(durationsMs: DoubleArray?): Double {
            if (durationsMs == null || durationsMs.isEmpty()) return 0.0

            val mean = durationsMs.average()
            // Dividing the summed squared deviations by the full count, not count minus one, gives
            // the population variance.
            val variance = durationsMs.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, mean, acc)
            } / durationsMs.size
            return sqrt(variance)
        }

        // scrambles the seed; each step is chosen by the low two bits of the current state.
        @JvmStatic
        fun observePreview(seed: Int, iterations: Int): Int {
            var state = seed
            // If iterations is zero or negative, no step runs and the seed comes back unchanged.
            // Example: seed 0 with 2 iterations takes branch 0 to (0 shl 1) xor 0x49 = 73, then
            // branch 1 to (73 ushr 1) + 1 = 37.
            repeat(iterations.coerceAtLeast(0)) { index ->
                state = when (state and 0x3) {
                    0 -> state shl 1 xor 0x49
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 73)
                }
            }
            return state
        }

        // 31-based string hash seeded with 56; 0 for null.
        @JvmStatic
        fun rebuildConfig(value: String?): Int {
            // Each step multiplies by 31 and adds the char code, wrapping on Int overflow; "a"
            // gives 56 * 31 + 97 = 1833.
            return value?.fold(56) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun composeAutomation(context: Context?): String {
            if (context == null) return ""
            val r = context.resources

            val builder = StringBuilder()
            // Order matters: the resource prefix goes into the builder first, then the ':'/'#'
            // segment, and the final call appends a string resource and returns the built text.
            TimingLogger.appendResourcePrefix(r, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceSegment(builder, ':', r, 2131167670, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690115, builder)

        }


        @JvmStatic
        fun validateImport(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2130772041
                )
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xslt_anime_taste1)
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2131690861
                )
            }
            // With a null context the stored checksum is just this constant. Otherwise it is the
            // constant xor a hash of the bundle and string 2131690861.
            var checksum = -735561034
            if (context != null) {
                val text = context.getString(2131690861)
                checksum = -735561034 xor TimingLogger.bundleTextHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            // The checksum key is added last, so the hash above covers only the four resource ids
            // and not the checksum itself.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }
    }

}
