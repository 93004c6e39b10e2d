/*
 * An Activity that shows a layout by numeric id, tags its window's decor view and forwards each
 * new intent to PushAutoTrackHelper; the companion object holds static helpers that share no state
 * with each other or with the instance. Each helper's result depends only on its arguments and,
 * for those taking a Context, on resources read through it. The helpers fall into groups: hashes
 * over a raw resource, strings or resource names; xorshift and branching integer mixers; byte and
 * character xor transforms; single-token set builders; keyed map and grid builders; and a standard
 * deviation.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class StartupDetailActivity : Activity() {
    private val combiner: Combiner = DefaultCombiner()
    /**
     * The expressions evaluate to 96, 23 and 198.
     */
    private val stateTable = intArrayOf(48 * 2, 33 + 10 - 20, 33 * 2 * 3)

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun encryptAsset(context: Context?): Int {
            // With a null context this seed is returned untouched, since all mixing sits inside
            // the null check.
            var accumulator = 0x184

            if (context != null) {
                val resources = context.resources

                // Hash the raw resource; a failed read only perturbs the seed.
                try {
                    // use closes the stream even when read throws, before the catch below runs.
                    resources.openRawResource(R.raw.lwzx).use { input ->
                        val buffer = ByteArray(256)

                        while (true) {
                            val bytesRead = input.read(buffer)

                            if (bytesRead < 0) {
                                break
                            }

                            for (index in 0 until bytesRead) {
                                // Multiplication binds tighter than infix xor, so this is (acc *
                                // 33) xor unsignedByte, with overflow wrapping; from the seed 388
                                // and byte 0x41 it gives 12804 xor 65 = 12869.
                                accumulator = accumulator * 33 xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Bytes already folded in before a failure stay in the accumulator; the
                    // constant is xored on top.
                    accumulator = accumulator xor 0x7f0e000a
                }

                // These three rotate-and-xor rounds run whether or not the read succeeded.
                accumulator = Integer.rotateLeft(accumulator, 3) xor 0x7f01004a
                accumulator = Integer.rotateLeft(accumulator, 5) xor 0x7f0707c4
                accumulator = Integer.rotateLeft(accumulator, 7) xor 0x7f0f0670
            }

            return accumulator
        }

        @JvmStatic
        fun applyFile(signal: String?): Set<String> {
            val accumulator = mutableSetOf<String>()

            if (signal != null) {
                // With no delimiters passed, split returns the whole string as one token, so the
                // set ends up with the lowercased input, or with nothing when the input is empty.
                for (token in signal.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        // Locale.US keeps case mapping independent of the device locale, such as
                        // the Turkish dotted and dotless i.
                        accumulator.add(token.lowercase(Locale.US))
                    }
                }
            }

            return accumulator
        }

        @JvmStatic
        fun indexTracking(context: Context?): Int {
            var accumulator = -508244198

            if (context != null) {
                val value = context.getString(R.string.qzsne2110)
                // The string's own hashCode is xored with the TimingLogger result, and that
                // replaces the seed.
                accumulator = value.hashCode() xor TimingLogger.mixString(byteArrayOf(), byteArrayOf(), value, 1424299046)
            }
            if (context != null) {
                val value = context.resources.getResourceEntryName(R.drawable.lsh)
                // Only the entry name's length feeds in, after a rotate by 5.
                accumulator = Integer.rotateLeft(accumulator, 5) xor value.length
            }

            // The final rotate applies on both paths, including the null-context seed.
            return Integer.rotateLeft(accumulator, 3)
        }

        @JvmStatic
        fun createPermission(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero remainder is still zero for
            // negative inputs; 0xce2 itself gives 0 and returns true.
            return ((value xor 0xce2L) % 9L) == 0L
        }

        @JvmStatic
        fun allocateMedia(keys: String?, count: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            val budget = count.coerceAtLeast(0)

            for (i in 0 until budget) {
                // A null keys renders as "null" in the template; keys "k" and count 3 give {k0=0,
                // k1=10, k2=20} in insertion order, and a negative count gives an empty map.
                values["$keys$i"] = i * 10
            }

            return values
        }

        @JvmStatic
        fun collectAutomation(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid is at most 32 by 32; cell (row 0, col
            // 0) is 11 and (row 1, col 0) is 11 xor 11 = 0.
            val columns = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)

            return Array(rows) { rowIndex ->
                IntArray(columns) { columnIndex -> (columnIndex + 11) xor (rowIndex * 11) }
            }
        }

        @JvmStatic
        fun extractMembership(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val builder = StringBuilder()
            // The same builder is passed through the three TimingLogger calls in order, and the
            // last call produces the returned string.
            TimingLogger.appendResourceName(resources, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceEntry(builder, ':', resources, 2131167575, '#')

            return TimingLogger.appendStringAndBuild(context, 2131690822, builder)
        }

        @JvmStatic
        fun verifyComment(parts: List<String>?): String {
            if (parts == null) {
                return ""
            }

            val builder = StringBuilder()

            for (part in parts) {
                builder.append(part)
                // The separator follows every part, including the last: ["a","b"] gives "a|b|",
                // and an empty list gives "".
                builder.append('|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun partitionDatabase(context: Context?): Bundle {
            val values = Bundle()
            values.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            values.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            values.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgscp7)
            values.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.jdcld30164)

            // This seed becomes the last entry's value when context is null.
            var carry = -740120895

            if (context != null) {
                val xorValue = TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), values, context.getString(R.string.jdcld30164))
                carry = xorValue.xor(0xd3e2a6c1.toInt())
            }

            values.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), carry)

            return values
        }

        @JvmStatic
        fun syncUpload(value: Long): Boolean {
            // The value 0xf899 itself xors to 0 and returns true; negatives give non-positive
            // remainders.
            return ((value xor 0xf899L) % 5L) == 0L
        }

        @JvmStatic
        fun assembleBackup(context: Context?): IntArray {
            // Returns an empty array whatever the context; context is never read.
            val values = intArrayOf()
            values.sort()

            return values
        }

        @JvmStatic
        fun formatOffline(context: Context?): String {
            // Delegates to describeResource, so it returns the same "package:type/entry" string or
            // "".
            return describeResource(context)
        }

        @JvmStatic
        fun translateSubscription(prefix: String?, count: Int): Map<String, Int> {
            val output = linkedMapOf<String, Int>()
            val limit = count.coerceAtLeast(0)

            for (index in 0 until limit) {
                // Prefix "p" with count 2 gives {p0=0, p1=17}.
                output["$prefix$index"] = index * 17
            }

            return output
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun decodeFile(seed: Long, rounds: Int): Long {
            var value = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 because
            // every step xors shifted zeros.
            val limit = rounds.coerceAtLeast(0)

            repeat(limit) {
                value = value xor (value shl 13)
                // ushr shifts in zeros, so the sign bit is not smeared across the value.
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }

            return value
        }

        @JvmStatic
        fun measureImage(seed: Int, rounds: Int): Int {
            var value = seed
            val limit = rounds.coerceAtLeast(0)

            for (index in 0 until limit) {
                // The low two bits choose the step each round; seed 4 with 2 rounds goes 4 → (8
                // xor 0xfb) = 243 → (243 xor 251) = 8.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0xfb
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 251)
                }
            }

            return value
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            // Each getResource*Name call throws Resources.NotFoundException if the id is unknown;
            // the result reads like "package:type/entry".
            val pieces = listOf(resources.getResourcePackageName(2131428403), resources.getResourceTypeName(2131428403), resources.getResourceEntryName(2131428403))

            return "${pieces[0]}:${pieces[1]}/${pieces[2]}"
        }

        @JvmStatic
        fun restoreFile(value: String?): Int {
            if (value == null) {
                return 0
            }

            // This uses the same recurrence as String.hashCode but starts from 60 instead of 0, so
            // "a" gives 31*60+97 = 1957; overflow wraps.
            var hash = 60

            for (character in value) {
                hash = 31 * hash + character.code
            }

            return hash
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun mapCache(seed: Long, rounds: Int): Long {
            var value = seed
            val limit = rounds.coerceAtLeast(0)

            repeat(limit) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }

            return value
        }

        // Population standard deviation.
        @JvmStatic
        fun processDashboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val mean = values.average()
            var variance = 0.0

            for (value in values) {
                val delta = value - mean
                variance += delta * delta
            }

            // Divides by n rather than n-1; [2.0, 4.0] has mean 3, squared deviations summing to
            // 2, and a result of 1.0.
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun partitionPreview(input: ByteArray?): ByteArray {
            if (input == null) {
                return byteArrayOf()
            }

            // Works on a copy, so the caller's array is left unchanged; xor with 0x24 undoes
            // itself, so applying the method twice restores the input.
            val copy = input.copyOf()

            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x24).toByte()
            }

            return copy
        }

        @JvmStatic
        fun dispatchSession(width: Int, height: Int): Array<IntArray> {
            val columns = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)

            // Same clamping as collectAutomation with 66 in place of 11; cell (row 1, col 0) is 66
            // xor 66 = 0.
            return Array(rows) { rowIndex ->
                IntArray(columns) { columnIndex -> (columnIndex + 66) xor (rowIndex * 66) }
            }
        }

        @JvmStatic
        fun decompressAutomation(value: String?): String {
            if (value == null) {
                return ""
            }

            return buildString {
                for (index in value.indices) {
                    // Reading the characters backwards and then calling reverse() leaves them in
                    // their original order, so the net effect is a per-character xor with 0xc; "A"
                    // (65) becomes 'M' (77).
                    append((value[value.lastIndex - index].code xor 0xc).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        fun copyPlayer(value: String?): String {
            if (value == null) {
                return ""
            }

            return buildString {
                for (index in value.indices) {
                    // Same as decompressAutomation with 0x1a, so applying it twice returns the
                    // input.
                    append((value[value.lastIndex - index].code xor 0x1a).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        fun reconcileClipboard(input: ByteArray?): ByteArray {
            if (input == null) {
                return byteArrayOf()
            }

            // The input is copied and left intact, and xor with 0x5a reverses itself.
            val copy = input.copyOf()

            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x5a).toByte()
            }

            return copy
        }

        @JvmStatic
        fun routeContent(seed: Int): IntArray {
            // Seed 1 gives [1, 5, 9, 13].
            return IntArray(4) { index -> seed + index * 4 }
        }

        @JvmStatic
        fun saveCamera(values: String?): Set<String> {
            // Behaves like applyFile: with no delimiters the set holds at most the lowercased
            // whole input.
            val output = mutableSetOf<String>()

            if (values != null) {
                for (token in values.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        output.add(token.lowercase(Locale.US))
                    }
                }
            }

            return output
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the same numeric id that describeResource resolves at the end of onCreate.
        setContentView(2131428403)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.decorView.setTag(2131623950)
        // View.setTag(Object) keeps a single tag, so this call replaces the previous one and the
        // decor view ends up tagged with 2130772043.
        window.decorView.setTag(2130772043)

        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The new intent is handed to the helper after the framework's own handling in super.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
