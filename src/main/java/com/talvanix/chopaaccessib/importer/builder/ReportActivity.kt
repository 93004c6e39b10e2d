/*
 * An activity that shows one layout, sets a content description and tags on its window's decor
 * view, and forwards new intents to a push-tracking helper. Its companion object holds static
 * helpers that share no state: each one works only from its arguments, and some also read from a
 * Context. Some helpers mix integers or longs through repeated shifts, rotations and XORs. Others
 * build a grid, a map, a set or a joined string, or derive hashes, a resource checksum or a
 * root-mean-square spread. Only describeResource runs during onCreate, and catalogAttachment
 * simply delegates to it.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PerfLogger
import unnamed.StringDecoder
import java.util.Locale
import kotlin.jvm.JvmStatic

class ReportActivity : Activity() {
    private val seedValue: WeightedLabel = WeightedLabel(11, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val seedValues = intArrayOf(11, 71, 21)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oq)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772040)
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the super call, so the push helper sees each intent the activity receives
        // while it is already running.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Pairs a weight with a label; as a data class, equality, hashCode and copy cover both fields.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String
    )

    companion object {
        @JvmStatic
        fun copyBookmark(value: Int, times: Int): Int {
            // Each round picks a branch from the low two bits of the current result, and the round
            // index feeds branches 1 and 3; for value 4 and one round, 4 and 3 is 0, so (4 shl 1)
            // xor 0xA3 gives 171.
            var result = value
            // A negative count runs no rounds, so value comes back unchanged.
            val count = times.coerceAtLeast(0)
            repeat(count) {
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xA3
                    1 -> (result ushr 1) + it
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (it * 163)
                }
            }
            return result
        }

        @JvmStatic
        fun balanceToken(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid instead of
            // throwing.
            val cols = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)
            val result = Array(rows) { IntArray(0) }
            for (row in 0 until rows) {
                val line = IntArray(cols)
                for (col in 0 until cols) {
                    // Infix xor binds looser than * and +, so this is (row*78) xor (col+78); row
                    // 1, col 0 gives 78 xor 78 = 0.
                    line[col] = row * 78 xor (col + 78)
                }
                result[row] = line
            }
            return result
        }

        @JvmStatic
        fun decodeGallery(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            // Walking backwards and then reversing restores the original order, so the result is
            // every char XORed with 0x1B in place: "a" (0x61) becomes "z" (0x7A), and applying it
            // twice returns the input.
            var index = s.length - 1
            while (index >= 0) {
                builder.append((s[index].code xor 0x1B).toChar())
                index -= 1
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun estimateApp(seed: Long, count: Int): Long {
            var value = seed
            val times = count.coerceAtLeast(0)
            // Three 64-bit xorshift steps per round; a seed of 0 stays 0 for any count, and a
            // non-positive count returns the seed.
            repeat(times) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun mapEditor(prefix: String?, count: Int): Map<String, Int> {
            // A linked map keeps keys in the order the indices 0 until count were visited.
            val map = linkedMapOf<String, Int>()
            val limit = count.coerceAtLeast(0)
            for (index in 0 until limit) {
                // A null prefix is concatenated as the text "null", giving keys such as "null0".
                PerfLogger.putIndexed(index, 7, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun mergeIdentity(context: Context?): Int {
            var result = context?.let {
                val label = it.getString(R.string.dpq)
                val hash = label.hashCode()
                PerfLogger.hashLabel(byteArrayOf(), byteArrayOf(), label, 1427280223) xor hash
            } ?: -508148031
            if (context != null) {
                // Mixes in the length of a color's entry name, so renaming that resource changes
                // the result.
                result = Integer.rotateLeft(result, 5) xor context.resources.getResourceEntryName(R.color.rlt).length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun prepareUser(list: List<String>?): String {
            if (list == null) {
                // A null list yields an empty string rather than throwing.
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                PerfLogger.appendSeparated(item, builder, '|')
            }
            return builder.toString()
        }

        // Folds the bytes of a raw resource into the checksum; a missing or unreadable resource perturbs it instead.
        @JvmStatic
        fun registerChannel(context: Context?): Int {
            var checksum = 345
            if (context != null) {
                var missingChecksum = false
                val resources = context.resources
                var input = null as java.io.InputStream?
                try {
                    // Opening can throw when the resource is absent; that is recorded so the
                    // checksum is perturbed rather than the call failing.
                    input = resources.openRawResource(0x7f0e000d)
                } catch (_: Exception) {
                    missingChecksum = true
                }
                if (input != null) {
                    try {
                        input.use {
                            val buffer = ByteArray(256)
                            var read = 0
                            // Reads 256-byte chunks until read returns -1; use closes the stream
                            // even if reading throws.
                            while (it.read(buffer).also { read = it } >= 0) {
                                for (index in 0 until read) {
                                    // Masking with 0xFF keeps each byte in 0..255; for a first
                                    // byte of 1 this gives (345*33) xor 1 = 11384.
                                    checksum = checksum * 33 xor (buffer[index].toInt() and 0xFF)
                                }
                            }
                        }
                    } catch (_: Exception) {
                        missingChecksum = true
                    }
                }
                if (missingChecksum) {
                    checksum = checksum xor 0x7f0e000d
                }
                // These three rotate-and-XOR steps run whenever a context is given, whether or not
                // the read succeeded.
                checksum = Integer.rotateLeft(checksum, 3) xor 0x7f01004e
                checksum = Integer.rotateLeft(checksum, 5) xor 0x7f070556
                checksum = Integer.rotateLeft(checksum, 7) xor 0x7f0f0283
            }
            // A null context returns the starting value 345 untouched.
            return checksum
        }

        @JvmStatic
        fun serializeAuth(seed: Int): IntArray {
            // Produces seed, seed+9, seed+18 and seed+27; seed 1 gives [1, 10, 19, 28], and sums
            // near Int.MAX_VALUE wrap.
            val values = IntArray(4)
            repeat(4) { index ->
                values[index] = seed + index * 9
            }
            return values
        }

        @JvmStatic
        fun transformLink(s: String?): Set<String> {
            // A linked set keeps the first-seen order, and equal values collapse into one entry.
            val set = linkedSetOf<String>()
            if (s != null) {
                for (item in s.split(*charArrayOf())) {
                    // Empty pieces from the split are skipped.
                    if (item.isNotEmpty()) {
                        val normalized = PerfLogger.normalizeWith(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                        PerfLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun transformPermission(s: String?): Int {
            // A null string hashes to 0, while an empty string hashes to 17; "a" gives 17*31+97 =
            // 624, and long strings wrap silently on overflow.
            var hash = 0
            if (s != null) {
                hash = 17
                for (ch in s) {
                    hash = hash * 31 + ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun uploadFilter(ds: DoubleArray?): Double {
            var result = 0.0
            // Null or empty input returns 0.0, which also avoids dividing by a zero size.
            if (ds != null && ds.isNotEmpty()) {
                val mean = ds.average()
                var sum = 0.0
                for (value in ds) {
                    sum = PerfLogger.accumulateSquare(value, mean, sum)
                }
                // The sum is divided by the element count n, not n-1, before the square root.
                result = kotlin.math.sqrt(sum / ds.size)
            }
            return result
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            val resources = context?.resources
            // A null context yields "" through the elvis fallback; otherwise the layout's package,
            // type and entry names are passed with ':' and '/' separators.
            return resources?.run {
                PerfLogger.joinResource(getResourcePackageName(R.layout.oq), ':', getResourceTypeName(R.layout.oq), '/', getResourceEntryName(R.layout.oq))
            } ?: ""
        }

        @JvmStatic
        fun catalogAttachment(context: Context?): String {
            // Returns exactly what describeResource returns, including "" for a null context.
            return describeResource(context)
        }
    }
}
