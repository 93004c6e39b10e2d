/*
 * An Android activity that sets a layout by numeric id, sets the root view's content description
 * and tag, and calls calculateAddress. It forwards new intents to the push tracking helper. The
 * companion object holds independent static helpers: joining strings, a polynomial string hash, a
 * parity test, a resource-based mix, an arithmetic sequence, a map builder and a resource-name
 * lookup.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(0x24, 0x27, 0xF2)
    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(0x7f0b0643)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7f0e0011
        // This replaces the tag set on the line above.
        window.decorView.tag = 0x7f01004d
        calculateAddress(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    companion object {
        @JvmStatic
        fun assembleInvoice(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                TimingLogger.appendTo(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun extractCertificate(text: String?): Int {
            if (text == null) return 0
            // The hash is seeded with 64 and uses multiplier 31, and overflow wraps. An empty
            // string gives 64, and "a" gives 64*31+97 = 2081.
            var hash = 64
            for (ch in text) {
                hash = (hash * 31 + ch.code)
            }
            return hash
        }

        @JvmStatic
        fun foldDocument(value: Long): Boolean = ((value xor 0x3956L) % 4L == 0L)

        @JvmStatic
        fun groupAccount(context: Context?): Int {
            val weight = if (context == null) -508131485 else {
                val label = context.getString(2131691047)
                label.hashCode() xor TimingLogger.stringCount(byteArrayOf(), byteArrayOf(), label, 1427793149)
            }
            // This uses the same rotate and length mix as HomeListActivity.prepareTask, with a
            // different resource and starting weight.
            val rotated = if (context == null) weight else weight.rotateLeft(5) xor context.getResources().getResourceEntryName(2131166062).length
            return rotated.rotateLeft(3)
        }

        @JvmStatic
        fun resolveFulfillment(offset: Int): IntArray {
            // Four values spaced by 12, so an offset of 1 gives [1, 13, 25, 37].
            return IntArray(4) { idx -> offset + 12 * idx }
        }

        @JvmStatic
        fun uploadStorage(prefix: String?, count: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            (0 until maxOf(0, count)).forEach { index ->
                TimingLogger.put(index, 9, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun calculateAddress(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The id is the same one passed to setContentView, so this names the layout the
            // activity shows.
            return resources.getResourcePackageName(0x7f0b0643) + ':' + resources.getResourceTypeName(0x7f0b0643) + '/' + resources.getResourceEntryName(0x7f0b0643)
        }
    }

    /**
     * The interface declares no members. DefaultCombiner is the implementation the activity stores
     * in its combiner field.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
