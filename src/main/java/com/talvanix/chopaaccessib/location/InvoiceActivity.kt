/*
 * Shows the invoice layout, runs mapNavigation on creation and forwards new intents to the Sensors
 * Data push tracker. The companion holds static helpers that share no state, so they can be called
 * in any order, from Java as statics. Two of them fold a string resource and a resource entry name
 * into an Int through TimingLogger.mixHash, rotations and XORs. The others run xorshift rounds,
 * test seed parity, lowercase chunks into a set and XOR-mask a byte array.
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

class InvoiceActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7f0e000c
        window.decorView.tag = 0x7f01004e
        // The String returned by mapNavigation is discarded.
        mapNavigation(this)
    }
    private val stateTable = intArrayOf(0x39, 0x5c, 0x8a)
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands each intent delivered to the already running activity to the push auto-track
        // helper, after the platform handling in super.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    companion object {
        @JvmStatic
        fun mapNavigation(context: Context?): String {
            // With a context, the seed is the mixHash of the view_name string XORed with that
            // string's hashCode; without one, a fixed constant is used.
            val hash = if (context != null) {
                val name = context.getString(R.string.view_name)
                unnamed.TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), name, 0x54ce6edb).xor(name.hashCode())
            } else {
                0xe1319705.toInt()
            }
            val localized = if (context != null) {
                // Rotates the hash left by 5 bits and XORs in the length of the dimen entry name;
                // with a null context this whole step, rotation included, is skipped.
                context.resources.getResourceEntryName(R.dimen.notification_small_icon_background_padding).length.xor(hash.rotateLeft(0x5))
            } else {
                hash
            }
            val result = localized.rotateLeft(0x3)
            // Returned as a signed decimal string, so it may start with a minus sign.
            return result.toString()
        }

        @JvmStatic
        fun allocatePreview(seed: Long): Boolean {
            // The constant is even, so XOR keeps the seed's parity and the result is true exactly
            // for even seeds, negatives included: seed 0 gives 0xb50c, true; seed 1 gives 0xb50d,
            // false.
            return (seed xor 0xb50cL) % 2L == 0L
        }

        // xorshift rounds
        @JvmStatic
        fun inspectMedia(seed: Long, rounds: Int): Long {
            var value = seed

    
            // Negative round counts clamp to zero and return the seed unchanged; a zero seed stays
            // zero for any count, since every step XORs in a shift of zero.
            val bound = maxOf(0, rounds)
            for (step in 0 until bound) {
                value = value xor (value shl 0x0d)
                value = value xor (value ushr 0x07)
                value = value xor (value shl 0x11)
            }
            return value
        }
        @JvmStatic
        fun updateDatabase(payload: String?): Set<String> {
            // mutableSetOf creates a LinkedHashSet, which keeps one copy of each string in
            // insertion order; a null payload returns it empty.
            var token_cache = mutableSetOf<String>()
            if (payload != null) {
                for (chunk in payload.split(*charArrayOf())) {
                    if (chunk.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, chunk, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, token_cache, lowered)
                    }
                }
            }
            return token_cache
        }
        @JvmStatic
        fun loadAccount(data: ByteArray?): ByteArray {
            var result: ByteArray?
            if (data != null) {
                // Masks a copy, so the caller's array is untouched; masking again restores it,
                // e.g. 0x41 becomes 0x77 and back. Null input gives an empty array.
                result = data.copyOf()
                val limit = result.size
                var offset = 0

                while (offset < limit) {
                    result[offset] = (result[offset].toInt() xor 0x36).toByte()
                    offset += 1

                }
            } else {
                result = ByteArray(0)
            }
            return result
        }

        @JvmStatic
        fun serializeCoupon(context: Context?): Int {
            // With a null context the result is just this constant rotated left by 3.
            var barcode = 0xe1b426c5.toInt()
            if (context != null) {
                val text = context.getString(0x7f0f0627)
    
                barcode = unnamed.TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 0x54d0b1db).xor(text.hashCode())
            }
            if (context != null) {
                val identifier = context.resources.getResourceEntryName(0x7f07061f)
    
                // Rotates left by 5, then XORs in the entry-name length.
                barcode = barcode.rotateLeft(0x5).xor(identifier.length)
            }
            return barcode.rotateLeft(0x3)
        }
    }



}
