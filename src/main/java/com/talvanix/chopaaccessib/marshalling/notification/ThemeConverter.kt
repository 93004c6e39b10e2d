/*
 * Collects stateless static helpers in a companion object. Some mix numbers into hash-like
 * integers, some reshape small arrays and collections, and some read resources and package details
 * from an optional Context. No helper calls another or shares state with it, so they can be called
 * in any order. Most helpers that take nullable input return a fixed fallback such as a constant,
 * an empty string or an empty array when that input is null. The instance side holds fixed fields,
 * and describe joins marker and revision with a colon.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class ThemeConverter {

    companion object {

        @JvmStatic
        fun processPayment(context: Context?): Int {
            // Without a Context the seed is a fixed constant; otherwise it is the string
            // resource's hash xored with a constant, so the result follows whatever that string
            // holds.
            var h = if (context != null) {
                val primaryDefault = context.getString(R.string.mvqq)
                primaryDefault.hashCode() xor 1427939500
            } else {
                -508126764
            }

            if (context != null) {
                // Rotating by 5 before the xor moves earlier bits out of the low end, so the
                // entry-name length mixes into fresh low bits.
                val entryName = context.resources.getResourceEntryName(2131166062)
                h = Integer.rotateLeft(h, 5) xor entryName.length
            }

            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun rebuildDownload(context: Context?): String {
            if (context == null) return ""
            return context.packageName
        }

        @JvmStatic
        fun copyCheckout(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)

            // The copy leaves the caller's array untouched. Xor with 0x38 is its own inverse, so
            // 0x41 becomes 0x79 and a second call turns it back into 0x41.
            val c = bs.copyOf()
            for (i in c.indices) {
                c[i] = (c[i].toInt() xor 0x38).toByte()
            }

            return c
        }

        @JvmStatic
        fun appendDownload(timestamp: Long): Boolean {
            // Timestamp 0 gives 0xC1BB, which is 49595; 49595 % 3 is 2, so the result is false.
            // Kotlin's % keeps the dividend's sign, so negative values give -1 or -2, which also
            // count as false.
            return (timestamp xor 0xC1BBL) % 3L == 0L
        }

        @JvmStatic
        fun foldInventory(s: String?): Int {
            if (s == null) return 0
            var h = 29
            // Overflow wraps silently. An empty string returns 29, and "a" gives 29*31+97 = 996.
            for (ch in s) h = (h * 31 + ch.code)
            return h
        }

        @JvmStatic
        fun deduplicateCheckout(context: Context?): String {
            if (context == null) return ""

            val res = context.resources
            // Layout: "<type>/<entry>:<drawable entry>#<string>"
            return "${res.getResourceTypeName(2131623946)}/${res.getResourceEntryName(2131623946)}:${
                res.getResourceEntryName(R.drawable.avww)
            }#${context.getString(2131690732)}"
        }

        @JvmStatic
        fun convertLink(cols: Int, rows: Int): Array<IntArray> {
            // Clamp both sizes to 0..32
            val r = max(0, min(32, rows))
            // Negative sizes clamp to 0, so convertLink(-1, 5) yields five rows of length zero.
            val c = max(0, min(32, cols))

            // Create nested array, each row its own allocation
            val data = Array(r) { IntArray(0) }
            for (i in 0 until r) {
                val row = IntArray(c)
                for (j in 0 until c) {
                    // Cell (1, 2) holds 20 xor 22 = 2.
                    row[j] = (i * 20) xor (j + 20)
                }
                data[i] = row
            }
            return data
        }

        @JvmStatic
        fun readCache(seed: Int): IntArray {
            val p = IntArray(4)
            for (k in p.indices) {
                // Values step by 6 from the seed, so seed 1 gives 1, 7, 13, 19.
                p[k] = k * 6 + seed
            }
            return p
        }

        @JvmStatic
        fun translateReader(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // Dividing by the count gives the population standard deviation. Values 2 and 4 have
            // mean 3, squared deviations summing to 2, and a result of 1.
            val m = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - m;
                acc += d * d
            }
            val varPop = acc / values.size
            return kotlin.math.sqrt(varPop)
        }

        @JvmStatic
        fun verifyCart(seed: Int, rounds: Int): Int {
            var h = seed
            for (i in 0 until max(0, rounds)) {
                // The low two bits of the current value pick each round's step, so the path
                // depends on the data. With seed 0 and one round, case 0 gives 0 xor 0x2E = 46. A
                // rounds value of zero or less returns the seed unchanged.
                when ((h and 3)) {
                    0 -> h = (h shl 1) xor 0x2E
                    1 -> h = (h ushr 1) + i
                    2 -> h = Integer.rotateLeft(h, 3)
                    else -> h = h xor (i * 46)
                }
            }
            return h
        }

        @JvmStatic
        fun observeImport(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - m;
                acc += d * d
            }
            // Performs the same computation as translateReader, dividing by values.size, so values
            // 2 and 4 also give 1.
            val varSample = acc / values.size
            return kotlin.math.sqrt(varSample)
        }

        @JvmStatic
        fun refreshUpload(tag: String?, n: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val count = max(0, n)
            // A null tag appears as the text "null" in each key. LinkedHashMap keeps insertion
            // order, so tag "k" with n 2 gives k0=18, then k1=19.
            for (i in 0 until count) m["$tag$i"] = (i xor 18)
            return m
        }

        @JvmStatic
        fun compressIdentity(context: Context?): Bundle {
            val b = Bundle()

            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167156)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690307)

            var sensorE = -733804379
            if (context != null) {
                val text = context.getString(2131690307)
                b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                // With a Context, the final int mixes the string's hash into the constant. Without
                // one, the fixed fallback is stored and no string entry is added.
                sensorE = 0xd44308a5.toInt() xor text.hashCode()
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sensorE)

            return b
        }

        @JvmStatic
        fun enqueueBackup(context: Context?): Int {
            if (context == null) return 0x00aa

            val res = context.resources
            val seed = 0x00aa
            val salt = 0x7f0e000c

            var acc = seed

            // use closes the stream even if a read throws. On any exception, acc keeps whatever it
            // reached and is xored with salt, so a partial read still yields a number.
            try {
                res.openRawResource(2131623948).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = ins.read(buf)
                        if (n < 0) break
                        var j = 0
                        while (j < n) {
                            // Masking to 0..255 stops negative bytes from sign-extending. Each
                            // byte is xored into acc times 33, a rolling hash that starts from
                            // 0xaa.
                            acc = (buf[j].toInt() and 0xFF) xor (acc * 33)
                            j++
                        }
                    }
                }
            } catch (e: Exception) {
                // graceful fallback: still return a computed number
                acc = acc xor salt
            }

            // Final avalanche: rotate and mix with numeric constants
            val finalMix = Integer.rotateLeft(acc, 3) xor 0x7f010046
            // Each rotate and each xor with a constant can be undone, so any two different acc
            // values still give different final results.
            val finalMix2 = Integer.rotateLeft(finalMix, 5) xor 0x7f070453
            val finalMix3 = Integer.rotateLeft(finalMix2, 7) xor 0x7f0f046b

            return finalMix3
        }


        @JvmStatic
        fun measureClipboard(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            // Every item, including the last, is followed by '|'. So ["a", "b"] gives "a|b|", and
            // an empty list gives "".
            for (s in items) sb.append(s).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun parseTimeline(seed: Int, rounds: Int): Int {
            var h = seed
            for (i in 0 until max(0, rounds)) {
                // Follows the same round rules as verifyCart, but with 0x58 in case 0 and i*88 in
                // the default case.
                when ((h and 3)) {
                    0 -> h = (h shl 1) xor 0x58
                    1 -> h = (h ushr 1) + i
                    2 -> h = Integer.rotateLeft(h, 3)
                    else -> h = h xor (i * 88)
                }
            }
            return h
        }

        @JvmStatic
        fun decodeTask(seed: Long, n: Int): Long {
            var x = seed
            val times = max(0, n)
            for (i in 0 until times) {
                // Each round applies three shift-and-xor steps. A zero seed stays zero for any n,
                // because every step only xors in shifted copies of x.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun deliverBackup(json: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (json == null) return out

            for (raw in json.split(*charArrayOf())) {
                // Locale.US keeps lowercasing independent of the device locale. Trimming runs
                // after the emptiness check, so a whitespace-only piece is added as an empty
                // string. The set drops duplicates.
                if (raw.isNotEmpty()) out.add(raw.lowercase(Locale.US).trim())
            }
            return out
        }

        // XOR each char with 0x1D, keeping the original order
        @JvmStatic
        fun selectFile(s: String?): String = s?.foldRight(StringBuilder()) { ch, sb ->
            sb.append((ch.code xor 0x1D).toChar())
        }?.reverse()?.toString() ?: ""
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 94913L
    private val stateTable = intArrayOf(0x2d, 0x81, 0xf4)
    private val combiner: ThemeCombiner = DefaultThemeCombiner()

    fun describe(): String = "$marker:$revision"

    // Nested type
    interface ThemeCombiner
    class DefaultThemeCombiner : ThemeCombiner
}
