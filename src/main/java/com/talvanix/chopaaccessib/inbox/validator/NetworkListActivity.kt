/*
 * An Activity that sets its layout, a decor-view description and tag on creation, resolves its
 * layout's full resource name without using it, and forwards new intents to push tracking. The
 * companion holds standalone static helpers: a bounded int grid, XOR transforms of strings and
 * bytes, seeded string and resource hashes, a standard deviation, xorshift rounds, a Bundle of
 * fixed ints, and a lowercased token set. Only estimateLocation is called from onCreate, and no
 * helper calls another or shares state.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class NetworkListActivity: Activity() {

    private val weights = intArrayOf(91, 128, 144)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428645)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // This assignment overwrites the tag set on the line before.
        window.decorView.tag = 2130772042
        // The result is discarded, so a missing layout id shows up only as a
        // Resources.NotFoundException here.
        estimateLocation(this@NetworkListActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this@NetworkListActivity, intent)
    }

    companion object {
        @JvmStatic
        fun decompressMedia(base: Int, times: Int): Array<IntArray?> {
            val cols = maxOf(0, minOf(32, base))
            val rows = maxOf(0, minOf(32, times))
            val output = arrayOfNulls<IntArray?>(rows)
            for (i in 0 until rows) {
                val rowData = IntArray(cols)
                for (j in 0 until cols) {
                    rowData[j] = (i * 44) xor (j + 44)
                }
                output[i] = rowData
            }
            return output
        }

        // XORs every character with 0x1b; walked backwards and reversed back at the end.
        @JvmStatic
        fun dispatchSession(text: String?): String {
            if (text == null) return ""
            val buffer = StringBuilder(text.length)
            for (index in text.indices.reversed()) {
                buffer.append((text[index].code xor 0x1b).toChar())
            }
            // Reversing restores the original order, so character k of the output is text[k] xor
            // 0x1b and the length is unchanged. For example, 'A' (65) becomes 90, 'Z', and running
            // the result through again gives back the input.
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun estimateProfile(context: Context?): Int {
            var hash = if (context != null) {
                val label = context.getString(2131690383)
                val checked = TimingLogger.checkLabel(byteArrayOf(), byteArrayOf(), label, 1425135178)
                label.hashCode() xor checked
            } else {
                -508217226
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167173)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun rebuildShare(value: Long): Boolean {
            val seed = 25524L
            val hash = value xor seed
            val numBuckets = 4L
            return (hash % numBuckets) == 0L
        }

        @JvmStatic
        fun evaluatePermission(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun registerEditor(count: Int): IntArray {
            val block = IntArray(4)
            for (j in 0 until 4) {
                block[j] = count + (j * 2)
            }
            return block
        }

        @JvmStatic
        fun groupReader(data: List<String?>?): String {
            if (data == null) return ""
            val buffer = StringBuilder()
            for (s in data) {
                if (s == null) throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                TimingLogger.appendWithSeparator(s, buffer, '|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun evaluateExport(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x7a).toByte()
            }
            return copy
        }

        @JvmStatic
        fun mapShortcut(indicator: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putIndexRemainder(i, 3, map, "$indicator$i")
            }
            return map
        }

        @JvmStatic
        fun parseLocation(value: String?): Int {
            if (value == null) return 0
            var hash = 87
            value.forEach { character -> hash = hash * 31 + character.code }
            return hash
        }

        // Hashes the raw resource; a fixed mask is mixed in when it can't be read.
        @JvmStatic
        fun saveFilter(context: Context?): Int {
            var hash = 376
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even when reading throws.
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff keeps negative bytes in 0..255 before they are
                                // mixed with hash*33.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps whatever was hashed so far and only xors in this
                    // mask.
                    hash = hash xor 0x7f0e0012
                }
                // This final mix runs only with a context, so a null context returns 376
                // unchanged.
                hash = 0x7f0f041d xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010047, 5) xor 0x7f07033e,
                    7
                )
            }
            return hash
        }

        // Runs the given number of xorshift rounds.
        @JvmStatic
        fun selectPlayer(seed: Long, rounds: Int): Long {
            var value = seed
            for (i in 0 until maxOf(0, rounds)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun syncPayment(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166317)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689859)
            var value = -735710633
            if (context != null) {
                val label: String = context.getString(2131689859)
                // The hex literal exceeds Int range, so it is a Long, and toInt keeps its low 32
                // bits.
                value = 0xd425f257.toInt() xor
                        TimingLogger.putLabelHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun transformDashboard(text: String?): Set<String> {
            // LinkedHashSet drops repeated tokens and keeps first-seen order. Null text gives an
            // empty set.
            val tokens = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    // Empty parts are skipped. Each remaining part is lowercased with Locale.US
                    // through lowercaseChecked and then added by addChecked.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseChecked(
                            byteArrayOf(), byteArrayOf(), locale, part, locale
                        )
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, tokens, lowered)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun translateProfile(count: Int, limit: Int): Int {
            var value = count
            var iteration = 0
            val maxIterations = maxOf(0, limit)
            // The low two bits of the current value pick the next step.
            while (iteration < maxIterations) {
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x8b
                    1 -> value = (value ushr 1) + iteration
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (iteration * 139)
                }
                iteration++
            }
            return value
        }

        // Builds "package:type/entry" for the activity's layout.
        @JvmStatic
        fun estimateLocation(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428645), ':',
                resources.getResourceTypeName(2131428645), '/',
                resources.getResourceEntryName(2131428645)
            )
        }
    }
}
