/*
 * Shows the page_report screen, hands new intents to the push auto-track helper, and carries
 * static helpers that share no state with one another or with the activity. The helpers build
 * keyed index maps, fold resource text and raw bytes into Int hashes, run xorshift rounds, flip or
 * xor characters and bytes, join or collect strings, and fill small integer tables. onCreate sets
 * the layout first, then writes to the window's decor view and calls rebuildTracking.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.experimental.xor
import unnamed.StringDecoder
import unnamed.TimingLogger

class ArchivePreviewActivity : Activity() {
    private val seedValues = intArrayOf(78, 20, 169)
    private val cursor = XorShiftState(65413L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.page_report)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // Overwrites the tag just set from R.raw.oq, so only this value stays on the decor view.
        2130772037.also { key -> window.decorView.tag = key }
        Companion.rebuildTracking(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class XorShiftState(state: Long)

    companion object {
        @JvmStatic
        fun scanLocation(rules: String?, limit: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            var index = 0
            // A negative limit counts as zero and gives an empty map.
            while (index < maxOf(0, limit)) {
                // The key is built before index++ runs, so key and value use the same index: rules
                // "a" with limit 3 gives a0=0, a1=12, a2=24, and a null rules puts "null" before
                // each index.
                out["$rules${index}"] = index++ * 12
            }
            return out
        }

        @JvmStatic
        fun deliverLink(context: Context?): Int {
            // Without a context this seed is only rotated left by 3.
            var baseline = -508262396
            if (context != null) {
                val label = context.getString(R.string.lbl_unit)
                baseline = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), label, 1423734908) xor label.hashCode()
            }
            if (context != null) {
                // Rotates the value by 5, then xors in the entry name's length for one fixed
                // resource id.
                baseline = baseline.rotateLeft(5) xor context.resources.getResourceEntryName(2131167039).length
            }
            return baseline.rotateLeft(3)
        }

        // Hashes the raw resource, then mixes in fixed resource ids.
        @JvmStatic
        fun mapContact(context: Context?): Int {
            var checksum = 387
            // A null context skips both the read and the final mixing, so 387 comes back
            // unchanged.
            if (context != null) {
                try {
                    context.resources.openRawResource(R.raw.contact).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at end of stream, which ends the loop.
                            if (read < 0) {
                                break
                            }
                            for (offset in 0 until read) {
                                // Masking with 255 keeps negative bytes from sign-extending, and
                                // times(33) wraps on overflow: checksum 387 with byte 0x01 gives
                                // 12771 xor 1 = 12770.
                                checksum = buffer[offset].toInt().and(255) xor checksum.times(33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while opening or reading xors this constant into whatever partial
                    // checksum was reached.
                    checksum = checksum xor 0x7f0e000e
                }
                val modeId = checksum.rotateLeft(3) xor 0x7f01004a
                checksum = 0x7f0f0369 xor (modeId.rotateLeft(5) xor 0x7f070538).rotateLeft(7)
            }
            return checksum
        }

        // Runs the given number of xorshift rounds on the seed.
        @JvmStatic
        fun dispatchDevice(seed: Long, rounds: Int): Long {
            var state = seed
            var index = 0
            // Negative rounds count as zero, which returns the seed unchanged.
            while (index < maxOf(0, rounds)) {
                // Shifts by 13, then 7 (unsigned), then 17 on the 64-bit state. A seed of 0 stays
                // 0 for any number of rounds.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                index++
            }
            return state
        }

        // Flips bit 1 of every character, keeping the order.
        @JvmStatic
        fun rebuildCredential(token: String?): String = token?.let { value ->
            val chars = CharArray(value.length)
            var position = value.length - 1
            while (position >= 0) {
                // Each slot is written on its own, so walking backwards gives the same result as
                // walking forwards: 'a' (97) becomes 'c' (99). A null token yields "".
                chars[position] = (value[position].code xor 2).toChar()
                position--
            }
            String(chars)
        }.orEmpty()

        @JvmStatic
        fun rebuildTracking(context: Context?): String = context?.packageName.orEmpty()

        @JvmStatic
        fun writeDashboard(seed: Long): Boolean = (seed xor 14701L) % 8L == 0L

        @JvmStatic
        fun deliverLocation(profiles: List<String?>?): String {
            if (profiles == null) {
                return ""
            }
            val builder = StringBuilder()
            for (entry in profiles) {
                // A null entry throws instead of returning a partly built string.
                if (entry == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendEntry(entry, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun catalogSession(raw: String?): Set<String> {
            // A LinkedHashSet keeps insertion order and stores each repeated string once.
            val tokens = LinkedHashSet<String>()
            if (raw != null) {
                for (token in raw.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToken(byteArrayOf(), byteArrayOf(), converted, tokens, converted)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun decryptFilter(delta: Int): IntArray = IntArray(4) { index -> index.times(10) + delta }

        @JvmStatic
        fun sortNetwork(columns: Int, rowCount: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Row 1, column 0 gives 58 xor 58 = 0.
            val clampedRows = maxOf(0, minOf(32, rowCount))
            val clampedColumns = maxOf(0, minOf(32, columns))
            return Array(clampedRows) { rowIndex ->
                IntArray(clampedColumns) { columnIndex -> rowIndex.times(58) xor (columnIndex + 58) }
            }
        }

        @JvmStatic
        fun mergeFeed(payload: ByteArray?): ByteArray = payload?.clone()?.also { buffer ->
            for (offset in buffer.indices) {
                buffer[offset] = buffer[offset] xor 123.toByte()
            }
        } ?: ByteArray(0)
    }
}
