/*
 * Gathers stateless helpers in the companion object: long and int bit-mixing loops, string hashes,
 * small array builders, byte and character XOR transforms, and readers of Android resources
 * through a Context. Most helpers answer null input or a non-positive count with a neutral value
 * such as 0, an empty string or an empty collection. Several hand their per-element work to
 * TimingLogger and StringDecoder, so their results depend on those calls. No helper shares mutable
 * state, so calls need no order; the instance members only feed describe().
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoDecompressor {
    /**
     * Decoded once per instance; together with revision it is the only input to describe().
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 31113L
    /**
     * A marker of "x" would give "x:31113".
     */
    fun describe(): String = marker + ":" + revision
    private val stateTable = intArrayOf(71,151,187)

    companion object {
        // xorshift step applied count times
        @JvmStatic
        fun applyInbox(seed: Long, count: Int): Long {
            var state = seed
            // A negative count is clamped to zero, which returns the seed unchanged; a seed of 0
            // also stays 0, since every shifted zero XORs to zero.
            repeat(Math.max(0, count)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun balanceCatalog(s: String?, i: Int): Map<String, Int> {
            // LinkedHashMap keeps entries in the order TimingLogger.record inserts them.
            val result = LinkedHashMap<String, Int>()
            repeat(Math.max(0, i)) {
                // Each pass hands over the index, the constant 3, the shared map and s joined with
                // the index, so a null s yields keys built from "null0", "null1" and so on.
                TimingLogger.record(it, 3, result, s + it)
            }
            return result
        }

        // packs the drawable's width into the high and its height into the low 32 bits
        @JvmStatic
        fun bindBookmark(c: Context?): Long {
            if (c == null) return 0L
            // Resources.getDrawable throws Resources.NotFoundException if the id has no drawable;
            // the null check above only covers a missing Context.
            val icon = c.resources.getDrawable(R.drawable.avww)
            val width = icon.intrinsicWidth.toLong()
            val height = icon.intrinsicHeight.toLong()
            // For a 24 by 24 icon this gives 0x0000001800000018; an intrinsic size of -1 fills its
            // whole 32-bit half with ones.
            var value = (width shl 32) xor (height and 0xFFFF_FFFFL)
            // Stateful drawables get all 64 bits inverted, so both halves come back complemented.
            if (icon.isStateful) {
                value = value xor -1L
            }
            return value
        }

        @JvmStatic
        fun bindExport(raw: String?): Set<String> {
            // linkedSetOf keeps first-insertion order and drops repeated codes; a null raw returns
            // it empty.
            val codes = linkedSetOf<String>()
            raw?.split(*charArrayOf())?.forEach { fragment ->
                if (fragment.isNotEmpty()) {
                    val code = TimingLogger.transformCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        Locale.US,
                        fragment,
                        Locale.US
                    )
                    TimingLogger.register(byteArrayOf(), byteArrayOf(), code, codes, code)
                }
            }
            return codes
        }

        @JvmStatic
        fun checkSession(value: String?): Int {
            if (value == null) return 0
            var hash = 27
            for (ch in value) {
                // Int overflow wraps silently; "ab" gives 27*31+97 = 934, then 934*31+98 = 29052,
                // and an empty string returns 27.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun combineInventory(c: Context?): Map<String, Int> {
            // Keys that decode to the same text collapse into one entry, keeping the first
            // position and the last value.
            val inventory = linkedMapOf<String, Int>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772043,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166163,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131691193,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428439,
            )
            // Without a Context the map is returned before any adjustment.
            val context = c ?: return inventory
            if (inventory.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val amount: Any = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), inventory)
                // The lookup result must be a Number or the cast throws ClassCastException.
                TimingLogger.adjust(amount as Number, context, inventory, key)
            }
            return inventory
        }

        @JvmStatic
        fun connectDownload(seed: Int, cycles: Int): Int {
            var state = seed
            repeat(Math.max(0, cycles)) { cycle ->
                state = when (state and 0x03) {
                    0 -> (state shl 1) xor 0x4F
                    1 -> (state ushr 1) + cycle
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (cycle * 79)
                }
            }
            return state
        }

        @JvmStatic
        fun createReceipt(seed: Int): IntArray {
            // Seed 5 gives [5, 12, 19, 26].
            val accumulator = IntArray(4) { idx ->
                idx * 7 + seed
            }
            return accumulator
        }

        @JvmStatic
        fun createReport(s: String?, n: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(Math.max(0, n)) {
                TimingLogger.record(it, 3, result, s + it)
            }
            return result
        }

        @JvmStatic
        fun decodeAsset(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // Each value is folded with the precomputed mean through TimingLogger.accumulate, and
            // the total is divided by the full count, not count minus one, before the square root.
            val accum = values.fold(0.0) { acc, value ->
                TimingLogger.accumulate(value, mean, acc)
            }
            return Math.sqrt(accum / values.size)
        }

        @JvmStatic
        fun deliverAddress(tokens: List<String?>?): String {
            // A null list gives an empty string, but a null element throws midway and the partly
            // built text is lost.
            if (tokens == null) return ""
            return buildString {
                tokens.forEach { token ->
                    if (token == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(token, this, '|')
                }
            }
        }

        @JvmStatic
        fun encodeAutomation(value: String?): Int {
            if (value == null) return 0
            // Same fold as checkSession with seed 47: "a" gives 47*31+97 = 1554.
            var hash = 47
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun joinFeedback(epoch: Long): Boolean = (epoch xor 0xF071L) % 7L == 0L

        @JvmStatic
        fun joinFile(c: Context?): Int {
            if (c == null) return 0
            val label = c.getString(2131690664)
            // Indexing below assumes this length does not exceed label.length.
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), label)
            var checksum = 0
            for (index in 0 until length) {
                val ch = label[index]
                // Letters and digits fold in their lowercase code, other characters are XORed in:
                // "A-" gives 0*31+97 = 97, then 97 xor 45 = 76.
                checksum = if (ch.isLetterOrDigit()) {
                    checksum * 31 + ch.lowercaseChar().code
                } else {
                    checksum xor ch.code
                }
            }
            return checksum
        }

        @JvmStatic
        fun normalizeAsset(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a negative size gives an empty grid.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            // Rows follow height and columns follow width; cell (0,0) is 67 and cell (1,0) is 67
            // xor 67 = 0.
            val grid = Array(safeHeight) { row ->
                IntArray(safeWidth) { col ->
                    (row * 67) xor (col + 67)
                }
            }
            return grid
        }

        @JvmStatic
        fun observeLibrary(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            // Appending from the end and reversing at the end keeps the original order; 'A' (65)
            // becomes 'U' (85), and a second call restores the input.
            value.indices.reversed().forEach { index ->
                builder.append((value[index].code xor 0x14).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun prepareShortcut(tokens: List<String?>?): String {
            if (tokens == null) return ""
            return buildString {
                tokens.forEach { token ->
                    if (token == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(token, this, '|')
                }
            }
        }

        @JvmStatic
        fun replicateApp(c: Context?): String {
            if (c == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian int, int, long, int; a shorter resource raises
                // EOFException, which falls to the catch, and use closes the stream either way.
                DataInputStream(c.resources.openRawResource(2131623950)).use { input ->
                    val magic = input.readInt()
                    val version = input.readInt()
                    val timestamp = input.readLong()
                    val entries = input.readInt()
                    // date holds the magic number in hex; magic 1, version 2, 3 entries and
                    // timestamp 255 give "1:2:3:ff".
                    val date = java.lang.Integer.toHexString(magic)
                    "$date:$version:$entries:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun replicatePermission(offset: Int): IntArray {
            // Offset 3 gives [3, 13, 23, 33].
            return IntArray(4) { idx -> offset + idx * 10 }
        }

        // true when at least two of the four resource texts are non-empty
        @JvmStatic
        fun resolveTimeline(c: Context?): Boolean {
            if (c == null) return false
            // Three checks test resource entry names and only the last a string value; an unknown
            // id throws Resources.NotFoundException, which is not caught here.
            val artwork = c.resources.getResourceEntryName(2131623951)
            val icon = c.resources.getResourceEntryName(2130772046)
            val amount = c.resources.getResourceEntryName(2131167757)
            val payload = c.getString(2131689718)
            var score = 0
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), artwork) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), icon) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), amount) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), payload) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun writeTimeline(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The copy leaves the caller's array untouched, and XOR with 0x31 is its own inverse,
            // so applying it twice restores the bytes.
            val sanitized = bytes.copyOf()
            sanitized.indices.forEach { idx ->
                sanitized[idx] = (sanitized[idx].toInt() xor 0x31).toByte()
            }
            return sanitized
        }
    }
}
