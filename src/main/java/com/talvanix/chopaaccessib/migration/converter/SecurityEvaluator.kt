/*
 * Holds an instance that reports a marker and revision as text, plus static helpers that other
 * classes call. One helper builds a bounded grid of xor values. One appends resource entries and
 * values from a context into a buffer. One xors each character of a string with a fixed mask. The
 * helpers share no state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class SecurityEvaluator {

    /**
     * Because this is a function, it reads marker and revision only when called, which is after
     * the constructor has set both fields below.
     */
    fun describe() = "$marker:$revision"

    class SecurityEvaluatorCursor(state: Long)

    private val cursor: SecurityEvaluatorCursor = SecurityEvaluatorCursor(39132L)
    private val seedValues: IntArray = intArrayOf(11, 67, 113)
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 5482L

    companion object {
        @JvmStatic
        fun appendFile(capacity: Int, burst: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid; for example
            // outer 1 and inner 2 give 77 xor 79 = 2.
            return Array(burst.coerceIn(0, 32)) { outer -> IntArray(capacity.coerceIn(0, 32)) { inner -> (outer * 77) xor (inner + 77) } }
        }

        @JvmStatic
        fun reconcileBilling(context: Context?): String {
            // A null context skips all resource work and gives an empty string; otherwise the
            // result is whatever the last TimingLogger call in the block returns.
            return context?.run {
                val res = resources
                val buffer = StringBuilder()
                TimingLogger.appendResourceEntry(res, 2131623946, buffer, '/', 2131623946)
                TimingLogger.appendResourceValue(buffer, ':', res, 2131167586, '#')
                TimingLogger.formatResourceString(this, 2131690251, buffer)
            } ?: ""
        }

        @JvmStatic
        fun scheduleWorkspace(value: String?): String {
            // Each char code is xored with 0x1a, appended back to front and then reversed, so the
            // output keeps the input order; for example 'A' (65) becomes 91, '['.
            return value?.map { it.code xor 0x1a }?.let { StringBuilder(it.size).run { for (index in it.size - 1 downTo 0) append(it[index].toChar()); reverse() }.toString() } ?: ""
        }
    }

}
