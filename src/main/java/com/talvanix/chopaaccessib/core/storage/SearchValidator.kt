/*
 * A small class whose describe joins a marker and a revision. Its companion object holds static
 * helpers: string transforms and hashes, integer scramblers, a standard deviation, small grid,
 * array and map builders, and readers that fingerprint a string, an animation and a drawable from
 * the app's resources. No helper calls another or uses instance state, so call order does not
 * matter. With a null context the resource readers return a fallback: an empty string, 0 or a
 * fixed constant.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R

import java.util.Locale

import kotlin.math.max
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class SearchValidator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 27106L
    private val weights = intArrayOf(11,87,147)
    private val cursor = Cursor2(51339L)

    /**
     * Gives the marker followed by ":27106".
     */
    fun describe(): String = "${marker}:${revision}"

    class Cursor2(state: Long)

    companion object SearchValidatorCompanion {
        @JvmStatic
        fun allocateProfile(l: Long): Boolean = (l xor 31393L) % 5L == 0L

        // Scrambles the seed over count rounds, picking the step from its low two bits.
        @JvmStatic
        fun assembleQueue(seed: Int, count: Int): Int {
            var value = seed
            // A negative count returns the seed unchanged. Seed 4 with count 1 takes branch 0 and
            // gives 8 xor 85 = 93.
            repeat(max(0, count)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 85
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 85)
                }
            }
            return value
        }

        @JvmStatic
        fun compareAttachment(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32 as in the other grid builders. The cell at x=0, y=1 is 22
            // xor 22 = 0.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 22) xor (y * 22) }
            }
        }

        @JvmStatic
        fun compressConsent(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Reads backwards, then reverses back, so order is kept. Each character is XORed with
            // 5, so "a" (97) becomes "d" (100), and running it twice gives back the input.
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor 5).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun connectImage(s: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicates after lowercasing with
            // Locale.US, so pieces that differ only in case merge. Empty pieces are skipped, and
            // null input gives an empty set.
            val output = LinkedHashSet<String>()
            s?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach { it.lowercase(Locale.US).also(output::add) }
            return output
        }

        @JvmStatic
        fun downloadMedia(context: Context?): String = context?.let { current ->
            current.resources.run {
                "${getResourcePackageName(2131428876)}:${getResourceTypeName(2131428876)}/${getResourceEntryName(2131428876)}"
            }
        }.orEmpty()

        @JvmStatic
        fun filterRequest(s: String?): Int = s?.fold(61) { total, char -> total * 31 + char.code } ?: 0

        @JvmStatic
        fun loadImport(context: Context?): Int {
            // With a null context the fixed constant is used, the drawable-name mix below is
            // skipped, and only the final rotate by 3 applies.
            var hash = if (context != null) {
                val text = context.getString(R.string.xgr246)
                text.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), text, 1427492480)
            } else {
                -508141184
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xg0wgc).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun normalizeActivity(list: List<String>?): String = buildString {
            // Each item is followed by '|'. A null list gives "".
            list?.forEach { item ->
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(item)
                append('|')
            }
        }

        @JvmStatic
        fun rebuildProduct(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val animation = AnimationUtils.loadAnimation(context, 2130772037)
            // Combines duration*31 with the start offset and XORs in the interpolator hash only
            // when there is an interpolator. The last line folds the high 32 bits into the low 32.
            // For example, duration 100 and offset 0 with no interpolator give 3100.
            var signature = animation.duration * 31L
            signature += animation.startOffset
            if (animation.interpolator != null) {
                signature = signature xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return (signature xor (signature ushr 32)).toInt()
        }

        @JvmStatic
        fun reconcileBookmark(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(R.drawable.xgct4)
            // Puts the width in the high 32 bits and the height in the low 32 bits. The mask stops
            // a height of -1, Android's value for no intrinsic size, from filling the high half.
            // Width 1 and height 2 give 0x1_0000_0002, and a stateful drawable flips every bit.
            var signature = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffff_ffffL)
            if (drawable.isStateful) {
                signature = signature xor -1L
            }
            return signature
        }

        @JvmStatic
        fun reconcileShipment(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are s followed by the index, so s="k" and i=3 give {k0=0, k1=12, k2=24}. A null
            // s makes keys like "null0", and i <= 0 gives an empty map.
            repeat(max(0, i)) { index -> map["${s}${index}"] = index * 12 }
            return map
        }

        @JvmStatic
        fun serializeFeedback(bs: ByteArray?): ByteArray = bs?.copyOf()?.apply {
            for (index in indices) {
                this[index] = (this[index].toInt() xor 47).toByte()
            }
        } ?: ByteArray(0)

        // Runs count rounds of a 64-bit xorshift.
        @JvmStatic
        fun sortAddress(seed: Long, i: Int): Long {
            var value = seed
            // A count of zero or less returns the seed as it is. A seed of 0 stays 0 through every
            // round.
            repeat(max(0, i)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun syncFile(i: Int): IntArray = IntArray(4) { index -> i + (index * 11) }

        @JvmStatic
        fun verifyOrder(ds: DoubleArray?): Double {
            // Population standard deviation. For [2,4,4,4,5,5,7,9] the mean is 5, the squared
            // deviations add to 32, 32/8 = 4 and the root is 2. Null or empty input gives 0.0.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            return sqrt(ds.fold(0.0) { total, value ->
                val delta = value - mean
                total + delta * delta
            } / ds.size)
        }
    }
}
