/*
 * Gathers unrelated static helpers in the companion object: bit-mixing and hashing loops, byte and
 * character XOR transforms, a standard deviation, string joining and tokenizing, and routines that
 * fold Android resource values into a Bundle, an Int or a String. The companion holds no fields,
 * and each helper works only on its arguments, so no call order is required between them. Most
 * nullable inputs return a fixed default instead of throwing. The instance side only formats its
 * marker and revision in describe.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CollectionConverter {
    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision = 93966L
    private val seedValues = intArrayOf(0x5b, 0x32, 0x22)
    private val cursor = Cursor2(68236L)

    fun describe(): String {
        // The result is the decoded marker and the revision, joined by a single colon.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun bindBookmark(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131623945
            )
            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                R.anim.ertt
            )
            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131167028
            )
            val why = R.string.nvxe
            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                why
            )
            // Without a context the stored mix stays this constant; with one, it is XORed with a
            // hash computed after the first four entries are already in the bundle and before the
            // fifth is put.
            var mixed = 0xd3fdd595L.toInt()
            if (context != null) {
                val text = context.getString(why)
                mixed = 0xd3fdd595L.toInt() xor TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                mixed
            )
            return bundle
        }

        @JvmStatic
        fun rebuildPreview(key: String?, count: Int): MutableMap<String, Int> {
            // LinkedHashMap keeps entries in the order the loop adds them.
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, giving an empty map; a null key still builds
            // names such as "null0", because of String?.plus.
            val n = max(0, count)
            for (i in 0 until n) {
                TimingLogger.putPreviewEntry(i, 15, map, key + i)
            }
            return map
        }

        @JvmStatic
        fun serializeBilling(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var s = 0.0
            for (v in values) {
                val d = v - mean
                s += d * d
            }
            return sqrt(s / values.size)
        }

        @JvmStatic
        fun verifyCart(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Works on a copy so the caller's array is unchanged; XORing with 0x4b again restores
            // the input.
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x4b).toByte()
            }
            return out
        }

        @JvmStatic
        fun partitionImport(seed: Int, n: Int): Int {
            var h = seed
            val m = max(0, n)
            for (i in 0 until m) {
                // The low two bits of h pick the step; with seed 0 and n = 1 the first branch
                // gives (0 shl 1) xor 0xc8 = 200. For n <= 0 the seed comes back unchanged.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 0xc8
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 200)
                }
            }
            return h
        }

        @JvmStatic
        fun saveShare(context: Context?): Int {
            var s: Int
            if (context != null) {
                val text = context.getString(R.string.gjua)
                val seedMix = TimingLogger.mixStringSeed(byteArrayOf(), byteArrayOf(), text, 1422157938)
                s = text.hashCode() xor seedMix
            } else {
                // With no context only this constant is used, rotated left by 3 at the end.
                s = -508313266
            }
            if (context != null) {
                // Mixes in the length of a resource entry name, so the result also depends on that
                // name.
                s = s.rotateLeft(5) xor context.resources.getResourceEntryName(2131166980).length
            }
            return s.rotateLeft(3)
        }

        @JvmStatic
        fun appendExport(seed: Long, n: Int): Long {
            var x = seed
            val m = max(0, n)
            for (i in 0 until m) {
                // Shift amounts 13, 7 and 17 on a Long; a zero seed stays zero, and n <= 0 returns
                // the seed unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun catalogAttachment(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            // Characters are read backwards and the builder is reversed at the end, so output
            // order matches input; each char is XORed with 0xe, turning 'a' (0x61) into 'o'
            // (0x6f).
            for (i in value.lastIndex downTo 0) {
                sb.append((value[i].code xor 0xe).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun writeCamera(base: Int): IntArray {
            // Four lanes spaced by 4; base 10 gives [10, 14, 18, 22], with Int overflow wrapping.
            return IntArray(4) { lane -> base + lane * 4 }
        }

        @JvmStatic
        fun scanProfile(records: MutableList<String>?): String {
            if (records == null) return ""
            val sb = StringBuilder()
            for (r in records) {
                // Every record, the last included, is followed by '|', so ["a", "b"] gives "a|b|"
                // and an empty list gives "".
                sb.append(r).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun formatComment(joined: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (joined == null) return out
            for (token in joined.split(*charArrayOf())) {
                // Tokens are lowercased with Locale.US; the set drops duplicates and keeps
                // first-seen order.
                if (token.isNotEmpty()) out.add(token.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun sortContact(id: Long): Boolean {
            // The remainder is zero only when the low three bits of id xor 0x1939 are zero, so id
            // = 1 gives 0x1938 % 8 = 0 and true.
            return ((id xor 0x1939L) % 8L) == 0L
        }

        @JvmStatic
        fun balanceNetwork(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceName(res, 2131623953, sb, '/', 2131623953)
            TimingLogger.appendDelimitedResource(sb, ':', res, 2131165963, '#')
            // The builder goes through both append helpers before its final string is built here.
            return TimingLogger.appendStringAndBuild(context, R.string.txxtv, sb)
        }

        @JvmStatic
        fun convertProduct(context: Context?): Int {
            var h = 0x180
            // A null context returns the starting value 0x180 without the final mixing.
            if (context == null) return h
            val res = context.resources
            try {
                res.openRawResource(R.raw.aumn).use { stream ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = stream.read(buf)
                        if (n < 0) break
                        for (i in 0 until n) {
                            // Each unsigned byte is XORed into h * 33; reads come in chunks of up
                            // to 256 bytes until read returns -1.
                            h = (buf[i].toInt() and 0xff) xor (h * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // If opening or reading fails, the resource id is XORed in so the method still
                // returns a value.
                h = h xor R.raw.aumn
            }
            return 0x7f0f0670 xor ((((h.rotateLeft(3) xor R.anim.ezq).rotateLeft(5)) xor 0x7f070476).rotateLeft(7))
        }

        @JvmStatic
        fun replicateNotification(value: String?): Int {
            if (value == null) return 0
            // Starts from 0x44 (68) and applies acc * 31 + code, so "" gives 68 and "A" gives 68 *
            // 31 + 65 = 2173.
            return value.fold(0x44) { acc, ch -> acc * 31 + ch.code }
        }
    }

    class Cursor2(state: Long)
}
