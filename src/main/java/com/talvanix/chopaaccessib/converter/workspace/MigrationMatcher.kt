/*
 * Independent static helpers on the companion object: pipe-joined text and key sets built from
 * strings, Int and Long hashes, xor transforms of characters and bytes, a small matrix, a
 * population standard deviation, and hashes over a style, drawable, animation and string resource
 * read through a Context. No helper touches instance state, so call order does not matter. Each
 * Context helper returns an empty or zero value for a null Context.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class MigrationMatcher {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 42010L
    private val seedValues: IntArray = intArrayOf(82, 161, 183)
    private val seedValue: WeightedLabel = WeightedLabel(82, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    /**
     * The hashCode below matches data-class equality: weight times 31 plus the label's hash.
     */
    data class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String,
    ) {

        override fun toString(): String {
            return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }
    }

    companion object {

        @JvmStatic
        fun extractWorkspace(raw: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (raw == null) return result
            // Non-empty pieces are upper-cased with Locale.US; the LinkedHashSet keeps first-seen
            // order and merges 'ab' with 'AB'.
            for (s in raw.split(*charArrayOf())) {
                if (s.isNotEmpty()) {
                    val key = s.uppercase(Locale.US)
                    result.add(key)
                }
            }
            return result
        }

        @JvmStatic
        fun resolveNetwork(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                if (v == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Every value, the last included, gets a trailing '|': ['a', 'b'] gives 'a|b|'.
                sb.append(v).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun translateWeb(submissionId: Int, escalationPattern: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty matrix;
            // escalationPattern sets the rows and submissionId the columns.
            val primaryReason = submissionId.coerceIn(0, 32)
            val tearResponseIndex = escalationPattern.coerceIn(0, 32)
            val matrix = Array(tearResponseIndex) { IntArray(primaryReason) { 0 } }
            for (bulletType in 0 until tearResponseIndex) {
                for (pointIndex in 0 until primaryReason) {
                    // Row 0, column 1 gives 0 xor 64 = 64; row 1, column 0 gives 63 xor 63 = 0.
                    matrix[bulletType][pointIndex] = (bulletType * 63) xor (pointIndex + 63)
                }
            }
            return matrix
        }

        @JvmStatic
        fun connectConsent(inputValue: Long): Boolean {
            var thresholdValue = inputValue
            thresholdValue = thresholdValue xor 0x1e17L
            // An input of 0x1e17 becomes 0 and returns true; a zero remainder also marks negative
            // multiples of 3.
            return thresholdValue % 3L == 0L
        }

        @JvmStatic
        fun uploadCache(key: String?): Int {
            val str = key ?: return 0
            // Starts at 45 and wraps on overflow: an empty string gives 45, and 'A' gives 45*31+65
            // = 1460.
            var h = 13 + 32
            for (c in str) {
                h = h * 31 + c.code
            }
            return h
        }

        @JvmStatic
        fun applyChannel(context: Context?): String {
            val entry = context ?: return ""
            val resources = entry.resources
            val resId = R.style.action_button_dashboard_dark
            val packageName = resources.getResourcePackageName(resId)
            val typeName = resources.getResourceTypeName(resId)
            val entryName = resources.getResourceEntryName(resId)
            // Yields package:type/entry for the fixed style.
            return packageName + ':' + typeName + '/' + entryName
        }

        @JvmStatic
        fun checkPreview(context: Context?): Long {
            val entry = context ?: return 0L
            val drawable = entry.resources.getDrawable(R.drawable.file_icon_temp)
            // Width fills the high 32 bits and height the low 32; the mask stops a height of -1,
            // meaning no intrinsic size, from sign-extending over the width.
            var hash = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // xor binds looser than +, so this is hash xor -1, which flips every bit.
            if (drawable.isStateful) hash = hash xor -8L + 0x7L
            return hash
        }

        @JvmStatic
        fun replicateMedia(context: Context?): Int {
            val entry = context ?: return 0
            val anim: Animation = AnimationUtils.loadAnimation(entry, R.anim.fab_show_anim)
            var mix = (anim.duration * 31L) + anim.startOffset
            if (anim.interpolator != null) {
                mix = mix xor anim.interpolator.hashCode().toLong()
            }
            // Folds the high half into the low half before truncating: 200 ms, no offset and no
            // interpolator give 6200.
            return ((mix ushr 32) xor mix).toInt()
        }

        @JvmStatic
        fun allocateReceipt(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // A null prefix yields keys like 'null0'; 'r' and 3 give r0=0, r1=6, r2=12, and a
                // count of zero or less gives an empty map.
                result[prefix + index] = index * 6
            }
            return result
        }

        @JvmStatic
        fun checkDashboard(base: Int): IntArray {
            // Base 5 gives 5, 7, 9, 11.
            return IntArray(4) { it * 2 + base }
        }

        @JvmStatic
        fun connectNotification(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // Same result as allocateReceipt.
                result[prefix + index] = index * 6
            }
            return result
        }

        @JvmStatic
        fun decodeBilling(encoded: String?): String {
            if (encoded == null) return ""
            val builder = StringBuilder(encoded.length)
            for (index in encoded.length - 1 downTo 0) {
                // Xor with 0x17 undoes itself: 'A' (0x41) becomes 'V' (0x56) and back.
                builder.append((encoded[index].code xor 0x17).toChar())
            }
            // Characters were collected back to front; reversing restores the original order.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun estimateTask(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, leaving the caller's array unchanged; xor with 0x52 is its own
            // inverse.
            val copy = data.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x52).toByte()
            }
            return copy
        }

        @JvmStatic
        fun loadHistory(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { accumulator, element -> accumulator + (element - mean) * (element - mean) }
            // Dividing by n gives the population deviation: [1, 3] has mean 2 and squared
            // deviations summing to 2, so the result is 1.0.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun routeDownload(seed: Long, rounds: Int): Long {
            var state = seed
            // xorshift steps
            repeat(maxOf(0, rounds)) {
                // A zero seed stays zero, and rounds of zero or less return the seed unchanged.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun selectShortcut(seed: Int, iterations: Int): Int {
            var result = seed
            repeat(maxOf(0, iterations)) { iteration ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x8e
                    1 -> (result ushr 1) + iteration
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (iteration * 142)
                }
            }
            return result
        }

        @JvmStatic
        fun serializeConfig(context: Context?): Int {
            val entry = context ?: return 0
            val text = entry.getString(2131689859)
            var hash = 0
            for (c in text) {
                // Letters and digits fold in lower-cased, so case does not matter, while other
                // characters are xored in; 'Ab' gives 97*31 + 98 = 3105.
                hash = if (c.isLetterOrDigit()) hash * 31 + c.lowercaseChar().code else hash xor c.code
            }
            return hash
        }
    }
}
