/*
 * Holds stateless companion helpers that do not depend on each other. They cover integer and long
 * mixing loops, a standard-deviation calculation, XOR transforms of bytes and strings, small grid
 * builders, and readers that hash or join values taken from Android resources through a Context. A
 * null or empty input returns a fixed fallback instead of throwing. Only the instance part keeps
 * state: a marker and a revision that describe() combines.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PermissionPublisher {
    /**
     * Computed once per instance when it is constructed; describe() is its only reader in this
     * class.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 66332L
    private val defaultValues: IntArray = intArrayOf(21, 139, 135)

    /**
     * Joins the marker and the revision with a colon, so the text always ends in ":66332".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun allocateGallery(values: DoubleArray?): Double {
            // Null and empty arrays return 0.0 before any division by values.size can happen.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // The fold starts at 0.0 and passes each value and the mean to
            // TimingLogger.accumulateDeviation. The total is divided by the element count, not
            // count minus one, and the method returns the square root of that.
            val variance = values.fold(0.0) { acc, value ->
                TimingLogger.accumulateDeviation(value, mean, acc)
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun archiveCalendar(context: Context?): Bundle {
            return Bundle().also { bundle ->
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167586)
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.dj30)
                // The checksum is stored last, after the four ids are already in the bundle that
                // is passed to the hash. Without a context, a fixed value is stored instead.
                val checksum = if (context != null) {
                    val label = context.getString(R.string.dj30)
                    0xD4511A90.toInt() xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), bundle, label)
                } else {
                    -732882288
                }
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            }
        }

        @JvmStatic
        fun balanceDocument(seed: Int, iterations: Int): Int {
            var current = seed
            // A negative iteration count is clamped to zero, which returns the seed unchanged.
            repeat(max(0, iterations)) { index ->
                current = when (current and 0x03) {
                    0x00 -> (current shl 1) xor 0x0C
                    0x01 -> (current ushr 1) + index
                    0x02 -> current.rotateLeft(3)
                    else -> current xor (index * 0x0C)
                }
            }
            return current
        }

        @JvmStatic
        fun compareReport(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // Both appends write into the same builder in order, and finishReport receives the
            // result.
            TimingLogger.appendResourcePrefix(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167757, '#')
            return TimingLogger.finishReport(context, 2131690061, builder)
        }

        @JvmStatic
        fun composeCertificate(input: ByteArray?): ByteArray {
            // A null input gives an empty array. The input is copied, so the caller's array is not
            // changed.
            if (input == null) return ByteArray(0)
            val copy = input.copyOf()
            for (index in copy.indices) {
                // XOR with 0x57 undoes itself, so a second pass restores the original bytes. For
                // example, 0x41 becomes 0x16.
                copy[index] = (copy[index].toInt() xor 0x57).toByte()
            }
            return copy
        }

        @JvmStatic
        fun composeQueue(values: DoubleArray?): Double {
            // Returns the same result as allocateGallery for the same input.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value ->
                TimingLogger.accumulateDeviation(value, mean, acc)
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun convertChannel(value: String?): Set<String> {
            val result = linkedSetOf<String>()
            // A null value gives an empty set. Empty pieces are skipped, and the linked set keeps
            // the order in which entries are added.
            value
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach { part ->
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            return result
        }

        @JvmStatic
        fun createEvent(seed: Int): IntArray {
            // Returns four values spaced 12 apart. For example, seed 5 gives [5, 17, 29, 41].
            return IntArray(4) { index -> seed + index * 12 }
        }

        @JvmStatic
        fun decodeFile(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The package, type and entry names of one resource id are passed in that order, with
            // ':' and '/' between them.
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131429013),
                ':',
                resources.getResourceTypeName(2131429013),
                '/',
                resources.getResourceEntryName(2131429013)
            )
        }

        @JvmStatic
        fun decodeNetwork(context: Context?): Int {
            // With a context, the label's own hashCode is XORed with a mixed hash. Without one,
            // the value starts from a constant.
            var current = if (context != null) {
                val label = context.getString(2131689802)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), label, 1425822231)
                label.hashCode() xor mixed
            } else {
                -508195063
            }
            if (context != null) {
                // Only when a context is present is the entry-name length folded in, after a 5-bit
                // rotation.
                val entryName = context.resources.getResourceEntryName(2131167177)
                current = current.rotateLeft(5) xor entryName.length
            }
            // The final 3-bit rotation applies on both paths.
            return current.rotateLeft(3)
        }

        @JvmStatic
        fun dispatchQueue(values: List<String>?): String {
            // A null list gives an empty string, and each value goes through the same '|'
            // separator helper.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun downloadToken(prefix: String?, length: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // Keys are the prefix followed by the index. A null prefix produces "null0", "null1"
            // and so on, because string templates render null as "null".
            repeat(max(0, length)) { index ->
                TimingLogger.putOffset(index, 16, result, "$prefix$index")
            }
            return result
        }

        @JvmStatic
        fun groupReceipt(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes are clamped to the range 0 to 32. The outer array is indexed by column,
            // so the result reads as [column][row]. For example, rows 2 and columns 1 give [[37,
            // 38]].
            val safeRows = max(0, rows.coerceAtMost(32))
            val safeColumns = max(0, columns.coerceAtMost(32))
            return Array(safeColumns) { column ->
                IntArray(safeRows) { row ->
                    (row + 37) xor (column * 37)
                }
            }
        }

        @JvmStatic
        fun inspectCertificate(context: Context?): Int {
            // A null context returns 257 directly and skips the final mixing, which a read that
            // succeeds or fails both pass through.
            if (context == null) return 257
            var current = 257
            val resources = context.resources
            try {
                // Reads the raw resource in 256-byte chunks and closes it through use. Each byte
                // is masked to 0..255, and current*33 wraps on Int overflow.
                resources.openRawResource(2131623952).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            current = (buffer[index].toInt() and 0xFF) xor (current * 33)
                        }
                    }
                }
            } catch (_: Exception) {
                // Fall back to a fixed perturbation when the resource cannot be read
                current = current xor 0x7F0E0010
            }
            // These rotations and XORs apply both to the hashed stream and to the fallback value
            // set after an exception.
            return 0x7F0F04EC xor
                ((current.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F07061F).rotateLeft(7)
        }

        @JvmStatic
        fun inspectCredential(timestampMillis: Long): Boolean {
            // True when the XORed value is divisible by 10. A negative remainder can still be
            // zero, so negative values are handled. For example, 48245 XOR 48245 is 0, which gives
            // true.
            return (timestampMillis xor 48245L) % 10L == 0L
        }

        @JvmStatic
        fun loadDashboard(value: String?): Set<String> {
            val result = linkedSetOf<String>()
            // Behaves the same as convertChannel.
            value
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach { part ->
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            return result
        }

        @JvmStatic
        fun observeBilling(count: Long, seed: Int): Long {
            var current = count
            // Applies xorshift steps of 13, 7 and 17 once per seed count. A count of 0 stays 0,
            // and a seed of zero or less returns the count unchanged.
            repeat(max(0, seed)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun prepareApp(value: String?): String {
            if (value == null) return ""
            // The characters are read in reverse and the builder is reversed back, so the original
            // order is kept and each character is only XORed with 0x04. For example, 'a' becomes
            // 'e'.
            val builder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                builder.append((value[index].code xor 0x04).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun reconcileReport(values: List<String>?): String {
            // Produces the same output as dispatchQueue.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateCertificate(value: String?): Int {
            if (value == null) return 0
            // Polynomial hash starting at 28, which wraps on Int overflow. For example, "A" gives
            // 28*31+65 = 933.
            var hash = 28
            value.forEach { character ->
                hash = hash * 31 + character.code
            }
            return hash
        }

        @JvmStatic
        fun routeShortcut(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            // Combines duration and start offset in a Long, so this step cannot overflow an Int.
            var hash = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // Folds the high 32 bits into the low ones before the result is cut down to an Int.
            return (hash xor (hash ushr 32)).toInt()
        }

        @JvmStatic
        fun saveSecurity(value: String?): Int {
            if (value == null) return 0
            // Same scheme with a start of 90. For example, "A" gives 90*31+65 = 2855.
            var hash = 90
            value.forEach { character ->
                hash = hash * 31 + character.code
            }
            return hash
        }

        @JvmStatic
        fun syncTask(count: Long, seed: Int): Long {
            var current = count
            // Returns the same result as observeBilling for the same arguments.
            repeat(max(0, seed)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun transformAutomation(seed: Int, iterations: Int): Int {
            var current = seed
            repeat(max(0, iterations)) { index ->
                current = when (current and 0x03) {
                    0x00 -> (current shl 1) xor 0xFB
                    0x01 -> (current ushr 1) + index
                    0x02 -> current.rotateLeft(3)
                    else -> current xor (index * 0xFB)
                }
            }
            return current
        }

        @JvmStatic
        fun transformStatus(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (index in value.indices.reversed()) {
                // The reversal cancels out, as in prepareApp, so each character is only XORed with
                // 0x13. For example, 'a' becomes 'r'.
                builder.append((value[index].code xor 0x13).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun weaveContent(rows: Int, columns: Int): Array<IntArray> {
            val safeRows = max(0, rows.coerceAtMost(32))
            val safeColumns = max(0, columns.coerceAtMost(32))
            // Returns a [column][row] layout, like groupReceipt. For example, rows 1 and columns 2
            // give [[65], [0]], because 65 XOR 65 is 0.
            return Array(safeColumns) { column ->
                IntArray(safeRows) { row ->
                    (row + 0x41) xor (column * 0x41)
                }
            }
        }
    }
}
