/*
 * Shows an activity that, on creation, inflates its layout, gives the window's root view a content
 * description from StringDecoder and a tag, then calls encryptArchive on itself; new intents go to
 * the platform first and then to PushAutoTrackHelper. The companion object holds static helpers
 * that share no state with each other or with the activity: resource and string hashers, XOR byte
 * and character transforms, a standard deviation, a bounded grid and small state-mixing loops.
 * Most helpers that accept null return an empty or fixed value for it, and none of them depends on
 * another being called first.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.TimingLogger
import unnamed.StringDecoder

import java.util.Locale

class DetailsPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(0x43, 0xA8, 0x92)
    private val cursor = SeedState(2115)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428574)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag(Object) keeps a single tag, so the next call replaces this value and only the
        // second one remains.
        window.decorView.setTag(2131623950)
        window.decorView.setTag(2130772044)
        encryptArchive(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The platform's handling runs first, then the tracking helper sees the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class SeedState(state: Long)

    companion object {
        // Hashes the bytes of a raw resource; a read failure only flips the seed before the final mixing.
        @JvmStatic
        fun appendTask(ctx: Context?): Int {
            // With a null context this seed is returned as is, without the final mixing.
            var v = 366
            if (ctx != null) {
                val r = ctx.resources
                try {
                    // use closes the stream even when reading throws, before the catch runs.
                    r.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Multiply-by-33-then-XOR hash with Int wraparound, for example v
                                // = 366 and byte 0x41 gives 12078 xor 65 = 12143.
                                v = (buffer[index].toInt() and 0xff) xor (v * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    v = v xor 0x7f0e0012
                }
                // Three rotate-and-XOR rounds run only when a context was given, whether or not
                // the read succeeded.
                v = 0x7f0f056d xor (((v.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f070783).rotateLeft(7))
            }
            return v
        }

        @JvmStatic
        fun readPlaylist(items: List<String?>?): String {
            if (items == null) return ""
            val b = StringBuilder()
            for (item in items) {
                // A null element makes this cast throw, so only the list itself may be null.
                TimingLogger.appendWithSeparator(item as String, b, '|')
            }
            return b.toString()
        }

        @JvmStatic
        fun writeAttachment(value: Long): Boolean {
            // A negative XOR result gives a negative remainder, which still equals zero only for
            // multiples of 6; for example 0xFADF xor 0xFADF = 0 gives true.
            return (value xor 0xFADFL) % 6L == 0L
        }

        @JvmStatic
        fun scheduleWorkspace(ctx: Context?): Int {
            var hash: Int
            if (ctx != null) {
                val text = ctx.getString(R.string.xgr246)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1424925587)
                hash = text.hashCode() xor mixed
            } else {
                // A null context falls back to this constant, which still gets the final rotate by
                // 3.
                hash = -508223987
            }
            if (ctx != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is not present
                // in the app's resources.
                hash = hash.rotateLeft(5) xor ctx.resources.getResourceEntryName(2131166479).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun readWorkspace(input: ByteArray?): ByteArray {
            val size = input?.size ?: return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; applying the method twice
            // gives back the original bytes.
            val out = input.copyOf()
            for (i in 0 until size) {
                out[i] = (out[i].toInt() xor 0x43).toByte()
            }
            return out
        }

        @JvmStatic
        fun dispatchAuth(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative argument yields an empty grid; rows
            // sets the inner length and cols the number of inner arrays.
            val width = 0.coerceAtLeast(rows.coerceAtMost(32))
            val height = 0.coerceAtLeast(cols.coerceAtMost(32))
            // For example r = 1, c = 2 gives 62 xor 64 = 126.
            return Array(height) { r -> IntArray(width) { c -> (r * 62) xor (c + 62) } }
        }

        @JvmStatic
        fun deliverImport(seed: Int, iterations: Int): Int {
            var state = seed
            for (i in 0 until 0.coerceAtLeast(iterations)) {
                // The low two bits of the current state pick the step, for example seed 5 with one
                // iteration: 5 and 3 = 1, so (5 ushr 1) + 0 = 2.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xda
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 218)
                }
            }
            return state
        }

        // Each character is XORed with 5; the order ends up as in the input.
        @JvmStatic
        fun bindCoupon(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 5).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun formatReceipt(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            // The fold total is divided by size, not size - 1.
            val variance = values.fold(0.0) { acc, x -> TimingLogger.addSquaredDeviation(x, avg, acc) } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun evaluateNotification(seed: Int): IntArray = IntArray(4) { seed + (it * 9) }

        @JvmStatic
        fun normalizeStorage(value: String?): Int {
            if (value == null) return 0
            // Starts at 59 so an empty string returns 59, unlike null which returns 0; the
            // multiply wraps on overflow.
            var hash = 59
            for (ch in value) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun compressConfig(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            val variance = values.fold(0.0) { acc, x -> TimingLogger.addSquaredDeviation(x, avg, acc) } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun groupMetadata(ctx: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167670)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691193)
            // Fallback value stored when no context is given.
            var value = -734074619
            if (ctx != null) {
                val text = ctx.getString(2131691193)
                // this is the Bundle being built, passed along with the string.
                value = 0xd43ee905.toInt() xor TimingLogger.putAndHash(byteArrayOf(), byteArrayOf(), this, text)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }

        @JvmStatic
        fun groupDownload(states: Long, cycles: Int): Long {
            var state = states
            for (i in 0 until 0.coerceAtLeast(cycles)) {
                // Xorshift steps with shifts 13, 7 and 17; a state of zero stays zero for any
                // number of cycles.
                state = state.xor(state.shl(13))
                state = state.xor(state.ushr(7))
                state = state.xor(state.shl(17))
            }
            return state
        }

        @JvmStatic
        fun connectResponse(value: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops repeated parts.
            val result = LinkedHashSet<String>()
            if (value != null) {
                for (part in value.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lower = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lower, result, lower)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun encryptArchive(ctx: Context?): String = ctx?.packageName.orEmpty()

        @JvmStatic
        fun measurePlayer(prefix: String?, size: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until 0.coerceAtLeast(size)) {
                // A null prefix still builds keys, as "null0", "null1" and so on, because String?
                // concatenation prints null.
                TimingLogger.putProduct(i, 11, map, prefix + i)
            }
            return map
        }
    }
}
