/*
 * Stateless static helpers on the companion object that turn Android resources, strings, lists and
 * numbers into derived values: resource-based hashes and a bundle, per-character XOR transforms,
 * rolling string hashes, small integer tables and a spread measure over doubles. The methods don't
 * call one another and share no mutable state. Most of them return an empty or fixed value for
 * null input, or clamp a negative count to zero. The instance side only holds constant fields that
 * describe() reads.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.MapperUtils
import unnamed.StringDecoder

class ReaderMapper {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 42_317L
    private val defaultValues = intArrayOf(34, 117, 198)

    class Cursor2(state: Long)

    private val cursor = Cursor2(89_227L)

    /**
     * The result is the marker, a colon, then the revision 42317.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun convertExport(context: Context?): String {
            // A null context returns an empty string before any resource is read.
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            MapperUtils.appendResourceValues(res, 2131623950, sb, '/', 2131623950)
            MapperUtils.appendSeparated(sb, ':', res, 2131167177, '#')
            return MapperUtils.finishText(context, 2131690421, sb)
        }

        @JvmStatic
        fun decryptTask(item: Context?): IntArray {
            return intArrayOf().apply { sort() }
        }

        @JvmStatic
        fun encodeAddress(detailView: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.oqua)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgr246)
            // This fixed value is kept only when detailView is null.
            var cur = -741138641
            if (detailView != null) {
                val loggedString = detailView.getString(R.string.xgr246)
                // hashBundle receives the bundle after the four puts above, so moving those puts
                // below this line would change what it is given.
                cur = 0xd3d31f2f.toInt() xor MapperUtils.hashBundle(byteArrayOf(), byteArrayOf(), this, loggedString)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cur)
        }

        @JvmStatic
        fun estimateEvent(start: Int): IntArray = List(4) { (start + it * 11) }
                .toIntArray()

        @JvmStatic
        fun evaluateNetwork(g: ByteArray?): ByteArray {
            if (g == null) return ByteArray(0)
            // The input is copied, so the caller's array is left as it was. XOR with 0x66 undoes
            // itself, so a second call restores the original bytes, and 0x41 becomes 0x27.
            return g.copyOf().apply {
                for (index in indices) {
                    this[index] = (this[index].toInt() xor 0x66).toByte()
                }
            }
        }

        @JvmStatic
        fun formatLibrary(value: Long): Boolean = ((value xor 0x13691) % 3L == 0L)

        @JvmStatic
        fun indexReward(context: Context?): Int {
            // A null context returns the bare seed 311 without the final mixing below.
            if (context == null) return 311
            val resources = context.resources

            // Hashes the raw resource; a read failure only perturbs the seed
            var h = 311
            try {
                resources.openRawResource(R.raw.oq).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val bytesRead = input.read(buffer)
                        if (bytesRead < 0) break
                        var i = 0
                        while (i < bytesRead) {
                            val b = buffer[i].toInt() and 0xFF
                            // Int arithmetic wraps on overflow. A first byte of 1 gives 311*33 =
                            // 10263, and XOR 1 makes it 10262.
                            h = h * 33 xor b
                            i += 1
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay folded into h.
                h = h xor 0x7f0e000b
            }
            // The rotate-and-XOR mixing runs on both the success path and the failure path.
            h = 0x7f0f0458 xor
                    (((h.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070449).rotateLeft(7))
            return h
        }

        @JvmStatic
        fun mergeArchive(charSequence: String?): String = buildString(charSequence?.length ?: 0) {
            if (charSequence == null) return ""
            var i = charSequence.length - 1

            while (i >= 0) {
                val ch = (charSequence[i].code xor 0x19).toChar()
                append(ch)
                i -= 1
            }
        }.reversed()

        @JvmStatic
        fun mergeInventory(items: List<String>?): String {
            if (items == null) return ""

            val sb = StringBuilder()

            for (item in items) {
                // A null element, which a Java caller can pass, throws here, and the text built so
                // far is discarded.
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                MapperUtils.appendItem(item, sb, '|')
            }

            return sb.toString()
        }

        @JvmStatic
        fun parseVideo(input: String?, start: Int): Map<String, Int> {

            val safeCount = max(0, start)
            val expected = LinkedHashMap<String, Int>()
            for (i in 0 ..< safeCount) {
                // Each key is the input followed by the index. A null input renders as "null",
                // which gives keys such as "null0".
                MapperUtils.putIndexed(i, 12, expected, "$input$i")
            }

            return expected
        }

        @JvmStatic
        fun processPreference(s: String?): Set<String> {

            // LinkedHashSet keeps the first insertion order and drops normalized duplicates.
            val result = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = MapperUtils.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        MapperUtils.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }

            return result
        }

        @JvmStatic
        fun publishTracking(input: Int, iterations: Int): Int {

            val safeCount = max(0, iterations)
            var h = input
            for (i in 0 ..< safeCount) {
                // The low two bits pick the step. Input 4 with one iteration takes branch 0: 8 XOR
                // 0x31 = 57.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 0x31
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 49)
                }
            }
            return h
        }

        @JvmStatic
        fun reconcileBackup(token: String?): Int {
            if (token == null) return 0
            var last = 29
            // This is a rolling polynomial hash that wraps on overflow. "ab" gives 29*31+97 = 996,
            // then 996*31+98 = 30974.
            token.forEach { last = last * 31 + it.code }
            return last
        }

        @JvmStatic
        fun registerLibrary(rows: Int, cols: Int): Array<IntArray> {

            // Both sizes are clamped to 0..32, so negative sizes give an empty table.
            val safeRows = max(0, min(32, rows))
            val safeCols = max(0, min(32, cols))

            // The empty placeholder rows are all replaced in the loop below.
            val table = Array(safeRows) { IntArray(0) }
            for (r in 0 ..< safeRows) {
                val row = IntArray(safeCols)
                for (c in 0 ..< safeCols) {
                    // Row 2, column 1 gives 52 XOR 27 = 47.
                    row[c] = (r * 26) xor (c + 26)
                }
                table[r] = row
            }
            return table
        }

        @JvmStatic
        fun restoreOffline(limit: String?, count: Int): Map<String, Int> {

            val safeCount = max(0, count)
            val expected = LinkedHashMap<String, Int>()
            for (i in 0 ..< safeCount) {
                // The same keying as parseVideo applies, with 7 passed in place of 12.
                MapperUtils.putIndexed(i, 7, expected, "$limit$i")
            }
            return expected
        }

        @JvmStatic
        fun scheduleOrder(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() and the division by size run.
            if (values == null || values.count() == 0) return 0.0
            val average = values.average()
            val variance = values.fold(0.0) { acc, d -> MapperUtils.accumulateDeviation(d, average, acc) }
            // The folded total is divided by size, not by size minus one.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun sortCoupon(input: String?): Int {
            if (input == null) return 0
            var last = 82
            // This is the same hash as reconcileBackup but seeded with 82, so "a" gives 82*31+97 =
            // 2639.
            input.forEach { last = last * 31 + it.code }
            return last
        }

        @JvmStatic
        fun syncNotification(detailView: Context?): Long {
            if (detailView == null) return 0L
            val res = detailView.resources
            // With resolveRefs true, references are followed to their final value. A missing id
            // makes getValue throw Resources.NotFoundException.
            val comp = TypedValue().apply { res.getValue(2131167173, this, true) }
            // The type fills the high 32 bits. The data is masked so that sign extension of a
            // negative value cannot overwrite those bits. The string's hash, or 0 when there is no
            // string, is XORed in last.
            return (comp.type.toLong() shl 32) xor (comp.data.toLong() and 0xffff_ffffL) xor
                    (comp.string?.toString()?.hashCode() ?: 0).toLong()
        }

        @JvmStatic
        fun syncUpload(fn: List<String>?): String {
            if (fn == null) return ""
            val sb = StringBuilder()
            // The loop variable shadows the parameter. The body matches mergeInventory.
            for (fn in fn) {
                if (fn == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                MapperUtils.appendItem(fn, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun transformCache(seed: Long, rounds: Int): Long {

            // xorshift rounds
            val safeCount = max(0, rounds)
            var states = seed
            // Zero or negative rounds return the seed unchanged. Each round applies the xorshift
            // steps 13, 7 and 17 on 64 bits.
            for (i in 0 ..< safeCount) {
                states = states xor (states shl 13)
                states = states xor (states ushr 7)
                states = states xor (states shl 17)
            }
            return states
        }

        @JvmStatic
        fun writeAddress(v: Int): IntArray = List(4) { v + it * 4 }
            .toIntArray()

    }

}
