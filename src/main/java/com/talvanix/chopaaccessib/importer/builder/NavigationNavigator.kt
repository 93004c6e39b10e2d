package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Instances carry only fixed values for describe; every helper sits in the companion object and is
 * static to Java callers, keeps no shared state, and can be called in any order.
 */
class NavigationNavigator {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 9920L

    private val seedValues = intArrayOf(85, 105, 209)
    private val seedValue = WeightedLabel(weight = 85, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the decoded marker and the revision number with a colon, so the numeric part always
     * ends up as 9920.
     */
    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(
        val weight: Int,
        val label: String,
    ) {
        /**
         * Puts decoded text before the weight and again between weight and label, and always
         * closes with ')'.
         */
        override fun toString(): String = buildString {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(weight)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(label)
            append(')')
        }
    }

    companion object {
        /**
         * XORs each character code with 0x0F, so 'A' (65) becomes 'N' (78), and a second call
         * restores the input; null gives an empty string.
         */
        @JvmStatic
        fun allocateGallery(s: String?): String = s.orEmpty().map { (it.code xor 0x0F).toChar() }.joinToString("")

        @JvmStatic
        fun refreshSubscription(s: String?): Int {
            // Null hashes to 0, while an empty string hashes to the seed 62, so the two cases stay
            // distinct.
            if (s == null) return 0
            var acc = 62
            // Multiplies by 31 and adds each code, wrapping on Int overflow; for "a" this is
            // 62*31+97 = 2019.
            s.forEach { ch ->
                acc = (acc * 31) + ch.code
            }
            return acc
        }

        @JvmStatic
        fun combineConfig(
            s: String?,
            count: Int,
        ): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // A negative count is treated as zero, so the map comes back empty; keys are built
            // from s + i, which gives "null0" and so on when s is null.
            val max = max(0, count)
            for (i in 0 until max) {
                TimingLogger.putIndexed(i, 11, out, s + i)
            }
            return out
        }

        @JvmStatic
        fun processNotification(
            seed: Int,
            rounds: Int,
        ): Int {
            var x = seed
            val max = max(0, rounds)
            for (i in 0 until max) {
                x =
                    when (x and 0x3) {
                        0 -> (x shl 1) xor 0xD7
                        1 -> (x ushr 1) + i
                        2 -> x.rotateLeft(3)
                        else -> x xor (i * 0xD7)
                    }
            }
            return x
        }

        // xorshift steps (13, 7, 17)
        @JvmStatic
        fun readActivity(
            seed: Long,
            rounds: Int,
        ): Long {
            // A zero seed stays zero for any number of rounds, since each step only XORs in
            // shifted copies of the state.
            var state = seed
            val max = max(0, rounds)
            repeat(max) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun rebuildExport(l: Long): Boolean {
            // 0x6c1B is odd, so the XOR flips the low bit and the result is true exactly when l is
            // odd; % on a negative Long still yields 0 for even values.
            return ((l xor 0x6c1BL) % 2L) == 0L
        }

        @JvmStatic
        fun partitionBackup(context: Context?): Int {
            if (context == null) return 0
            // Android throws Resources.NotFoundException when the id has no string resource;
            // letters and digits are lowercased and hashed, and every other character is XORed in
            // instead.
            val value = context.getString(2131690905)
            var acc = 0
            for (ch in value) {
                if (ch.isLetterOrDigit()) {
                    acc = (acc * 31) + ch.lowercaseChar().code
                } else {
                    acc = acc xor ch.code
                }
            }
            return acc
        }

        @JvmStatic
        fun selectBackup(
            width: Int,
            height: Int,
        ): Array<IntArray> {
            // Both sizes are clamped to 0..32, so oversized or negative requests cannot allocate
            // huge or invalid arrays; cell (1,1) holds 73 xor 72 = 1.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 72) xor (y * 72)
                }
            }
        }

        // Population standard deviation; 0.0 for null or empty input
        @JvmStatic
        fun restoreFile(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var acc = 0.0
            for (v in ds) {
                val d = v - mean
                acc += d * d
            }
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun scanContact(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged; XOR with 0x5e is its own
            // inverse, so 0x5e maps to 0.
            val out = bs.copyOf()
            out.indices.forEach { i ->
                out[i] = (out[i].toInt() xor 0x5e).toByte()
            }
            return out
        }

        @JvmStatic
        fun mapContent(list: List<String?>?): String {
            // A null list gives an empty string, but a null element inside the list throws
            // NullPointerException.
            if (list == null) return ""
            val sb = StringBuilder()
            for (element in list) {
                TimingLogger.appendWithSeparator(
                    element ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    sb,
                    '|',
                )
            }
            return sb.toString()
        }

        // True when at least two of the checked resources are non-empty
        @JvmStatic
        fun refreshFilter(context: Context?): Boolean {
            if (context == null) return false
            var votes = 0
            // getResourceEntryName throws rather than returning empty for an unknown id, so a
            // missing resource aborts the vote instead of counting as a miss.
            if (context.resources.getResourceEntryName(2131623951).isNotEmpty()) votes++
            if (context.resources.getResourceEntryName(2130772037).isNotEmpty()) votes++
            if (context.resources.getResourceEntryName(R.drawable.xg7c1m).isNotEmpty()) votes++
            if (context.getString(R.string.xg46no).isNotEmpty()) votes++
            return votes >= 2
        }

        @JvmStatic
        fun restoreTracking(context: Context?): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623945
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xg_5sc
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690538
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429411
            // The tracking update runs only with a non-null context and only when the decoded key
            // is present in the map built above.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val fallback = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val current = TimingLogger.findTrackingValue(byteArrayOf(), byteArrayOf(), out)
                // The cast throws ClassCastException if the looked-up value is not a Number.
                TimingLogger.updateTracking(current as Number, context, out, fallback)
            }
            return out
        }

        @JvmStatic
        fun archiveCart(start: Int): IntArray {
            // Produces four values spaced by 7, so start 3 gives [3, 10, 17, 24].
            val out = IntArray(4)
            for (i in out.indices) {
                out[i] = start + (i * 7)
            }
            return out
        }

        @JvmStatic
        fun indexEditor(s: String?): Set<String> {
            // A linked set keeps tokens in first-seen order and drops duplicates.
            val out = linkedSetOf<String>()
            if (s != null) {
                val tokens = s.split(*charArrayOf())
                for (tk in tokens) {
                    if (tk.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, tk, locale)
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun restoreCheckout(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a fixed big-endian layout of int, int, long, int (20 bytes); a shorter
                // stream throws EOFException, which the catch turns into the decoded fallback, and
                // use closes the stream either way.
                DataInputStream(context.resources.openRawResource(2131623949)).use { input ->
                    val rev = input.readInt()
                    // The output order differs from the read order: rev in hex, then min, then crc
                    // in decimal, then timestamp in hex, so rev 255 appears as "ff".
                    val min = input.readInt()
                    val timestamp = input.readLong()
                    val crc = input.readInt()
                    "${Integer.toHexString(rev)}:$min:$crc:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
