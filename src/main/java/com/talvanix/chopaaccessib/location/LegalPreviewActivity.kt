/*
 * Shows the legal preview layout, runs dispatchLink on creation without keeping its string, and
 * forwards new intents to the push tracker. The companion holds static helpers that share no
 * state. Among them are three resource hashers: a rolling multiply-XOR over one raw resource, a
 * 64-bit FNV-1a over another, and a string-plus-entry-name mix through TimingLogger. The rest are
 * byte and char XOR masks, xorshift and state-machine integer mixers, a Bundle builder, a map
 * filler, a population standard deviation, a grid builder and parity or modulo tests.
 */
package com.talvanix.chopaaccessib.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class LegalPreviewActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7f0e0009
        window.decorView.tag = 0x7f010049
        dispatchLink(this)
    }
    private val defaultValues = intArrayOf(0x25, 0xa7, 0xf9)
    private val cursor = PreviewCursor(94578L)
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * seed is a bare constructor parameter, not a property, so a PreviewCursor keeps no state.
     */
    class PreviewCursor(seed: Long)


    companion object {
        @JvmStatic
        fun calculateMetadata(records: List<String?>?): String {
            // A null list gives an empty string; a null element throws, so the partly built text
            // is never returned.
            var buffer = ""
            if (records != null) {
                val helper = java.lang.StringBuilder()
                for (item in records) {
                    if (item == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    TimingLogger.appendWithSeparator(item, helper, '|')
                }
                buffer = helper.toString()
            }
            return buffer
        }
        @JvmStatic

        fun bindTracking(context: Context?): Bundle {
            val activity_meta = Bundle()
            activity_meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0e000e)
            activity_meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f010049)
            activity_meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.avww)
            activity_meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.djca)
            // Fingerprint stored when there is no context.
            var fingerprint = -736875480
            if (context != null) {
                val custom = context.getString(R.string.djca)
                // Hashed before the fingerprint is put, so the bundle passed to bundleHash holds
                // only the entries added above and the fingerprint never feeds into itself.
                fingerprint = unnamed.TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), activity_meta, custom).xor(0xd4142c28.toInt())
            }
            activity_meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fingerprint)
            return activity_meta
        }
        @JvmStatic
        fun scanConfig(seed: String?, limit: Int): Map<String, Int> {
            val overrides = mutableMapOf<String, Int>()
            // Negative limits give an empty map; each key is the seed text followed by the index,
            // so seed "a" with limit 2 gives "a0" and "a1", and a null seed is rendered as "null".
            val scan_limit = maxOf(0, limit)
            for (index in 0 until scan_limit) {
                unnamed.TimingLogger.putEntry(index, 3, overrides, "${seed}${index}")
            }
            return overrides
        }
        @JvmStatic

        fun formatShare(payload: String?): String {
            // A null payload yields an empty string.
            val transformed = if (payload == null) ""                else {
                val builder = StringBuilder(payload.length)
                // Walks from the last char to the first, XORing each with 0x1c; the final reverse
                // undoes the backward walk, so every char ends up masked in its original order,
                // e.g. "A" becomes "]".
                var offset = payload.length - 0x1
    
                while (offset >= 0) {
                    builder.append((payload[offset].code xor 0x1c).toChar())
    
                    offset -= 0x1
    
                }
                builder.reverse().toString()
            }
            return transformed
        }

        // xorshift rounds
        @JvmStatic
        fun inspectStatus(seed: Long, rounds: Int): Long {
            var value = seed

            // Same 13/7/17 xorshift as inspectMedia: negative rounds clamp to zero and return the
            // seed, and a zero seed never changes.
            val safeSteps = maxOf(0, rounds)
            for (iteration in 0 until safeSteps) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }
        @JvmStatic

        fun indexSearch(input: ByteArray?): ByteArray {
            val transient: ByteArray?
            if (input != null) {
                // Masks a copy with 0x55, leaving the input untouched; masking twice restores the
                // bytes, e.g. 0x00 becomes 0x55. Null input gives an empty array.
                transient = input.copyOf()
    
                for (idx in 0 until transient.size) {
                    transient[idx] = (transient[idx].toInt() xor 0x55.toInt()).toByte()
    
                }
            } else {
                transient = ByteArray(0)
            }
            return transient
        }

        // Hashes the raw resource; a read failure folds the resource id into the hash instead.
        @JvmStatic
        fun groupMetadata(context: Context?): Int {
            // A null context returns this start value, 152, unchanged.
            var rolling = 0x98
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.dfgaac).use { input ->
                        val block = ByteArray(0x100)
    
                        while (true) {
                            val count = input.read(block)
    
                            if (count < 0) {
                                break
                            }
                            for (index in 0 until count) {
                                // Multiplies by 33 and XORs in the unsigned byte, wrapping on Int
                                // overflow; a first byte 0x01 takes 152 to 5017.
                                rolling = (rolling * 0x21) xor (block[index].toInt() and 0xff)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Bytes read before the failure stay in rolling, so the fold lands on a
                    // partial hash.
                    rolling = rolling xor 0x7f0e000f
                }
                // This rotate and XOR chain runs on both the success and the failure path.
                rolling = rolling.rotateLeft(0x3)
                rolling = rolling xor 0x7f01004a
                rolling = rolling.rotateLeft(0x5)
                rolling = rolling xor 0x7f070396
                rolling = rolling.rotateLeft(0x7)
                rolling = rolling xor 0x7f0f0546
            }
            return rolling
        }

        // Standard deviation of the values.
        @JvmStatic
        fun deduplicateLink(observations: DoubleArray?): Double {
            var spread = 0.0
            if (observations != null) {
                // Divides by the count rather than count minus one, giving the population
                // deviation; null or empty input gives 0.0.
                if (observations.isNotEmpty()) {
                    val center = observations.average()
                    var energy = 0.0
                    for (normalized in observations) {
                        energy = unnamed.TimingLogger.accumulateSquare(normalized, center, energy)
                    }
                    spread = sqrt(energy / observations.size)
                }
            }
            return spread
        }
        @JvmStatic

        fun compressReader(payload: String?): Set<String> {
            // Same lowercase-into-set routine as updateDatabase: a null payload gives an empty
            // set, and empty tokens are skipped.
            var packed_map = mutableSetOf<String>()
            if (payload != null) {
                for (token in payload.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, packed_map, lowered)
                    }
                }
            }
            return packed_map
        }
        @JvmStatic

        fun replicatePreference(seed: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only a zero remainder counts, so sign does
            // not matter; seed 1 gives 34809, true, while seed 0 gives 34808, false.
            return (seed xor 0x87f8L) % 0x3L == 0x0L
        }
        @JvmStatic

        fun deduplicateReader(payload: String?): Int {
            // Null gives 0 but an empty string gives 46; each char folds in as running*31 plus its
            // code with Int wraparound, e.g. "a" gives 46*31+97 = 1523.
            var running = 0
            if (payload != null) {
                running = 46
                var position = 0
    
                while (position < payload.length) {
                    running = (running * 31) + payload[position].code
                    position += 1
    
                }
            }
            return running
        }

        @JvmStatic
        fun readProduct(seed: Int, iterations: Int): Int {
            var state = seed

            // Each step picks a rule from the state's low two bits; seed 0 becomes 59 on step 0,
            // then 59 has low bits 3, so step 1 XORs in 1*59 and returns to 0.
            val steps = maxOf(0, iterations)
            for (step in 0 until steps) {
                when (state and 0x3) {
                    0 -> state = (state shl 1) xor 59
                    1 -> state = (state ushr 1) + step
                    2 -> state = state.rotateLeft(3)
                    else -> state = state xor (step * 59)
                }
            }
            return state
        }

        @JvmStatic
        fun decompressLink(slot: Int, density: Int): Array<IntArray> {
            // Both sizes clamp to 0..32; the outer array has density rows and each row has slot
            // columns.
            val height = maxOf(0, minOf(32, slot))
            val width = maxOf(0, minOf(32, density))
            val bins = Array(width) { IntArray(0) }
            for (row in 0 until width) {
                val cols = IntArray(height)
    
                for (col in 0 until height) {
                    // Row 0, col 0 holds 0 xor 51 = 51; row 1, col 0 holds 51 xor 51 = 0.
                    cols[col] = ((row * 0x33) xor (col + 0x33.toInt())).toInt()
                }
                bins[row] = cols
            }
            return bins
        }

        @JvmStatic
        fun updateContact(offset: Int): IntArray {
            // Four values spaced 12 apart from offset, e.g. 5 gives 5, 17, 29, 41; large offsets
            // wrap on Int overflow.
            val indexes = IntArray(0x4)
            for (idx in 0 until 0x4) {
                indexes[idx] = offset + (idx * 0xc)
            }
            return indexes
        }
        @JvmStatic
        fun serializeBilling(context: Context?): Int {
            // Same scheme as serializeCoupon with different constants and ids; a null context
            // returns this value rotated left by 3.
            var barcode = 0xe1b612ed.toInt()
            if (context != null) {
                val text = context.getString(0x7f0f024d)
    
                barcode = unnamed.TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 0x550c4ab3).xor(text.hashCode())
            }
            if (context != null) {
                val identifier = context.resources.getResourceEntryName(0x7f070a3e)
    
                barcode = barcode.rotateLeft(0x5).xor(identifier.length)
            }
            return barcode.rotateLeft(0x3)
        }
        @JvmStatic
        fun dispatchLink(context: Context?): String {
            // Stays null when the context or its resources are missing or the read throws, which
            // makes the result "fallback".
            var digest: Long? = null
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    try {
                        resources.openRawResource(R.raw.edgaaje).use { input ->
                            val block = ByteArray(0x1000)
                            // 64-bit FNV-1a: each unsigned byte is XORed in, then the value is
                            // multiplied by the FNV prime with Long wraparound.
                            var rolling: Long = 0xcbf29ce484222325uL.toLong()
    
                            while (true) {
                                val count = input.read(block)
    
                                if (count < 0) {
                                    break
                                }
                                for (index in 0 until count) {
                                    rolling = rolling xor (block[index].toLong() and 0xffL)
                                    rolling *= 0x100000001b3L
                                }
                            }
                            // Set only after the whole stream is read, so a failure partway never
                            // leaves a partial digest.
                            digest = rolling
                        }
                    } catch (ignored: Exception) {
                        digest = null
                    }
                }
            }
            // Renders the signed digest in base 36, which can carry a leading minus, and keeps at
            // most 10 characters. "fallback" appears only when there is no digest, since a
            // rendered Long is never empty.
            return (digest?.let { value -> value.toString(0x24) } ?: "").take(0xa).ifEmpty { "fallback" }
        }
    }



}
