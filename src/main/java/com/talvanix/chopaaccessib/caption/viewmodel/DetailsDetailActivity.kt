/*
 * An activity that shows the details layout and forwards new intents to an analytics helper, plus
 * a companion object of static helpers that each stand alone and share no state. The helpers fall
 * into a few groups: resource lookups that build strings or hashes from a Context, integer mixers
 * driven by a seed and a round count, character and byte XOR transforms, and small builders of
 * grids, sets and maps. Every helper takes nullable or out-of-range input and returns an empty or
 * fixed value instead of throwing.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class DetailsDetailActivity: Activity() {
    private val weights = intArrayOf(49, 103, 177)
    /**
     * WeightedLabel's constructor parameter is not declared val or var, so the 87917L seed is not
     * kept as a property.
     */
    private val cursor = WeightedLabel(87917L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_detail)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623946)
        window.decorView.setTag(2130772037)
        // The returned description string is discarded; the call only performs the resource
        // lookups against this activity.
        describeResource(this)

    }

    /**
     * The state argument only exists during construction; instances expose no members.
     */
    class WeightedLabel(state: Long)

    companion object {
        @JvmStatic
        fun publishWorkspace(offset: Int): IntArray = IntArray(4) { idx -> idx * 3 + offset }

        @JvmStatic
        fun parseDelivery(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Result shape is name/type:entry#string, mixing two resource ids with one string
            // resource; a null context yields an empty string.
            return buildString {
                append(resources.getResourceName(2131623945))
                append('/')
                append(resources.getResourceTypeName(2131623945))
                append(':')
                append(resources.getResourceEntryName(2131167200))
                append('#')
                append(context.getString(R.string.string_savetochoose))

            }
        }

        @JvmStatic
        fun evaluateExport(seed: Int, rounds: Int): Int {
            var value = seed
            // Negative rounds are clamped to zero, so the seed comes back unchanged; the low two
            // bits pick the branch each round, e.g. seed 5 with 2 rounds goes 5 to 2 (halved plus
            // round 0) to 16 (rotated left by 3).
            repeat(max(0, rounds)) { round ->

                value = when (value and 3) {
                    // Infix operators evaluate left to right, so this is (value shl 1) xor 0x44;
                    // seed 4 gives 8 xor 68 = 76.
                    0 -> value shl 1 xor 0x44
                    1 -> (value ushr 1) + round
                    2 -> value.rotateLeft(3)
                    else -> value xor (round * 68)
                }
            }
            return value
        }

        @JvmStatic
        fun rebuildAuth(context: Context?): Int {
            // Fixed starting value is returned, rotated left by 3, when context is null, because
            // both mixing steps are skipped.
            var signal = -508316275
            if (context != null) {
                val label = context.getString(R.string.hierarchy)
                val advance = TimingLogger.scrambleLabel(byteArrayOf(), byteArrayOf(), label, 1422064659)
                signal = label.hashCode() xor advance
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166955)
                // The entry name's length is folded in after a 5-bit rotation, so only its length,
                // not its text, affects the result.
                signal = signal.rotateLeft(5) xor entry.length
            }
            return signal.rotateLeft(3)
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds package:type/entry for the activity's own layout resource; null context
            // returns an empty string.
            return buildString {
                append(resources.getResourcePackageName(R.layout.activity_details_detail))
                append(':')
                append(resources.getResourceTypeName(R.layout.activity_details_detail))
                append('/')
                append(resources.getResourceEntryName(R.layout.activity_details_detail))
            }
        }
        @JvmStatic
        fun transformClipboard(width: Int, height: Int): Array<IntArray> {
            val rows = max(0, min(32, height))
            val cols = max(0, min(32, width))
            // Both sizes are clamped to 0..32, so negative input yields an empty array; row 2,
            // column 0 gives 162 xor 81 = 243.
            return Array(rows) { row -> IntArray(cols) { col -> row * 81 xor (col + 81) } }
        }
        @JvmStatic
        fun parseResponse(width: Int, height: Int): Array<IntArray> {
            val rows = max(0, min(32, height))
            val cols = max(0, min(32, width))
            // Same clamping as transformClipboard with multiplier and offset 33; row 1, column 0
            // gives 33 xor 33 = 0.
            return Array(rows) { row -> IntArray(cols) { col -> row * 33 xor (col + 33) } }
        }

        @JvmStatic
        fun mergePreview(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(max(0, rounds)) { round ->

                value = when (value and 3) {
                    0 -> value shl 1 xor 0x26
                    1 -> (value ushr 1) + round
                    2 -> value.rotateLeft(3)
                    else -> value xor (round * 38)
                }
            }
            return value
        }


        // Flips bit 3 of every character, keeping the original order.
        @JvmStatic
        fun downloadGallery(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            var index = text.length - 1
            while (index >= 0) {
                // The character 'a' (97) becomes 'i' (105); applying the method twice restores the
                // input.
                builder.append((text[index].code xor 0x08).toChar())
                index--
            }
            // Reversing undoes the backward walk.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun inspectChannel(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            list.forEach { item ->
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseFilter(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166281)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.hano)
                var size = -736396110
                if (context != null) {
                    val label = context.getString(R.string.hano)
                    // The hash receives this bundle after the four earlier putInt calls, so those
                    // entries are part of its input; without a context the fixed default is stored
                    // instead.
                    size = 0xd41b7cb2.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), size)
            }
            return bundle
        }


        // Population standard deviation of the samples.
        @JvmStatic
        fun reconcileMedia(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by zero; [2.0, 4.0] has mean 3,
            // squared deviations summing to 2, and result sqrt(2 / 2) = 1.
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var sum = 0.0
            samples.forEach { sample ->
                val diff = sample - mean
                sum += diff * diff
            }
            return sqrt(sum / samples.size)
        }

        @JvmStatic
        fun translateCart(code: Long): Boolean = ((code xor 0x17ccaL) % 8).toInt() == 0

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun partitionReward(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(max(0, rounds)) {

                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                // Seed 1 with one round becomes 8193, then 8257, then 1082269761; non-positive
                // rounds return the seed unchanged.
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun refreshCredential(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.indices.reversed()) {
                // XOR with 0x15 turns 'a' (97) into 't' (116); the backward walk is undone by the
                // reverse below, so order is preserved and a second call restores the input.
                builder.append((text[index].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun compareActivity(context: Context?): String = describeResource(context)

        @JvmStatic
        fun inspectAddress(text: String?): Int {
            if (text == null) return 0
            var acc = 44
            text.forEach { ch ->

                acc = acc * 31 + ch.code
            }
            return acc
        }

        @JvmStatic
        fun applyNetwork(text: String?): Set<String> {
            val set = linkedSetOf<String>()
            // A null text skips splitting and returns an empty set; tokens are lowercased with
            // Locale.US so results do not depend on the device locale, and the linked set keeps
            // first-seen order while dropping duplicates.
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {

                    set.add(token.lowercase(Locale.US))
                }
            }
            return set
        }

        // Hashes the raw resource; a read failure only alters the seed value.
        @JvmStatic
        fun validateInbox(context: Context?): Int {
            var checksum = 213
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.icon).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            repeat(read) { idx ->
                                checksum = (checksum * 33) xor (buffer[idx].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (error: Exception) {
                    checksum = checksum xor 0x7F0E000E
                }
                // These three rotate-and-XOR steps run whether or not the read succeeded; only a
                // null context returns the untouched 213.
                checksum = checksum.rotateLeft(3) xor 0x7F01004D
                checksum = checksum.rotateLeft(5) xor 0x7F0709CD
                checksum = checksum.rotateLeft(7) xor 0x7F0F0343
            }
            return checksum
        }

        @JvmStatic
        fun updateInventory(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; XOR with 0x0C is its own
            // inverse, so two calls give back the original bytes.
            val result = bytes.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x0C).toByte()
            }
            return result
        }

        @JvmStatic
        fun validateResponse(text: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { index ->

                map["$text$index"] = index * 14
            }
            return map
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // super runs first so the activity handles the intent before the analytics helper records
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
