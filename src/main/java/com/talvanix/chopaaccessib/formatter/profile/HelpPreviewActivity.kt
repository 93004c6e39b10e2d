/*
 * Pairs an activity showing layout xgi1ec with small static helpers and a two-field value type.
 * parseInventory joins that layout's package, type and entry names through TimingLogger.
 * aggregateEditor fills a map with one entry per index, and allocateLink builds a four-step array.
 * WeightedLabel compares and hashes on both weight and label. onCreate sets the layout and
 * decor-view description and tags, then calls parseInventory.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class HelpPreviewActivity : Activity() {
    companion object {

        @JvmStatic
        fun parseInventory(context: Context?): String {
            // A null context yields an empty string without touching resources.
            return context?.let { ctx ->
                TimingLogger.joinResource(
                    ctx.resources.getResourcePackageName(R.layout.xgi1ec),
                    ':',
                    ctx.resources.getResourceTypeName(R.layout.xgi1ec),
                    '/',
                    ctx.resources.getResourceEntryName(R.layout.xgi1ec)
                )
            } ?: ""
        }

        @JvmStatic
        fun aggregateEditor(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative count gives an empty map. A null prefix becomes "null" in the keys.
            val safeCount = maxOf(0, count)
            repeat(safeCount) { idx ->
                TimingLogger.putEntry(idx, 5, map, "$prefix$idx")
            }
            return map
        }

        @JvmStatic
        fun allocateLink(seed: Int): IntArray {
            // Example: seed 10 gives [10, 16, 22, 28].
            return IntArray(4) { idx -> seed + idx * 6 }
        }
    }

    /**
     * equals and hashCode both cover weight and label, so instances that compare equal also hash
     * alike and work as map keys.
     */
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: weight 74 and a label hashing to h give 74*31 + h = 2294 + h.
            var result = weight.hashCode()
            result = result * 31 + label.hashCode()
            return result
        }

        override fun toString(): String {
            return TimingLogger.appendAndBuild(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
        }
    }
    private val weights: IntArray = intArrayOf(74, 186, 59)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgi1ec)
        this.window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.window.decorView.setTag(2131623953)
        // This replaces the tag set on the line above, since a view keeps one default tag.
        this.window.decorView.setTag(2130772044)
        // The string is not kept, so only the resource-name lookups take effect.
        parseInventory(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    /**
     * This initializer runs while the activity is being constructed, before onCreate.
     */
    private val seedValue: WeightedLabel = WeightedLabel(weight = 74, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
