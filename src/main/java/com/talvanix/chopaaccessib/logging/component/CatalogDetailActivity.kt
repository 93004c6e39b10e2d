/*
 * Defines an Activity whose onCreate loads a layout and sets a description and tags on the
 * window's decor view, along with a companion object of stateless helpers. The helpers transform
 * bytes, strings, seeds and counts, or read resources through a Context to hash or format them.
 * None of them touches the Activity instance, so they can run in any order. resourceName formats
 * the same layout id that onCreate passes to setContentView, and mapVideo forwards to it. Several
 * steps delegate to TimingLogger, so their output depends on that class.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CatalogDetailActivity : Activity() {
    interface Combiner

    /**
     * DefaultCombiner adds no members to the empty Combiner interface.
     */
    private val combiner: Combiner = DefaultCombiner()
    private val defaultValues = intArrayOf(0x5D, 0xB0, 0x7C)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428933)
        window.decorView.contentDescription = StringDecoder.resourceDescriber(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772040
        resourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the analytics helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun allocateProduct(input: ByteArray?): ByteArray {
            // A null input gives an empty array; otherwise each byte is xored with 0x35, so 0x00
            // becomes 0x35 and applying the helper twice restores the input.
            if (input == null) return ByteArray(0)
            val result = ByteArray(input.size)
            var idx = 0
            while (idx < input.size) {
                result[idx] = (input[idx].toInt() xor 0x35).toByte()
                idx += 1
            }
            return result
        }

        @JvmStatic
        fun appendReceipt(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // The loop walks backwards and the final reverse restores the order, so each char is
            // xored in place; 'a' (0x61) becomes 'h' (0x68).
            var i = input.length - 1
            while (i >= 0) {
                val flipped = (input[i].code xor 0x9).toChar()
                sb.append(flipped)
                i -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun applyDatabase(seed: Long, rounds: Int): Long {
            var state = seed
            val count = if (rounds < 0) 0 else rounds
            var i = 0
            while (i < count) {
                // Each round applies three xor-shift steps on 64 bits with shifts 13, 7 and 17. A
                // zero seed stays zero, and a round count of zero or less returns the seed.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i += 1
            }
            return state
        }

        @JvmStatic
        fun catalogPreview(input: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (input == null) return result
            for (chunk in input.split(*charArrayOf())) {
                if (chunk.isEmpty()) continue
                // Each non-empty chunk is lowered with Locale.US, and the LinkedHashSet keeps
                // first-seen order and holds each string once.
                val lower = TimingLogger.toLowerCaseIn(byteArrayOf(), byteArrayOf(), Locale.US, chunk, Locale.US)
                TimingLogger.addTo(byteArrayOf(), byteArrayOf(), lower, result, lower)
            }
            return result
        }

        @JvmStatic
        fun decodeMessage(v: Long): Boolean = ((v xor 0xFD1L) % 10L) == 0L

        @JvmStatic
        fun enqueueLink(context: Context?): Int {
            // With a null context, the result is this seed rotated left by 3.
            var h = -508153834
            if (context != null) {
                val resName = context.getString(2131690370)
                val resCode = TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), resName, 1427100330)
                h = resName.hashCode() xor resCode
            }
            if (context != null) {
                val pkg = context.resources.getResourceEntryName(2131166479)
                h = h.rotateLeft(5) xor pkg.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun evaluateTelemetry(context: Context?): Int {
            // A null context returns 268 unchanged.
            var h = 268
            if (context != null) {
                val logo = context.resources
                // Folds the raw resource bytes into the hash; a fixed mask is mixed in if it can't be read.
                try {
                    logo.openRawResource(R.raw.oq).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            var j = 0
                            while (j < n) {
                                // Each byte, read unsigned, is xored with h times 33, so the order
                                // of the bytes changes the result, and Int overflow wraps.
                                h = (buffer[j].toInt() and 0xFF) xor (h * 33)
                                j += 1
                            }
                        }
                    }
                } catch (e: Exception) {
                    h = h xor 0x7F0E000B
                }
                // The three rotate-and-xor rounds run whether or not the read succeeded.
                h = h.rotateLeft(3) xor 0x7F01004D
                h = h.rotateLeft(5) xor 0x7F07063E
                h = h.rotateLeft(7) xor 0x7F0F0113
            }
            return h
        }

        @JvmStatic
        fun refreshMigration(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0; keys are prefix plus index in insertion order,
            // with 12 passed to putEntry.
            val limit = if (count < 0) 0 else count
            var i = 0
            while (i < limit) {
                TimingLogger.putEntry(i, 12, result, prefix + i)
                i += 1
            }
            return result
        }

        @JvmStatic
        fun syncStorage(w: Int, h: Int): Array<IntArray> {
            val rw = if (w < 0) 0 else if (w > 32) 32 else w
            val rh = if (h < 0) 0 else if (h > 32) 32 else h
            // Both sizes are clamped to 0..32; the cell is (y * 51) xor (x + 51), so (1, 0) is 0.
            return Array(rh) { y -> IntArray(rw) { x -> (y * 51) xor (x + 51) } }
        }

        @JvmStatic
        fun mapVideo(context: Context?): String {
            // Returns the same string as resourceName for the same context.
            return Companion.resourceName(context)
        }

        @JvmStatic
        fun resourceName(context: Context?): String {
            // A null context gives ""; otherwise the result is the package, type and entry names
            // of the layout id that onCreate sets.
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.formatResource(res.getResourcePackageName(2131428933), ':', res.getResourceTypeName(2131428933), '/', res.getResourceEntryName(2131428933))
        }
    }
}
