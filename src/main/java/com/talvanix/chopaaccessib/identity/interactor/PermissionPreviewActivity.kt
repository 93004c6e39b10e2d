/*
 * Android screen that shows the grid layout and tags its decor view the same way as its sibling
 * preview screen, and forwards new intents to the push tracking helper. The companion object holds
 * static helpers that need no instance: a resource-name builder, an arithmetic sequence, a
 * '|'-separated joiner, a map of prefixed keys filled by GroupSynchronizer, a parity test, and a
 * label-based hash. None of the helpers share state. The two private fields are set once and are
 * not read by the code here.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.GroupSynchronizer
import unnamed.StringDecoder

class PermissionPreviewActivity : Activity() {
    private val seedValues = intArrayOf(14, 26, 256)

    class PermissionCursor(state: Long)

    private val cursor = PermissionCursor(8222L)

    companion object {
        // Full resource name of the layout in "package:type/entry" form.
        @JvmStatic
        fun resourceIdentifier(context: Context?): String {
            if (context == null) {
                return ""
            } else {
                val resources = context.getResources()
                return GroupSynchronizer.resourcePath(resources.getResourcePackageName(R.layout.activity_chopa_grid), ':', resources.getResourceTypeName(R.layout.activity_chopa_grid), '/', resources.getResourceEntryName(R.layout.activity_chopa_grid))
            }
        }

        @JvmStatic
        fun bindSearch(value: Int): IntArray {
            // Builds four values spaced by 3, for example bindSearch(5) gives [5, 8, 11, 14].
            return IntArray(4, { index -> value + index * 3 })
        }

        @JvmStatic
        fun groupArchive(context: Context?): String {
            return resourceIdentifier(context)
        }

        @JvmStatic
        fun sortTimeline(input: List<String?>?): String {
            // A null list gives an early return, and a list with no items gives the untouched
            // builder.
            if (input == null) {
                return ""
            } else {
                val builder: StringBuilder = StringBuilder()
                for (item in input) {
                    if (item == null) {
                        // A null item throws mid-loop, so any text already added is lost.
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // The '|' separator and the builder are passed on for every item, so the items
                    // are joined in list order.
                    GroupSynchronizer.appendWithSeparator(item, builder, '|')
                }
                return builder.toString()
            }
        }

        @JvmStatic
        fun evaluateResponse(prefix: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps insertion order, so keys come out in index order from 0.
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, which leaves the map empty.
            val safeCount: Int = maxOf(0, count)
            var index: Int = 0
            while (index < safeCount) {
                // Kotlin string concatenation turns a null prefix into "null", so prefix null and
                // index 0 give the key "null0".
                GroupSynchronizer.putScore(index, 7, result, prefix + index)
                index++
            }
            return result
        }

        @JvmStatic
        fun publishEvent(seed: Long): Boolean {
            val value: Long = seed xor 0xF422L
            // 0xF422 is even, so the xor leaves the lowest bit unchanged, and the result is true
            // exactly when seed is even. For example, seed 1 gives 0xF423, which is odd, so the
            // result is false.
            return (value % 2L == 0L)
        }

        @JvmStatic
        fun scheduleQueue(context: Context?): Int {
            var result: Int
            if (context != null) {
                val label = context.getString(R.string.chopa_tab_chat)
                val mixed = GroupSynchronizer.hashLabel(byteArrayOf(), byteArrayOf(), label, 1422575012)
                // Combines the label's own hashCode with the value mixed from the same label.
                result = label.hashCode() xor mixed
            } else {
                // Without a context the result starts from this fixed constant, and the resource
                // step below is skipped.
                result = -508299812
            }
            if (context != null) {
                // Rotating by 5 before the xor spreads the earlier bits, and then the drawable
                // entry name's length is folded in.
                result = Integer.rotateLeft(result, 5) xor context.getResources().getResourceEntryName(R.drawable.ac_chat_voice).length
            }
            // Both branches end with this rotate by 3.
            return Integer.rotateLeft(result, 3)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_chopa_grid)
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.getWindow().getDecorView().setTag(2131623953)
        // This second setTag replaces the first, so only this tag stays on the view.
        this.getWindow().getDecorView().setTag(2130772040)
        // The returned name is ignored.
        resourceIdentifier(this)
    }

    public override fun onNewIntent(activityIntent: Intent?): Unit {
        super.onNewIntent(activityIntent)
        PushAutoTrackHelper.onNewIntent(this, activityIntent)
    }
}
