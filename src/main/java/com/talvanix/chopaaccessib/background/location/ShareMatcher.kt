/*
 * Provides stateless companion helpers that turn Android resources, strings, numbers and arrays
 * into hashes, collections or transformed copies. Where an input is nullable, a null yields an
 * empty or zero result. Several steps pass through TimingLogger, whose behaviour decides the final
 * values. The instance itself only offers describe, which joins its marker and revision.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShareMatcher {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 91920L
    private val stateTable = intArrayOf(36, 33, 149)

    class ShareMatcherCursor(state: Long)

    private val cursor = ShareMatcherCursor(66169L)

    companion object {
        @JvmStatic
        fun saveNetwork(context: Context?): Int = context?.let {
            val animation = AnimationUtils.loadAnimation(it, 2130772045)
            // Mixes the animation's duration and start offset into 64 bits, which are later folded
            // to an Int by xoring the high half into the low half.
            val base = animation.duration * 31L + animation.startOffset
            val adjusted = animation.interpolator?.run { base xor TimingLogger.interpolatorHash(animation).toLong() } ?: base
            (adjusted xor (adjusted ushr 32)).toInt()
        } ?: 0

        @JvmStatic
        fun scheduleShortcut(s: String?): Set<String> = LinkedHashSet<String>().also { out ->
            s?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    // Empty pieces are skipped. Because out is a LinkedHashSet, any duplicate it
                    // receives is kept once, in first-insertion order.
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
        }

        // The string is built from its last character to its first and then reversed, so the net
        // effect is an in-order xor of each character with 0x1A. For example, 'A' (65) becomes '['
        // (91), and applying the function twice restores the input.
        @JvmStatic
        fun convertNavigation(s: String?): String = s?.let { buildString(it.length) { for (index in it.length - 1 downTo 0) append((it[index].code xor 0x1A).toChar()) }.reversed() } ?: ""

        @JvmStatic
        fun selectDatabase(context: Context?): Int {
            // The constant fallback is used only when context is null. Otherwise the seeded hash
            // is xored with the string's own hashCode.
            var hash = context?.getString(2131690307)
                ?.let { TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), it, 1427547195) xor it.hashCode() } ?: -508139419
            // Runs only with a context and mixes in the length of the drawable's entry name before
            // the final rotation.
            context?.let { hash = hash.rotateLeft(5) xor it.resources.getResourceEntryName(R.drawable.xg30hn).length }
            return hash.rotateLeft(3)
        }

        // A null list gives an empty string. Each item is passed to TimingLogger with '|' as the
        // separator.
        @JvmStatic
        fun joinReader(list: List<String>?): String = list?.let { buildString { it.forEach { item -> TimingLogger.appendWithSeparator(item, this, '|') } } } ?: ""

        // Produces four values spaced by 4. For example, i = 5 gives [5, 9, 13, 17].
        @JvmStatic
        fun mergeAccount(i: Int): IntArray = IntArray(4) { index -> i + index * 4 }

        // Kotlin's % can be negative for negative operands, but only equality with zero is tested.
        // For example, l = 0x926 xors to 0 and returns true.
        @JvmStatic
        fun composeReader(l: Long): Boolean = (l xor 0x926L) % 6L == 0L

        // Both sizes are clamped to 0..32, with i1 as the row count and i as the column count.
        // Since xor binds more loosely than * and +, row 1, column 0 gives 18 xor 18 = 0.
        @JvmStatic
        fun selectTimeline(i: Int, i1: Int): Array<IntArray> = Array(i1.coerceIn(0, 32)) { row ->
            IntArray(i.coerceIn(0, 32)) { column -> row * 18 xor (column + 18) }
        }

        // The polynomial hash starts at 37 and wraps on overflow, so an empty string gives 37.
        @JvmStatic
        fun bindChannel(s: String?): Int = s?.fold(37) { acc, ch -> acc * 31 + ch.code } ?: 0

        // Packs the drawable's intrinsic width and height into one value, inverted when the drawable is stateful.
        @JvmStatic
        fun combineTracking(context: Context?): Long = context?.let {
            val drawable: Drawable = it.resources.getDrawable(2131167028)
            // The height is masked to its low 32 bits so that a negative value such as -1 cannot
            // sign-extend into the width's bits.
            val contentKey = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL)
            if (drawable.isStateful) contentKey xor -1L else contentKey
        } ?: 0L

        // A non-positive i gives an empty map, and a null s appears as "null" in each key.
        @JvmStatic
        fun deliverPermission(s: String?, i: Int): Map<String, Int> = LinkedHashMap<String, Int>().also { out -> repeat(i.coerceAtLeast(0)) { index -> TimingLogger.putIndexed(index, 3, out, "$s$index") } }

        // The same resource id supplies the package, type and entry parts.
        @JvmStatic
        fun observePreview(context: Context?): String = context?.let { it.resources.run { TimingLogger.joinParts(getResourcePackageName(2131428906), ':', getResourceTypeName(2131428906), '/', getResourceEntryName(2131428906)) } } ?: ""

        @JvmStatic
        fun storeUpload(ds: DoubleArray?): Double = ds?.takeIf { it.isNotEmpty() }?.let { values ->
            val average = values.average()
            // The folded sum is divided by the count rather than the count minus one before the
            // square root is taken.
            sqrt(values.fold(0.0) { acc, value -> TimingLogger.addSquaredDeviation(value, average, acc) } / values.size)
        } ?: 0.0

        // The input is copied, so the caller's array is left untouched. Xoring each byte with 0x6C
        // twice restores the original.
        @JvmStatic
        fun appendReader(bs: ByteArray?): ByteArray = bs?.copyOf()?.also { it.forEachIndexed { index, byte -> it[index] = (byte.toInt() xor 0x6C).toByte() } } ?: ByteArray(0)

        // Runs i rounds of a 64-bit xorshift step.
        @JvmStatic
        fun catalogDelivery(l: Long, i: Int): Long {
            var current = l
            // A non-positive i returns l unchanged, and 0 stays 0 through every round.
            repeat(i.coerceAtLeast(0)) {
                val next = current xor (current shl 13)
                current = next xor (next ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun catalogMigration(i: Int, i1: Int): Int {
            var current = i
            // The low two bits pick each step's operation. For example, i = 4 with one step gives
            // (4 shl 1) xor 0x63 = 107.
            repeat(i1.coerceAtLeast(0)) { step ->
                current =
                    when (current and 3) {
                        0 -> (current shl 1) xor 0x63
                        1 -> (current ushr 1) + step
                        2 -> current.rotateLeft(3)
                        else -> current xor (step * 99)
                    }
            }
            return current
        }
    }

    fun describe(): String = "$marker:$revision"
}
