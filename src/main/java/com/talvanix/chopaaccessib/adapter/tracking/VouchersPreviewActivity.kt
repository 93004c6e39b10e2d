/*
 * Shows a voucher tracking layout and offers static helpers that turn resources, strings, lists
 * and numbers into small derived values; the helpers share no state, and several return an empty
 * or fixed result on null input.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class VouchersPreviewActivity : Activity() {

    private val seedValues = intArrayOf(87, 37, 220)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(com.talvanix.chopaaccessib.R.layout.item_voucher_tracking)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772038
        describeResources(this)
    }

    companion object {

        @JvmStatic
        fun partitionSearch(s: String?, index: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative index is clamped to zero, so record is never called and the map stays
            // empty; a null s makes each text passed to record start with "null".
            val bound = maxOf(0, index)
            repeat(bound) { i ->
                TimingLogger.record(i, 7, map, s + i)
            }
            return map
        }

        /**
         * Without a context the result is the starting constant rotated left by three; otherwise a
         * seeded hash of the string resource and the length of a resource entry name are mixed in
         * first.
         */
        @JvmStatic
        fun applyTimeline(context: Context?): Int {
            var digest = -508195090
            if (context != null) {
                val value = context.getString(com.talvanix.chopaaccessib.R.string.gjua)
                digest = TimingLogger.hashSeeded(byteArrayOf(), byteArrayOf(), value, 1425821394).xor(value.hashCode())
            }
            if (context != null) {
                digest = digest.rotateLeft(5).xor(context.resources.getResourceEntryName(2131166124).length)
            }
            return digest.rotateLeft(3)
        }

        @JvmStatic
        fun weaveShipment(context: Context?): String {
            return describeResources(context)
        }

        /**
         * A null list and an empty list both give an empty string.
         */
        @JvmStatic
        fun publishDatabase(list: List<String>?): String = if (list == null) "" else buildString {
            list.forEach { item -> TimingLogger.appendTo(item, this, '|') }
        }

        /**
         * Example: 0x8072 xors to 0, giving true; 0x8073 xors to 1, giving false.
         */
        @JvmStatic
        fun aggregateCheckout(l: Long): Boolean = ((l xor 0x8072L) % 5L).equals(0L)

        /**
         * Example: i = 3 gives [3, 13, 23, 33].
         */
        @JvmStatic
        fun allocateStorage(i: Int): IntArray = IntArray(4) { it * 10 + i }

        /**
         * Returns an empty string without a context; otherwise the layout's package, type and
         * entry names go to join in that order, with ':' and '/' passed between them.
         */
        @JvmStatic
        fun describeResources(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.join(res.getResourcePackageName(com.talvanix.chopaaccessib.R.layout.item_voucher_tracking), ':', res.getResourceTypeName(
                com.talvanix.chopaaccessib.R.layout.item_voucher_tracking), '/', res.getResourceEntryName(com.talvanix.chopaaccessib.R.layout.item_voucher_tracking))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
