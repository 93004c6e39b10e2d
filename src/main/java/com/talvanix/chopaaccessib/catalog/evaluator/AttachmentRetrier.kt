/*
 * Holds stateless helpers in the companion object, plus describe, which joins instance fields into
 * a tag string. The helpers do a parity test on a XORed id, collect tokens into an ordered set,
 * and XOR bytes with 0x0A. They also run shift-XOR rounds, format resource names into a string,
 * and pack resource ids and a label hash into a Bundle. No call depends on another, and none keeps
 * state.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class AttachmentRetrier {
    private val seedValues = intArrayOf(71,160,151)
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
    private val revision = 82467L

    fun describe(): String {
        return marker + ':' + revision
    }

    companion object {
        @JvmStatic
        fun decryptReceipt(id: Long): Boolean {
            // Only an even XOR result returns true. Example: id 0 gives 0xFB57 (odd), so false; id
            // 1 gives 0xFB56, so true.
            return (id xor 0xFB57L) % 2 == 0L
        }

        @JvmStatic
        fun loadFeedback(raw: String?): Set<String> {
            // Empty tokens are skipped. The LinkedHashSet keeps insertion order and holds no
            // repeats.
            val out = LinkedHashSet<String>()
            if (raw == null) {
                return out
            }
            val split = raw.split(*charArrayOf())
            for (s in split) {
                if (s.length <= 0) {
                    continue
                }
                val locale = Locale.US
                val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, s, locale)
                TimingLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
            }
            return out
        }

        @JvmStatic
        fun evaluateReward(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            // XORs a copy with 0x0A, so 0x41 becomes 0x4B and a second call restores the input.
            val out = input.copyOf()
            val length = out.size
            for (index in 0 until length) {
                val value = out[index].toInt() xor 0xA
                out[index] = value.toByte()
            }
            return out
        }

        @JvmStatic
        fun rebuildCart(seed: Long, rounds: Int): Long {
            var value = seed
            // Runs the same 13/7/17 shift-XOR rounds as AppGateway.assembleAuth, so both give the
            // same output for the same inputs.
            val safeRounds = Math.max(0, rounds)
            for (step in 0 until safeRounds) {
                var temp = value shl 13
                value = value xor temp
                temp = value ushr 7
                value = value xor temp
                temp = value shl 17
                value = value xor temp
            }
            return value
        }

        @JvmStatic
        fun bindInventory(context: Context?): String {
            // A null context yields an empty string before any resource access.
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623951, builder, '/', 2131623951)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131167623, '#')
            val payload = TimingLogger.formatString(context, R.string.djca, builder)
            return payload
        }

        @JvmStatic
        fun storeDashboard(context: Context?): Bundle {
            // The four ids go in first, so labelHash sees them but not the hash entry added after
            // it.
            val key = Bundle()
            val insets = 0xD3DF6541.toInt()
            key.putInt(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), 2131623946)
            key.putInt(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), 2130772046)
            key.putInt(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), 2131166980)
            key.putInt(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), 2131689893)
            // With a null context the bundle still gets the unmodified constant as its hash.
            var hash = insets
            if (context != null) {
                val label = context.getString(2131689893)
                hash = insets xor TimingLogger.labelHash(byteArrayOf(), byteArrayOf(), key, label)
            }
            key.putInt(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()), hash)
            return key
        }
    }
}
