/*
 * Holds a set of stateless helpers in the companion object, plus a few fixed fields read by
 * describe(). The helpers cover several kinds of work: joining and hashing strings, population
 * standard deviation, integer and 64-bit mixing loops, and XOR masking of bytes and characters.
 * Others look up resource names, strings, a raw resource and an animation through a Context. No
 * helper calls another or touches shared state, so they can be called in any order. Many return an
 * empty or zero value on null input, while others fall back to a fixed seed.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale

class AddressBalancer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 43448L
    private val stateTable = intArrayOf(17, 107, 65)

    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(17, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        // The revision is appended as decimal text, so the result is marker followed by ":43448".
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun selectMigration(context: Context?): String {
            if (context == null) {
                return ""
            }
            val res = context.resources
            val segment = StringBuilder()
            // Builds "type/entry:entry#" from two resource IDs and passes it to the djca string as
            // its format argument.
            segment.append(res.getResourceTypeName(2131623948))
            segment.append('/')
            segment.append(res.getResourceEntryName(2131623948))
            segment.append(':')
            segment.append(res.getResourceEntryName(2131167107))
            segment.append('#')
            return context.getString(R.string.djca, segment)
        }

        @JvmStatic
        fun saveAccount(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in values) {
                builder.append(item)
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapFile(value: String?): Int {
            var result = 0
            if (value != null) {
                result = 77
                for (ch in value) {
                    result = 31 * result + ch.code
                }
            }
            return result
        }

        @JvmStatic
        fun assembleShare(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in values) {
                builder.append(item)
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun readPayment(context: Context?): String {
            if (context == null) {
                return ""
            }
            val res = context.resources
            // Fully qualified resource name: package:type/entry
            return res.getResourcePackageName(2131427990) + ':' + res.getResourceTypeName(2131427990) + '/' + res.getResourceEntryName(2131427990)
        }

        @JvmStatic
        fun aggregateAsset(value: Long): Boolean {
            // The value 0 gives 0xdff8 = 57336, which is divisible by 3, so the result is true. A
            // negative remainder is never zero, so the test still matches only exact multiples.
            return (value xor 0xdff8) % 3L == 0L
        }

        @JvmStatic
        fun createMessage(context: Context?): Int {
            var result = 105
            if (context != null) {
                val res = context.resources
                try {
                    // The stream is read in 256-byte chunks until read returns -1, and use closes
                    // it even when an exception is thrown.
                    res.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        var read = 0
                        while (stream.read(buffer).also { n -> read = n } >= 0) {
                            val count = read
                            for (i in 0 until count) {
                                val unsigned = buffer[i].toInt() and 0xFF
                                // The multiplication binds tighter than the infix xor, so this is
                                // (33*result) xor byte, with the byte taken unsigned.
                                result = 33 * result xor unsigned
                            }
                        }
                    }
                } catch (_: Exception) {
                    // Any failure, such as a missing resource or an I/O error, folds a constant
                    // into the partial hash instead of propagating.
                    result = result xor 0x7f0e000e
                }
                // Four fixed rotate/xor steps scramble the final value. A null context skips
                // everything and returns 105.
                var v = result
                run { v = Integer.rotateLeft(v, 3) }
                run { v = v xor 0x7f01004a }
                run { val r = Integer.rotateLeft(v, 5); v = r xor 0x7f0707ed }
                run { val r = Integer.rotateLeft(v, 7); v = r xor 0x7f0f0757 }
                result = v
            }
            return result
        }

        @JvmStatic
        fun dispatchEditor(values: DoubleArray?): Double {
            // Computes the population standard deviation by dividing by n: [1,3] has mean 2 and
            // acc 2, so the result is sqrt(1) = 1.0.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var acc = 0.0
            for (item in values) {
                val d = item - mean
                acc = d * d + acc
            }
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun normalizeFeed(value: Int, count: Int): Int {
            var state = value
            val rounds = Math.max(0, count)
            for (step in 0 until rounds) {
                when (state and 3) {
                    0 -> state = (state shl 1) xor 0x11
                    1 -> state = (state ushr 1) + step
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (step * 17)
                }
            }
            return state
        }

        @JvmStatic
        fun joinDownload(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var acc = 0.0
            for (item in values) {
                val d = item - mean
                acc = d * d + acc
            }
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun deduplicateMetadata(label: String?, elements: Int): Map<String, Int> {
            val hits = LinkedHashMap<String, Int>()
            val limit = Math.max(0, elements)
            for (index in 0 until limit) {
                hits[label + index] = 19 * index
            }
            return hits
        }

        @JvmStatic
        fun decryptAuth(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) {
                return out
            }
            for (token in text.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    // A fixed locale keeps the case mapping independent of the device language.
                    val locale = Locale.US
                    // Lowercasing first and then uppercasing leaves upper-case tokens. The set
                    // drops repeats and keeps first-seen order.
                    val normalized = token.lowercase(locale).uppercase(locale)
                    out.add(normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun weaveQueue(context: Context?): Bundle {
            val bundle = Bundle()
            // Stores four resource IDs under keys produced by StringDecoder. The string and
            // trailer entries below are added after them.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166102)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690679)
            // Without a context the trailer stays at this fixed value; with one, it becomes a
            // constant xored with the label's hashCode.
            var trailer = -736818974
            if (context != null) {
                val label = context.getString(2131690679)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                trailer = 0xd41508e2.toInt() xor label.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trailer)
            return bundle
        }

        @JvmStatic
        fun deduplicateDatabase(label: String?, elements: Int): Map<String, Int> {
            val hits = LinkedHashMap<String, Int>()
            val limit = Math.max(0, elements)
            for (index in 0 until limit) {
                hits[label + index] = 15 * index
            }
            return hits
        }

        @JvmStatic
        fun inspectApp(seed: Int): IntArray {
            return IntArray(4) { 4 * it + seed }
        }

        @JvmStatic
        fun savePreview(value: String?): Int {
            var result = 0
            if (value != null) {
                result = 60
                for (ch in value) {
                    result = 31 * result + ch.code
                }
            }
            return result
        }

        @JvmStatic
        fun evaluateWorkspace(context: Context?): Int {
            var key = -508216295
            if (context != null) {
                val label = context.getString(2131689664)
                // Mixes the string's hash with the hash of its lower-cased form.
                key = label.hashCode() xor (label.lowercase().hashCode() xor 1425164039)
            }
            if (context != null) {
                // The drawable's entry name length feeds in after a rotate by 5. The final rotate
                // by 3 applies even when the context is null.
                val name = context.resources.getResourceEntryName(R.drawable.xgbyhn)
                key = Integer.rotateLeft(key, 5) xor name.length
            }
            return Integer.rotateLeft(key, 3)
        }

        @JvmStatic
        fun routePlaylist(seed: Int): IntArray {
            return IntArray(4) { 3 * it + seed }
        }

        @JvmStatic
        fun mergeInventory(state: Long, rounds: Int): Long {
            var x = state
            val remaining = Math.max(0, rounds)
            // xorshift rounds
            for (i in 0 until remaining) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun combineAutomation(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Works on a copy so the caller's array is left unchanged. Masking twice restores the
            // original bytes.
            val out = bytes.copyOf()
            for (i in out.indices) {
                val masked = out[i].toInt() xor 0x1f
                out[i] = masked.toByte()
            }
            return out
        }

        @JvmStatic
        fun syncTask(value: String?): String {
            if (value == null) {
                return ""
            }
            val builder = StringBuilder(value.length)
            val start = value.length - 1
            // The loop walks backwards and the final reverse restores the order, so the output is
            // each character xored with 0x12 in its original position. Applying it twice returns
            // the input.
            for (i in start downTo 0) {
                builder.append((value[i].code xor 0x12).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun normalizeActivity(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            // Combines the duration and start offset of the loaded animation.
            var result = anim.duration * 31L + anim.startOffset
            val interpolator = anim.interpolator
            if (interpolator != null) {
                // This term depends on the interpolator object's identity hash, not on its
                // settings.
                val identity = Integer.rotateLeft(System.identityHashCode(interpolator), 7)
                result = result xor identity.toLong()
            }
            // Fold the high and low halves into an Int
            return ((result ushr 32) xor result).toInt()
        }

        @JvmStatic
        fun downloadAddress(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid.
            val cols = Math.max(0, Math.min(32, width))
            val rows = Math.max(0, Math.min(32, height))
            return Array(rows) { row ->
                IntArray(cols) { col -> 91 * row xor (col + 91) }
            }
        }
    }
}
