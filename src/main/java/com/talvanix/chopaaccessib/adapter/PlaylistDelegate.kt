/*
 * Gathers stateless helpers in a companion object, each turning one input (a Context resource, a
 * list, a string, a number or a byte array) into a packed number, a map, a set or a transformed
 * copy. None of the companion methods calls another, so they can be called in any order. The only
 * outside links are the StringDecoder and TimingLogger calls. Negative counts are clamped to zero
 * so their loops do not run. The instance side joins a decoded marker and a fixed revision in
 * describe().
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlaylistDelegate {
    /**
     * The result always ends in ":47686", and the text before the colon is whatever StringDecoder
     * produced when this instance was built.
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun serializeStatus(context: Context?): Int {
            // Because packed starts at zero, the first xor simply sets it. For example, a duration
            // of 300 gives 9300.
            var packed: Long = 0L
            if (context == null) {
                return 0
            }
            val anim = AnimationUtils.loadAnimation(context, R.anim.sheet_in)
            packed = packed xor (anim.duration * 31L)
            packed += anim.startOffset
            if (anim.interpolator != null) {
                packed = packed xor TimingLogger.hashInterpolator(anim).toLong()
            }
            // Folds the high 32 bits into the low ones before truncating, so duration and offset
            // bits above 32 still change the Int. For 9300 the high half is zero and the value
            // passes through unchanged.
            return ((packed ushr 32) xor packed).toInt()
        }

        @JvmStatic
        fun partitionHistory(context: Context?): Map<String, Int> {
            // A LinkedHashMap keeps insertion order. If two decoded keys are equal, the later put
            // replaces the value but keeps the first position.
            val out = LinkedHashMap<String, Int>()
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.boot)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167731)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.menu_more)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.item_track)

            // applyEntry runs only with a non-null context and a present key. Otherwise the map is
            // returned exactly as built.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val n = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), out)
                // The cast throws if lookupEntry returns null or something that is not a Number.
                TimingLogger.applyEntry(n as Number, context, out, key)
            }
            return out
        }

        @JvmStatic
        fun catalogCalendar(items: MutableList<String?>?): String {
            if (items == null) return ""
            // Every item is followed by '|', so ["a","b"] gives "a|b|" and an empty list gives "".
            val sb = StringBuilder()
            var idx = 0
            val len = items.size
            while (idx < len) {
                val item = items.get(idx)
                if (item == null) {
                    // A null element aborts the whole call, and the partial text is discarded.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                sb.append(item).append('|')
                idx = idx + 1
            }
            return sb.toString()
        }

        @JvmStatic
        fun mergeNotification(csv: String?, start: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val num = if (start < 0) 0 else start
            var i = 0
            while (i < num) {
                // A null csv still concatenates as "null0", "null1" and so on. With csv "a" and
                // start 3, the keys "a0", "a1" and "a2" are each passed with 17.
                TimingLogger.putEntry(i, 17, out, csv + i)
                i += 1
            }
            return out
        }

        // Scrambles the value with a step chosen by its two lowest bits.
        @JvmStatic
        fun applyArchive(v: Int, rounds: Int): Int {
            var n = v
            val ticks = if (rounds < 0) 0 else rounds
            var i = 0
            while (i < ticks) {
                // The branch is re-chosen every round from the current low bits, so one input can
                // take different steps in different rounds. For example, v=4 with one round takes
                // the s==0 path: 8 xor 0x27 gives 47.
                val s = n and 3
                if (s == 0) {
                    n = n shl 1
                    n = n xor 0x27
                } else if (s == 1) {
                    n = (n ushr 1) + i
                } else if (s == 2) {
                    n = n.rotateLeft(3)
                } else {
                    n = n xor (i * 0x27)
                }
                i = i + 1
            }
            return n
        }

        // Xorshift steps (13, 7, 17).
        @JvmStatic
        fun deduplicateLocation(seed: Long, steps: Int): Long {
            // A seed of 0 stays 0 for any step count, because shifts and xors of zero are zero.
            var x = seed
            val num = if (steps < 0) 0 else steps
            var i = 0
            while (i < num) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i = i + 1
            }
            return x
        }

        // Packs the drawable's width into the high and height into the low 32 bits.
        @JvmStatic
        fun copyNetwork(context: Context?): Long {
            if (context == null) return 0L
            val d = context.getResources().getDrawable(R.drawable.ui_card)
            val w = d.getIntrinsicWidth().toLong()
            val h = d.getIntrinsicHeight().toLong()
            // Masking h keeps a negative height (-1 means no intrinsic size) from filling the high
            // half. A 100 by 50 drawable gives (100 shl 32) or 50.
            var key = (w shl 32) or (h and 0xffffffffL)
            if (d.isStateful()) {
                // Xor with -1 flips all 64 bits, so a stateful drawable never gives the same key
                // as a stateless one of the same size.
                key = key xor -1L
            }
            return key
        }

        @JvmStatic
        fun serializeLibrary(raw: String?): MutableSet<String?> {
            val out = LinkedHashSet<String?>()
            if (raw == null) {
                return out
            }
            // Empty pieces are skipped below as well. Pieces are not trimmed, so " a" keeps its
            // space.
            val parts = raw.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            var i = 0
            val n = parts.size
            while (i < n) {
                var part = parts.get(i)
                if (part.length > 0) {
                    // Locale.US keeps the lowercasing the same on every device locale. After it,
                    // duplicates collapse: "A,a,,B" gives {"a","b"} in first-seen order.
                    part = part.lowercase(Locale.US)
                    out.add(part)
                }
                i = i + 1
            }
            return out
        }

        @JvmStatic
        fun dispatchIdentity(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val text = context.getString(R.string.str_nightwalk)
            var acc = 0
            var i = 0
            val n = text.length
            while (i < n) {
                val c = text.get(i)
                // Letters and digits are case-folded and mixed in by multiplying. Other characters
                // are only xored in. For example, "Ab" gives 97 and then 97*31+98 = 3105, with
                // wrap-around on overflow.
                if (Character.isLetterOrDigit(c)) {
                    acc = acc * 31 + Character.toLowerCase(c).code
                } else {
                    acc = acc xor c.code
                }
                i = i + 1
            }
            return acc
        }

        @JvmStatic
        fun deliverPreference(w: Int, h: Int): Array<IntArray?>? {
            var boundedW = w
            if (boundedW < 0) {
                boundedW = 0
            } else if (boundedW > 32) {
                boundedW = 32
            }

            var boundedH = h
            if (boundedH < 0) {
                boundedH = 0
            } else if (boundedH > 32) {
                boundedH = 32
            }

            // Both sizes are clamped to 0..32, so the result is never null and holds at most 32 by
            // 32 cells.
            val grid = arrayOfNulls<IntArray?>(boundedH)
            var y = 0
            while (y < boundedH) {
                val row = IntArray(boundedW)
                var x = 0
                while (x < boundedW) {
                    // For example, cell (0,0) is 0 xor 39 = 39, while cell (1,0) is 39 xor 39 = 0.
                    row[x] = ((y * 0x27) xor (x + 0x27))
                    x = x + 1
                }
                grid[y] = row
                y = y + 1
            }
            return grid
        }

        @JvmStatic
        fun appendEvent(seed: Int): IntArray {
            var s = seed
            val counts = IntArray(4)
            var i = 0
            while (i < 4) {
                // Holds seed, seed+6, seed+12 and seed+18. A seed of 1 gives [1,7,13,19].
                counts[i] = s
                s = s + 6
                i = i + 1
            }
            return counts
        }

        @JvmStatic
        fun normalizeCredential(s: String?): Int {
            if (s == null) return 0
            // Starting at 52 keeps the empty string (52) apart from null (0). For example, "a"
            // gives 52*31+97 = 1709.
            var h = 52
            var i = 0
            val n = s.length
            while (i < n) {
                h = 31 * h + s.get(i).code
                i = i + 1
            }
            return h
        }

        // Population standard deviation.
        @JvmStatic
        fun observeShipment(v: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by zero.
            if (v == null || v.size == 0) return 0.0
            var mean = 0.0
            for (x in v) {
                mean += x
            }
            mean /= v.size.toDouble()

            var variance = 0.0
            for (x in v) {
                // The mean is computed in a first full pass before deviations are summed. For
                // example, [2,4] has mean 3 and variance 1, so the result is 1.0.
                val d = x - mean
                variance += d * d
            }
            variance /= v.size.toDouble()

            return kotlin.math.sqrt(variance)
        }

        // Returns a copy with every byte XORed with 0x5a.
        @JvmStatic
        fun syncInvoice(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Works on a copy so the caller's array is unchanged. Applying the method twice
            // restores the original bytes.
            val copy = bytes.copyOf()
            var i = 0
            val cn = copy.size
            while (i < cn) {
                var v = copy[i].toInt()
                v = v xor 0x5a
                copy[i] = v.toByte()
                i = i + 1
            }
            return copy
        }

        // XORs every character with 0x19, keeping the original order.
        @JvmStatic
        fun deduplicateCalendar(encoded: String?): String {
            val a = encoded ?: return ""
            val b = StringBuilder(a.length)
            var i = a.length - 1
            while (i >= 0) {
                // For example, 'a' (97) becomes 'x' (120). Running the result through again
                // restores the input.
                val xv = a.get(i).code xor 0x19
                b.append(xv.toChar())
                i = i - 1
            }
            return b.reverse().toString()
        }

        @JvmStatic
        fun applyAutomation(bits: Long): Boolean {
            // 0x7378 is even, so the xor keeps the parity of bits. The method returns true exactly
            // when bits is even, so 1 gives false.
            val v = bits xor 0x7378
            return (v % 2L) == 0L
        }
    }

    /**
     * Evaluated once per instance at construction, in declaration order, before describe() can
     * read it.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 47686L
    private val weights = intArrayOf(59, 56, 25)
}
