/*
 * Holds a set of independent static helpers in a companion object, with no state shared between
 * them. Each call turns its arguments into a number, string, set, map or grid: some by bit mixing
 * and XOR, some by hashing, and some by reading Android resources through a Context. Most nullable
 * inputs make the helper return 0, false or an empty value early. The few instance fields are read
 * only by describe.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class VideoIndexer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0xAF9AL
    private val defaultValues = intArrayOf(40, 159, 160)

    /**
     * The marker and revision are joined with a colon, and the Long revision is printed in
     * decimal.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        // Population standard deviation of the values.
        @JvmStatic
        fun balancePayment(values: DoubleArray?): Double {
            val numbers = values ?: return 0.0
            if (numbers.isEmpty()) return 0.0
            val mean = numbers.average()
            // Adds up the squared distances from the mean. For [1, 3] the mean is 2, the sum is 2,
            // and 2 / 2 gives a result of 1.
            val variance = numbers.fold(0.0) { total, value -> total + (value - mean) * (value - mean) }
            return sqrt(variance / numbers.size)
        }

        @JvmStatic
        fun collectTracking(seed: String?, bound: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative bound gives an empty map. With seed "k" and bound 3 the result is {k0=0,
            // k1=11, k2=22}, and a null seed turns into the text "null" inside each key.
            repeat(bound.coerceAtLeast(0)) { index -> map["$seed$index"] = index * 0x0B }
            return map
        }

        @JvmStatic
        fun convertAttachment(raw: String?): Set<String> =
            raw?.split(*charArrayOf())
                ?.mapNotNullTo(mutableSetOf()) { token ->
                    if (token.isEmpty()) null else token.lowercase(Locale.US)
                }
                ?: mutableSetOf()

        @JvmStatic
        fun decompressPayment(context: Context?): Int {
            context ?: return 0
            val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            // Mixes the duration, the start offset and the interpolator's hash into one Long, so
            // any change to the animation resource changes the result.
            var hash = animation.duration * 31L + animation.startOffset
            val interpolator = animation.interpolator
            if (interpolator != null) hash = hash xor interpolator.hashCode().toLong()
            // Folds the high half into the low half so that all 64 bits affect the Int that is
            // returned.
            return ((hash ushr 32) xor hash).toInt()
        }

        // Xorshift steps.
        @JvmStatic
        fun decompressShortcut(seed: Long, steps: Int): Long {
            var state = seed
            // A seed of 0 stays 0 for every step count, and a negative step count returns the seed
            // unchanged.
            repeat(steps.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun deduplicateFeedback(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to the range 0..32, so the grid holds at most 32×32 cells.
            val safeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val safeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            // Rows are indexed by y. Cell (0,0) is 52, and cell (0,1) is 52 xor 52 = 0.
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 52) xor (y * 52) }
            }
        }

        @JvmStatic
        fun deliverMigration(parts: List<String?>?): String =
            parts?.joinToString(separator = "") { part ->
                if (part == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())) else "$part|"
            } ?: ""

        @JvmStatic
        fun deliverSecurity(seed: Int, rounds: Int): Int {
            var data = seed
            // The low two bits of the current value pick the branch, and round counts up from 0.
            // For seed 0 and 1 round, branch 0 gives 0 xor 0xA1 = 161.
            repeat(rounds.coerceAtLeast(0)) { round ->
                data = when (data and 0x03) {
                    0 -> (data shl 1) xor 0xA1
                    1 -> (data ushr 1) + round
                    2 -> data.rotateLeft(3)
                    else -> data xor (round * 0xA1)
                }
            }
            return data
        }

        @JvmStatic
        fun dispatchStatus(context: Context?): String {
            context ?: return ""
            val resources = context.resources
            // getResource*Name throws Resources.NotFoundException if this id is not present in the
            // app's resources.
            val packageName = resources.getResourcePackageName(2131428593)
            val type = resources.getResourceTypeName(2131428593)
            val entry = resources.getResourceEntryName(2131428593)
            return "$packageName:$type/$entry"
        }

        @JvmStatic
        fun indexShortcut(raw: Long): Boolean {
            // 0xBA8E is even, so the XOR keeps the lowest bit. The result is true exactly when raw
            // is even, and this includes negative values.
            val value = raw xor 0xBA8EL
            return value % 2L == 0L
        }

        @JvmStatic
        fun joinAutomation(context: Context?): Long {
            context ?: return 0L
            val resource = context.resources
            val drawable = resource.getDrawable(2131166014)
            // Masking the height stops a -1 intrinsic height (no intrinsic size) from
            // sign-extending over the width bits in the high half.
            var value = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) value = value.inv()
            return value
        }

        @JvmStatic
        fun measureDevice(raw: ByteArray?): ByteArray =
            raw?.map { (it.toInt() xor 0x58).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun measureTimeline(raw: ByteArray?): ByteArray =
            raw?.map { (it.toInt() xor 0x35).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun normalizePayment(input: String?): String {
            val text = input ?: return ""
            val builder = StringBuilder(text.length)
            // The loop appends characters from last to first and the reverse afterwards puts them
            // back in order. Each character is XORed with 6 in its original position, for example
            // 'a' (0x61) becomes 'g' (0x67).
            for (index in text.length - 1 downTo 0) {
                val ch = (text[index].code xor 0x06).toChar()
                builder.append(ch)
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun prepareCamera(context: Context?): Int {
            context ?: return 0
            val text = context.getString(2131691468)
            var checksum = 0
            var offset = 0
            while (offset < text.length) {
                val ch = text[offset]
                offset += 1
                // Letters and digits are lowercased and added into a base-31 hash, while other
                // characters are XORed in. For "A-": 'A' gives 97, then 97 xor 45 ('-') gives 76.
                // Int overflow wraps around.
                checksum = if (ch.isLetterOrDigit()) {
                    checksum * 31 + ch.lowercaseChar().code
                } else {
                    checksum xor ch.code
                }
            }
            return checksum
        }

        @JvmStatic
        fun processMigration(context: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // The values are raw resource ids. Keys that decode to the same text overwrite earlier
            // entries.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772045
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167132
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689893
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429209
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resource = map.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Only when a context is given does one extra entry record the length of a
                // resource's entry name. Without a context, the map holds just the fixed ids.
                map[name] = context.resources.getResourceEntryName(resource).length
            }
            return map
        }

        @JvmStatic
        fun publishCatalog(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val safeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            // Same shape as deduplicateFeedback with 74 in place of 52, so cell (0,0) is 74 and
            // cell (0,1) is 0.
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 74) xor (y * 74) }
            }
        }

        // True when at least two of the checked resources resolve to non-empty text.
        @JvmStatic
        fun publishCollection(context: Context?): Boolean {
            context ?: return false
            var supported = 0
            // A missing id makes getResourceEntryName or getString throw instead of counting as
            // unsupported.
            if (context.resources.getResourceEntryName(2131623948).length > 0) supported += 1
            if (context.resources.getResourceEntryName(2130772044).length > 0) supported += 1
            if (context.resources.getResourceEntryName(2131167057).length > 0) supported += 1
            if (context.getString(2131691269).length > 0) supported += 1
            return supported >= 2
        }

        // Xorshift steps.
        @JvmStatic
        fun replicatePreference(seed: Long, steps: Int): Long {
            var state = seed
            repeat(steps.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun routeCatalog(input: String?): String {
            val text = input ?: return ""
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                // Same order-preserving per-character XOR as normalizePayment, with 0x16 as the
                // key.
                val ch = (text[index].code xor 0x16).toChar()
                builder.append(ch)
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun saveEditor(raw: String?): Set<String> =
            raw?.split(*charArrayOf())
                ?.mapNotNullTo(mutableSetOf()) { token ->
                    if (token.isEmpty()) null else token.lowercase(Locale.US)
                }
                ?: mutableSetOf()

        @JvmStatic
        fun scheduleCatalog(input: String?): Int {
            input ?: return 0
            // The hash starts at 24, so an empty string gives 24 and "a" gives 24*31+97 = 841. A
            // null input gives 0.
            var hash = 0x18
            input.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun verifyInvoice(raw: Long): Boolean {
            // 0x5B4F is odd, so the lowest bit flips. For example, raw 1 becomes 0x5B4E, which is
            // even, so the result is true exactly when raw is odd.
            val value = raw xor 0x5B4FL
            return value % 2L == 0L
        }

        @JvmStatic
        fun writeConfig(seed: Int): IntArray {
            val values = IntArray(4)
            // Fills four steps of 2 starting at the seed: seed 5 gives [5, 7, 9, 11], and Int
            // overflow wraps around.
            repeat(4) { index ->
                values[index] = seed + index * 2
            }
            return values
        }
    }
}
