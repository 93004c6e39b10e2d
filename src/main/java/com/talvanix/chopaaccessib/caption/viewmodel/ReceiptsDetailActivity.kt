/*
 * Shows a fixed layout, labels its root view, and forwards intents delivered to an existing
 * instance to the Sensors Data push tracking helper. The companion object holds standalone helpers
 * that use no activity state: XOR transforms of strings and bytes, bounded integer grids, bit
 * mixers and xorshift steps, hashes over strings and resources, a standard deviation, a lowercased
 * token set, and Bundle or Map builders that delegate entry writing to TimingLogger. Only
 * describeNetwork is called from onCreate, and appendNetwork simply forwards to it.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReceiptsDetailActivity : Activity() {

    interface Combiner

    private val combiner: Combiner = object : Combiner {}
    private val defaultValues = intArrayOf(65, 124, 66)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bes)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // Each tag assignment replaces the previous one, so after onCreate the decor view's tag
        // holds this integer.
        window.decorView.tag = 2130772045

        describeNetwork(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass call so the tracking helper sees each intent that reaches an
        // already running instance.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * A null context gives the empty string instead of throwing.
         */
        fun describeNetwork(context: Context?): String = context?.packageName ?: ""

        @JvmStatic
        fun appendNetwork(context: Context?): String {
            return describeNetwork(context)
        }

        @JvmStatic
        fun enqueueInvoice(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty grid.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeHeight = Math.max(0, Math.min(32, height))
            // Each cell is (row * 70) xor (col + 70); row 1, col 2 gives 70 xor 72 = 14.
            return Array(safeHeight) { row -> IntArray(safeWidth) { col -> row * 70 xor (col + 70) } }
        }

        @JvmStatic
        fun aggregateVoucher(value: Long): Boolean = (value xor 33593L) % 7L == 0L

        @JvmStatic
        fun applyAddress(seed: ByteArray?): ByteArray =
            (seed ?: ByteArray(0)).map { (it.toInt() xor 37).toByte() }.toByteArray()

        @JvmStatic
        fun formatDelivery(nodes: List<String?>?): String {
            // A null or empty list gives ""; a null element throws NullPointerException partway,
            // discarding what was built.
            if (nodes == null) return ""
            val builder = StringBuilder()
            for (node in nodes) {
                TimingLogger.appendItem(
                    node ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    builder,
                    '|'
                )
            }
            return builder.toString()
        }

        @JvmStatic
        fun compareResponse(salt: String?, size: Int): Map<String, Int> = LinkedHashMap<String, Int>().apply {
            // Keys are salt followed by the index, so salt "k" and size 2 give "k0" then "k1" in
            // insertion order; a null salt puts the text "null" in each key, and size zero or
            // below gives an empty map.
            repeat(Math.max(0, size)) { index ->
                TimingLogger.putEntry(index, 19, this, salt + index)
            }
        }

        @JvmStatic
        fun composeNotification(context: Context?): Int {
            // Without a context the seed is the constant -508196083; with one, the string's
            // hashCode is XORed with TimingLogger's hash of the same text.
            var valA = context?.let {
                val text = it.getString(2131690079)
                val hashed = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), text, 1425790611)
                text.hashCode() xor hashed
            } ?: -508196083
            if (context != null) {
                val valB = context.resources.getResourceEntryName(2131166502).length
                // Mixes in the length of a resource entry name after a left rotation by 5, so the
                // result depends on resource naming.
                valA = Integer.rotateLeft(valA, 5) xor valB
            }
            // The final rotation by 3 is applied on both the null and non-null paths.
            return Integer.rotateLeft(valA, 3)
        }

        @JvmStatic
        fun encodeIdentity(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166307)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689691)
            // A null context stores -734318247 directly; otherwise the helper's result is XORed
            // with that same constant.
            val identity = context?.let {
                TimingLogger.putIdentity(byteArrayOf(), byteArrayOf(), this, it.getString(2131689691)) xor -734318247
            } ?: -734318247
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), identity)
        }

        // Applies the xorshift step the given number of times
        @JvmStatic
        fun encryptLocation(value: Long, iterations: Int): Long {
            var current = value
            // Negative iterations act as zero; a value of 0 stays 0 for any count, since every
            // shift and XOR of zero is zero.
            repeat(Math.max(0, iterations)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        // XORs every character with 31, keeping the original order
        @JvmStatic
        fun mapContact(value: String?): String {
            // Null becomes ""; XOR with 31 twice restores the input.
            return (value ?: "").map { (it.code xor 31).toChar() }.joinToString("")
        }

        // Hashes the raw resource; a read failure is folded into the result instead of thrown
        @JvmStatic
        fun mapSearch(context: Context?): Int {
            var counter = 411
            if (context != null) {
                val resources = context.resources
                try {
                    // Reads 256-byte chunks until read returns -1, taking each byte unsigned
                    // (0..255); a single byte 1 turns 411 into 411 * 33 xor 1 = 13562.
                    resources.openRawResource(2131623948).use { input ->
                        val data = ByteArray(256)
                        var read = input.read(data)
                        while (read >= 0) {
                            for (index in 0 until read) {
                                counter = counter * 33 xor (data[index].toInt() and 255)
                            }
                            read = input.read(data)
                        }
                    }
                } catch (e: Exception) {
                    // Reached only on an exception; the hash so far is kept and altered rather
                    // than discarded.
                    counter = counter xor 0x7f0e000c
                }
                // The final rotations and XORs run only with a context, so a null context returns
                // 411 untouched.
                counter = 0x7f0f038f xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(counter, 3) xor 0x7f010046, 5) xor 0x7f0706eb,
                    7
                )
            }
            return counter
        }

        @JvmStatic
        fun parseVideo(value: String?): Int {
            var fallback = 0
            // Null gives 0, while an empty string gives the fold seed 88; "A" gives 88 * 31 + 65 =
            // 2793, and larger inputs wrap on overflow.
            value?.let { fallback = it.fold(88) { current, char -> current * 31 + char.code } }
            return fallback
        }

        @JvmStatic
        fun prepareFeed(offset: Int): IntArray = IntArray(4) { index -> offset + index * 10 }

        // Population standard deviation; 0.0 for a null or empty array
        @JvmStatic
        fun syncDelivery(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val average = samples.average()
            var sum = 0.0
            for (sample in samples) {
                // The running sum is threaded through each helper call so it accumulates before
                // the division by the count.
                sum = TimingLogger.addSquaredDeviation(sample, average, sum)
            }
            return Math.sqrt(sum / samples.size)
        }

        @JvmStatic
        fun transformDatabase(value: String?): Set<String> {
            // A LinkedHashSet keeps first-seen order and drops repeated lowercased tokens.
            val result = LinkedHashSet<String>()
            if (value != null) {
                for (part in value.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        // Locale.US is passed to the lowercasing helper rather than the device
                        // default.
                        val toLowerLocale = TimingLogger.toLowerLocale(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), toLowerLocale, result, toLowerLocale)
                    }
                }
            }
            return result
        }

        // Mixes the value once per step, choosing the operation by its lowest two bits
        @JvmStatic
        fun validateNetwork(seed: Int, steps: Int): Int {
            var current = seed
            // Negative steps return the seed unchanged. Example: seed 1, one step: low bits 1, so
            // (1 ushr 1) + 0 = 0.
            repeat(Math.max(0, steps)) { index ->
                current = when (current and 3) {
                    0 -> current shl 1 xor 118
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor index * 118
                }
            }
            return current
        }
    }
}
