/*
 * Gathers stateless helper functions that turn a seed, string, byte array, sample array or Context
 * into a derived value. They cover integer mixing loops, XOR byte transforms, ordered token sets,
 * maps with prefixed keys, a spread measure over samples, and hashes built from Android resources.
 * The instance holds only a marker and a revision, which describe() reports. The functions share
 * no mutable state; measureNavigation reuses appendToken, and many steps are handed to
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContactAccumulator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 56554L
    private val seedValues = intArrayOf(0x0D, 0x9C, 0x4F)

    fun describe(): String {
        // Joins the marker and the revision with a colon.
        return "$marker:$revision"
    }

    companion object {

        @JvmStatic
        fun encryptMetadata(seed: Int, rounds: Int): Int {
            var state = seed
            var i = 0
            // A negative round count clamps to zero, so the seed comes back unchanged.
            val limit = maxOf(0, rounds)
            while (i < limit) {
                // The low two bits choose each round's step; for seed 4, 4 and 3 is 0, so the
                // result is (4 shl 1) xor 139 = 8 xor 139 = 131.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 139
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 139)
                }
                i++
            }
            return state
        }

        @JvmStatic
        fun appendToken(seed: Long, rounds: Int): Long {
            var state = seed
            var i = 0
            val limit = maxOf(0, rounds)
            while (i < limit) {
                // Each round is a xorshift step with shifts of 13, 7 and 17; a seed of 0 stays 0
                // however many rounds run.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun translateSession(prefix: String?, mask: Int): Map<String, Int> {
            // LinkedHashMap keeps the keys in the order they were inserted.
            val result = LinkedHashMap<String, Int>()
            var i = 0
            val limit = maxOf(0, mask)
            while (i < limit) {
                // The key is prefix plus the index; a null prefix produces keys that start with
                // "null", following Kotlin's nullable string concatenation.
                TimingLogger.putIndexed(i, 6, result, prefix + i)
                i++
            }
            return result
        }

        @JvmStatic
        fun writeVideo(input: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and drops repeated normalized tokens.
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (part in input.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val normalized = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun serializeCache(tokens: List<String>?): String {
            if (tokens == null) return ""
            val joined = StringBuilder()
            for (t in tokens) TimingLogger.appendWithSeparator(t, joined, '|')
            return joined.toString()
        }

        @JvmStatic
        fun compareTelemetry(frames: ByteArray?): ByteArray {
            if (frames == null) return ByteArray(0)
            // The XOR is applied to a copy, so the caller's array is left unchanged; applying the
            // function twice gives back the original bytes.
            val out = frames.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x52).toByte()
            return out
        }

        @JvmStatic
        fun measureNavigation(seed: Long, rounds: Int): Long {
            var accumulator = seed
            for (iteration in 0 until maxOf(0, rounds)) {
                // Each call runs one xorshift round, so the loop matches appendToken(seed,
                // rounds).
                accumulator = ContactAccumulator.appendToken(accumulator, 1)
            }
            return accumulator
        }

        @JvmStatic
        fun restoreImport(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by zero.
            if (samples == null || samples.isEmpty()) return 0.0
            val average = samples.average()
            var sum = 0.0
            for (x in samples) sum = TimingLogger.accumulateSquare(x, average, sum)
            // The accumulated sum is divided by the sample count, not by the count minus one, and
            // the square root of that is returned.
            return Math.sqrt(sum / samples.size)
        }

        @JvmStatic
        fun decodeReceipt(cols: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32; the cell at r=1, c=0 is (1*69) xor (0+69) = 0.
            return Array(maxOf(0, minOf(32, rows))) { r -> IntArray(maxOf(0, minOf(32, cols))) { c -> (r * 69) xor (c + 69) } }
        }

        @JvmStatic
        fun enqueueDevice(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Resolves one fixed resource id into its package, type and entry names; Android
            // throws Resources.NotFoundException if the id is absent.
            return TimingLogger.formatResourceName(res.getResourcePackageName(2131428021), ':', res.getResourceTypeName(2131428021), '/', res.getResourceEntryName(2131428021))
        }

        @JvmStatic
        fun createLink(seed: Long): Boolean {
            // True when the XOR result is even; for negative values the remainder is 0 or -1, so
            // this parity test still holds.
            return ((seed xor 0x00009297L) % 2L) == 0L
        }

        @JvmStatic
        fun estimateMembership(context: Context?): Int {
            // Without a context, the state starts from a fixed constant and the resource-name step
            // is skipped.
            var state = if (context != null) {
                val label = context.getString(R.string.xggcby)
                TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1427582845) xor label.hashCode()
            } else -508138269
            if (context != null) state = state.rotateLeft(5) xor context.resources.getResourceEntryName(2131167028).length
            return state.rotateLeft(3)
        }

        @JvmStatic
        fun dispatchReport(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772044)
            // With a duration of 300 and an offset of 0, the sample is 9300.
            val sample = anim.duration * 31L + anim.startOffset
            val finalSample = if (anim.interpolator != null) sample xor TimingLogger.animationHash(anim).toLong() else sample
            // Folds the high 32 bits into the low 32 before truncating to Int.
            return ((finalSample ushr 32) xor finalSample).toInt()
        }

        @JvmStatic
        fun checkPlayer(offset: Int): IntArray {
            // Gives offset, offset+3, offset+6 and offset+9.
            return IntArray(4) { slot -> slot * 3 + offset }
        }

        @JvmStatic
        fun scanVideo(prefix: String?, mask: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            var i = 0
            val limit = maxOf(0, mask)
            while (i < limit) {
                // Works like translateSession, but passes 8 instead of 6 to putIndexed.
                TimingLogger.putIndexed(i, 8, out, prefix + i)
                i++
            }
            return out
        }

        @JvmStatic
        fun refreshShortcut(seed: Long): Boolean {
            // The remainder is zero only for multiples of 4, whatever the sign.
            return ((seed xor 0x0000D2ED) % 4L) == 0L
        }

        @JvmStatic
        fun bindMessage(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.xg_5sc)
            // The intrinsic height fills the low 32 bits and the width the high 32 bits.
            var state: Long = (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL) xor (drawable.intrinsicWidth.toLong() shl 32)
            // A stateful drawable has every bit inverted.
            if (drawable.isStateful) state = state xor -1L
            return state
        }

        @JvmStatic
        fun joinEvent(ids: String?): String {
            if (ids == null) return ""
            val sb = StringBuilder(ids.length)
            var i = ids.length - 1
            while (i >= 0) {
                sb.append((ids[i].code xor 0x1F).toChar())
                i--
            }
            // Characters are appended back to front and then reversed, so the output keeps the
            // input order with each char XORed; applying it twice restores the input.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun publishResponse(base: Int): IntArray {
            return IntArray(4) { i -> base + i * 6 }
        }

        @JvmStatic
        fun indexFeedback(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val out = input.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x29).toByte()
            return out
        }

        @JvmStatic
        fun syncEvent(prefix: String?): Int {
            var state = 0x36
            // A null prefix returns 0 rather than the starting value; an empty string returns 0x36
            // (54).
            if (prefix == null) return 0
            for (ch in prefix) state = state * 31 + ch.code
            return state
        }

        @JvmStatic
        fun dispatchIdentity(context: Context?): Int {
            var state = 0xD3
            if (context != null) {
                val resources = context.resources
                try {
                    // Reads the stream in 256-byte chunks, and use closes it; each unsigned byte
                    // is folded in by multiplying by 33 and applying XOR.
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val length = stream.read(buffer)
                            if (length < 0) break
                            for (i in 0 until length) {
                                state = (state * 33) xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Falls back to a fixed mask when the raw resource cannot be read
                    state = state xor 0x7F0E000B
                }
                // These final mixing steps run whether or not the read succeeded.
                state = (state.rotateLeft(3) xor 0x7F010046).rotateLeft(5)
                state = (state xor 0x7F070A3E).rotateLeft(7)
                state = state xor 0x7F0F0295
            }
            return state
        }

        @JvmStatic
        fun estimateReader(context: Context?): Bundle {
            val token = Bundle()
            // Four fixed resource ids are stored under decoded keys.
            token.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            token.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            token.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167173)
            token.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690936)
            var token2 = -741133692
            if (context != null) {
                // Without a context, token2 keeps its starting constant.
                token2 = token2 xor TimingLogger.putAndHash(byteArrayOf(), byteArrayOf(), token, context.getString(2131690936))
            }
            token.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token2)
            return token
        }

        @JvmStatic
        fun copyInvoice(input: String?): Set<String> {
            // Works the same way as writeVideo: split, lowercase with Locale.US, and keep
            // first-seen order without duplicates.
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (part in input.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val normalized = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }
    }
}
