/*
 * Collects independent static helpers that derive values from their input: character and byte XOR
 * transforms, modulus checks, small arrays and maps, an xorshift loop, a packed resource value and
 * a clamped grid. They share no state and can be called in any order; only formatContent and
 * saveCoupon read resources through the given Context.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImportProvider {
    companion object {
        @JvmStatic
        fun bindLink(text: String?): String {
            if (text == null) {
                return ""
            }
            // XOR every character with 5, built back to front and then reversed
            return text.indices.map { j -> text[text.length - 1 - j].code xor 0x05 }.map(Int::toChar).joinToString("").reversed()
        }

        @JvmStatic
        fun checkSecurity(context: Context?): IntArray {
            val points = intArrayOf()
            points.sort()
            return points
        }

        @JvmStatic
        fun compareCart(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, yet a zero remainder still equals 0L; passing
            // 0x1744F itself returns true.
            return (value xor 0x1744FL) % 5 == 0L
        }

        @JvmStatic
        fun deduplicateCertificate(base: Int): IntArray {
            return IntArray(4) { idx -> base + (idx * 4) }
        }

        @JvmStatic
        fun enqueueConsent(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            // The output has the same length as the input; applying it twice restores the original
            // bytes.
            return ByteArray(data.size) { idx -> data[idx].toInt().xor(0x51).toByte() }
        }

        @JvmStatic
        fun formatContent(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // One builder passes through the three TimingLogger calls in order, and the last call
            // yields the returned string.
            val builder = StringBuilder()
            TimingLogger.appendResourcePath(resources, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166234, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690421, builder)
        }

        @JvmStatic
        fun publishPayment(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (l in 0 until maxOf(0, count)) {
                // A null prefix prints as "null"; prefix "p" with count 3 gives {p0=0, p1=6,
                // p2=12} in insertion order.
                result["$prefix$l"] = l * 6
            }
            return result
        }

        @JvmStatic
        fun saveCoupon(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            context.resources.getValue(2131167213, value, true)
            val type = value.type.toLong()
            var raw = type shl 32
            val data = value.data.toLong()
            // Type fills the high 32 bits and data the low 32: type 16 with data 5 gives
            // 0x1000000005.
            raw = raw xor (data and 0xffffffffL)
            val str = value.string
            if (str != null) {
                raw = raw xor str.toString().hashCode().toLong()
            }
            return raw
        }

        @JvmStatic
        fun scheduleReader(seed: Long, rounds: Int): Long {
            var state = seed
            // xorshift steps
            for (l in 0 until maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun sortCredential(text: String?): Set<String> {
            // With no delimiters passed, split returns the whole text as one piece, so the set
            // holds at most the lowercased text; Locale.US keeps lowercasing independent of the
            // device locale.
            return text?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.map { it.lowercase(Locale.US) }?.toCollection(LinkedHashSet<String>()) ?: LinkedHashSet()
        }

        @JvmStatic
        fun updateExport(items: List<String?>?): String {
            if (items == null) {
                return ""
            }
            val sb = StringBuilder()
            for (item in items) {
                // Codes are written in decimal without separators, so ["ab"] gives "9798|"; a null
                // element throws at !!.
                item!!.toCharArray().forEach { sb.append(it.code) }
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun writeLink(columns: Int, rows: Int): Array<IntArray> {
            val width = maxOf(0, minOf(32, columns))
            val height = maxOf(0, minOf(32, rows))
            // Sizes are clamped to 0..32; the cell at row 1, column 2 is 54 xor 56 = 14.
            return Array(height) { row -> IntArray(width) { col -> (row * 54) xor (col + 54) } }
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 0x5B96L
    private val defaultValues = intArrayOf(0x2F, 0x19, 0x31)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String {
        return "$marker:$revision"
    }

    interface Combiner

    class DefaultCombiner : Combiner
}
