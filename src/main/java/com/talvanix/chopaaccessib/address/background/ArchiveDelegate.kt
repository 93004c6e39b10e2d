/*
 * Holds unrelated stateless helpers on a companion object. They compute numeric reductions, run
 * bit-mixing loops, xor characters and bytes, and build token sets and indexed maps. Others read
 * Android resources or raw resource bytes into bundles, strings and hashes. The instance only
 * formats its marker and revision, and no helper reads instance fields, so no call order is
 * required.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.DelegateSupport
import unnamed.StringDecoder
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt

class ArchiveDelegate {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 34669L
    private val stateTable = intArrayOf(69, 79, 52)

    fun describe(): String = "${marker}:${revision}"

    companion object {

        @JvmStatic
        fun appendBilling(values: DoubleArray?): Double {
            // Null and empty arrays return 0.0, which also avoids dividing by a zero size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) sum = DelegateSupport.squaredDeviationSum(value, mean, sum)
            // Dividing the accumulated sum by the count, not the count minus one, gives a
            // population-style spread.
            return sqrt(sum / values.size.toDouble())
        }

        @JvmStatic
        fun appendReader(identity: Long): Boolean = ((identity xor 52842L) % 10L) == 0L

        @JvmStatic
        fun calculateProfile(rule: String?): String {
            val source = rule ?: return ""
            // Each code is xored with 12, so 'A' (65) becomes 'M' (77). foldRight appends
            // last-to-first, and reverse() restores the original order, so applying the method
            // twice returns the input.
            return source.map { character -> character.code.xor(12).toChar() }.foldRight(StringBuilder()) { value, builder ->
                builder.append(value)
            }.reverse().toString()
        }

        @JvmStatic
        fun connectReceipt(route: List<String>?): String {
            val items = route ?: return ""
            val builder = StringBuilder()
            for (item in items) DelegateSupport.appendWithSeparator(item, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun copyShortcut(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg6u30)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690936)
            // Without a context the checksum stays the base constant. With one, it becomes the
            // base xor the value putStringHash returns for this bundle and the label.
            var checksum = -732582315
            if (context != null) {
                val label = context.getString(2131690936)
                checksum = -732582315 xor DelegateSupport.putStringHash(byteArrayOf(), byteArrayOf(), this, label)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
        }

        @JvmStatic
        fun decompressContact(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
            // stop at 32.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            // Rows follow height and columns follow width; cell (x=0, y=1) is 62 xor 62 = 0.
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> (x + 62).xor(y * 62) } }
        }

        @JvmStatic
        fun encryptAuth(salt: Int): IntArray = IntArray(4) { index -> salt + index * 12 }

        @JvmStatic
        fun foldReport(input: Int, iterations: Int): Int {
            var state = input
            // Negative iteration counts run zero times and return the input unchanged.
            repeat(iterations.coerceAtLeast(0)) { iteration ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x1B
                    1 -> (state ushr 1) + iteration
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor iteration * 27
                }
            }
            return state
        }

        @JvmStatic
        fun inspectNotification(context: Context?): IntArray = intArrayOf(
            2131623950,
            2130772037,
            R.drawable.yz6u,
            2131690732,
            R.layout.kni1
        ).sorted().toIntArray()

        @JvmStatic
        fun processDownload(input: Long, iterations: Int): Long {
            var state = input
            // These are xorshift steps on 64 bits, so an input of 0 stays 0 for any iteration
            // count.
            repeat(iterations.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /**
         * A LinkedHashSet collapses duplicate tokens and keeps first-seen order; null input yields
         * an empty set.
         */
        @JvmStatic
        fun scheduleAuth(input: String?): Set<String> = LinkedHashSet<String>().also { tokens ->
            input?.split(*charArrayOf())
                ?.asSequence()
                ?.filter { token -> token.isNotEmpty() }
                ?.forEach { token ->
                    val locale = Locale.US
                    val normalized = DelegateSupport.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    DelegateSupport.addNormalized(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
        }

        @JvmStatic
        fun syncInventory(value: ByteArray?): ByteArray =
            value?.map { byte -> (byte.toInt() xor 24).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun updateShipment(context: Context?): String {
            // A null context returns before any resource is touched.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            DelegateSupport.appendRawResource(resources, 2131623951, builder, '/', 2131623951)
            DelegateSupport.appendDimension(builder, ':', resources, 2131167028, '#')
            // The result is whatever appendStringResource returns, not the builder read directly.
            return DelegateSupport.appendStringResource(context, 2131689802, builder)
        }

        @JvmStatic
        fun uploadNetwork(input: String?, usableLength: Int): Map<String, Int> = LinkedHashMap<String, Int>().also { values ->
            repeat(usableLength.coerceAtLeast(0)) { index ->
                DelegateSupport.putIndexed(index, 15, values, "$input$index")
            }
        }

        // Hashes the raw resource; if it cannot be read, a fixed value is mixed in instead.
        @JvmStatic
        fun uploadStatus(context: Context?): Int {
            // A null context skips both the read and the final scramble, so 465 is returned.
            var hash = 465
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.pinku).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff treats bytes as unsigned, so 0x80 mixes in 128
                                // rather than -128.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before a mid-read failure stay in the value this xor changes.
                    hash = hash xor 0x7f0e0012
                }
                // The rotate-and-xor scramble runs after both a full read and a failed one.
                hash = 0x7f0f0113 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004d, 5) xor 0x7f0707c4,
                    7
                )
            }
            return hash
        }

        @JvmStatic
        fun writeApp(text: String?): Int {
            if (text == null) return 0
            var hash = 24
            // Int overflow wraps silently; "a" gives 24 * 31 + 97 = 841, and an empty string gives
            // 24.
            for (character in text) hash = hash * 31 + character.code
            return hash
        }
    }
}
