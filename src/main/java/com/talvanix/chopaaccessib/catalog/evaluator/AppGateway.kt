/*
 * Holds small, stateless helpers in the companion object, plus a value type and a tag string built
 * from instance fields. Two helpers XOR text or bytes with a fixed key, and each undoes itself
 * when applied twice. Others build a resource name string from a fixed resource id, test a seed
 * with a modulo check, or gather tokens into a set. The last two scramble a long with shift-XOR
 * rounds or fold an animation's timing into an int hash. Nothing is shared between calls, so they
 * can run in any order.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class AppGateway {
    private val weights = intArrayOf(8,123,257)
    private val seedValue = WeightedLabel(8, StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()))
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
    private val revision = 83361L

    /**
     * Value pair whose equals and hashCode both use weight and label only, so equal objects always
     * share a hash.
     */
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: weight 8 and label "a" (hash 97) give 8*31+97 = 345.
            val hash = weight.hashCode() * 31 + label.hashCode()
            return hash
        }

        override fun toString(): String {
            val stringBuilder = StringBuilder()
                .append(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()))
                .append(weight).append(StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()))
                .append(label).append(')')
            return stringBuilder.toString()
        }
    }

    companion object {
        @JvmStatic
        fun connectDocument(input: String?): String {
            if (input == null) return ""
            // Walks the string from the end and then reverses the builder, so the output keeps the
            // input's order. Each char is XORed with 0x1f, so 'A' (0x41) becomes '^' (0x5E), and a
            // second call restores it.
            var index = input.length - 1
            val builder = StringBuilder(input.length)
            while (index >= 0) {
                val c = input[index]
                val xorCode = c.code xor 0x1f
                builder.append(xorCode.toChar())
                index--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun catalogPlaylist(ciphertext: ByteArray?): ByteArray {
            if (ciphertext == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged. Each byte is XORed with
            // 0x74, so 0x00 becomes 0x74.
            val result = ciphertext.copyOf()
            val len = result.size
            for (index in 0 until len) {
                val b = result[index]
                val xorByte = b.toInt() xor 0x74
                result[index] = xorByte.toByte()
            }
            return result
        }

        @JvmStatic
        fun catalogPreference(context: Context?): String {
            if (context == null) return ""
            val auth = context.resources
            // Resources throws NotFoundException for each of these three lookups if the id is
            // missing.
            val pkg = auth.getResourcePackageName(2131429335)
            val type = auth.getResourceTypeName(2131429335)
            val entry = auth.getResourceEntryName(2131429335)
            return "$pkg:$type/$entry"
        }

        @JvmStatic
        fun routeVoucher(seed: Long): Boolean {
            var v = seed xor 0xA36L
            // Kotlin's % keeps the sign of the dividend, so only exact multiples of 5 pass.
            // Example: seed 0 gives 0xA36 = 2614, 2614 % 5 = 4, so the result is false.
            var result = v % 5L
            return result == 0L
        }

        @JvmStatic
        fun compressActivity(raw: String?): Set<String> {
            // Filled by TimingLogger.addToken. Being a LinkedHashSet, it keeps first-insertion
            // order and drops repeats. Null input gives an empty set.
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            val tokens = raw.split(*charArrayOf())
            for (token in tokens) {
                if (token.length <= 0) continue
                val locale = Locale.US
                val code = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addToken(byteArrayOf(), byteArrayOf(), code, out, code)
            }
            return out
        }

        @JvmStatic
        fun assembleAuth(mask: Long, rotate: Int): Long {
            var x = mask
            // Negative or zero counts return mask unchanged, and a mask of 0 stays 0 for any
            // count.
            val bits = Math.max(0, rotate)
            var xor = bits
            while (xor > 0) {
                // One round with mask 1 gives 0x2001, then 0x2041, then 0x40822041. ushr is used
                // so the sign bit is not copied into the result.
                var shifted = x shl 13
                x = x xor shifted
                shifted = x ushr 7
                x = x xor shifted
                shifted = x shl 17
                x = x xor shifted
                xor--
            }
            return x
        }

        @JvmStatic
        fun refreshNetwork(context: Context?): Int {
            if (context == null) {
                return 0
            }
            // loadAnimation throws if the id is missing.
            val animation = AnimationUtils.loadAnimation(context, 2130772045)
            // Example: duration 300, offset 0 and no interpolator give 9300. Folding the high half
            // into the low half leaves 9300.
            var v = animation.duration * 31L
            v = animation.startOffset + v
            if (animation.interpolator != null) {
                v = v xor TimingLogger.interpolatorSignature(animation).toLong()
            }
            val xored = (v ushr 32) xor v
            return xored.toInt()
        }
    }

    fun describe(): String {
        // Joins marker, a colon and revision, for example ending in ":83361".
        return marker + ':' + revision
    }
}
