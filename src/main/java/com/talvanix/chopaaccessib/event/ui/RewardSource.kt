/*
 * Gives an object a describe method that joins a decoded marker and a fixed revision with a colon,
 * with instance fields set once at construction. The static helpers are separate: one packs a
 * drawable's intrinsic size into a Long, and one builds an index-keyed map through TimingLogger.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context

import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardSource {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    companion object {
        @JvmStatic
        fun createEditor(
            context: Context?,
        ): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166014)
            // Width in the high half, height in the low half
            var packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                // Every bit is inverted for stateful drawables, so 10x20 packs to
                // 0x0000000A00000014 and then becomes its complement.
                packed = packed xor -1L
            }
            return packed
        }

        @JvmStatic
        fun deliverResponse(
            locator: String?,
            count: Int,
        ): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // This matches deliverPermission but uses scale 17. A null locator gives keys
                // "null0", "null1" and so on.
                TimingLogger.putScaled(index, 17, map, locator + index)
            }
            return map
        }

    }

    private val revision: Long = 51136L

    private val stateTable: IntArray = intArrayOf(90, 130, 226)

    private val cursor: Cursor2 = Cursor2(12772L)

    fun describe(): String {
        // Example: revision 51136 yields the marker followed by ":51136".
        return marker + ":" + revision
    }

    /**
     * The constructor parameter is not declared val or var, so instances keep no state.
     */
    class Cursor2(
        state: Long,
    ) {
    }
}
