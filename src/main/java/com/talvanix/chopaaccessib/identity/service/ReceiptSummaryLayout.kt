/*
 * A custom View that draws one filled circle centred in its bounds, plus a companion of static
 * helpers that share no state and can be called in any order. The helpers hash strings or
 * raw-resource bytes, run fixed bit-mixing or xorshift loops for a given number of rounds, XOR
 * bytes or characters with a constant, turn resource lookups into strings, numbers or a Bundle,
 * and compute a population standard deviation. Only onDraw uses the instance paint; the companion
 * members never touch instance fields.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.u8b23u6c79u9173u91b4

class ReceiptSummaryLayout : View {

    /**
     * Created once and reused by every onDraw call, so drawing allocates nothing per frame;
     * anti-aliasing smooths the circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(79, 25, 239)
    private val cursor = CursorState(state = 42046L)

    constructor(context: Context) : super(context)

    companion object {
        @JvmStatic
        fun compareSubscription(s: String?): Int {
            // A null string gives 0 and an empty string gives the seed 93; overflow wraps
            // silently, e.g. "A" gives 93*31+65 = 2948.
            if (s == null) return 0
            var h = 93
            for (i in s.indices) {
                h = h * 31 + s[i].code
            }
            return h
        }

        @JvmStatic
        fun decompressLocation(v: Int, rounds: Int): Int {
            var value = v
            // Negative rounds count as zero, so v comes back unchanged.
            val r = rounds.coerceAtLeast(0)
            repeat(r) { i ->
                value = when (value and 3) {
                    0 -> value shl 1 xor (0xF9)
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 249)
                }
            }
            return value
        }

        // Hashes the bytes of a raw resource and mixes in a few resource ids.
        @JvmStatic
        fun bindBilling(context: Context?): Int {
            var h = 0x1C8
            if (context == null) return h
            val res = context.resources
            try {
                // use closes the stream even when reading throws; a missing resource or read error
                // lands in the catch, and the rotate/XOR chain below runs either way.
                res.openRawResource(2131623946)
                    .use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val r = stream.read(buf)
                            if (r < 0) break
                            for (j in 0 until r) {
                                // Bytes are masked to 0..255 before mixing; e.g. starting at 456
                                // with byte 1 gives 456*33 = 15048, xor 1 = 15049.
                                h = h * 33 xor (buf[j].toInt() and 0xFF)
                            }
                        }
                    }
            } catch (ignored: Exception) {
                h = h xor 0x7f0e000a
            }
            h = Integer.rotateLeft(h, 3)
            h = h xor 0x7f010047
            h = Integer.rotateLeft(h, 5)
            h = h xor 0x7f070556
            h = Integer.rotateLeft(h, 7)
            h = h xor 0x7f0f0343
            return h
        }

        @JvmStatic
        fun saveReward(context: Context?): String {
            if (context == null) return u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            return try {
                // Reads 20 bytes big-endian (int, int, long, int), but the output puts w3 before
                // w2; e.g. w0=255, w1=2, w2=16, w3=3 gives "ff:2:3:10". A resource shorter than 20
                // bytes throws EOFException and takes the catch branch.
                DataInputStream(context.resources.openRawResource(2131623945)).use { stream ->
                    val w0 = stream.readInt()
                    val w1 = stream.readInt()
                    val w2 = stream.readLong()
                    val w3 = stream.readInt()
                    Integer.toHexString(w0) +
                        ":" +
                        w1 +
                        ":" +
                        w3 +
                        ":" +
                        java.lang.Long.toHexString(w2)
                }
            } catch (e: Exception) {
                u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun parsePlaylist(entitlementRequest: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops tags that become equal after
            // uppercasing, so "a" and "A" yield one entry.
            val flags = LinkedHashSet<String>()
            if (entitlementRequest == null) return flags
            val t = entitlementRequest.split(*charArrayOf())
            for (tag in t) {
                if (tag.length > 0) {
                    // Locale.US keeps case mapping independent of the device locale, e.g. avoiding
                    // the Turkish dotless i.
                    val tag1 = tag.uppercase(Locale.US)
                    flags.add(tag1)
                }
            }
            return flags
        }

        @JvmStatic
        fun updateAttachment(seed: Int): IntArray {
            val ids = IntArray(4)
            for (i in ids.indices) {
                // Values step by 3 from the seed and wrap on overflow; seed 5 gives [5, 8, 11,
                // 14].
                ids[i] = seed + i * 3
            }
            return ids
        }

        @JvmStatic
        fun compressDocument(flags: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (flags == null) return out
            // Same steps as parsePlaylist, so equal input gives an equal set.
            val t = flags.split(*charArrayOf())
            for (tag in t) {
                if (tag.length > 0) {
                    val tag1 = tag.uppercase(Locale.US)
                    out.add(tag1)
                }
            }
            return out
        }

        // Xorshift steps.
        @JvmStatic
        fun saveMigration(state: Long, rounds: Int): Long {
            var x = state
            val r = rounds.coerceAtLeast(0)
            repeat(r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun deliverMessage(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            // Any of these ids that does not resolve makes Resources throw NotFoundException,
            // which is not caught here; the result has the form type/entry:entry#text.
            sb.append(r.getResourceTypeName(2131623951)).append('/').append(r.getResourceEntryName(2131623951))
            sb.append(':').append(r.getResourceEntryName(2131166111)).append('#')
            sb.append(context.getString(2131689994))
            return sb.toString()
        }

        @JvmStatic
        fun allocateFile(value: Long): Boolean {
            var x = value
            x = x xor 0x118d3L
            // True exactly when the low three bits of x are zero, because % keeps the sign and
            // only a zero remainder is tested; the constant's low bits are 011, so value=3 gives
            // 0x118d0 and true.
            return (x % 8) == 0L
        }

        @JvmStatic
        fun compressChannel(v: Int, rounds: Int): Int {
            var value = v
            val r = rounds.coerceAtLeast(0)
            repeat(r) { i ->
                value = when (value and 3) {
                    // Same scheme as decompressLocation with 45; e.g. v=3, two rounds: round 0
                    // gives 3 xor 0 = 3, round 1 gives 3 xor 45 = 46.
                    0 -> value shl 1 xor 45
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 45)
                }
            }
            return value
        }

        @JvmStatic
        fun copyContact(first: Int, second: Int): Array<IntArray> {
            val f = first.coerceAtLeast(0).coerceAtMost(32)
            val s = second.coerceAtLeast(0).coerceAtMost(32)
            // Both sizes are clamped to 0..32; there are s rows of f columns, each cell (j+13) xor
            // (i*13), so row 1, column 0 is 13 xor 13 = 0.
            return Array(s) { i -> IntArray(f) { j -> j + 13 xor (i * 13) } }
        }

        @JvmStatic
        fun formatShortcut(configs: List<String?>?): String {
            if (configs == null) return ""
            val sb = StringBuilder()
            for (seg in configs) {
                // A null element aborts with an exception and the partly built text is discarded.
                if (seg == null) throw NullPointerException(
                    u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
                )
                // Every segment, the last included, is followed by '|', so ["a","b"] gives "a|b|"
                // and an empty list gives "".
                sb.append(seg).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun readClipboard(flags: String?): Int {
            if (flags == null) return 0
            // Same polynomial hash as compareSubscription but seeded with 41, so null gives 0 and
            // an empty string gives 41.
            var mask = 41
            for (i in flags.indices) {
                mask = mask * 31 + flags[i].code
            }
            return mask
        }

        @JvmStatic
        fun decompressFile(context: Context?): Bundle {
            val p = Bundle()
            p.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131623946)
            p.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2130772042)
            p.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), R.drawable.gj1m)
            p.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131691180)
            // Without a context this stays at the constant; with one it is XORed with the label's
            // hashCode. getString throws if the id does not resolve.
            var a = -737683961
            if (context != null) {
                val label = context.getString(2131691180)
                p.putString(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), label)
                a = -737683961 xor label.hashCode()
            }
            p.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), a)
            return p
        }

        @JvmStatic
        fun groupLink(buf: ByteArray?): ByteArray {
            if (buf == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; XORing with 0x63 twice restores
            // the original bytes.
            val out = buf.copyOf()
            for (i in out.indices) {
                val j = out[i].toInt() xor 0x63
                out[i] = j.toByte()
            }
            return out
        }

        @JvmStatic
        fun groupInventory(context: Context?): IntArray {
            val schemes = intArrayOf()
            schemes.sort()
            return schemes
        }

        @JvmStatic
        fun uploadQueue(prefix: String?, count: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val c = count.coerceAtLeast(0)
            repeat(c) { i ->
                m[prefix + i] = i * 2 + 0x12
            }
            return m
        }

        // Population standard deviation.
        @JvmStatic
        fun appendGallery(values: DoubleArray?): Double {
            if (values == null || values.size == 0) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (x in values) {
                val d = x - mean
                acc += d * d
            }
            // Divides by n, not n-1; e.g. [1.0, 3.0] has mean 2, squared deviations summing to 2,
            // 2/2 = 1, result 1.0.
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun encryptContact(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Walking backwards and then reversing leaves the characters in their original order;
            // only each code is XORed with 8, e.g. 'a' (97) becomes 'i' (105).
            for (i in input.length - 1 downTo 0) {
                val i1 = input[i].code xor 0b1000
                sb.append(i1.toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun weaveToken(first: Int, second: Int): Array<IntArray> {
            val f = first.coerceAtLeast(0).coerceAtMost(32)
            val s = second.coerceAtLeast(0).coerceAtMost(32)
            // Same layout as copyContact with 86: rows s, columns f, each clamped to 0..32.
            return Array(s) { i -> IntArray(f) { j -> j + 86 xor (i * 86) } }
        }

        @JvmStatic
        fun restoreHistory(state: Long, rounds: Int): Long {
            var x = state
            val r = rounds.coerceAtLeast(0)
            repeat(r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                // Same shift sequence as saveMigration, so both return the same value for the same
                // state and rounds.
                val xror = x xor (x shl 17)
                x = xror
            }
            return x
        }

        @JvmStatic
        fun appendCollection(buf: ByteArray?): ByteArray {
            if (buf == null) return ByteArray(0)
            val out = buf.copyOf()
            for (i in out.indices) {
                // Copies the input and XORs every byte with 0x3E; applying it twice gives back the
                // input.
                val j = out[i].toInt() xor 0x3E
                out[i] = j.toByte()
            }
            return out
        }

        @JvmStatic
        fun partitionInvoice(values: DoubleArray?): Double {
            // Same computation as appendGallery; empty or null input gives 0.0.
            if (values == null || values.size == 0) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (x in values) {
                val d = x - mean
                acc += d * d
            }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun decodeVoucher(context: Context?): Long {
            if (context == null) return 0
            val tv = TypedValue()
            // resolveRefs=true follows references to the final value; an id that does not resolve
            // throws NotFoundException.
            context.resources.getValue(
                2131167011,
                tv, true
            )
            var v = tv.type.toLong()
            v = v shl 32
            // Masking keeps a negative data value from sign-extending into the type bits; e.g.
            // type 16, data 5 gives 0x1000000005.
            v = v xor (tv.data.toLong() and 0xFFFFFFFFL)
            val s = tv.string
            // The string hash is sign-extended to Long, so a negative hash flips the high 32 bits
            // as well.
            if (s != null) v = v xor s.toString().hashCode().toLong()
            return v
        }

        @JvmStatic
        fun partitionAsset(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                // Like encryptContact, order is kept and each code is XORed with 0b10111 (23);
                // applying it twice restores the text.
                val ch = input[i].code xor 0b10111
                sb.append(ch.toChar())
            }
            return sb.reverse().toString()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -3430305
        // A third of the shorter side keeps the circle inside the view; e.g. 300x600 gives radius
        // 100 centred at (150, 300).
        val radius = min(width, height).toFloat() / 3.0f
        canvas.drawCircle(
            width.toFloat() * 0.5f,
            height.toFloat() * 0.5f,
            radius,
            paint
        )
    }

    /**
     * The two-argument constructor is the one layout inflation calls when the view is declared in
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    class CursorState(state: Long)
}
