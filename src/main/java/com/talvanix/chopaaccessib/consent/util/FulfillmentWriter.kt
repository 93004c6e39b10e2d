/*
 * Pairs a label built from a decoded marker and a fixed revision with three static helpers that
 * share no state.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import unnamed.StringDecoder

class FulfillmentWriter {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 92182L

    private val weights: IntArray = intArrayOf(22, 166, 98)

    fun describe(): String =
        "${marker}:${revision}"

    private val cursor: Cursor2 = Cursor2(28685L)



    class Cursor2(state: Long)

    companion object {

        @JvmStatic
        fun calculateCollection(value: String?): String {
            return value?.let { input ->
                input
                    .map { it.code xor 0x1C }
                    .joinToString(separator = "") { it.toChar().toString() }

            } ?: ""
        }

        @JvmStatic
        fun restoreReceipt(
            rows: Int,
            columns: Int
        ): Array<IntArray> {
            val r = rows.coerceIn(0, 32)
            val c = columns.coerceIn(0, 32)
            // The outer array takes its length from columns and each inner array from rows, so 2
            // rows by 3 columns gives three arrays of two.
            return Array(c) { i ->
                IntArray(r) { j -> (j + 43) xor (i * 43) }
            }
        }

        @JvmStatic
        fun saveCart(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            // Returns the ID as "package:type/name"; each lookup throws
            // Resources.NotFoundException for an unknown ID.
            val pkg = res.getResourcePackageName(2131428179)
            val type = res.getResourceTypeName(2131428179)
            val name = res.getResourceEntryName(2131428179)
            return "$pkg:$type/$name"
        }
    }
}
