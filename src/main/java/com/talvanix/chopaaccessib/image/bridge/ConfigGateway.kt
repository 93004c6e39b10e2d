/*
 * Gathers unrelated static helpers on a companion object: integer and bit-mixing routines, XOR
 * transforms of characters and bytes, string and collection builders, and readers that take values
 * from the app's resources through a Context. The helpers share no state with each other or with
 * instances, and each works only from its parameters. An instance holds only fixed fields, and
 * describe() reads two of them. Several helpers pass their work to TimingLogger and StringDecoder,
 * so their exact output depends on those calls.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConfigGateway {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 98114L
    private val seedValues = intArrayOf(41, 117, 205)
    /**
     * The weight expression evaluates to 41.
     */
    private val seedValue = WeightedLabel(11 * 3 + 8, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon, so the result always ends in ":98114".
     */
    fun describe(): String = "$marker:$revision"

    /**
     * Equality and hash both use weight and label, so two instances with the same pair act as the
     * same map key or set member.
     */
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            return weight == other.weight && label == other.label
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            return TimingLogger.wrap(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
        }
    }

    companion object {
        @JvmStatic
        fun combineBookmark(columns: Int, rows: Int): Array<IntArray> {
            // Each dimension is clamped to the range 0..32 before allocation, so negative input
            // gives an empty array and anything above 32 stops at 32.
            val c = c@{ Math.min(32, columns) }
            val c_safe = Math.max(0, c())
            val r = r@{ Math.min(32, rows) }
            val r_safe = Math.max(0, r())

            // Each cell is (row*8) xor (col+8); for example, row 1 and col 2 give 8 xor 10 = 2.
            val result = Array(r_safe) { row ->
                IntArray(c_safe) { col ->
                    (row * 8) xor (col + 8)
                }
            }
            return result
        }

        @JvmStatic
        fun weaveOffline(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds count as zero and return the seed unchanged; each round applies
            // xor-shifts by 13, 7 and 17 over 64 bits, and a zero seed stays zero.
            val n = Math.max(0, rounds)
            repeat(n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun mapAsset(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Characters are appended in reverse and the builder is reversed again, so the net
            // result is each character XOR 19 in its original order; for example, 'a' (97) becomes
            // 'r' (114), and a second pass restores it.
            for (i in input.length - 1 downTo 0) {
                sb.append(((input[i].code xor 0b10011).toChar()))
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun balanceReport(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads big-endian fields in the order int, int, long, int and prints the first
                // int in hex, the second and fourth in decimal, and the long last in hex. A
                // resource shorter than 20 bytes, or any other failure, falls through to the
                // catch.
                DataInputStream(context.resources.openRawResource(2131623946)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val third = stream.readLong()
                    val fourth = stream.readInt()
                    Integer.toHexString(first) + ":" + second + ":" + fourth + ":" + java.lang.Long.toHexString(third)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun filterWeb(seed: Int): IntArray {
            // Always holds four values stepping by 6 from seed, so seed 10 gives 10, 16, 22, 28;
            // values past the Int range wrap around.
            val out = IntArray(4)
            For@ for (i in 0 until 4) {
                out[i] = seed + i * 0b110
            }
            return out
        }

        @JvmStatic
        fun registerIdentity(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array keeps its bytes; XOR with 0x24 is its own
            // inverse, so a second pass restores the input.
            val copy = bytes.copyOf()
            for (i in copy.indices) copy[i] = copy[i].toInt().xor(0x24).toByte()
            return copy
        }

        @JvmStatic
        fun deduplicateFulfillment(counter: Long): Boolean {
            // True when the XORed value is a multiple of 8; counter 0x1108a gives 0 and so returns
            // true, and a negative multiple of 8 still leaves a remainder of 0.
            return (counter xor 0x1108aL) % 8L == 0L
        }

        @JvmStatic
        fun indexMetadata(items: String?): Set<String> {
            // The LinkedHashSet keeps first-insertion order; null input returns the empty set, and
            // empty parts are skipped.
            val set = LinkedHashSet<String>()
            if (items == null) return set
            val parts = items.split(*charArrayOf())
            foreach@ for (part in parts) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), key, set, key)
                }
            }
            return set
        }

        @JvmStatic
        fun enqueueFulfillment(items: List<String?>?): String {
            if (items == null) return ""
            // Entries go to appendEscaped with '|' in list order; a null list returns "".
            val sb = StringBuilder()
            for (entry in items) {
                TimingLogger.appendEscaped(entry as String, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun deliverWorkspace(context: Context?): Boolean {
            if (context == null) return false
            // Counts how many of four resource-derived strings score above zero and returns true
            // once two or more do; an unknown id throws from the Resources call, and this method
            // does not catch it.
            var hits = 0
            if (0 < TimingLogger.score(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623954))) hits++
            if (0 < TimingLogger.score(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772045))) hits++
            if (0 < TimingLogger.score(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167772))) hits++
            if (0 < TimingLogger.score(byteArrayOf(), byteArrayOf(), context.getString(2131691352))) hits++
            return hits >= 2
        }

        @JvmStatic
        fun prepareSubscription(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative count gives an empty map; each key is prefix plus index, and a null
            // prefix becomes the text "null" in every key.
            val n = Math.max(0, count)
            repeat(n) {
                TimingLogger.putIndexed(it, 5, out, prefix + it)
            }
            return out
        }

        @JvmStatic
        fun transformResponse(context: Context?): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // All five keys come from decode calls with the same arguments, so if those calls
            // return equal keys, later puts overwrite earlier ones.
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950

            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038

            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166968

            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691244
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428014
            // Without a context, the map is returned holding only the stored ids; with one, the
            // lookup and applyResource run only when the checked key is present.
            context?.let {
                if (out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val target = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val resId = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), out)
                    TimingLogger.applyResource(resId, it, out, target)
                }
            }
            return out
        }
    }
}
