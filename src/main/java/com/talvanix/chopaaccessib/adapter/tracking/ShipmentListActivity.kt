/*
 * Sets up a plain activity that inflates a layout, tags its window's root view and forwards new
 * intents to the Sensors Analytics push tracker. Its companion object holds standalone static
 * helpers that share no state with each other or with the activity. They fall into a few groups:
 * integer and long mixers, polynomial string hashes, single-byte XOR maskers, string joiners, map
 * and grid builders, and a few that read resources through a Context. Every helper that takes a
 * nullable argument returns a fixed fallback (zero, empty or a constant) on null rather than
 * failing, except the joiners, which throw on a null element.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.PerfLogger
import unnamed.StringDecoder

class ShipmentListActivity : Activity() {
    private val seedValues = intArrayOf(88, 172, 23)
    private val seedValue = WeightedLabel(88, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xg30j2)

        val node: View = window.decorView
        node.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // View.setTag with a single argument replaces any previous tag, so only the value set on
        // the next line stays on the decor view.
        node.setTag(2131623951)
        node.setTag(R.anim.xgj2)
        // The returned package name is discarded.
        aggregateImage(this)
    }

    public override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Runs after the superclass call so the tracker sees the intent the activity has already
        // received.
        PushAutoTrackHelper.onNewIntent(this, newIntent)
    }

    data class WeightedLabel(val weight: Int, val label: String)

    companion object {
        @JvmStatic
        fun archiveBookmark(context: Context?): Int {
            var result: Int
            if (context != null) {
                val value = context.getString(2131689977)
                val mixed = PerfLogger.mixKey(byteArrayOf(), byteArrayOf(), value, 1427015731)
                // XOR folds the string's own hashCode with the helper's mixed value, so the
                // resource text affects both operands.
                result = value.hashCode() xor mixed
            } else {
                result = -508156563
            }
            if (context != null) {
                val resources: Resources = context.getResources()
                val value2 = resources.getResourceEntryName(2131166317)
                // Rotating before the XOR spreads earlier bits so the short entry-name length does
                // not just overwrite the low bits.
                result = result.rotateLeft(5) xor value2.length
            }
            result = result.rotateLeft(3)
            return result
        }

        @JvmStatic
        fun balanceComment(seed: Long, rounds: Int): Long {
            var state = seed

            var index = 0
            // Negative rounds are clamped to 0, so the seed is returned unchanged.
            val limit = java.lang.Math.max(0, rounds)

            // xorshift rounds
            while (index < limit) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                index++
            }

            return state
        }

        @JvmStatic
        fun bindLibrary(input: String?): Set<String> {
            // A LinkedHashSet keeps first-insertion order and collapses duplicate entries; null
            // input yields an empty set.
            val output = LinkedHashSet<String>()
            if (input != null) {
                val parts = input.split(*charArrayOf())
                for (part in parts) {
                    if (part.length > 0) {
                        val normalized = PerfLogger.normalizeTag(
                            byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US
                        )
                        PerfLogger.addTag(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                    }
                }
            }
            return output
        }

        @JvmStatic
        fun compareTheme(parts: MutableList<String?>?): String {
            if (parts == null) {
                return ""
            } else {
                val builder = StringBuilder()
                for (part in parts) {
                    if (part == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    PerfLogger.appendSegment(part, builder, '|')
                }
                return builder.toString()
            }
        }

        @JvmStatic
        fun copyCalendar(base: Int): IntArray {
            val values = IntArray(4)
            var index = 0
            while (index < 4) {
                values[index] = base + index * 12
                index++
            }
            return values
        }

        @JvmStatic
        fun dispatchPreview(seed: Int): IntArray {
            val values = IntArray(4)
            var index = 0
            while (index < 4) {
                values[index] = seed + index * 12
                index++
            }
            return values
        }

        @JvmStatic
        fun filterAttachment(value: String?): String {
            if (value == null) {
                return ""
            } else {
                val builder = StringBuilder(value.length)
                // The loop walks backwards and the final reverse restores the order, so each
                // character ends up XORed with 24 in its original position, e.g. 'a' (97) becomes
                // 'y' (121); running the result through again gives back the input.
                var index = value.length - 1
                while (index >= 0) {
                    builder.append((value.get(index).code xor 24).toChar())
                    index--
                }
                return builder.reverse().toString()
            }
        }

        @JvmStatic
        fun foldFeedback(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            } else {
                // Works on a copy, so the caller's array is never modified; XOR with 40 undoes
                // itself when applied twice.
                val output = input.copyOf()

                var index = 0
                val size = output.size
                while (index < size) {
                    output[index] = (output[index].toInt() xor 40).toByte()
                    index++
                }
                return output
            }
        }

        @JvmStatic
        fun formatReward(parts: MutableList<String?>?): String {
            if (parts == null) {
                return ""
            } else {
                val builder = StringBuilder()
                for (part in parts) {
                    if (part == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    PerfLogger.appendSegment(part, builder, '|')
                }
                return builder.toString()
            }
        }

        @JvmStatic
        fun groupTimeline(label: String?, rounds: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()

            var index = 0
            val limit = java.lang.Math.max(0, rounds)
            while (index < limit) {
                // Keys are the label followed by the index, e.g. "tab0", "tab1"; StringBuilder
                // appends a null label as the text "null".
                PerfLogger.putEntry(index, 11, output, StringBuilder().append(label).append(index).toString())
                index++
            }
            return output
        }

        @JvmStatic
        fun indexReceipt(context: Context?): String {
            // Returns an empty string for a null context; otherwise the result comes from three
            // resource-appending helper calls applied in order.
            if (context == null) {
                return ""
            } else {
                val resources = context.getResources()
                val builder = StringBuilder()
                PerfLogger.appendResource(resources, 2131623954, builder, '/', 2131623954)
                PerfLogger.appendResourceSeparated(
                    builder, ':', resources, 2131166194, '#'
                )

                return PerfLogger.finishResource(context, 2131690983, builder)
            }
        }

        @JvmStatic
        fun rebuildWorkspace(context: Context?): Int {
            // Starting accumulator is 397; a null context returns it unchanged.
            var acc = 0x18D

            if (context != null) {
                val resources = context.getResources()

                try {
                    val inputStream = resources.openRawResource(2131623951)

                    try {
                        val buffer = ByteArray(256)

                        while (true) {
                            val len = inputStream.read(buffer)
                            if (len < 0) {
                                break
                            }

                            var index = 0
                            while (index < len) {
                                // Infix xor binds looser than *, so this is byte XOR (acc times
                                // 33); e.g. from 397 a byte of 1 gives 13101 XOR 1 = 13100.
                                // Masking with 255 keeps negative bytes in 0 to 255.
                                acc = (255 and buffer[index].toInt()) xor acc * 33
                                index++
                            }
                        }

                    } finally {
                        // Closes the stream even when reading fails partway, before the outer
                        // catch runs.
                        inputStream.close()
                    }
                } catch (_: Exception) {
                    // Fixed mask when the raw resource can't be read
                    acc = acc xor 0x7F0E000F
                }

                // These rotate and XOR steps run whether or not the read succeeded, so a failed
                // read still returns a mixed value.
                acc = acc.rotateLeft(3)
                acc = acc xor 0x7F01004E
                acc = acc.rotateLeft(5)
                acc = acc xor 0x7F0707C4
                acc = acc.rotateLeft(7)
                acc = acc xor 0x7F0F05E5
            }
            return acc
        }

        @JvmStatic
        fun reconcileMessage(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only an exact zero passes, so negative
            // inputs work too; e.g. 82529 XORs to 0 and returns true.
            return (value xor 0x14261L) % 10L == 0L
        }

        @JvmStatic
        fun saveReward(value: String?): Int {
            var state = 0

            var index = 0
            if (value != null) {
                state = 0x17
                while (index < value.length) {
                    // A base-31 polynomial hash seeded with 23, e.g. "a" gives 23*31 + 97 = 810;
                    // it wraps silently on overflow, and null returns 0.
                    state = state * 31 + value.get(index).code
                    index++
                }
            }
            return state
        }

        @JvmStatic
        fun storeCollection(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            } else {
                // Copies before masking each byte with 75, so the input array stays untouched and
                // a null input yields an empty array.
                val output = input.copyOf()

                var index = 0
                val size = output.size
                while (index < size) {
                    output[index] = (output[index].toInt() xor 75).toByte()
                    index++
                }
                return output
            }
        }

        @JvmStatic
        fun storeCoupon(value: String?): Int {
            var state = 0

            var index = 0
            if (value != null) {
                state = 94
                while (index < value.length) {
                    // Same hash as saveReward but seeded with 94, e.g. "a" gives 94*31 + 97 =
                    // 3011.
                    state = state * 31 + value.get(index).code
                    index++
                }
            }
            return state
        }

        @JvmStatic
        fun storeImport(context: Context?): IntArray {
            // The result is a fresh empty array whatever the context, so the sort has nothing to
            // order.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun transformOffline(input: String?, rounds: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()

            var index = 0
            val limit = java.lang.Math.max(0, rounds)
            while (index < limit) {
                // Same key scheme as groupTimeline, with 16 passed to the entry helper instead of
                // 11.
                PerfLogger.putEntry(index, 16, output, StringBuilder().append(input).append(index).toString())
                index++
            }
            return output
        }

        @JvmStatic
        fun translateNavigation(context: Context?): Bundle {
            val result = Bundle()
            // If any decoded keys coincide, a later putInt overwrites the earlier value under that
            // key.
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167731)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690543)

            var keptValue = -738688350
            if (context != null) {
                val value = context.getString(2131690543)
                // The hex literal is a Long and toInt keeps its low 32 bits; without a context the
                // fixed fallback is stored instead.
                keptValue = 0xD3F882A2.toInt() xor PerfLogger.bundleHash(
                    byteArrayOf(), byteArrayOf(), result, value
                )
            }

            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keptValue)
            return result
        }

        @JvmStatic
        fun uploadEvent(seed: Int, rounds: Int): Int {
            var state = seed

            var index = 0
            val limit = java.lang.Math.max(0, rounds)

            while (index < limit) {
                // The low two bits pick one of four steps each round, e.g. seed 0 gives 76 after
                // one round and 152 XOR 76 = 212 after two.
                val mode = state and 3

                state = if (mode == 0) {
                    (state shl 1) xor 0x4C
                } else if (mode == 1) {
                    (state ushr 1) + index
                } else if (mode == 2) {
                    state.rotateLeft(3)
                } else {
                    state xor (index * 76)
                }

                index++
            }

            return state
        }

        @JvmStatic
        fun uploadTracking(seed: Long): Boolean {
            // True only when the XOR result is a multiple of 8, e.g. a seed of 82281 XORs to 0 and
            // returns true.
            return (seed xor 0x14169L) % 8L == 0L
        }

        @JvmStatic
        fun verifyMessage(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null) {
                if (values.size == 0) {
                    // Both an empty array and a null array return 0.0.
                    return 0.0
                } else {
                    val avg = values.average()

                    var acc = 0.0
                    for (value in values) {
                        acc = PerfLogger.addSquaredDeviation(value, avg, acc)
                    }
                    // The accumulated total is divided by the element count, not count minus one,
                    // before the square root.
                    result = java.lang.Math.sqrt(acc / values.size)
                }
            }
            return result
        }

        @JvmStatic
        fun writeTelemetry(columns: Int, rows: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so negative sizes give empty arrays and large
            // ones are capped.
            val width = java.lang.Math.max(0, java.lang.Math.min(32, columns))
            val height = java.lang.Math.max(0, java.lang.Math.min(32, rows))

            return Array(height) { y ->
                IntArray(width) { x ->
                    (y * 92) xor (x + 92)
                }
            }
        }

        @JvmStatic
        fun aggregateImage(context: Context?): String {
            // A null context gives an empty string.
            return context?.packageName ?: ""
        }
    }
}
