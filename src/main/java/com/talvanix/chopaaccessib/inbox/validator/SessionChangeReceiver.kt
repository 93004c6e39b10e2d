/*
 * Handles each incoming broadcast by reporting it to PushAutoTrackHelper and, when an intent is
 * present, passing it to TimingLogger.handleIntent. The companion's static helpers share no state
 * with each other or with the receiver. They cover string hashing, a xorshift step, XOR over
 * bytes, packing a drawable's size, a checksum over a string resource, and maps filled by repeated
 * TimingLogger calls.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class SessionChangeReceiver : BroadcastReceiver() {
    class SessionSeedCursor(state: Long)

    private val seedValues = intArrayOf(9, 184, 151)
    private val cursor = SessionSeedCursor(12973)

    override fun onReceive(context: Context?, intent: Intent?) {
        /**
         * The tracking helper runs before the null check, so it sees every broadcast, including
         * ones with a null intent or context.
         */
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = SessionChangeReceiver::class.java.simpleName
            // Only non-null intents reach TimingLogger, and the same simple name fills both string
            // arguments.
            TimingLogger.handleIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

    companion object {

        @JvmStatic
        fun encodeAttachment(record: String?, index: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // A negative index is clamped to zero, giving an empty map. Otherwise putScaled runs
            // once per position with the key record plus position; for example, record "a" and
            // index 2 give keys "a0" and "a1", and a null record gives "null0".
            repeat(index.coerceAtLeast(0)) { position ->
                TimingLogger.putScaled(position, 7, result, "$record$position")
            }
            return result
        }

        @JvmStatic
        fun balanceAutomation(record: String?): Int {
            if (record == null) return 0
            // The polynomial hash is seeded with 88 and uses multiplier 31, and Int overflow wraps
            // silently. For example, "A" (code 65) gives 88*31+65 = 2793, while a null record
            // returns 0.
            var hash = 88
            record.forEach { symbol ->
                hash = (hash * 31) + symbol.code
            }
            return hash
        }

        // Packs the drawable's width and height into one value; inverted when the drawable is stateful.
        @JvmStatic
        fun calculateTask(context: Context?): Long =
            context?.let { ctx ->
                val drawable = ctx.resources.getDrawable(2131166415)

                // The height is masked to the low 32 bits so a negative value cannot sign-extend
                // over the width. For example, 10x20 packs to 0x0000000A00000014.
                var packed = (drawable.intrinsicWidth.toLong() shl 0x20) xor
                    (drawable.intrinsicHeight.toLong() and 0xffffffffL)
                if (drawable.isStateful) packed = packed xor -1L

                // A null context short-circuits to 0L.
                packed
            } ?: 0L

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun convertEditor(state: Long, rounds: Int): Long {
            var result = state

            // Negative rounds are clamped to zero, which returns the state unchanged. A zero state
            // stays zero for any number of rounds, since each step XORs in shifted copies of
            // itself.
            repeat(rounds.coerceAtLeast(0)) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }

            return result
        }

        /**
         * Kotlin's % keeps the dividend's sign, so negative values count only at exact multiples
         * of 3. For example, 0x831d XORs to 0 and returns true.
         */
        @JvmStatic
        fun decompressEvent(value: Long): Boolean = (value xor 0x831dL) % 3L == 0L

        @JvmStatic
        fun decryptTask(context: Context?): Map<String, Int> {
            // If two keys decode equal, the later pair overwrites the earlier one.
            val index: MutableMap<String, Int> = mutableMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623949,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772042,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166587,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690913,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429518
            )

            // The apply step runs only with a context and when the decoded key is present;
            // otherwise the map is returned as built.
            if (context != null && index.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), index)
                // The cast throws if lookupEntry yields null or a non-number.
                TimingLogger.applyEntry(entry as Number, context, index, key)
            }
            return index
        }

        // Returns a copy of the bytes, each XOR-ed with 0x69.
        @JvmStatic
        fun syncSession(raw: ByteArray?): ByteArray {
            // Null input gives an empty array, not null.
            val source = raw ?: return ByteArray(0)
            // Working on a copy leaves the caller's array untouched. Applying the function twice
            // restores the original bytes.
            val decrypted = source.copyOf()

            for (position in decrypted.indices) decrypted[position] = (decrypted[position].toInt() xor 0x69).toByte()

            return decrypted
        }

        @JvmStatic
        fun selectStatus(item: List<String?>?): String {
            // A null list gives an empty string.
            if (item == null) return ""
            val builder = StringBuilder()
            for (entry in item) {
                // The cast throws on a null entry even though the list type allows nulls.
                TimingLogger.appendWithSeparator(entry as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun weaveActivity(context: Context?): Int {
            var checksum = 0
            context?.let {
                    context ->
                val label = context.getString(2131689859)
                // The length comes from lengthOf rather than label.length, so label[position]
                // throws if it exceeds the string.
                val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), label)
                for (position in 0 until length) {
                    val character = label[position]
                    // Letters and digits fold in case-insensitively, and other characters are
                    // XOR-ed in. For example, "a-" gives 97, then 97 xor 45 = 76.
                    checksum = if (character.isLetterOrDigit()) {
                        (checksum * 31) + character.lowercaseChar().code
                    } else {
                        checksum xor character.code
                    }
                }
            }

            // A null context leaves the checksum at 0.
            return checksum
        }

        @JvmStatic
        fun allocateApp(delta: Int): IntArray {
            // The four values are spaced 4 apart from delta; for example, delta 1 gives [1, 5, 9,
            // 13].
            return IntArray(4) { lane -> lane * 4 + delta }
        }
    }

}
