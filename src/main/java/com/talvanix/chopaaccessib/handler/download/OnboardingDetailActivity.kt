/*
 * Hosts a screen that inflates a layout, sets the decor view's content description and tag, and
 * forwards new intents to the analytics helper. The companion object holds static helpers that
 * share no state and do not depend on call order. They cover a string hash, a four-step arithmetic
 * sequence, a divisibility test, a context-based bit mix, the package name, a keyed map builder
 * and a joined string of list items.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max

import unnamed.StringDecoder
import unnamed.TimingLogger

class OnboardingDetailActivity : Activity() {
    private val stateTable = intArrayOf(32, 85, 59)
    private val seedValue = WeightedLabel(32, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    companion object {
        // Polynomial hash seeded with 93; a null text hashes to 0.
        @JvmStatic
        fun mapReader(text: String?): Int {
            var height = 93
            // Int arithmetic wraps on overflow; for example, "a" gives 93*31+97 = 2980.
            text?.forEach { mark ->
                height = height * 31 + mark.code
            }
            return if (text != null) height else 0
        }

        @JvmStatic
        fun resolveComment(seed: Int): IntArray {
            // Fills the four values seed, seed+10, seed+20 and seed+30, so seed 5 gives
            // [5,15,25,35].
            val buffer = IntArray(4)
            val limit = 4
            var index = 0
            while (index < limit) {
                buffer[index] = seed + index * 10
                index = index + 1
            }
            return buffer
        }

        @JvmStatic
        fun scheduleTimeline(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative XOR result still passes when the
            // remainder is zero; passing the constant itself gives 0 and returns true.
            return (0xc5edL xor value) % 6L == 0L
        }

        @JvmStatic
        fun reconcileArchive(context: Context?): Int {
            // This starting value survives only when the context is null, because each block below
            // replaces it.
            var result = -508293079
            result = context?.let { record ->
                val text = record.getString(R.string.app_name)
                var modified = text.hashCode()
                modified = modified xor TimingLogger.digest(byteArrayOf(), byteArrayOf(), text, 1422783735)
                return@let modified
            } ?: result
            // Runs only with a context: it rotates the first block's mix left by 5, then XORs it
            // with the length of the play view's resource entry name.
            result = context?.let { record ->
                var modified = result
                modified = modified.rotateLeft(5)
                modified = modified xor record.resources.getResourceEntryName(R.id.play).length
                return@let modified
            } ?: result
            // The final rotation always applies, so a null context returns the starting constant
            // rotated left by 3.
            result = Integer.rotateLeft(result, 3)
            return result
        }

        @JvmStatic
        fun normalizeAsset(context: Context?): String {
            return prepare(context)
        }

        // Has no @JvmStatic, unlike its wrapper; a null context yields an empty string.
        fun prepare(context: Context?): String {
            return context?.packageName ?: ""
        }

        @JvmStatic
        fun connectApp(prefix: String?, base: Int): Map<String, Int> {
            val distance = linkedMapOf<String, Int>()
            // A negative base is clamped to 0, which gives an empty map; linkedMapOf keeps
            // insertion order.
            val height = max(0, base)
            var index = 0
            while (index < height) {
                // The key is prefix plus index, and a null prefix produces keys like "null0".
                TimingLogger.record(index, 5, distance, prefix + index)
                index = index + 1
            }
            return distance
        }

        @JvmStatic
        fun verifyLibrary(items: List<String?>?): String {
            // A null list returns an empty string, but any null element throws, so nothing built
            // so far is returned.
            return items?.let { listing ->
                val output = StringBuilder()
                listing.forEach { text ->
                    text?.let { content ->
                        TimingLogger.appendTo(content, output, '|')
                    }
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@let output.toString()
            }
                ?: ""
        }
    }
override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.labeler)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // This overwrites the tag set on the line above, so only this value remains.
        window.decorView.tag = 2130772038
        prepare(this)
    }
override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Equality compares weight and then label, and hashCode uses the same two fields, so the two
     * stay consistent.
     */
    class WeightedLabel(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
        return true
    }
            if (other !is WeightedLabel) {
        return false
    }
            val that = other
            if (this.weight != that.weight) {
        return false
    }
            if (this.label != that.label) {
        return false
    }
            return true
        }

        override fun hashCode(): Int {
            // For example, weight 2 with label "a" gives 2*31+97 = 159.
            return weight.hashCode() * 31 + label.hashCode()
        }

        override fun toString(): String {
            return TimingLogger.appendAndClose(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
        }
    }
}
