/*
 * An activity that shows the splash layout and passes each new intent to the push tracking helper,
 * with a companion of static helpers that each work alone on their arguments. The helpers turn app
 * resources (the app name, a drawable entry name, a raw file) into integer hashes, mix integers
 * and longs through step or shift rounds, XOR bytes or characters with a fixed key, and split text
 * into lowercase tokens. They share no state, and the only call between members is onCreate
 * calling deduplicateCheckout. The two instance fields are never read.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class SearchPreviewActivity : Activity() {

    interface Combiner

    companion object {
        @JvmStatic
        fun measureStorage(context: Context?): Int {
            // Without a context only the fixed seed is mixed
            if (context == null) return Integer.rotateLeft(-508255604, 3)
            val appName = context.getString(R.string.app_name)
            var result = appName.length xor appName.hashCode()
            val iconRes = context.resources.getResourceEntryName(R.drawable.ic_launcher_background)
            result = Integer.rotateLeft(result, 5) xor iconRes.length
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun translateMessage(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a width of 40 gives 32 columns and a negative
            // height gives an empty array.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            val frame = Array(h) { y ->
                IntArray(w) { x -> (x + 52) xor (y * 52) }
            }
            return frame
        }

        @JvmStatic
        fun calculateLibrary(input: String?): String {
            // The characters are read backwards and the built string is reversed again, so each
            // char ends up XORed with 16 in its original order; null input gives an empty string.
            return input?.let { text ->
                buildString(text.length) {
                    for (index in text.indices.reversed()) {
                        append((text[index].code xor 16).toChar())
                    }
                }.reversed()
            } ?: ""
        }

        @JvmStatic
        fun replicateMetadata(seed: Int, cycles: Int): Int {
            var state = seed
            // The low two bits of the current state pick the next step
            repeat(max(0, cycles)) { step ->
                state = when (state and 3) {
                    // Example: seed 4 with one cycle takes this branch, giving 8 xor 63 = 55.
                    0 -> (state shl 1) xor 0x3F
                    1 -> (state ushr 1) + step
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (step * 63)
                }
            }
            return state
        }

        @JvmStatic
        fun replicateNetwork(value: Long): Boolean {
            // The remainder can be negative for negative inputs, but only an exact zero counts,
            // e.g. 0x15255 itself gives true.
            val mixed = (value xor 0x15255L) % 6L
            return mixed == 0L
        }

        @JvmStatic
        fun routeNetwork(input: ByteArray?): ByteArray {
            // Works on a copy so the caller's array is untouched; XORing with the same key again
            // restores the input, and null gives an empty array.
            return input?.copyOf()?.apply {
                val key = 0x12
                for (index in indices) {
                    this[index] = (this[index].toInt() xor key).toByte()
                }
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun storeHistory(input: String?): Set<String> {
            // A linked set keeps tokens in first-seen order and drops repeats that only differ in
            // case, since each one is lowercased with Locale.US first.
            val tokens = linkedSetOf<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        tokens += part.lowercase(Locale.US)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun deduplicateCheckout(context: Context?): String {
            return context?.packageName ?: ""
        }

        @JvmStatic
        fun filterTracking(seed: Long, cycles: Int): Long {
            var state = seed
            // xorshift steps
            repeat(max(0, cycles)) {
                // The 13/7/17 shift triple runs once per cycle; a seed of zero stays zero, and
                // cycles of zero or less return the seed unchanged.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun weaveSubscription(context: Context?): Int {
            var result = 0x103
            // A null context returns the start value with none of the final mixing applied.
            if (context == null) return result
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.texto_leyenda).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            // Bytes are masked to 0..255 before mixing so negative byte values
                            // don't spread sign bits, and the multiply wraps on overflow.
                            result = result * 33 xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // A missing or unreadable resource still yields a value, marked by this XOR
                // instead of failing.
                result = result xor 0x7F0E000F
            }
            // Three rotate-and-XOR rounds spread the hash over all 32 bits.
            result = Integer.rotateLeft(result, 3) xor 0x7F010047
            result = Integer.rotateLeft(result, 5) xor 0x7F07041A
            return Integer.rotateLeft(result, 7) xor 0x7F0F0534
        }
    }

    private val defaultValues = intArrayOf(0x24, 0x73, 0x6E)
    private val combiner: Combiner = object : Combiner {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772037
        deduplicateCheckout(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
