/*
 * Groups stateless helpers in a companion object, callable from Java as statics through
 * @JvmStatic: integer and long mixing loops, character and byte XOR transforms, bounded grid
 * builders, a population standard deviation, and hashes drawn from Android resources, an animation
 * and a drawable. The companion holds no fields, so its methods share no state and need no call
 * order; each uses only its arguments and, where given, a Context. Most null inputs yield an empty
 * or zero result, but translateAsset throws on a null element. The instance side holds fixed
 * fields that describe() partly joins.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxConverter {
    private val marker: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 55203L
    private val seedValues = intArrayOf(30, 89, 231)

    interface Combiner

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    /**
     * Since revision is fixed, the result always ends in ":55203".
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun translateFile(startValue: Int): IntArray {
            // Four values stepping by 2 from startValue, e.g. 5 gives [5, 7, 9, 11]; Int overflow
            // wraps without error.
            val result = IntArray(4)
            for (i in 0 until 4) {
                result[i] = startValue + i * 2
            }
            return result
        }

        @JvmStatic
        fun translateAsset(segments: List<String?>?): String {
            // A null list gives an empty string, but a null element aborts the whole join with
            // NullPointerException, so callers must filter elements first.
            if (segments == null) return ""
            val sb = StringBuilder()
            for (segment in segments) {
                if (segment == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // The result is whatever TimingLogger.appendPart leaves in the shared builder
                // after all segments.
                TimingLogger.appendPart(segment, sb, '|')
            }
            return sb.toString()
        }


        @JvmStatic
        fun combineApp(raw: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and holds a repeated value once; a null
            // raw returns the empty set.
            val uniq = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    // Empty pieces from the split are skipped before TimingLogger sees them.
                    if (part.length > 0) {
                        val lower = TimingLogger.toLowerIn(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), lower, uniq, lower)
                    }
                }
            }
            return uniq
        }


        @JvmStatic
        fun loadContact(raw: String?): Set<String> {
            // Runs the same steps as combineApp line for line.
            val uniq = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    if (part.length > 0) {
                        val lower = TimingLogger.toLowerIn(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), lower, uniq, lower)
                    }
                }
            }
            return uniq
        }


        @JvmStatic
        fun convertShortcut(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // getResourcePackageName and its siblings throw Resources.NotFoundException if the id
            // isn't present.
            return TimingLogger.joinName(
                resources.getResourcePackageName(2131428263),
                ':',
                resources.getResourceTypeName(2131428263),
                '/',
                resources.getResourceEntryName(2131428263)
            )
        }

        @JvmStatic
        fun processCheckout(values: DoubleArray?): Double {
            // Returning early avoids average() on an empty array, which yields NaN.
            if (values == null || values.size == 0) return 0.0
            val mean = values.average()
            var varSum = 0.0
            for (v in values) {
                // The sum is threaded through TimingLogger.accumulateSquare, then divided by the
                // count (not count - 1) before the root.
                varSum = TimingLogger.accumulateSquare(v, mean, varSum)
            }
            return Math.sqrt(varSum / values.size)
        }

        @JvmStatic
        fun normalizeReader(context: Context?): Int {
            // A fixed seed lets a null context still return a value, namely rotateLeft(-508202718,
            // 3).
            var h = -508202718
            if (context != null) {
                val s = context.getString(R.string.xg_55l)
                h = TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), s, 1425584926) xor s.hashCode()
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131166234)
                // Only the entry name's length, not its text, enters the hash.
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }

        // Xorshift steps applied the given number of times
        @JvmStatic
        fun replicateOrder(seed: Long, steps: Int): Long {
            // A zero seed stays zero for any step count; zero or negative steps return the seed
            // unchanged.
            var state = seed
            for (i in 0 until Math.max(0, steps)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        // Xorshift steps applied the given number of times
        @JvmStatic
        fun rebuildQueue(seed: Long, steps: Int): Long {
            // Same steps as replicateOrder, so both return equal values for equal arguments.
            var state = seed
            for (i in 0 until Math.max(0, steps)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun processPlaylist(l: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but the check for exactly 0 treats both signs
            // alike; l = 0x1741f gives 0 and returns true.
            return (l xor 0x1741fL) % 5L == 0L
        }

        @JvmStatic
        fun reconcileFilter(seed: Long): Boolean {
            // seed = 0x14689 XORs to 0, so it returns true.
            return (seed xor 0x14689L) % 9L == 0L
        }

        @JvmStatic
        fun balancePayment(context: Context?): Bundle {
            // Keys come from StringDecoder; Bundle overwrites a value if two keys turn out equal.
            val extra = Bundle()
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166504)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690061)
            // With a context, the TimingLogger result is XORed with a fixed mask; without one a
            // fixed fallback is used, so this key is stored in both cases.
            val extraBackHash = if (context != null) TimingLogger.recordTiming(byteArrayOf(), byteArrayOf(), extra, context.getString(2131690061)) xor 0xd420679c.toInt() else -736073828
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extraBackHash)
            return extra
        }

        @JvmStatic
        fun observeFulfillment(context: Context?): Int {
            if (context == null) {
                return 0
            }
            // loadAnimation throws Resources.NotFoundException for an unknown id.
            val anim = AnimationUtils.loadAnimation(context, 2130772040)
            var h = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) {
                h = h xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folding the high 32 bits into the low ones before toInt keeps duration and offset
            // bits that would otherwise be cut.
            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun estimateStatus(rules: Int, window: Int): Int {
            // The low two bits of state pick each round's step, and the round index feeds cases 1
            // and 3. Example rules = 0, window = 2: round 0 gives (0 shl 1) xor 0xf6 = 246; 246
            // and 3 = 2, so round 1 gives rotateLeft(246, 3) = 1968.
            var state = rules
            for (i in 0 until Math.max(0, window)) {
                when (state and 3) {
                    0 -> state = state shl 1 xor 0xf6
                    1 -> state = (state ushr 1) + i
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (i * 246)
                }
            }
            return state
        }

        @JvmStatic
        fun deliverAttachment(input: String?): String {
            // Chars are appended back to front and the builder is then reversed, so the output
            // keeps input order with each char XORed with 0x1a, e.g. 'a' (0x61) becomes '{'
            // (0x7b); applying it twice restores the input.
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x1a).toChar())
                i--
            }
            return sb.reverse().toString()
        }


        @JvmStatic
        fun downloadVideo(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Working on a copy leaves the caller's array unchanged; XOR with 0x28 is its own
            // inverse.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x28).toByte()
            }
            return out
        }

        @JvmStatic
        fun joinPayment(width: Int, depth: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negatives give an empty grid and large values at
            // most 32x32. Cell d = 1, w = 2 is 88 xor 90 = 2.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeDepth = Math.max(0, Math.min(32, depth))
            val grid = arrayOfNulls<IntArray>(safeDepth)
            for (d in 0 until safeDepth) {
                val row = IntArray(safeWidth)
                for (w in 0 until safeWidth) {
                    row[w] = (d * 88) xor (w + 88)
                }
                grid[d] = row
            }
            // The cast holds because the loop fills every slot before it.
            @Suppress("UNCHECKED_CAST")
            return grid as Array<IntArray>
        }

        @JvmStatic
        fun collectToken(width: Int, depth: Int): Array<IntArray> {
            // Same layout as joinPayment with 38, e.g. d = 1, w = 0 gives 38 xor 38 = 0.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeDepth = Math.max(0, Math.min(32, depth))
            val grid = arrayOfNulls<IntArray>(safeDepth)
            for (d in 0 until safeDepth) {
                val row = IntArray(safeWidth)
                for (w in 0 until safeWidth) {
                    row[w] = (d * 38) xor (w + 38)
                }
                grid[d] = row
            }
            @Suppress("UNCHECKED_CAST")
            return grid as Array<IntArray>
        }

        @JvmStatic
        fun storeInventory(prefix: String?, count: Int): Map<String, Int> {
            // Keys are prefix followed by the index; a null prefix gives keys "null0", "null1" and
            // so on, and a count of zero or less gives an empty map.
            val m = LinkedHashMap<String, Int>()
            var i = 0
            val n = Math.max(0, count)
            while (i < n) {
                TimingLogger.putEntry(i, 11, m, prefix + i)
                i++
            }
            return m
        }

        @JvmStatic
        fun collectMetadata(context: Context?): Long {
            if (context == null) {
                return 0
            }
            // The id must name a drawable or this throws Resources.NotFoundException.
            val d = context.resources.getDrawable(2131166751)
            // Width fills the high 32 bits and height the low; the mask stops a negative height
            // (-1 when there is no intrinsic size) from overwriting the width half.
            val sig = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            // Stateful drawables get every bit inverted, so they never share a signature with an
            // otherwise equal non-stateful one.
            return (if (d.isStateful) sig xor -1L else sig)
        }

        @JvmStatic
        fun decompressPlayer(buffer: Int, gain: Int): Int {
            // Same state machine as estimateStatus with 0x58 and step 88; buffer = 1, gain = 1
            // takes case 1 and returns (1 ushr 1) + 0 = 0.
            var value = buffer
            for (i in 0 until Math.max(0, gain)) {
                when (value and 3) {
                    0 -> value = value shl 1 xor 0x58
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 88)
                }
            }
            return value
        }

        // Hashes the raw resource's bytes; if it can't be read, its id is mixed in instead
        @JvmStatic
        fun decryptPermission(context: Context?): Int {
            var hash = 243
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623949).use { stream ->
                        val buf = ByteArray(256)
                        // Reads 256-byte chunks until read returns -1, folding each byte unsigned
                        // as 33 * hash xor byte.
                        var n = stream.read(buf)
                        while (n >= 0) {
                            var j = 0
                            while (j < n) {
                                hash = 33 * hash xor (buf[j].toInt() and 0xff)
                                j++
                            }
                            n = stream.read(buf)
                        }
                    }
                } catch (e: Exception) {
                    // A failure part way through keeps the bytes already folded in.
                    hash = hash xor 0x7f0e000d
                }
                // The rotate and XOR chain runs only with a context; null returns the seed 243 as
                // is.
                var mix = Integer.rotateLeft(hash, 3)
                mix = mix xor 0x7f01004a
                mix = Integer.rotateLeft(mix, 5)
                mix = mix xor 0x7f070a1c
                mix = Integer.rotateLeft(mix, 7)
                mix = mix xor 0x7f0f05b3
                hash = mix
            }
            return hash
        }

        @JvmStatic
        fun compareDocument(first: String?): Int {
            if (first == null) {
                return 0
            }
            // Same recurrence as String.hashCode but seeded with 57, so "" gives 57 and "a" gives
            // 31 * 57 + 97 = 1864.
            var h1 = 57
            for (i in 0 until first.length) {
                h1 = 31 * h1 + first[i].code
            }
            return h1
        }

        @JvmStatic
        fun aggregateCertificate(input: String?): String {
            // Same as deliverAttachment with mask 0x1d, so 'a' (0x61) becomes '|' (0x7c).
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x1d).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun compressLink(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Same as downloadVideo with mask 0x1a, the same mask deliverAttachment applies to
            // chars.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x1a).toByte()
            }
            return out
        }
    }
}
