/*
 * An activity that shows one layout, labels its root view, and hands each new intent to the
 * analytics push helper after the normal handling. The companion object holds static helpers that
 * share no state and work only on their arguments or the given Context. onCreate calls
 * resourceName on itself, which builds a "package:type/entry" name for the same layout id passed
 * to setContentView, and drops the result.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import unnamed.StringDecoder

class CollectionPreviewActivity : Activity() {

    private val weights: IntArray = intArrayOf(19, 34, 236)

    private val seedValue = WeightedLabel(19, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * A nested type, distinct from the top-level WeightedLabel in this package. Two instances are
     * equal when weight and label match, and hashCode mixes both the same way.
     */
    class WeightedLabel(val weight: Int, val label: String) {

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is WeightedLabel -> false
            else -> weight == other.weight && label == other.label
        }

        override fun hashCode() = 31 * weight + label.hashCode()

        override fun toString() = buildString {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429469)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772046

        resourceName(this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic fun evaluateAsset(prefix: String, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero and gives an empty map. For example, prefix "a"
            // with count 3 gives a0=0, a1=10, a2=20, kept in insertion order.
            repeat(maxOf(0, count)) { idx -> map["$prefix$idx"] = idx * 10 }
            return map
        }

        /**
         * True when the XOR result divides evenly by 6. For example, passing 0xC840 gives 0, so
         * the result is true. A negative remainder is never zero, so it gives false.
         */
        @JvmStatic fun combineProfile(value: Long) = (value xor 0xC840L) % 6L == 0L

        @JvmStatic fun resourceName(context: Context?): String {
            // A null context gives an empty string without touching resources.
            context ?: return ""
            val res = context.resources
            return buildString {
                append(res.getResourcePackageName(2131429469)).append(':')
                append(res.getResourceTypeName(2131429469)).append('/')
                append(res.getResourceEntryName(2131429469))
            }
        }

        /**
         * Every part is followed by "|", so ["a","b"] gives "a|b|". An empty or null list gives
         * "".
         */
        @JvmStatic fun decompressSession(parts: List<String>?) =
            parts?.fold(StringBuilder()) { sb, part -> sb.append(part).append("|") }
                ?.toString()
                ?: ""

        @JvmStatic fun extractNavigation(offset: Int): IntArray {
            // Four values spaced by 8 from offset. For example, offset 2 gives [2, 10, 18, 26].
            return IntArray(4) { index ->
                index * 8 + offset
            }
        }

        @JvmStatic fun calculateTelemetry(context: Context?): Int {
            // This seed remains when the context is null or both lookups give null. In that case
            // the method returns only the seed rotated by 3.
            var cognitiveLoad = -508220973
            context?.getString(2131691468)?.let { cognitiveLoad = it.hashCode() xor unnamed.StringChunker.miniHash(byteArrayOf(), byteArrayOf(), it, 1425019021) }
            // This mixes in only the length of the entry name, after rotating the current value
            // left by 5.
            context?.resources?.getResourceEntryName(2131166214)?.let { cognitiveLoad = cognitiveLoad.rotateLeft(5) xor it.length }
            return cognitiveLoad.rotateLeft(3)
        }

        @JvmStatic fun filterInbox(ctx: Context?): String {
            return resourceName(ctx)
        }

        // XORs a copy of the input with 0x7B; null yields an empty array
        @JvmStatic fun encodeUser(bytes: ByteArray?): ByteArray {
            // XOR with the same constant undoes itself, so encoding twice restores the input.
            bytes ?: return ByteArray(0)
            return ByteArray(bytes.size).apply {
                for (i in bytes.indices) this[i] = (bytes[i].toInt() xor 0x7B).toByte()
            }
        }
    }
}
