/*
 * Stateless helpers are gathered in the companion object: integer and long mixing loops, XOR masks
 * over bytes and characters, small grid and map builders, and digests read from Android resources.
 * None of these helpers calls another, and none touches instance state, so they can be called in
 * any order. Each helper that takes a nullable Context returns a zero, false, empty or fallback
 * value when it is null, except encryptToken. Entry building, case handling and name scoring go to
 * TimingLogger, and key text comes from StringDecoder.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class NavigationOptimizer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    class SeedConfig(val weight: Int, val label: String)

    private val seedValue = SeedConfig(
        20,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    private val weights = intArrayOf(20, 59, 210)

    private val revision = 74991L

    /**
     * The revision is printed in decimal, so the result always ends in ":74991".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun decompressCheckout(schedule: Int, path: Int): Int {
            // The low two bits of state pick each round's step. A negative path runs zero rounds
            // and returns schedule unchanged. For example, schedule 4 with path 1 gives 4 and 3 =
            // 0, so the result is (4 shl 1) xor 0x64 = 8 xor 100 = 108.
            var state = schedule
            repeat(path.coerceAtLeast(0)) { round ->
                val opCode = state and 3
                // In the else branch, round * 100 is computed before the xor. Shifts and adds
                // overflow by wrapping, with no error.
                state = when (opCode) {
                    0 -> (state shl 1) xor 0x64
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor round * 100
                }
            }
            return state
        }

        // Xorshift rounds over the input value.
        @JvmStatic
        fun convertCollection(input: Long, depth: Int): Long {
            // An input of zero stays zero for any depth. A depth of zero or less returns the input
            // as is.
            var acc = input
            repeat(depth.coerceAtLeast(0)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        @JvmStatic
        fun weaveInbox(count: Int): IntArray {
            // Every slot is offset by count; for example, count 5 gives [5, 15, 25, 35].
            return IntArray(4) { idx -> idx * 10 + count }
        }

        @JvmStatic
        fun resolveStatus(columns: Int, rows: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so the grid holds at most 32x32 cells. For example,
            // the cell at r=1, c=2 is 39 xor 41 = 14.
            val cols = columns.coerceAtLeast(0).coerceAtMost(32)
            val rwos = rows.coerceAtLeast(0).coerceAtMost(32)
            return Array(rwos) {  r ->
                IntArray(cols) { c -> (r * 39) xor (c + 39) }
            }
        }

        @JvmStatic
        fun resolveFeedback(prefix: String?, range: Int): Map<String, Int> {
            // Insertion order is kept, and keys are prefix + i. A null prefix becomes the text
            // "null", giving keys such as "null0".
            val result = LinkedHashMap<String, Int>()
            repeat(range.coerceAtLeast(0)) { i ->
                TimingLogger.putIndexedEntry(i, 9, result, prefix + i)
            }
            return result
        }

        @JvmStatic
        fun selectUser(raw: String?): Set<String> {
            // A null input gives an empty set. Empty parts are skipped. The linked set keeps the
            // first-seen order and drops duplicates.
            val set = LinkedHashSet<String>()
            if (raw == null) {
                return set
            }
            for (part in raw.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
            }
            return set
        }

        @JvmStatic
        fun refreshDashboard(s: String?): Int {
            if (s == null) return 0
            // Null gives 0 and an empty string gives 27; for example, "A" gives 27 * 31 + 65 =
            // 902. Long inputs overflow Int by wrapping.
            var h = 27
            s.forEach {
                h = h * 31 + it.code
            }
            return h
        }

        @JvmStatic
        fun serializeDelivery(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero remainder still counts for
            // negative values. For example, 0xFB2B xors to 0 and yields true.
            return value.xor(0xFB2BL) % 3 == 0L
        }

        @JvmStatic
        fun resolveComment(value: Long): Boolean {
            // As with serializeDelivery, 0x5E69 xors to 0, so it returns true.
            return value.xor(0x5E69L) % 9 == 0L
        }

        @JvmStatic
        fun joinContact(raw: String?): Set<String> {
            // Works like selectUser: it splits, skips empty parts and collects normalized parts in
            // first-seen order.
            val result = LinkedHashSet<String>()
            if (raw == null) {
                return result
            }
            for (part in raw.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }
            return result
        }

        @JvmStatic
        fun refreshOrder(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The reverse loop and the reverse() at the end cancel out, so each char is xored with
            // 4 in its original order. For example, "ab" becomes "ef".
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 4).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun createAddress(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val average = samples.average()
            var acc = 0.0
            for (sample in samples) {
                acc = TimingLogger.accumulateDeviation(sample, average, acc)
            }
            // The sum is divided by the sample count n, not n - 1, before the square root. Null or
            // empty input returns 0.0.
            return sqrt(acc / samples.size)
        }

        @JvmStatic
        fun encryptShipment(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            // Passing true resolves references, so typedValue holds the final value.
            context.resources.getValue(R.dimen.dailyProductPriceFontSize, typedValue, true)
            // Masking keeps a negative data value from sign-extending into the upper half. The
            // type sits in bits 32 to 63.
            var digest = (typedValue.data.toLong() and 0xFFFFFFFFL) xor ((typedValue.type.toLong() shl 32).toLong())
            typedValue.string?.let { digest = digest xor it.toString().hashCode().toLong() }
            return digest
        }

        @JvmStatic
        fun catalogInventory(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Only the copy is changed, so the caller's array stays as it was. Applying the same
            // mask twice restores the bytes.
            val copy = bytes.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x67).toByte()
            }
            return copy
        }

        @JvmStatic
        fun checkCamera(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x58).toByte()
            }
            return copy
        }

        @JvmStatic
        fun sortEditor(context: Context?): Boolean {
            if (context == null) return false
            // Four names are scored, and the method returns true only when at least two of them
            // score above zero.
            var x = 0
            if (TimingLogger.scoreName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623945)) > 0) {
                x++
            }
            if (TimingLogger.scoreName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.anim.xgj2)) > 0) {
                x++
            }
            if (TimingLogger.scoreName(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.xgbyhn)) > 0) {
                x++
            }
            if (TimingLogger.scoreName(byteArrayOf(), byteArrayOf(), context.getString(R.string.no_poiuse)) > 0) {
                x++
            }
            return x >= 2
        }

        @JvmStatic
        fun createCoupon(prefix: String?, range: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(range.coerceAtLeast(0)) { i ->
                TimingLogger.putIndexedEntry(i, 13, result, prefix + i)
            }
            return result
        }

        @JvmStatic
        fun downloadAttachment(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // The builder collects two resource parts, and TimingLogger then appends a string and
            // builds the result.
            val builder = StringBuilder()
            TimingLogger.appendResourcePair(res, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceValue(builder, ':', res, 2131167732, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690931, builder)
        }

        @JvmStatic
        fun compareProfile(context: Context?): IntArray {
            val base = intArrayOf()
            base.sort()
            return base
        }


        @JvmStatic
        fun foldReport(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // As in refreshOrder, the two reversals cancel, so each char is xored with 0xF; for
            // example, 'a' (97) becomes 'n' (110).
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 0xF).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun encryptToken(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.control_tip)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.dimen.account_margin)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.check_no_coupon)
            // Narrowing the Long literal to Int keeps its low 32 bits. Without a Context, the
            // stored digest is that constant alone.
            val digest = if (context != null) {
                TimingLogger.bundleDigest(byteArrayOf(), byteArrayOf(), bundle, context.getString(R.string.check_no_coupon)) xor 0xD4174DA8.toInt()
            } else {
                0xD4174DA8.toInt()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), digest)
            return bundle
        }

        @JvmStatic
        fun uploadGallery(columns: Int, rows: Int): Array<IntArray> {
            val cols = columns.coerceAtLeast(0).coerceAtMost(32)
            val rwos = rows.coerceAtLeast(0).coerceAtMost(32)
            // Each side is clamped to 0..32, as in resolveStatus. For example, the cell at r=1,
            // c=0 is 64 xor 64 = 0.
            return Array(rwos) { r ->
                IntArray(cols) { c -> (r * 64) xor (c + 64) }
            }
        }

        @JvmStatic
        fun convertOffline(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The reads consume 20 big-endian bytes: int, int, long, int. A shorter or missing
                // resource throws, and the catch returns the decoded fallback.
                DataInputStream(context.resources.openRawResource(R.raw.hsq)).use { input ->
                    val magic = input.readInt()
                    val major = input.readInt()
                    val stamp = input.readLong()
                    // Note that minor is read after stamp but printed before it.
                    val minor = input.readInt()
                    "${Integer.toHexString(magic)}:$major:$minor:${java.lang.Long.toHexString(stamp)}"
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun composeCollection(input: Long, depth: Int): Long {
            // Zero input or a depth of zero or less returns the input unchanged. Each round mixes
            // with shifts of 13, 7 and 17.
            var acc = input
            repeat(depth.coerceAtLeast(0)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        @JvmStatic
        fun resolveInventory(list: List<String>?): String {
            // Null gives "", and so does an empty list, since no append runs.
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach {
                TimingLogger.appendWithSeparator(it, sb, '|')
            }
            return sb.toString()
        }

    }
}
