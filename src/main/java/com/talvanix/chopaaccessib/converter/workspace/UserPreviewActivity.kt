/*
 * An activity that shows one layout, sets its decor view's content description and tag, and
 * forwards new intents to the analytics helper. Its companion holds independent static helpers
 * that hash resource contents, mix integer bits, XOR bytes or characters, and build maps, sets and
 * grids. None of the helpers read or write the activity's fields or each other's results. Each
 * result depends only on its arguments and, where one is passed, the Context's resources.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class UserPreviewActivity: Activity() {
    private val stateTable = intArrayOf(75, 51, 88)
    private val seedValue = WeightedLabel(75, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428189)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The decor view keeps only the last tag set, so after these two lines it holds
        // R.anim.xgj2.
        window.decorView.tag = 2131623949
        window.decorView.tag = R.anim.xgj2
        checkAccount(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the same intent to the Sensors Data auto-tracking helper after the framework
        // call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Nested counterpart of ScoredLabel, with equality and hashing taken from both weight and
     * label.
     */
    data class WeightedLabel(val weight: Int, val label: String)

    companion object {
        /**
         * Uses the same layout id as onCreate, and returns an empty string for a null context.
         */
        @JvmStatic
        fun checkAccount(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // "package:type/name" of the content layout
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428189), ':',
                resources.getResourceTypeName(2131428189), '/',
                resources.getResourceEntryName(2131428189)
            )
        }

        @JvmStatic
        fun enqueueSubscription(prefix: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps keys in index order; a count of zero or less returns an empty
            // map, and a null prefix yields keys like "null0".
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until count.coerceAtLeast(0)) {
                TimingLogger.putRemainder(index, 16, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun selectAttachment(seed: Long): Boolean {
            // For example, seed 0x8c15 XORs to 0, which is divisible by 6 and returns true; Long
            // remainder keeps the sign, so negative values pass only at exact multiples.
            val value = seed xor 0x8c15L
            return value % 6 == 0L
        }

        @JvmStatic
        fun convertPayment(text: String?): Set<String> {
            // The set drops duplicate normalized parts but keeps first-seen order; a null text
            // returns an empty set.
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addNonNull(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun allocateReport(values: DoubleArray?): Double {
            // This guard avoids dividing by a zero count below.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            for (value in values) {
                variance = TimingLogger.accumulateSquaredDeviation(value, avg, variance)
            }
            // Divides by the count rather than count minus one before taking the root.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun deduplicateWorkspace(rows: Int, cols: Int): Array<IntArray> {
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            // The outer array has safeCols entries, each safeRows long; cell (0,0) is 90 and (1,1)
            // is 91 xor 90 = 1.
            return Array(safeCols) { c -> IntArray(safeRows) { r -> (r + 90) xor (c * 90) } }
        }

        /**
         * Polynomial hash seeded with 94 that wraps on overflow; "A" gives 94*31+65 = 2979, an
         * empty string 94, null 0.
         */
        @JvmStatic
        fun rebuildLink(value: String?): Int =
            value?.fold(94) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun scanNetwork(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167575)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690543)
                // Without a context this constant is stored unchanged as the final entry.
                var value = 0xd3e14f77.toInt()
                if (context != null) {
                    val string = context.getString(2131690543)
                    value = 0xd3e14f77.toInt() xor TimingLogger.putAndHash(byteArrayOf(), byteArrayOf(), this, string)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            }

        @JvmStatic
        fun scanLibrary(context: Context?): Int {
            // A null context skips all reading and mixing, so 418 is returned as is.
            var hash = 418
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff treats each byte as 0 to 255 before the
                                // multiply-by-33 step.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable resource folds its id into the hash instead
                    hash = hash xor 0x7f0e000e
                }
                // Three rotate-and-XOR rounds run whether the read succeeded or failed.
                hash = 0x7f0f049b xor
                    ((((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5)) xor 0x7f0708fb).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun encodeHistory(limit: Int): IntArray = IntArray(4) { index -> index * 12 + limit }

        @JvmStatic
        fun validateShare(seed: Int, iterations: Int): Int {
            var value = seed
            repeat(iterations.coerceAtLeast(0)) { index ->
                value =
                    when (value and 0x3) {
                        0 -> (value shl 1) xor 0x4d
                        1 -> (value ushr 1) + index
                        2 -> value.rotateLeft(3)
                        else -> value xor (index * 77)
                    }
            }
            return value
        }

        @JvmStatic
        fun scanShare(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val string = context.getString(R.string.xgr246)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), string, 1426713078)
                hash = string.hashCode() xor mixed
            } else {
                // With no context the second block is skipped too, so the result is this constant
                // rotated left by 3.
                hash = -508166326
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166751)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun copyCredential(source: Long, rounds: Int): Long {
            var value = source
            // Each round applies shift-XOR steps of 13, 7 and 17 bits; a source of 0 stays 0 for
            // any count.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun estimateEditor(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // XOR works on a copy, so the caller's array is untouched, and applying this twice
            // restores the input.
            val copy = input.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x1a).toByte()
            }
            return copy
        }

        @JvmStatic
        fun balanceDocument(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Reading backwards and reversing the builder afterwards leaves characters in their
            // original order, each XORed with 7, so 'a' becomes 'f'.
            for (index in text.indices.reversed()) {
                builder.append((text[index].code xor 7).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun balancePreview(lines: List<String?>?): String {
            // A null list gives an empty string; each element goes to
            // TimingLogger.appendWithSeparator with '|'.
            if (lines == null) return ""
            val builder = StringBuilder()
            for (line in lines) {
                TimingLogger.appendWithSeparator(line as String?, builder, '|')
            }
            return builder.toString()
        }
    }

}
