/*
 * Hosts an Activity that sets its layout, labels its root view and reads its package name on
 * creation, and passes each new intent to the analytics SDK's push tracking helper. A companion
 * object groups static helpers that are unrelated to each other and cannot touch the Activity's
 * fields. They cover building a token set, hashes drawn from app resources, a polynomial string
 * hash, a population standard deviation, bit-mixing loops, a small grid builder and a
 * per-character XOR transform. prepare and processDatabase both return the package name, or an
 * empty string without a context.
 */
package com.talvanix.chopaaccessib.importer.builder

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

class FulfillmentActivity : Activity() {
    private val weights = intArrayOf(
        0x57,
        0x93,
        0xCB
    )
    private val cursor = Cursor2(0xFA26L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428911)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772046
        prepare(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after super, so the helper sees the intent once the Activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class Cursor2(initial: Long)

    companion object Helpers {
        @JvmStatic
        fun archiveTask(value: String?): Set<String> {
            // linkedSetOf keeps first-insertion order and ignores duplicate additions.
            val result = linkedSetOf<String>()
            // A null input yields an empty set rather than null.
            value ?: return result

            value
                .split(*charArrayOf())
                .asSequence()
                .filter { token -> token.isNotEmpty() }
                .forEach { token ->
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.archiveToken(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }

            return result
        }

        @JvmStatic
        fun combinePayment(context: Context?): Int {
            var state: Int
            if (context != null) {
                val appName = context.getString(R.string.xg30ll)
                val nameState = TimingLogger.scoreName(byteArrayOf(), byteArrayOf(), appName, 1426421864)
                state = appName.hashCode() xor nameState
            } else {
                // A null context skips both resource steps and leaves only the final rotation of
                // this constant.
                state = -508175720
            }

            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167213)
                // Mixes in the length of the resource entry name on top of the app-name state.
                state = state.rotateLeft(5) xor entryName.length
            }

            return state.rotateLeft(3)
        }

        @JvmStatic
        fun estimateShortcut(value: String?): Int {
            // Null returns 0, while an empty string returns the seed 55.
            value ?: return 0

            // Polynomial string hash seeded with 55
            var state = 0x37
            for (ch in value) {
                // Overflow wraps silently; for example, "a" gives 55 * 31 + 97 = 1802.
                state = state * 31 + ch.code
            }

            return state
        }

        @JvmStatic
        fun joinVoucher(list: DoubleArray?): Double {
            list ?: return 0.0
            // Returning early on an empty array avoids a NaN average and a division by zero.
            if (!list.any()) return 0.0

            // Population standard deviation
            val avg = list.average()
            val total = list.fold(0.0) { acc, current ->
                TimingLogger.accumulateDeviation(current, avg, acc)
            }

            return sqrt(total / list.size)
        }

        @JvmStatic
        fun measureVideo(left: Int, right: Int): Int {
            var result = left
            // A negative round count runs no rounds and returns left unchanged.
            val rounds = maxOf(0, right)

            for (i in 0 until rounds) {
                // The low two bits choose the step; for example, left 1, right 2 goes 1 to (1 ushr
                // 1) + 0 = 0, then 0 * 2 xor 214 = 214.
                val branch = result and 0x0000_0003
                result = when (branch) {
                    // Infix xor binds looser than *, so this is (result * 2) xor 214.
                    0 -> result * 2 xor 214
                    1 -> (result ushr 1) + i
                    2 -> result.rotateLeft(3)
                    else -> result xor (i * 214)
                }
            }

            return result
        }

        @JvmStatic
        fun normalizeMetadata(seed: Long, cycles: Int): Long {
            var result = seed
            // A negative cycles value is clamped to zero rounds, so the seed is returned as is.
            val rounds = maxOf(0, cycles)

            // xorshift64 steps
            for (i in 0 until rounds) {
                val first = result xor (result shl 13)
                val second = first xor (first ushr 7)
                result = second xor (second shl 17)
            }

            return result
        }

        @JvmStatic
        fun restoreReceipt(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so out-of-range input never throws.
            val safeColumns = maxOf(0, minOf(32, columns))
            val safeRows = maxOf(0, minOf(32, rows))

            return Array(safeRows) { row ->
                IntArray(safeColumns) { column ->
                    val rowPart = row * 0x25
                    // For example, row 0, column 0 gives 0 xor 37 = 37, and row 1, column 0 gives
                    // 37 xor 37 = 0.
                    rowPart xor (column + 37)
                }
            }
        }

        @JvmStatic
        fun sortSearch(context: Context?): Int {
            // A null context returns this seed without the final mixing chain.
            context ?: return 0x1BC

            var state = 0x1BC
            try {
                context.resources
                    .openRawResource(R.raw.oq)
                    .use { stream ->
                        val buffer = ByteArray(256)

                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break

                            for (i in 0 until read) {
                                // Masking with 0xFF keeps each byte in 0..255 instead of
                                // sign-extending it.
                                state = state * 0x21 xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
            } catch (ignored: Exception) {
                // A read failure keeps the bytes folded so far and marks the state with this
                // constant.
                state = 0x7f0e000b xor state
            }

            return (((state.rotateLeft(3) xor 0x7f010047).rotateLeft(5)) xor 0x7f0707b4).rotateLeft(7) xor 0x7f0f07b1
        }

        @JvmStatic
        fun validateHistory(history: String?): String {
            // Null input returns an empty string.
            history ?: return ""

            return String(
                history.indices.map { index ->
                    history[index].code.xor(0x17).toChar()
                }.toCharArray()
            )
        }

        @JvmStatic
        fun processDatabase(context: Context?): String {
            return prepare(context)
        }

        fun prepare(context: Context?): String {
            // Without a context the result is an empty string.
            return context?.packageName.orEmpty()
        }
    }

}
