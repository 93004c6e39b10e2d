/*
 * Shows one screen the same way as its sibling: a layout, decor view description and tag in
 * onCreate, and push auto-tracking of new intents. Seed is a value holder whose equality and hash
 * both use weight and label. The companion offers independent static helpers: a xorshift mixer, a
 * character XOR transform, a context-based hash, a one-byte XOR mask, a set builder over split
 * tokens, a bounded grid generator and the layout resource formatter.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashSet
import java.util.Locale

import kotlin.experimental.xor

import unnamed.TimingLogger
import unnamed.StringDecoder

class ReportActivity : Activity() {
    /**
     * equals and hashCode compare the same two fields, so equal seeds always share a hash and can
     * be used as set or map keys.
     */
    class Seed(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Seed) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            // With weight 64 and label "a" (hash 97) the result is 31 * 64 + 97 = 2081.
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            // The weight sits between two decoded pieces; the label and ')' go to appendAndClose.
            return TimingLogger.appendAndClose(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
        }
    }

    private val stateTable = intArrayOf(64, 176, 225)
    private val seedValue = Seed(64, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object ReportCompanion {
        @JvmStatic
        fun applyTimeline(seed: Long, depth: Int): Long {
            var state = seed
            // xorshift rounds
            for (i in 0 until maxOf(0, depth)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun compressConfig(input: String?): String {
            return input?.let { raw ->
                buildString(raw.length) {
                    // Chars are appended from last to first and then reversed, so the output keeps
                    // the input order with each char XORed by 6: 'a' (97) becomes 'g' (103), and a
                    // second call restores the text.
                    for (i in raw.length - 1 downTo 0) append((raw[i].code xor 6).toChar())
                }.reversed()
            } ?: ""
        }

        @JvmStatic
        fun decryptExport(ctx: Context?): Int {
            // Same scheme as the other activity's hash: a fixed constant for a null context,
            // otherwise the string hash and then the entry name length, after a 5-bit rotate.
            var hash = ctx?.getString(2131691269)?.let { TimingLogger.feistelPass(byteArrayOf(), byteArrayOf(), it, 1422008890) xor it.hashCode() } ?: -508318074
            ctx?.resources?.getResourceEntryName(2131166062)?.let {
                hash = Integer.rotateLeft(hash, 5) xor it.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun mapBilling(input: ByteArray?): ByteArray {
            // Each byte is XORed with 109 and the mask is its own inverse; null gives an empty
            // array.
            return input?.let { raw -> ByteArray(raw.size) { i -> raw[i] xor (109 and 0xFF).toByte() } } ?: ByteArray(0)
        }

        @JvmStatic
        fun observeNetwork(spec: String?): Set<String> {
            // LinkedHashSet keeps insertion order and holds each equal string once; a null spec
            // returns it empty.
            val set = LinkedHashSet<String>()
            spec?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    // The same fixed locale is passed twice so that case conversion does not
                    // depend on the device locale.
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun parseImage(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32: width 40 gives 32 columns, and a negative height
            // gives an empty array.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { row ->
                IntArray(w) { col -> (col + 80) xor (row * 80) }
            }
        }

        @JvmStatic
        fun extractExport(ctx: Context?): String {
            return describeResource(ctx)
        }

        // "package:type/entry" of this screen's layout
        @JvmStatic
        fun describeResource(ctx: Context?): String {
            // A null context returns "" without touching resources.
            ctx ?: return ""
            val resources = ctx.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131429512),
                ':',
                resources.getResourceTypeName(2131429512),
                '/',
                resources.getResourceEntryName(2131429512)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429512)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772037
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass runs first, then the analytics helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
