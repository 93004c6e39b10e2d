/*
 * Gathers small stateless helpers on the companion: XOR masking of bytes and characters, xorshift
 * and bit-rotation mixing of numbers, simple lists, maps and token sets, and readers that turn
 * Android resources into a long, a string or a Bundle. The companion holds no fields and none of
 * its methods calls another, so they can be called in any order. An instance only keeps fixed
 * values that describe() joins into one string.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxSelector {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 20135L
    private val weights: IntArray = intArrayOf(72, 11, 133)
    private val combiner: Combiner = CombinerImpl()

    interface Combiner

    private class CombinerImpl : Combiner

    /**
     * The revision follows a colon, so the result always ends in ":20135".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun storeSession(input: ByteArray?): ByteArray {
            // Each byte is XORed with 72, so calling this twice returns the input; e.g. byte 1
            // becomes 73 and byte 72 becomes 0.
            if (input == null) return ByteArray(0)
            return input.map { b -> (b.toInt() xor 72).toByte() }.toByteArray()
        }

        @JvmStatic
        fun loadWorkspace(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131166980, tv, true)
            // Puts the value type in the upper 32 bits and the masked data in the lower 32; the
            // mask stops a negative data word from sign-extending over the type, e.g. type 16 with
            // data -1 gives 0x10FFFFFFFF before the string hash is XORed in.
            val a = tv.type.toLong()
            val b = (tv.data.toLong() and 0xffffffffL)
            val s = tv.string?.toString()
            val h = if (s == null) 0L else s.hashCode().toLong()
            return (a shl 32) xor b xor h
        }

        @JvmStatic
        fun registerTheme(lookup: Long): Boolean = (lookup xor 0x17d8cL) % 5L == 0L

        @JvmStatic
        fun writeDocument(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a 20-byte big-endian header (int, int, long, int); a shorter resource
                // throws EOFException, which the catch turns into the fallback string. The output
                // puts rev before the hex timestamp, unlike the read order.
                DataInputStream(context.resources.openRawResource(2131623953)).use { ins ->
                    val sig = ins.readInt()
                    val cnt = ins.readInt()
                    val ts = ins.readLong()
                    val rev = ins.readInt()
                    Integer.toHexString(sig) + ":" + cnt + ":" + rev + ":" + java.lang.Long.toHexString(ts)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Runs the given number of xorshift rounds on the seed.
        @JvmStatic
        fun compressShortcut(seed: Long, steps: Int): Long {
            var x = seed
            repeat(maxOf(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * Four values spaced by 5 from base, e.g. base 10 gives 10, 15, 20, 25; large bases wrap
         * on Int overflow.
         */
        @JvmStatic
        fun dispatchTheme(base: Int): IntArray = IntArray(4) { i -> base + i * 5 }

        @JvmStatic
        fun calculateConfig(rows: Int, cols: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, rows))
            val h = maxOf(0, minOf(32, cols))
            return Array(h) { y -> IntArray(w) { x -> (x + 27) xor (y * 27) } }
        }

        @JvmStatic
        fun resolveVoucher(input: Int, rounds: Int): Int {
            var v = input
            repeat(maxOf(0, rounds)) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x2a
                    1 -> (v ushr 1) + i
                    // rotate left by 3
                    2 -> (v shl 3) or (v ushr 29)
                    else -> v xor (i * 42)
                }
            }
            return v
        }

        @JvmStatic
        fun deliverNetwork(value: String?): Int {
            if (value == null) return 0
            var acc = 92
            value.forEach { c -> acc = acc * 31 + c.code }
            return acc
        }

        @JvmStatic
        fun foldActivity(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166955)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689674)
            val title = context?.getString(2131689674)
            val tcode = if (title == null) 0 else TimingLogger.mixIntoBundle(byteArrayOf(), byteArrayOf(), bundle, title)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (-738783490) xor tcode)
            return bundle
        }

        @JvmStatic
        fun syncActivity(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            sb.append(res.getResourcePackageName(2131623945))
            sb.append('/')
            sb.append(res.getResourceName(2131623945))
            sb.append(':')
            sb.append(res.getResourceTypeName(R.drawable.gj1m))
            sb.append('#')
            sb.append(res.getResourceEntryName(2131690931))
            return sb.toString()
        }

        @JvmStatic
        fun balanceActivity(prefix: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                val key = "$prefix$i"
                out[key] = (i * 6)
            }
            return out
        }

        @JvmStatic
        fun archiveInbox(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun catalogMigration(prefix: String?, n: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            val count = maxOf(0, n)
            for (i in 0 until count) {
                val key = "$prefix$i"
                out[key] = 18 * i
            }
            return out
        }

        @JvmStatic
        fun combineCheckout(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val ch = value[i]
                val mapped = (ch.code xor 0b00010000).toChar()
                sb.append(mapped)
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun routeChannel(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            var i = 0
            // Works on a copy so the caller's array is left unchanged; each byte is XORed with 54,
            // so two calls restore the input.
            val out = input.copyOf()
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 54).toByte()
                i += 1
            }
            return out
        }

        /**
         * Four values spaced by 2, e.g. base 3 gives 3, 5, 7, 9.
         */
        @JvmStatic
        fun restoreUpload(base: Int): IntArray = IntArray(4) { i -> base + i * 2 }

        @JvmStatic
        fun encodeChannel(text: String?): Set<String> {
            val out = linkedSetOf<String>()
            // Tokens are lowercased with Locale.US so the result does not depend on the device
            // locale, and the linked set keeps each distinct token in first-seen order.
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val norm = token.lowercase(Locale.US)
                    if (!out.contains(norm)) out.add(norm)
                }
            }
            return out
        }

        @JvmStatic
        fun filterOffline(context: Context?): IntArray {
            val list = intArrayOf().toList().toMutableList()
            list.sort()
            return list.toIntArray()
        }

        @JvmStatic
        fun collectOffline(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) sb.append(item).append('|')
            return sb.toString()
        }

        // Runs the given number of xorshift rounds on the seed.
        @JvmStatic
        fun selectImage(seed: Long, steps: Int): Long {
            var x = seed
            repeat(maxOf(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun decodeClipboard(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            if (context.resources.getResourceEntryName(2131623951).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2130772042).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(2131166102).isNotEmpty()) score++
            val app = context.getString(2131690664)
            if (app.isNotEmpty()) score++
            return score >= 2
        }

        @JvmStatic
        fun extractInvoice(text: String?): Set<String> {
            val out = linkedSetOf<String>()
            // Same tokenising as encodeChannel: lowercased with Locale.US, first-seen order kept.
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val norm = token.lowercase(Locale.US)
                    if (!out.contains(norm)) out.add(norm)
                }
            }
            return out
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun encryptImport(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var accSq = 0.0
            for (v in values) {
                val d = v - mean
                accSq += d * d
            }
            val variance = accSq / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun encryptCredential(seed: Long): Boolean {
            val v = seed xor 0x1830bL
            return (v % 8L) == 0L
        }
    }
}
