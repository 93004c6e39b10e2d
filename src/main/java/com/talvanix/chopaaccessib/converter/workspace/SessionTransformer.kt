/*
 * Bundles independent static helpers: reversible XOR transforms over strings and byte arrays,
 * integer and long mixing and hashing loops, joining lists into a pipe-separated string and
 * splitting raw text into ordered sets, and readers that turn Android resources into numbers or
 * strings. The companion methods share no state and need no call order; each reads only its
 * arguments, plus the Context when one is passed. Nullable inputs short-circuit to a fixed empty,
 * zero or seed-based result before any work. The instance itself only holds a marker and revision,
 * which describe combines.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder

class SessionTransformer {
    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * 0xEF69 is 61289, so describe prints the revision in that decimal form after the colon.
     */
    private val revision: Long = 0x000000000000EF69L
    private val defaultValues: IntArray = intArrayOf(0x00000009, 0x00000015, 0x0000009C)
    /**
     * Combiner declares no members, so this anonymous object carries no behaviour of its own.
     */
    private val combiner: Combiner = object : Combiner {}

    interface Combiner

    /**
     * Result is the marker, a colon, then the revision in decimal.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        /**
         * Fills four slots in an arithmetic run stepping by 9, so seed 5 yields [5, 14, 23, 32];
         * Int overflow wraps silently.
         */
        @JvmStatic
        fun allocateArchive(seed: Int): IntArray {
            val array = IntArray(4)
            var value = seed
            var index = 0
            while (index < array.size) {
                array[index] = value
                value = value + 0x00000009
                index = index + 0x00000001
            }
            return array
        }

        /**
         * Walking backwards and then reversing the builder cancels out, so each character stays in
         * place and is XORed with 0x17; 'A' (0x41) becomes 'V' (0x56). Running the result through
         * again restores the input.
         */
        @JvmStatic
        fun publishTimeline(source: String?): String {
            if (source == null) {
                return ""
            }
            val builder = StringBuilder(source.length)
            var index = source.length - 0x00000001
            while (index >= 0) {
                builder.append((source[index].code xor 0x17).toChar())
                index = index - 0x00000001
            }
            return builder.reverse().toString()
        }

        /**
         * A null list gives an empty string, but a null element throws partway through, so nothing
         * built so far is returned.
         */
        @JvmStatic
        fun saveNavigation(values: List<String?>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            values.forEach { value ->
                if (value == null) {
                    throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                TimingLogger.appendWithSeparator(
                    value,
                    builder,
                    '|'
                )
            }
            return builder.toString()
        }

        /**
         * Behaves exactly like saveNavigation: same null handling, same '|' separator passed for
         * each element.
         */
        @JvmStatic
        fun mergeShipment(values: List<String?>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            values.forEach { value ->
                if (value == null) {
                    throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                TimingLogger.appendWithSeparator(
                    value,
                    builder,
                    '|'
                )
            }
            return builder.toString()
        }

        /**
         * The LinkedHashSet keeps first-seen order and drops repeats, so duplicate segments appear
         * once; a null input gives an empty set.
         */
        @JvmStatic
        fun loadUser(raw: String?): Set<String> {
            val values = LinkedHashSet<String>()
            if (raw == null) {
                return values
            }
            var start = 0x00000000
            val segments = raw.split(
                *charArrayOf()
            ).toTypedArray()
            while (start < segments.size) {
                val element = segments[start]
                // Empty segments are skipped, so they never reach the set.
                if (element.length > 0x00000000) {
                    val normalized = TimingLogger.normalizeCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        Locale.US,
                        element,
                        Locale.US
                    )
                    TimingLogger.addToSet(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        values,
                        normalized
                    )
                }
                start = start + 0x00000001
            }
            return values
        }

        /**
         * Same steps as loadUser, so both return equal sets for the same input.
         */
        @JvmStatic
        fun checkEditor(raw: String?): Set<String> {
            val values = LinkedHashSet<String>()
            if (raw == null) {
                return values
            }
            var start = 0x00000000
            val segments = raw.split(
                *charArrayOf()
            ).toTypedArray()
            while (start < segments.size) {
                val element = segments[start]
                if (element.length > 0x00000000) {
                    val normalized = TimingLogger.normalizeCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        Locale.US,
                        element,
                        Locale.US
                    )
                    TimingLogger.addToSet(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        values,
                        normalized
                    )
                }
                start = start + 0x00000001
            }
            return values
        }

        @JvmStatic
        fun enqueueMigration(context: Context?): Long {
            // Without a Context there is no drawable to read, so the result is 0.
            if (context == null) {
                return 0x0000000000000000L
            }
            val resource = context.resources.getDrawable(2131166968)
            // Width in the high half, height in the low half
            var value = ((resource.intrinsicWidth.toLong() shl 0x00000020) or
                (resource.intrinsicHeight.toLong() and 0x00000000FFFFFFFFL))
            if (resource.isStateful) {
                // XOR with -1 inverts every bit, so stateful and non-stateful drawables of the
                // same size give different values.
                value = value xor -0x0000000000000001L
            }
            return value
        }

        @JvmStatic
        fun sortAsset(context: Context?): Int {
            if (context == null) {
                return 0x00000000
            }
            val animation = AnimationUtils.loadAnimation(
                context,
                2130772046
            )
            // Duration is weighted by 31 before the offset is added, so 300 ms with no offset
            // gives 9300.
            var value = (animation.duration * 0x0000001FL) +
                animation.startOffset
            if (animation.interpolator != null) {
                value = value xor (TimingLogger.interpolatorHash(
                    animation
                ).toLong())
            }
            // Folds the high 32 bits into the low ones before truncating, so long durations still
            // affect the Int; 9300 has no high bits and stays 9300.
            return ((value ushr 0x00000020) xor value).toInt()
        }

        @JvmStatic
        fun refreshSearch(seed: Int): IntArray {
            val array = IntArray(4)
            var value = seed
            var index = 0
            while (index < array.size) {
                array[index] = value
                value = value + 0x0000000B
                index = index + 0x00000001
            }
            return array
        }

        @JvmStatic
        fun weaveCatalog(context: Context?): Int {
            // A null Context returns this 403 seed unchanged, skipping the final mixing below.
            var hash = 0x00000193
            if (context != null) {
                val resources = context.resources
                // Hash the raw resource bytes; a failed read only flips the hash
                try {
                    resources.openRawResource(
                        R.raw.oq
                    ).use { stream ->
                        val buffer = ByteArray(0x00000100)
                        while (true) {
                            val length = stream.read(buffer)
                            if (length < 0x00000000) {
                                break
                            }
                            var index = 0x00000000
                            while (index < length) {
                                // Each byte is read unsigned and folded in with
                                // multiply-by-33-then-XOR; Int overflow simply wraps.
                                hash = (hash * 0x00000021) xor (
                                    buffer[index].toInt() and 0x000000FF
                                )
                                index = index + 0x00000001
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // The hash keeps whatever bytes were read before the failure, so a partial
                    // read and a missing resource can give different values.
                    hash = hash xor 0x7F0E000B
                }
                // These rotate-and-XOR steps run whether or not the read succeeded.
                hash = (hash.rotateLeft(0x00000003) xor 0x7F01004D).rotateLeft(0x00000005) xor 0x7F0708C8
                hash = hash.rotateLeft(0x00000007) xor 0x7F0F0758
            }
            return hash
        }

        @JvmStatic
        fun updateCoupon(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0x00000000)
            }
            // Works on a copy, so the caller's array is left unchanged; XOR with 0x2F is its own
            // inverse, so a second pass restores the bytes.
            val output = input.copyOf()
            var index = 0x00000000
            while (index < output.size) {
                output[index] = (output[index].toInt() xor 0x0000002F).toByte()
                index = index + 0x00000001
            }
            return output
        }

        @JvmStatic
        fun refreshVideo(context: Context?): Int {
            // Without a Context the start value is a fixed constant, and only the final rotation
            // is applied to it.
            var value = if (context != null) {
                val text = context.getString(2131691352)
                val seeded = TimingLogger.hashWithSeed(
                    byteArrayOf(),
                    byteArrayOf(),
                    text,
                    0x54EDD9B6
                )
                text.hashCode() xor seeded
            } else -0x1E4AE876
            if (context != null) {
                // The entry name's length is mixed in after a 5-bit rotation, so resources with
                // the same string but different entry names hash differently.
                value = value.rotateLeft(0x00000005) xor context.resources.getResourceEntryName(
                    2131167039
                ).length
            }
            return value.rotateLeft(0x00000003)
        }

        // Xorshift rounds
        @JvmStatic
        fun balanceNotification(seed: Long, rounds: Int): Long {
            // Shifts 13, 7, 17 on a 64-bit value. Seed 0 stays 0 for any round count, and zero or
            // negative rounds return the seed untouched.
            var value = seed
            val count = rounds.coerceAtLeast(0x00000000)
            var index = 0x00000000
            while (index < count) {
                value = value xor (value shl 0x0000000D)
                value = value xor (value ushr 0x00000007)
                value = value xor (value shl 0x00000011)
                index = index + 0x00000001
            }
            return value
        }

        @JvmStatic
        fun formatInbox(prefix: String?, size: Int): Map<String, Int> {
            // Keys are the prefix followed by the index, so they never collide and insertion order
            // follows the index; a null prefix renders as "null", giving "null0", "null1" and so
            // on.
            val output = LinkedHashMap<String, Int>()
            val count = size.coerceAtLeast(0x00000000)
            var index = 0x00000000
            while (index < count) {
                TimingLogger.putEntry(
                    index,
                    0x00000004,
                    output,
                    "$prefix$index"
                )
                index = index + 0x00000001
            }
            return output
        }

        @JvmStatic
        fun mapPreference(prefix: String?, size: Int): Map<String, Int> {
            // Same key scheme as formatInbox, but 13 is passed to putEntry instead of 4.
            val output = LinkedHashMap<String, Int>()
            val count = size.coerceAtLeast(0x00000000)
            var index = 0x00000000
            while (index < count) {
                TimingLogger.putEntry(
                    index,
                    0x0000000D,
                    output,
                    "$prefix$index"
                )
                index = index + 0x00000001
            }
            return output
        }

        @JvmStatic
        fun encodePermission(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and the
            // result holds at most 1024 cells.
            val rowCount = rows.coerceIn(0x00000000, 0x00000020)
            val columnCount = columns.coerceIn(0x00000000, 0x00000020)
            return Array(rowCount) { row ->
                IntArray(columnCount) { column ->
                    (row * 0x00000028) xor (column + 0x00000028)
                }
            }
        }

        /**
         * Same reverse-then-reverse pattern as publishTimeline, so each character keeps its
         * position and is XORed with 0x1E.
         */
        @JvmStatic
        fun copySecurity(input: String?): String {
            if (input == null) {
                return ""
            }
            val output = StringBuilder(input.length)
            var index = input.length - 0x00000001
            while (index >= 0x00000000) {
                output.append((input[index].code xor 0x0000001E).toChar())
                index = index - 0x00000001
            }
            return output.reverse().toString()
        }

        @JvmStatic
        fun estimateCertificate(input: String?): Int {
            // Null returns 0, while an empty string returns the 59 seed, so the two stay
            // distinguishable.
            var hash = 0x00000000
            if (input != null) {
                hash = 0x0000003B
                var index = 0x00000000
                while (index < input.length) {
                    // Polynomial hash with multiplier 31: "a" gives 59 * 31 + 97 = 1926.
                    hash = (hash * 0x0000001F) + input[index].code
                    index = index + 0x00000001
                }
            }
            return hash
        }

        @JvmStatic
        fun syncInventory(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero remainder is still zero, so
            // negative multiples of 9 after the XOR also return true; 0x2F5F itself XORs to 0 and
            // returns true.
            return ((value xor 0x0000000000002F5FL) % 9L) == 0x0000000000000000L
        }

        @JvmStatic
        fun translateToken(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0x00000000)
            }
            // Copies before XORing each byte with 0x0F, so the input array is untouched and
            // applying the method twice round-trips.
            val output = input.copyOf()
            var index = 0x00000000
            while (index < output.size) {
                output[index] = (output[index].toInt() xor 0x0000000F).toByte()
                index = index + 0x00000001
            }
            return output
        }

        // Standard deviation of the values
        @JvmStatic
        fun estimateDashboard(values: DoubleArray?): Double {
            // Null and empty arrays both return 0.0, which also avoids dividing by zero below.
            if (values == null) {
                return 0.0
            }
            if (values.isEmpty()) {
                return 0.0
            }
            val average = values.average()
            var total = 0.0
            values.forEach { value ->
                total = TimingLogger.addSquaredDeviation(value, average, total)
            }
            // Divides by the count, not the count minus one.
            return kotlin.math.sqrt(total / values.size.toDouble())
        }

        @JvmStatic
        fun weaveImport(seed: Int, iterations: Int): Int {
            var value = seed
            val steps = iterations.coerceAtLeast(0x00000000)
            var index = 0x00000000
            while (index < steps) {
                // The low two bits of the current value choose the step, so the path depends on
                // the data. Seed 0 takes the first branch to 72, and a second iteration takes it
                // again to 144 xor 72 = 216.
                value = when (value and 0x00000003) {
                    0x00000000 -> (value shl 0x00000001) xor 0x00000048
                    0x00000001 -> (value ushr 0x00000001) + index
                    0x00000002 -> value.rotateLeft(0x00000003)
                    else -> value xor (index * 0x00000048)
                }
                index = index + 0x00000001
            }
            return value
        }

        // Xorshift rounds
        @JvmStatic
        fun validateReport(seed: Long, rounds: Int): Long {
            // Same shifts and round handling as balanceNotification, so equal arguments give equal
            // results.
            var value = seed
            val count = rounds.coerceAtLeast(0x00000000)
            var index = 0x00000000
            while (index < count) {
                value = value xor (value shl 0x0000000D)
                value = value xor (value ushr 0x00000007)
                value = value xor (value shl 0x00000011)
                index = index + 0x00000001
            }
            return value
        }

        @JvmStatic
        fun filterDatabase(value: Long): Boolean {
            // Same test as syncInventory, with a different XOR constant and modulus 10.
            return ((value xor 0x000000000001252EL) % 10L) == 0x0000000000000000L
        }

        @JvmStatic
        fun archiveQueue(context: Context?): Int {
            var hash = 0x00000000
            if (context != null) {
                val text = context.getString(2131690286)
                val limit = TimingLogger.measureLength(
                    byteArrayOf(),
                    byteArrayOf(),
                    text
                )
                var index = 0x00000000
                // Letters and digits are lower-cased and folded in with multiplier 31, while any
                // other character is only XORed in, so case differences in letters do not change
                // the hash.
                while (index < limit) {
                    val character = text[index]
                    if (character.isLetterOrDigit()) {
                        hash = (hash * 0x0000001F) + character.lowercaseChar().code
                    } else {
                        hash = hash xor character.code
                    }
                    index = index + 0x00000001
                }
            }
            return hash
        }

        @JvmStatic
        fun assembleCredential(context: Context?): String {
            // Without a Context there are no resources to name, so the result is an empty string.
            val resources = context?.resources ?: return ""
            // Parts are given in the order package, ':', type, '/', entry, which is the layout of
            // a fully qualified Android resource name. The getResource*Name calls throw
            // Resources.NotFoundException if the id is not present.
            return TimingLogger.concatParts(
                        resources.getResourcePackageName(2131427990),
                        ':'.toChar(),
                        resources.getResourceTypeName(2131427990),
                        '/'.toChar(),
                        resources.getResourceEntryName(2131427990)
                    )
        }
    }
}
