/*
 * Shows a screen built from a fixed layout id, sets a content description and tags on the window's
 * decor view, and passes each new intent to the analytics push helper. The companion object holds
 * static helpers that read no activity fields and share no state: XOR transforms over strings and
 * bytes that undo themselves when applied twice, integer and long mixers, small generated grids
 * and arrays, and hashes seeded from resources or string contents. Several helpers hand their
 * per-item work to TimingLogger or StringDecoder, so their exact output depends on those calls.
 * Most helpers that take a nullable argument return an empty or seed value for null instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class BackupDetailActivity : Activity() {
    /**
     * Value type pairing an integer weight with a label; equals and hashCode both use exactly
     * these two fields, so equal instances always hash alike and can serve as map or set keys.
     */
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            // Builds the text from a decoded prefix, the weight, a decoded separator and the
            // label, then has TimingLogger close it with ')'.
            return TimingLogger.appendClosing(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
        }

    }

    private val seedValue: WeightedLabel = WeightedLabel(78, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val weights: IntArray = intArrayOf(78, 108, 186)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428096)
        window.getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // setTag(Object) holds a single tag, so the call on the next line replaces this one.
        window.getDecorView().setTag(R.raw.oq)
        window.getDecorView().setTag(2130772045)
        describe(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the activity's own intent handling happens before the helper sees
        // the intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131428096) + ':' + res.getResourceTypeName(2131428096) + '/' + res.getResourceEntryName(2131428096)
        }

        @JvmStatic
        fun bindDashboard(l: Long): Boolean {
            // XORs with 9733 and tests divisibility by 8: l = 9733 gives 0 and true, while l = 0
            // gives 9733, remainder 5, false; a negative remainder is never 0, so the test still
            // holds.
            return (l xor 9733L) % 8L == 0L
        }

        @JvmStatic
        fun checkPayment(s: String?, i: Int): Map<String, Int> {
            val map: LinkedHashMap<String, Int> = LinkedHashMap()
            var j = 0
            val k = max(0, i)
            while (j < k) {
                TimingLogger.record(j, 8, map, s + j)
                j++
            }
            return map
        }

        @JvmStatic
        fun collectTheme(s: String?): String {
            val value = s
            if (value == null) {
                return ""
            } else {
                val rounds = value.length
                val contents = StringBuilder(rounds)
                for (index in rounds - 1 downTo 0) {
                    // Each char is XORed with 18 and added back to front; the reverse below
                    // restores the original order, so "A" (65) becomes "S" (83), and applying the
                    // function twice returns the input.
                    contents.append((value.toCharArray()[index].code xor 18).toChar())
                }
                return contents.reverse().toString()
            }
        }

        @JvmStatic
        fun compareCheckout(i: Int, count: Int): Int {
            var value = i
            val rounds = max(0, count)
            for (index in 0 until rounds) {
                value =
                    when (value and 3) {
                        0 -> {
                            value shl 1 xor 132
                        }
                        1 -> {
                            (value ushr 1) + index
                        }
                        2 -> {
                            value.rotateLeft(3)
                        }
                        else -> {
                            // Multiplication binds tighter than xor, so this is value xor (index *
                            // 132).
                            value xor index * 132
                        }
                    }
            }
            return value
        }

        @JvmStatic
        fun decodeHistory(samples: DoubleArray?): Double {
            val values = samples
            if (values != null) {
                if (values.isNotEmpty()) {
                    val rounds = values.average()
                    var accumulator = 0.0
                    for (element in values) {
                        accumulator = TimingLogger.addSquaredDeviation(element, rounds, accumulator)
                    }
                    return sqrt(accumulator / values.size)
                }
            }
            return 0.0
        }

        @JvmStatic
        fun deduplicateReward(i: Int, count: Int): Array<IntArray> {
            val value = i
            val rounds = count
            val columns = max(0, min(32, value))
            // Both sizes are clamped to 0..32, with count as rows and i as columns; each cell is
            // (row * 60) xor (column + 60), so cell [0][0] is 60 and cell [1][0] is 0.
            return Array<IntArray>(max(0, min(32, rounds))) { row -> IntArray(columns) { column -> row * 60 xor column + 60 } }
        }

        @JvmStatic
        fun deduplicateWeb(list: List<String>?): String {
            val value = list
            if (value == null) {
                return ""
            } else {
                val contents = StringBuilder()
                for (element in value) {
                    // Each element goes to TimingLogger together with the shared builder and the
                    // '|' delimiter, so the joined layout is whatever appendDelimited produces.
                    TimingLogger.appendDelimited(element, contents, '|')
                }
                return contents.toString()
            }
        }

        @JvmStatic
        fun applyPreview(context: Context?): String {
            return describe(context)
        }

        @JvmStatic
        fun indexBackup(context: Context?): Int {
            val value = context
            // A null context returns this seed as is, without the final mixing.
            var result: Int = 354
            if (value != null) {
                // hash the raw resource bytes; a read failure only perturbs the seed
                try {
                    value.resources.openRawResource(2131623948).use { stream ->
                        val buffer: ByteArray = ByteArray(256)
                        while (true) {
                            val rounds = stream.read(buffer)
                            if (rounds < 0) {
                                break
                            }
                            for (index in 0 until rounds) {
                                // Int arithmetic wraps on overflow. A first byte of 1 turns 354
                                // into 354 * 33 = 11682, then 11682 xor 1 = 11683; masking with
                                // 255 treats bytes as 0..255.
                                result = result * 33 xor (buffer[index].toInt() and 255)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // The hash of any bytes read before the failure is kept, and use has already
                    // closed the stream.
                    result = result xor 0x7f0e000c
                }
                // Three rotate-and-XOR rounds spread the byte hash across all bits before
                // returning.
                val rounds2 = result.rotateLeft(3)
                val compare = rounds2 xor 0x7f010046
                val rounds3 = compare.rotateLeft(5)
                val compare2 = rounds3 xor 0x7f070782
                return compare2.rotateLeft(7) xor 0x7f0f01d2
            }
            return result
        }

        @JvmStatic
        fun inspectReader(i: Int): IntArray {
            val start = i
            val contents: IntArray = IntArray(4)
            for (index in 0..3) {
                // Fills four steps of 5 from the start: i = 2 gives [2, 7, 12, 17], and values
                // wrap on Int overflow.
                contents[index] = start + index * 5
            }
            return contents
        }

        @JvmStatic
        fun joinBilling(s: String?): Int {
            var result = 0
            if (s != null) {
                // Null gives 0 and "" gives the seed 24; "a" gives 24 * 31 + 97 = 841.
                result = 24
                for (element in s) {
                    result = result * 31 + element.code
                }
            }
            return result
        }

        @JvmStatic
        fun rebuildIdentity(context: Context?): Int {
            val value = context
            val rounds: Int
            if (value != null) {
                val text = value.getString(2131689845)
                // With a context, the string's hashCode is XORed with a keyed hash of it; without
                // one, a fixed constant is used and the resource step below is skipped, so only
                // the final rotate applies.
                val compare3 = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1426003984)
                rounds = text.hashCode() xor compare3
            } else {
                rounds = -508189200
            }
            val rounds2: Int
            if (value != null) {
                val segment = value.resources.getResourceEntryName(R.drawable.xgo2ww)
                rounds2 = rounds.rotateLeft(5) xor segment.length
            } else {
                rounds2 = rounds
            }
            return rounds2.rotateLeft(3)
        }

        @JvmStatic
        fun selectPreference(bs: ByteArray?): ByteArray {
            val contents2: ByteArray
            if (bs == null) {
                contents2 = ByteArray(0)
            } else {
                // Returns a new array in which each byte is XORed with 126, leaving the input
                // untouched; null gives an empty array.
                val contents = bs!!
                contents2 = contents!!.copyOf()
                for (index in 0 until contents!!.size) {
                    contents2[index] = (contents[index].toInt() xor 126).toByte()
                }
            }
            return contents2
        }
    }
}
