/*
 * Groups independent static helpers: byte arrays XOR-ed into new copies, xorshift-style seed
 * mixing, 31-based string hashes, small arithmetic tables, and Context-based routines that fold
 * Android resource lookups into a string, int or Bundle. The helpers share no mutable state, so
 * they can be called in any order. Most return an empty value or a fixed default on null input
 * instead of throwing. The only instance state is three fields set at construction.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class UserValidator {
    
    /**
     * Computed once per instance and exposed only through describe().
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Printed after the colon in describe().
     */
    private val revision: Long = 10671L
    private val stateTable: IntArray = intArrayOf(24, 103, 209)

    companion object {
        @JvmStatic
        fun aggregateCart(data: ByteArray?): ByteArray {
            // A null array gives a new empty array. Otherwise the input is copied first, so the
            // caller's array is never changed.
            if (data == null) return byteArrayOf()
            return data.copyOf().also {
                for (i in it.indices) {
                    // XOR with 0x10 undoes itself, so applying this twice restores the input; byte
                    // 0x41 becomes 0x51.
                    it[i] = (it[i].toLong() xor 0x10L).toByte()
                }
            }
        }

        @JvmStatic
        fun appendEditor(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative XOR result that is a multiple of
            // ten also passes. Input 0xFECF gives 0 and returns true; input 0 gives 65231,
            // remainder 1, false.
            return ((value xor 0xFECFL) % 10L == 0L)
        }

        @JvmStatic
        fun applyHistory(seed: Long, iterations: Int): Long {
            var x = seed
            // A negative iteration count is treated as zero, which returns the seed unchanged. A
            // zero seed stays zero for any count, because every step only shifts and XORs existing
            // bits.
            repeat(max(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun archiveNotification(values: List<String>?): String {
            if (values == null) return ""
            // An empty list gives an empty string, since the separator helper is never called.
            return buildString {
                values.forEach { value ->
                    TimingLogger.appendWithSeparator(value, this, '|')
                }
            }
        }

        @JvmStatic
        fun catalogCart(csv: String?): Set<String> {
            val result = linkedSetOf<String>()
            // A null csv gives an empty set, and empty pieces are skipped. The linked set keeps
            // insertion order, and a set holds each string at most once.
            csv?.split(*charArrayOf())?.forEach { raw ->
                if (raw.length > 0) {
                    val normalized = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, raw, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun catalogInbox(values: List<String>?): String {
            if (values == null) return ""
            return buildString {
                values.forEach { value ->
                    TimingLogger.appendWithSeparator(value, this, '|')
                }
            }
        }

        @JvmStatic
        fun combineFile(value: String?): Int {
            if (value == null) return 0
            var hash = 0x41
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun convertRequest(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // A count of zero or less gives an empty map. Keys are prefix plus index; a null
            // prefix becomes the text "null", so keys read "null0", "null1" and so on.
            repeat(max(0, count)) { i ->
                TimingLogger.putScaledIndex(i, 12, result, prefix + i)
            }

            return result
        }

        @JvmStatic
        fun copyCoupon(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Same loop as convertRequest, but it passes 6 instead of 12 to the scaling helper.
            repeat(max(0, count)) { i ->
                TimingLogger.putScaledIndex(i, 6, result, prefix + i)
            }

            return result
        }

        @JvmStatic
        fun decodeTimeline(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            return data.copyOf().also {
                for (i in it.indices) {
                    // Copies before XOR-ing with 0x4c, so the input is left as is and a second
                    // pass restores it.
                    it[i] = (it[i].toLong() xor 0x4cL).toByte()
                }
            }
        }


        @JvmStatic
        fun deliverTimeline(csv: String?): Set<String> {
            val result = linkedSetOf<String>()
            csv?.split(*charArrayOf())?.forEach { raw ->
                if (raw.length > 0) {
                    val normalized = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, raw, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }


        @JvmStatic
        fun evaluateDocument(value: String?): Int {
            if (value == null) return 0
            // Same 31-multiplier hash as combineFile but starting from 63, so "a" gives 63*31+97 =
            // 2050.
            var hash = 0x3F
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }


        @JvmStatic
        fun formatStorage(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            // All three helpers share one builder, so their order sets the order of the parts in
            // the result.
            TimingLogger.appendResourceName(res, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendResourceInfo(builder, ':', res, 2131166102, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690987, builder)
        }

        @JvmStatic
        fun inspectSearch(seed: Long, iterations: Int): Long {
            var x = seed
            repeat(max(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun mergeDelivery(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // All three lookups use the same id; on Android each one throws
            // Resources.NotFoundException if the id is not in the resource table.
            val pack = res.getResourcePackageName(2131428819)
            val type = res.getResourceTypeName(2131428819)
            val entry = res.getResourceEntryName(2131428819)
            return TimingLogger.joinResourceParts(pack, ':', type, '/', entry)
        }

        @JvmStatic
        fun observeMetadata(value: String?): String {
            if (value == null) return ""
            return buildString(value.length) {
                // Walks from the last char and then reverses, so the net effect is each char XOR
                // 0x16 in its original order. "a" (97) becomes 'w' (119), and a second call
                // restores the text.
                for (i in value.indices.reversed()) {
                    val c = value[i].code xor 0x16
                    append(c.toChar())
                }
            }.reversed()
        }


        @JvmStatic
        fun parseEditor(seed: Int, rounds: Int): Int {
            var v = seed
            repeat(max(0, rounds)) { r ->
                v = when (v and 0x3) {
                    0 -> (v shl 1) xor 0x15
                    1 -> (v ushr 1) + r
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (r * 0x15)
                }
            }
            return v
        }

        @JvmStatic
        fun readSession(context: Context?): Int {
            // Without a context, both blocks are skipped and only the final rotation is applied to
            // this start value.
            var h = -508137523
            if (context != null) {
                val s = context.getString(2131690651)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), s, 1427605971)
                h = s.hashCode() xor mixed
            }
            if (context != null) {
                val idName = context.resources.getResourceEntryName(R.drawable.yz6u)
                // Adds the length of the drawable's entry name on top of the string-based hash.
                h = h.rotateLeft(5) xor idName.length
            }
            return h.rotateLeft(3)
        }


        @JvmStatic
        fun reconcilePayment(value: Long): Boolean {
            return ((value xor 0xA505L) % 10L) == 0L
        }

        @JvmStatic
        fun reconcileTimeline(offset: Int): IntArray {
            // Offset 5 gives [5, 17, 29, 41]; large offsets wrap on overflow.
            return IntArray(4) { i -> offset + i * 0x0c }
        }


        @JvmStatic
        fun refreshDocument(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to the range 0 to 32.
            val R = max(0, rows.coerceAtMost(32))
            val C = max(0, cols.coerceAtMost(32))
            // The outer array is indexed by column. With rows=2 and cols=1 the result is [[18,
            // 19]].
            return Array(C) { c ->
                IntArray(R) { r -> (r + 0x12) xor (c * 0x12) }
            }
        }


        @JvmStatic
        fun registerUser(context: Context?): Int {
            if (context == null) return 0
            val a = AnimationUtils.loadAnimation(context, 2130772041)
            var acc = a.duration * 31L + a.startOffset
            if (a.interpolator != null) acc = acc xor TimingLogger.interpolatorHash(a).toLong()
            // Folds the 64-bit accumulator into an Int by XOR-ing its high and low halves.
            return ((acc ushr 32) xor acc).toInt()
        }

        @JvmStatic
        fun sortDelivery(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166453)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691180)
            var value = -735896993
            // Without a context, the last entry gets the fixed default instead of a hash over the
            // bundle and string.
            if (context != null) {
                val s = context.getString(2131691180)
                value = 0xD4231A5F.toInt() xor TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), b, s)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return b
        }


        @JvmStatic
        fun updateMedia(context: Context?): Int {
            // A null context returns the seed directly, skipping the three closing rounds. A
            // context with an empty resource still goes through those rounds.
            if (context == null) return 0x1D4
            val res = context.resources
            var h = 0x1D4
            try {
                res.openRawResource(2131623949).use { ins ->
                    val buf = ByteArray(256); var n: Int
                    // read returns -1 at end of stream. A read of 0 bytes just runs the inner loop
                    // zero times.
                    while (ins.read(buf).also { n = it } >= 0) {
                        // Each step multiplies the hash by 33 and XORs in the unsigned byte.
                        for (i in 0 until n) h = (buf[i].toInt() and 0xFF) xor (h * 0x21)
                    }
                }
            } catch (e: Exception) {
                // Keep whatever was hashed so far and mark the failure
                h = h xor 0x7f0e000d
            }
            // These rounds run after both a full read and a failed read.
            h = Integer.rotateLeft(h, 3) xor 0x7f010045
            h = Integer.rotateLeft(h, 5) xor 0x7f070987
            h = Integer.rotateLeft(h, 7) xor 0x7f0f05a1
            return h
        }

        @JvmStatic
        fun updateShipment(numbers: DoubleArray?): Double {
            // Null and empty input both return 0.0, which also avoids dividing by zero.
            if (numbers == null || numbers.isEmpty()) return 0.0
            val m = numbers.average()
            var s = 0.0
            for (v in numbers) { s = TimingLogger.addSquaredDeviation(v, m, s) }
            // Divides the accumulated sum by the count, not the count minus one, before taking the
            // square root.
            return sqrt(s / numbers.size)
        }

        @JvmStatic
        fun writeFulfillment(base: Int): IntArray {
            // Base 1 gives [1, 9, 17, 25].
            return IntArray(4) { i -> base + i * 0x08 }
        }

    }

    fun describe(): String = "$marker:$revision"
}
