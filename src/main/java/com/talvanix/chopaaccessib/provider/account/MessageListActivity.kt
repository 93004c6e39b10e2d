/*
 * An Activity that sets a layout, a content description and a tag on its decor view, and hands new
 * intents to the analytics SDK's push tracking helper. The companion object holds standalone
 * static helpers: integer hashes, bit-mixing loops, small grid builders, XOR transforms of bytes
 * and chars, and builders for sets, maps and strings. None of them share state, so they can be
 * called in any order. Those that take a Context read resources from it and fall back to fixed
 * values when it is null, and several delegate single steps to TimingLogger.
 */
package com.talvanix.chopaaccessib.provider.account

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

class MessageListActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429507)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = R.anim.xgj2
        translateComment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass handles the intent first, and then the same intent is passed to the push
        // auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val weights = intArrayOf(63, 190, 168)
    private val seedValue = SeedRecord(63, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Plain holder that pairs an int code with a label.
     */
    class SeedRecord(val code: Int, val label: String)

    companion object {
        @JvmStatic
        fun translateComment(context: Context?): String {
            // A null context yields an empty string, because buildString then appends nothing.
            return buildString {
                if (context != null) {
                    append(context.getString(2131690894))
                }
            }
        }

        @JvmStatic
        fun transformPlaylist(input: String?): Int {
            // A null input returns 0, while an empty string returns 21, so the two cases stay
            // distinct. For "A", the hash is 21*31+65=716, and longer inputs wrap on Int overflow.
            var hash = 0
            if (input != null) {
                hash = 21
                for (c in input) {
                    hash = (hash * 31) + c.code
                }
            }
            return hash
        }

        // Runs the given number of xorshift rounds over the seed.
        @JvmStatic
        fun normalizeApp(seed: Long, iterations: Int): Long {
            var x = seed
            // Negative iteration counts act as zero and return the seed unchanged; a zero seed
            // stays zero, since each shift of 0 is 0.
            repeat(iterations.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun scheduleCheckout(input: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative values give remainders from
            // -8 to 0, and only exact multiples of 9 pass. An input of 0x23f6 xors to 0, which
            // gives true.
            return ((input xor 0x23f6L) % 9L) == 0L
        }

        @JvmStatic
        fun indexMembership(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.abc_popup_exit)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166504)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.djca)
                // Inside apply, `this` is the Bundle being built, so hashBundle receives it with
                // the four entries already added.
                val checksum = if (context == null) -741378486 else 0xd3cf764a.toInt() xor
                    TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), this, context.getString(R.string.djca))
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            }
        }

        @JvmStatic
        fun bindShortcut(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so a negative width or height gives an empty grid.
            val safeW = width.coerceIn(0, 32)
            val safeH = height.coerceIn(0, 32)
            // Infix xor binds looser than * and +, so each cell is (y*61) xor (x+61). For example,
            // y=1, x=0 gives 61 xor 61 = 0.
            return Array(safeH) { y -> IntArray(safeW) { x -> y * 61 xor x + 61 } }
        }

        @JvmStatic
        fun decodeToken(width: Int, height: Int): Array<IntArray> {
            val safeW = width.coerceIn(0, 32)
            val safeH = height.coerceIn(0, 32)
            // Same shape as bindShortcut, with 85: y=0, x=0 gives 0 xor 85 = 85.
            return Array(safeH) { y -> IntArray(safeW) { x -> y * 85 xor x + 85 } }
        }

        // Splits the input and collects the non-empty parts, case-converted with Locale.US.
        @JvmStatic
        fun connectReward(items: String?): Set<String> {
            // A linked set keeps the first insertion order and collapses duplicates, and a null
            // input returns it empty.
            val result = linkedSetOf<String>()
            items?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val v = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), v, result, v)
                }
            }
            return result
        }

        @JvmStatic
        fun allocateCamera(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val label = context.getString(2131690918)
                hash = label.hashCode() xor TimingLogger.hashString(byteArrayOf(), byteArrayOf(), label, 1425823192)
            } else {
                // Without a context, only the final rotate-left by 3 is applied to this constant.
                hash = -508195032
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167731)
                // The rotation by 5 and the xor with the entry name's length happen only when a
                // context is present.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun partitionRequest(items: List<String>?): String {
            // Both a null list and an empty list give an empty string.
            return items?.fold(StringBuilder()) { builder, value ->
                TimingLogger.appendWithSeparator(value, builder, '|')
                builder
            }?.toString() ?: ""
        }

        @JvmStatic
        fun rebuildProfile(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            val safeCount = count.coerceAtLeast(0)
            // Keys are the prefix followed by the index, and a null prefix renders as "null" in
            // the template. Negative counts give an empty map.
            repeat(safeCount) { index -> TimingLogger.putScaled(index, 10, result, "${prefix}$index") }
            return result
        }

        // Standard deviation of the values, 0.0 for null or empty input.
        @JvmStatic
        fun loadCoupon(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // The sum is divided by the count n, not by n-1.
            val variance = values.fold(0.0) { total, value ->
                TimingLogger.accumulateSquaredDeviation(value, mean, total)
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun observeEvent(value: Int, iterations: Int): Int {
            var current = value
            repeat(iterations.coerceAtLeast(0)) { index ->
                current = when (current and 3) {
                    0 -> current shl 1 xor 0x53
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 0x53)
                }
            }
            return current
        }

        @JvmStatic
        fun downloadReport(values: ByteArray?): ByteArray {
            // Flips the low four bits of each byte, so 0x10 becomes 0x1F, and applying it twice
            // restores the input. A null input gives an empty array.
            return values?.map { byte -> (byte.toInt() xor 0x0F).toByte() }?.toByteArray() ?: byteArrayOf()
        }

        @JvmStatic
        fun joinInvoice(value: String?): String {
            // Flips the low two bits of each char code, so 'a' (97) becomes 'b' (98); the
            // transform is its own inverse.
            return value
                ?.map { char -> (char.code xor 3).toChar() }
                ?.joinToString(separator = "")
                ?: ""
        }

        @JvmStatic
        fun restoreEditor(seed: Int): IntArray = IntArray(4) { index -> seed + index * 9 }

        // Hashes the raw resource's bytes and mixes the result with fixed constants.
        @JvmStatic
        fun filterCollection(context: Context?): Int {
            // With a null context, this 135 is returned without any mixing.
            var hash = 135
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // The mask keeps negative bytes from sign-extending. The step is b
                                // xor (hash*33), so a first byte of 1 gives 4455 xor 1 = 4454.
                                hash = (buffer[index].toInt() and 0xff) xor hash * 33
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while opening or reading keeps the hash built so far and xors it
                    // with this constant, and use still closes the stream.
                    hash = hash xor 0x7f0e0012
                }
                // These rotations run whether reading succeeded or failed.
                hash = 0x7f0f0705 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004c, 5) xor 0x7f0709f3,
                    7
                )
            }
            return hash
        }
    }
}
