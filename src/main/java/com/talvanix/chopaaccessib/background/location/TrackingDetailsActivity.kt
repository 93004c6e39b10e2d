/*
 * Shows a layout, labels and tags its root view, and passes new intents to a push tracking helper.
 * Its companion holds standalone static helpers: a checksum over a raw resource, seeds mixed from
 * a string resource, XOR masks, hashes and list joining. They share no state.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class TrackingDetailsActivity : Activity() {
    private val stateTable = intArrayOf(89, 87, 98)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgecca)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(27, -32, -80, -26, -90, -5, 4, -89, 21, -8, -96, -28, -71), byteArrayOf(120, -108, -48, -113, -38, -110, 110, -49))
        window.decorView.tag = 2131623946
        // setTag without a key holds one value, so this replaces the tag set on the line above.
        window.decorView.tag = 2130772041
        encodeSession(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the tracking helper receives the same intent the activity just
        // handled.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun appendFeedback(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // Every element, including the last, is followed by '|'; an empty list gives "".
                builder.append(value).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun verifyTelemetry(context: Context?): Int {
            // With no context the starting value 100 is returned without going through the mixing
            // rounds below.
            if (context == null) return 100
            val resources = context.resources
            var checksum = 100
            try {
                // use closes the stream even when a read throws; reading continues in 256-byte
                // chunks until read returns -1.
                resources.openRawResource(2131623950).use { stream ->
                    val buffer = ByteArray(256)
                    var read = stream.read(buffer)
                    while (read >= 0) {
                        for (index in 0 until read) {
                            // Each byte is masked to 0..255 and overflow wraps, e.g. starting from
                            // 100, byte 1 gives 3300 xor 1 = 3301.
                            checksum = (checksum * 33) xor (buffer[index].toInt() and 0xFF)
                        }
                        read = stream.read(buffer)
                    }
                }
            } catch (e: Exception) {
                // Keeps the partial checksum and marks the failure
                checksum = checksum xor 0x7F0E000E
            }

            // These three rotate-and-XOR rounds run after both a full read and a failed one.
            var mixed = checksum
            mixed = mixed.rotateLeft(3) xor 0x7F01004C
            mixed = mixed.rotateLeft(5) xor 0x7F0708FB
            mixed = mixed.rotateLeft(7) xor 0x7F0F01D2
            return mixed
        }

        @JvmStatic
        fun encryptAttachment(context: Context?): Int {
            var seed = if (context != null) {
                val contract = context.getString(2131691468)
                // The string's hash, XORed with a constant, sets the starting seed; without a
                // context a fixed seed is used.
                contract.hashCode() xor 1422481888
            } else {
                -508302816
            }

            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167429)
                // Only the length of the entry name is folded in, so two names of equal length
                // give the same result.
                seed = seed.rotateLeft(5) xor name.length
            }
            return seed.rotateLeft(3)
        }

        @JvmStatic
        fun calculateReceipt(seed: Int): IntArray = IntArray(4) { offset -> seed + offset * 11 }

        @JvmStatic
        fun syncQueue(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val out = input.copyOf()
            for (index in out.indices) {
                // Works on a copy; XOR with 0x49 undoes itself when applied a second time.
                out[index] = (out[index].toInt() xor 0x49).toByte()
            }
            return out
        }

        @JvmStatic
        fun joinStorage(value: Long): Boolean = (value xor 0xA7A5L) % 2L == 0L

        @JvmStatic
        fun measureMembership(seed: Long, iterations: Int): Long {
            var value = seed
            repeat(iterations.coerceAtLeast(0)) {
                // Shifts by 13, 7 and 17 each round; a zero seed stays zero, and a negative count
                // returns the seed.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun scheduleDocument(prefix: String?, count: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            repeat(count.coerceAtLeast(0)) { index ->
                values["$prefix$index"] = index * 14
            }
            return values
        }

        @JvmStatic
        fun appendCoupon(value: String?): Int {
            if (value == null) return 0
            var result = 77
            // Starts at 77, so "a" gives 77*31+97 = 2484; an empty string gives 77 and null gives
            // 0.
            value.forEach { char -> result = (result * 31) + char.code }
            return result
        }

        /**
         * Returns the package name, or an empty string when the context is null.
         */
        fun encodeSession(context: Context?): String = context?.packageName.orEmpty()

        @JvmStatic
        fun encodeToken(context: Context?): String = encodeSession(context)
    }
}
