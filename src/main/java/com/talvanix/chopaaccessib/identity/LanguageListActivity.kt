/*
 * Shows its own layout, sets the root view's description and tag, and passes new intents to
 * PushAutoTrackHelper, with a companion of @JvmStatic helpers. The helpers include byte and
 * character XOR, xorshift and branch-driven integer mixing, a clamped table builder, a standard
 * deviation, a hash over a raw resource's bytes and a resource-name formatter. Most nullable
 * inputs give an empty or zero result on null, but convertApp and parseContent return values built
 * from fixed constants.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class LanguageListActivity : Activity() {
    private val stateTable = intArrayOf(61, 63, 131)
    private val seedValue = SeedValue(61, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428053)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772043
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    data class SeedValue(val weight: Int, val label: String)

    companion object {
        /**
         * XORs every byte with 0x67, so applying it twice restores the input; 0x00 becomes 0x67,
         * and null becomes an empty array.
         */
        @JvmStatic
        fun archiveMetadata(data: ByteArray?) = data?.map { it.toInt() xor 0x67 }?.map {it.toByte()}?.toByteArray() ?: byteArrayOf()

        // Built back to front, then reversed into the original order
        @JvmStatic
        fun assembleHistory(value: String?): String {
            // Each char is XORed with 0x11 and the overall order is kept, so 'A' (0x41) becomes
            // 'P' (0x50); null gives an empty string.
            return value?.map {it.toInt().xor(0x11).toChar()}?.reversed()?.joinToString(separator = "") { it.toString() }
                ?.let { StringBuilder(it).reverse().toString() } ?: ""
        }

        @JvmStatic
        fun balanceTracking(value: Long, iterations: Int): Long {
            var state = value
            // Negative counts run no rounds, and zero stays zero. Value 1 after one round: 1 ^ (1
            // shl 13) = 8193, then ^ (8193 ushr 7) = 8257, then ^ (8257 shl 17) = 1082269761.
            repeat(iterations.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        // Mixes a string's hash with the length of a resource's entry name
        @JvmStatic
        fun convertApp(context: Context?): Int {
            val begin = if (context != null) {
                val text = context.getString(2131690286)
                val seed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), text, 1422842294)
                text.hashCode() xor seed
            } else -508291190

            val end: Int = if (context != null) {
                begin.rotateLeft(5) xor context.resources.getResourceEntryName(2131167606).length
            } else begin
            return end.rotateLeft(3)
        }

        @JvmStatic
        fun extractMigration(length: Int, score: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array; score sets
            // the rows and length the columns, e.g. cell (row 1, col 0) is 34 xor 34 = 0.
            val safeLength = length.coerceIn(0, 32)
            val safeScore = score.coerceIn(0, 32)
            return Array(safeScore) { row ->
                IntArray(safeLength) { col ->
                    (col + 34) xor (row * 34)
                }
            }
        }

        @JvmStatic
        fun formatInvoice(value: Int, iterations: Int): Int {
            var state = value
            repeat(iterations.coerceAtLeast(0)) { step ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xB5
                    1 -> (state ushr 1) + step
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 181)
                }
            }
            return state
        }

        @JvmStatic
        fun inspectAuth(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) {
                return 0.0
            }
            val avg = data.average()
            val variance = data.fold(0.0) { total, value ->
                TimingLogger.accumulateDeviation(value, avg, total)
            }
            // Divides by the count, as mapImage does in LanguageActivity; null or empty data
            // returns 0.0 first.
            return sqrt(variance / data.size)
        }

        // Hashes the raw resource's bytes, then folds in fixed constants
        @JvmStatic
        fun parseContent(context: Context?): Int {
            var h = 394
            if (context != null) {
                val res = context.resources
                try {
                    // use closes the stream even when reading fails; each byte is taken unsigned
                    // and mixed in as byte xor (h * 33).
                    res.openRawResource(2131623952).use { input ->
                        val buf = ByteArray(256); var n: Int
                        while (input.read(buf).also { n = it } >= 0)
                            for (i in 0 until n) h = (buf[i].toInt() and 0xFF) xor (h * 33)
                    }
                } catch (e: Exception) {
                    // A missing resource or a read error still reaches the final folding, with
                    // this constant XORed in.
                    h = h xor 0x7F0E0010
                }
                h = 0x7F0F072B xor ((h.rotateLeft(3) xor 0x7F010046).rotateLeft(5) xor 0x7F070957).rotateLeft(7)
            }
            return h
        }

        @JvmStatic
        fun serializeChannel(content: String?): Set<String> {
            // A LinkedHashSet keeps first-insertion order and holds each string once; null content
            // returns it empty.
            val channels = LinkedHashSet<String>()
            if (content != null) {
                content.split(*charArrayOf()).filter { it.isNotEmpty() }.forEach {
                    val locale = Locale.US
                    val channel = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), channel, channels, channel)
                }
            }
            return channels
        }

        @JvmStatic
        fun getResourceName(context: Context?) =
            context?.resources?.let {
                // Uses the same package:type/entry format as in LanguageActivity, for the id
                // passed to setContentView.
                TimingLogger.joinParts(
                    it.getResourcePackageName(2131428053), ':',
                    it.getResourceTypeName(2131428053), '/',
                    it.getResourceEntryName(2131428053)
                )
            } ?: ""

        @JvmStatic
        fun reconcileCart(context: Context?) = getResourceName(context)
    }
}
