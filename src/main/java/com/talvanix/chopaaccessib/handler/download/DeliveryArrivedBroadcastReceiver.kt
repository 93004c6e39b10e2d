/*
 * Logs each broadcast it receives after first passing it to the analytics push-tracking helper,
 * and carries a companion of standalone static helpers. The helpers do bit mixing, character and
 * byte XOR transforms, and small array, set and map builders, and some read string, drawable or
 * raw resources through a Context. They share no state, so they can be called in any order. Each
 * one returns a neutral value (zero, empty or false) on null input instead of throwing, except
 * where a resource lookup itself fails.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder

class DeliveryArrivedBroadcastReceiver : BroadcastReceiver() {

    /**
     * Holds one Long fixed at construction, and no member exposes it.
     */
    class XorState(state: Long) {
        private val state = state
    }

    private val cursor = XorState(30873L)
    private val weights = intArrayOf(87, 115, 229)

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            // The simple name has 32 characters, so the take below shortens the tag to
            // "DeliveryArrivedBroadcas". A null intent logs nothing.
            val tag = DeliveryArrivedBroadcastReceiver::class.java.simpleName
            // Log tags are limited to 23 characters
            Log.i(tag.take(23), intent.toString())
        }
    }

    companion object {
        @JvmStatic
        fun assembleDashboard(l: Long, i: Int): Long {
            var state = l
            // A negative step count is clamped to zero, so the input comes back unchanged.
            val count = max(0, i)
            // xorshift steps
            repeat(count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }

            return state
        }

        @JvmStatic
        fun bindFilter(context: Context?): Int {
            var acc = 0
            if (context != null) {
                // Letters and digits are lowercased and folded in polynomially. Any other
                // character is XORed in. For example, "A-" gives 97, then 97 xor 45 = 76. A null
                // context yields 0.
                val name = context.getString(2131689718)
                for (char in name) {
                    acc = if (char.isLetterOrDigit()) {
                        acc * 31 + char.lowercaseChar().code
                    } else {
                        acc xor char.code
                    }
                }
            }

            return acc
        }

        @JvmStatic
        fun catalogMembership(ds: DoubleArray?): Double {
            var out = 0.0
            if (ds != null && ds.isNotEmpty()) {
                // This is the population standard deviation, because it divides by n rather than
                // n-1. For [2, 4] the mean is 3, the squared deviations sum to 2, and sqrt(2/2) =
                // 1.0. Null or empty input gives 0.0.
                val mean = ds.average()
                var sum = 0.0
                for (value in ds) {
                    sum += (value - mean) * (value - mean)
                }
                out = sqrt(sum / ds.size)
            }

            return out
        }

        @JvmStatic
        fun checkCamera(l: Long): Boolean {
            // The constant is odd, so the XOR flips only the parity bit that matters here. The
            // result is true exactly when l is odd, for example l = 1 gives 0x141d2, which is
            // even. This also holds for negative l, since % 2 returns 0 only for even values.
            return ((l xor 0x141d3L) % 2L) == 0L
        }

        @JvmStatic
        fun connectAsset(i: Int): IntArray {
            // The four values step by 9 from i, so i = 5 gives [5, 14, 23, 32].
            val out = IntArray(4) { idx ->
                i + idx * 9
            }

            return out
        }

        @JvmStatic
        fun convertFulfillment(s: String?): Int {
            // The hash is seeded with 44 and wraps on Int overflow. An empty string returns 44,
            // "a" returns 44*31+97 = 1461, and null returns 0.
            return s?.fold(44) { acc, c ->
                acc * 31 + c.code
            } ?: 0
        }

        @JvmStatic
        fun decodeComment(l: Long, i: Int): Long {
            var state = l
            val count = max(0, i)
            // xorshift steps
            repeat(count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }

            return state
        }

        @JvmStatic
        fun dispatchTask(i: Int, i1: Int): Int {
            var acc = i
            val count = max(0, i1)
            repeat(count) { step ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xFE
                    1 -> (acc ushr 1) + step
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (step * 0xFE)
                }
            }

            return acc
        }

        @JvmStatic
        fun encryptCache(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                // Every item, including the last, is followed by '|'. So ["a", "b"] becomes
                // "a|b|", and an empty list becomes "".
                builder.append(item).append('|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun encryptOrder(s: String?): String {
            // XORing each char with 0x10 is its own inverse, so applying it twice restores the
            // input. For example, 'A' (65) becomes 'Q' (81).
            return if (s == null) "" else s.map { it.code xor 0x10 }.map { it.toChar() }.joinToString("")
        }

        @JvmStatic
        fun extractImport(context: Context?): Long {
            var out = 0L
            if (context != null) {
                val drawable = context.getResources().getDrawable(2131166347)
                // The width fills the high 32 bits. The mask keeps a negative height, such as the
                // -1 reported when there is no intrinsic size, out of those bits. For width 48 and
                // height 24 the result is (48 shl 32) or 24.
                out = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
                if (drawable.isStateful) {
                    // For a stateful drawable, every bit of the packed value is inverted.
                    out = out xor -1L
                }
            }

            return out
        }

        @JvmStatic
        fun mapProfile(i: Int, i1: Int): Array<IntArray> {
            // Both dimensions are clamped to the range 0..32. The outer array has one row per
            // height unit, and each cell is (y*59) xor (x+59), so cell (y=1, x=0) is 0.
            val width = max(0, min(32, i))
            val height = max(0, min(32, i1))
            return Array(height) { y ->
                IntArray(width) { x -> (y * 59) xor (x + 59) }
            }
        }

        @JvmStatic
        fun publishFeedback(s: String?, i: Int): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            val count = max(0, i)
            // A null s is rendered by the string template as "null". For s = "k" and i = 2 the map
            // is {"k0"=18, "k1"=19}.
            repeat(count) { idx ->
                out["$s$idx"] = idx + 18
            }

            return out
        }

        @JvmStatic
        fun reconcileInvoice(bs: ByteArray?): ByteArray {
            // XOR with 0x2B is self-inverse, and a null input yields an empty array.
            return bs?.map { (it.toInt() xor 0x2B).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun resolveExport(s: String?): Set<String> {
            val parts = mutableSetOf<String>()
            if (s != null) {
                // No delimiter characters are passed, so split finds no break and the whole string
                // becomes a single part. A non-empty input therefore yields a one-element set
                // holding its uppercase form.
                s.split(*charArrayOf()).forEach { part ->
                    if (part.isNotEmpty()) {
                        parts += part.uppercase(Locale.US)
                    }
                }
            }

            return parts
        }

        @JvmStatic
        fun scanUpload(context: Context?): Boolean {
            var score = 0
            if (context != null) {
                // getResourceEntryName throws when an id is not found, rather than counting as a
                // miss. The method returns true once at least two of the four lookups are
                // non-empty.
                if (context.getResources().getResourceEntryName(2131623948).isNotEmpty()) {
                    score++
                }

                if (context.getResources().getResourceEntryName(2130772040).isNotEmpty()) {
                    score++
                }

                if (context.getResources().getResourceEntryName(R.drawable.xgo2ww).isNotEmpty()) {
                    score++
                }

                if (context.getString(2131690614).isNotEmpty()) {
                    score++
                }
            }

            return score >= 2
        }

        @JvmStatic
        fun serializeShipment(context: Context?): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167432
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690936
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429268
            // If the decoded keys collide, later puts replace earlier values. When the looked-up
            // key is present, its stored resource id is replaced by the length of that resource's
            // entry name.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resId: Number = out.getValue(key)
                out[key] = context.getResources().getResourceEntryName(resId.toInt()).length
            }

            return out
        }

        @JvmStatic
        fun translateMedia(s: String?): String {
            return if (s == null) "" else s.map { it.code xor 0xB }.map { it.toChar() }.joinToString("")
        }

        @JvmStatic
        fun writeShipment(s: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (s != null) {
                s.split(*charArrayOf()).forEach { raw ->
                    if (raw.isNotEmpty()) {
                        out += raw.uppercase(Locale.US)
                    }
                }
            }

            return out
        }

        @JvmStatic
        fun archiveSecurity(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian values, 20 bytes in total. The output order
                // differs from the read order. For example, version 0x10, code 3, size 255 and
                // digest 7 produce "10:3:7:ff". A short resource throws EOFException, which falls
                // through to the catch, and use closes the stream either way.
                DataInputStream(context.getResources().openRawResource(2131623949)).use { stream ->
                    val version = stream.readInt()
                    val code = stream.readInt()
                    val size = stream.readLong()
                    val digest = stream.readInt()
                    "${Integer.toHexString(version)}:$code:$digest:${java.lang.Long.toHexString(size)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
