/*
 * Hosts a screen that shows layout rsgn70, plus static helpers in its companion that each work
 * alone. The only call between helpers is indexAttachment forwarding to formatResourceName. Most
 * helpers reshape their input with fixed constants (char and byte xor, a multiply-xor hash over a
 * raw resource, xorshift steps, bit rotations) and return a new value. They treat null or negative
 * input as empty or zero. onCreate sets the layout and then decorates the window's decor view, and
 * onNewIntent passes each new intent to the analytics push helper after the platform call.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class MediaDetailActivity : Activity() {
    private val seedValues = intArrayOf(0x11, 0x20, 0xD6)
    private val seedValue = LabeledWeight(0x11, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Pairs an integer weight with a text label; being a data class, it gets value-based equals,
     * hashCode and copy.
     */
    data class LabeledWeight(val weight: Int, val label: String)

    companion object {
        // Hashes the raw resource and mixes the result with fixed constants.
        @JvmStatic
        fun aggregateFile(context: Context?): Int {
            // The hash starts at 0xDF; a null context returns this seed as is, without the final
            // rotations.
            var acc = 0xDF
            if (context == null) return acc
            val resources = context.resources
            try {
                // use closes the resource stream even when a read throws.
                resources.openRawResource(R.raw.yf4ugn).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        // read returns -1 at end of stream and may fill fewer than 256 bytes, so
                        // only the first read bytes are hashed.
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            // Masking with 0xFF maps the signed byte to 0..255, so byte 0x80 mixes
                            // in as 128 rather than -128.
                            val currentByte = buffer[index].toInt() and 0xFF
                            // Int multiplication wraps on overflow; from 0xDF, a byte 0x01 gives
                            // 0xDF*0x21 = 0x1CBF, then xor 1 = 0x1CBE.
                            acc = (acc * 0x21) xor currentByte
                        }
                    }
                }
            } catch (error: Exception) {
                // A failed open or read keeps the partial hash, xors it with a constant and still
                // goes through the final mixing.
                acc = acc xor 0x7F0E0011
            }
            // Final mix rotates left by 3, 5 and 7 with an xor after each; rotations and xors lose
            // no bits, so distinct hashes stay distinct.
            return Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(acc, 3) xor 0x7F010045, 5) xor 0x7F0707ED,
                7
            ) xor 0x7F0F02C0
        }

        @JvmStatic
        fun allocateShare(input: String?): String {
            // A null string gives an empty string.
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // Walking backwards and then reversing the builder leaves chars in input order, each
            // xored with 0x18; "A" (0x41) becomes "Y" (0x59), and running the method twice
            // restores the input.
            var index = input.length - 1
            while (index >= 0) {
                builder.append((input[index].code xor 0x18).toChar())
                index--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun calculateHistory(input: String?): Set<String> {
            // Null input gives an empty set; the set drops duplicates, so tokens "A" and "a" end
            // up as one entry.
            val set = mutableSetOf<String>()
            if (input == null) return set
            for (token in input.split(*charArrayOf())) {
                if (token.isEmpty()) continue
                // Locale.US keeps lowercasing the same on every device locale, such as Turkish
                // with its dotted i.
                set += token.lowercase(Locale.US)
            }
            return set
        }

        @JvmStatic
        fun prepareBilling(prefix: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps keys in insertion order, from index 0 to count-1.
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, giving an empty map.
            val length = max(0, count)
            for (i in 0 until length) {
                // Keys are the prefix followed by the index, such as "row3"; the string template
                // renders a null prefix as "null".
                TimingLogger.putEntry(i, 0x0E, map, "${prefix}$i")
            }
            return map
        }

        @JvmStatic
        fun refreshTimeline(layers: Int, cells: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; layers 40 with cells -1 gives an empty array
            // because there are 0 rows.
            val maxLayers = min(0x20, max(0, layers))
            val maxCells = min(0x20, max(0, cells))
            // Rows come from cells and columns from layers; entry [r][c] is (c+0x62) xor (r*0x62),
            // so [1][0] = 0x62 xor 0x62 = 0.
            return Array(maxCells) { rowIndex ->
                IntArray(maxLayers) { columnIndex -> (columnIndex + 0x62) xor (rowIndex * 0x62) }
            }
        }

        @JvmStatic
        fun extractPreview(payload: ByteArray?): ByteArray {
            // Null input gives an empty array, not null.
            if (payload == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched; xoring the result with 0x63
            // again restores the original bytes.
            val copy = payload.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x63).toByte()
            }
            return copy
        }

        // Applies the given number of xorshift64 steps.
        @JvmStatic
        fun deliverReceipt(seed: Long, passes: Int): Long {
            var state = seed
            // A negative pass count returns the seed unchanged, and a seed of 0 stays 0 for any
            // count.
            val loops = max(0, passes)
            for (pass in 0 until loops) {
                state = state xor (state shl 0xD)
                state = state xor (state ushr 7)
                state = state xor (state shl 0x11)
            }
            return state
        }

        @JvmStatic
        fun selectExport(key: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative xor result gives -1..-9 and
            // returns false unless it divides by 10; key 0x103C7 gives 0, so true.
            return ((key xor 0x103C7L) % 10L) == 0L
        }

        @JvmStatic
        fun indexAttachment(context: Context?): String {
            // Gives the same result as formatResourceName, including "" for a null context.
            return Companion.formatResourceName(context)
        }

        @JvmStatic
        fun evaluateCheckout(context: Context?): Int {
            var acc: Int
            if (context != null) {
                // With a context, the hash mixes the string resource's hashCode with the value
                // TimingLogger.mixSeed returns.
                val text = context.getString(R.string.mainactivity_1)
                val mixed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), text, 1426533340)
                acc = text.hashCode() xor mixed
            } else {
                // Without a context a fixed constant is used and the drawable step below is
                // skipped, so only the final rotation applies.
                acc = -508172124
            }
            context?.let {
                // Rotates by 5 and folds in the length of the drawable's resource entry name.
                acc = Integer.rotateLeft(acc, 5) xor it.resources.getResourceEntryName(R.drawable.ic_background).length
            }
            return Integer.rotateLeft(acc, 3)
        }

        // Returns "package:type/entry" for this screen's layout.
        @JvmStatic
        fun formatResourceName(context: Context?): String {
            // A null context gives "".
            if (context == null) return ""
            val resources = context.resources
            // All three parts are looked up from the same layout id, so the text follows the
            // runtime resource table.
            return "${resources.getResourcePackageName(R.layout.rsgn70)}:${resources.getResourceTypeName(R.layout.rsgn70)}/${resources.getResourceEntryName(R.layout.rsgn70)}"
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates rsgn70, the same layout that formatResourceName describes.
        setContentView(R.layout.rsgn70)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.yf4ugn
        window.decorView.tag = 2130772046
        Companion.formatResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the analytics SDK's push tracking helper after the platform
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
