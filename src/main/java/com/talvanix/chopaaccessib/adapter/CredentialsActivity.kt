/*
 * An activity that shows the welcome layout, labels and tags its root view, and passes new intents
 * to a push tracking helper. It also has a companion of static helpers. These take plain values or
 * a Context and return numbers, byte arrays, strings, sets or bundles. None keeps state between
 * calls, so they can run in any order. Most map null input to a fixed fallback such as 0, an empty
 * string or an empty array, and the looping ones treat negative counts as zero rounds.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CredentialsActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(0xD, 0xAB, 0x5B)

    private val cursor: Cursor2 = Cursor2(0xBFD1)

    class Cursor2(state: Long)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772043)
        filterDelivery(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the framework handler, so the tracking helper sees the same intent the
        // activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic
        fun applyProduct(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - average
                sum += diff * diff
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun calculateChannel(context: Context?): Int {
            // Uses the same mixing steps as the fingerprint helper with its own seed and resource
            // ids; with no context, only the final rotation by 3 is applied to this seed.
            var state = -508291963

            context?.let { ctx ->
                val text = ctx.getString(R.string.bngc)
                // Overwrites the seed, and a failed lookup throws out of this method because
                // nothing here catches it.
                state = text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1422818331)
            }

            context?.let { ctx ->
                val resName = ctx.resources.getResourceEntryName(2131166125)

                state = state.rotateLeft(5) xor resName.length
            }

            state = state.rotateLeft(3)

            return state
        }

        @JvmStatic
        fun compareUpload(context: Context?): Int {
            // Returned unchanged, as 132, when context is null.
            var token = 0x84

            context?.let { ctx ->
                val resources = ctx.resources

                try {
                    // use closes the stream even when reading throws.
                    resources.openRawResource(2131623949).use { inputStream ->
                        val buffer = ByteArray(256)
                        var read = 0

                        // Reads in 256-byte chunks until read returns -1, mixing only the first
                        // read bytes of each chunk.
                        while (inputStream.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // Multiplies by 33, then XORs the byte masked to 0..255; token
                                // 0x84 with byte 0x01 gives 132*33 = 4356, XOR 1 = 4357. Overflow
                                // wraps.
                                token = (token * 0x21) xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any failure to open or read folds a fixed constant into what was mixed so
                    // far instead of propagating.
                    token = token xor 0x7f0e000d
                }

                // These three rotate-and-XOR rounds run whether or not reading failed.
                token =
                    ((token.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070834)
                        .rotateLeft(7) xor 0x7f0f02c6
            }

            return token
        }

        @JvmStatic
        fun deliverExport(input: String?): String {
            if (input == null) return ""
            val length = input.length
            val chars = CharArray(length)

            // XOR every character with 0x17, keeping the original order
            for (i in length - 1 downTo 0) {
                // 'A' (0x41) XOR 0x17 gives 'V' (0x56), and applying the method twice restores the
                // input.
                chars[i] = (input[i].code xor 0x17).toChar()
            }

            return String(chars)
        }

        @JvmStatic
        fun dispatchEditor(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left untouched; a byte 0x00 becomes 0x58.
            val result = data.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x58).toByte()
            }
            return result
        }

        @JvmStatic
        fun encodeAttachment(input: String?): Int {
            if (input == null) return 0

            // Starts a polynomial hash at 95, where each character multiplies by 31 and adds its
            // code, wrapping on overflow; "A" gives 95*31+65 = 3010, and an empty string gives 95.
            var value = 0x5F

            input.forEach { char ->
                value *= 31
                value += char.code
            }

            return value
        }

        @JvmStatic
        fun formatArchive(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167402)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.button_confirm)
            }
            // This fallback is stored when context is null.
            var checksum = -740156343
            context?.getString(2131689691)?.let { confirmText ->
                checksum = 0xD3E21C49.toInt() xor
                    TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, confirmText)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun loadFilter(value: Long, iterations: Int): Long {
            var state = value
            // Negative iterations mean zero rounds, which returns value unchanged.
            val rounds = maxOf(0, iterations)
            for (i in 0 until rounds) {
                // Xorshift rounds with shifts 13, 7 and 17, where ushr keeps the right shift
                // logical for negative values; a zero state stays zero.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun loadImage(base: Int): IntArray {
            val result = IntArray(4)
            for (i in result.indices) {
                // Steps by 9, so base 1 gives [1, 10, 19, 28].
                result[i] = base + i * 9
            }
            return result
        }

        @JvmStatic
        fun mapCart(items: List<String>?): String {
            // A null list gives an empty string.
            if (items == null) return ""
            return buildString {
                for (item in items) {
                    TimingLogger.appendWithSeparator(item, this, '|')
                }
            }
        }

        @JvmStatic
        fun observeMedia(value: Int, cycles: Int): Int {
            var result = value
            // Negative cycles run no rounds.
            val iterations = maxOf(0, cycles)
            for (i in 0 until iterations) {
                // The low two bits pick each round's step, so the path depends on the value just
                // produced; value 4 with one cycle takes branch 0, giving 8 XOR 0x53 = 0x5B = 91.
                when (result and 3) {
                    0 -> result = ((result shl 1) xor 0x53)
                    1 -> result = (result ushr 1) + i
                    2 -> result = result.rotateLeft(3)
                    else -> result = result xor (i * 0x53)
                }
            }
            return result
        }

        @JvmStatic
        fun prepareOrder(value: Long): Boolean {
            // Kotlin % keeps the dividend's sign, but a zero remainder is still caught for
            // negatives; value 0x1097 XORs to 0 and returns true.
            return (value xor 0x1097L) % 5L == 0L
        }

        @JvmStatic
        fun processTelemetry(raw: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addElement(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun selectCache(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32.
            val height = maxOf(0, minOf(32, rows))
            val width = maxOf(0, minOf(32, columns))
            // The outer array has one entry per clamped column, and each entry holds one int per
            // clamped row.
            val result = Array(width) { IntArray(0) }
            for (i in result.indices) {
                // Infix xor binds looser than + and *, so this is (8 + j) xor (i * 8); i=1, j=0
                // gives 8 xor 8 = 0.
                result[i] = IntArray(height) { j -> 8 + j xor i * 8 }
            }
            return result
        }

        @JvmStatic
        fun filterDelivery(context: Context?): String {
            // A null context yields an empty string.
            return context?.packageName.orEmpty()
        }
    }
}
