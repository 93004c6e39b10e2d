/*
 * Static helpers of two kinds: ones that turn Android resources (the app name string, a drawable,
 * an animation, the launcher icon) into numbers or strings, and pure transforms on numbers,
 * strings, bytes and collections. The helpers share no state and can be called in any order. Most
 * return zero or an empty value for null input. The instance part only combines a decoded marker
 * with a fixed revision in describe().
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.CommonUtils
import unnamed.StringDecoder
import java.util.Locale

class MigrationMerger {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 61278L
    companion object {
        @JvmStatic
        fun verifyChannel(context: Context?): Int {
            // Starting value; with a null context neither block runs, so the result is this
            // constant rotated left by 3.
            var acc = -508255700

            if (context != null) {
                val trackLabel = context.getString(R.string.app_name)
                // The salted hash from CommonUtils is XORed with the label's own String.hashCode,
                // so both feed the result.
                acc = CommonUtils.hashWithSalt(
                    byteArrayOf(), byteArrayOf(),
                    trackLabel, 1423942484) xor trackLabel.hashCode()
            }

            if (context != null) {
                val overlayEntry = context.resources.getResourceEntryName(R.drawable.overlay_semi)
                // Rotating before the XOR shifts the earlier bits, so the entry name's length
                // lands on different bits than the label hash did.
                acc = acc.rotateLeft(5) xor overlayEntry.length
            }

            return acc.rotateLeft(3)
        }

        /** Population standard deviation of the values, 0.0 for null or empty input. */
        @JvmStatic
        fun formatPreference(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val varianceSum = values.fold(0.0) { acc, x -> CommonUtils.addSquaredDeviation(x, mean, acc) }
            return Math.sqrt(varianceSum / values.size)
        }

        @JvmStatic
        fun processSubscription(base: Int): IntArray {
            // Four values spaced 9 apart, e.g. base 10 gives [10, 19, 28, 37].
            return IntArray(4) { idx -> base + idx * 9 }
        }

        @JvmStatic
        fun copyCache(context: Context?): Int {
            if (context == null) return 0

            val animDuration = android.view.animation.AnimationUtils
                .loadAnimation(context, 2130772037)
            // Duration and start offset are mixed linearly, e.g. 300 ms with offset 0 gives 9300.
            val raw = animDuration.duration.toLong() * 31L +
                      animDuration.startOffset.toLong()
            val salted = if (animDuration.interpolator != null)
                             // The animation hash is mixed in only when an interpolator is set;
                             // otherwise the linear value passes through.
                             raw xor CommonUtils.animationHash(animDuration).toLong()
                         else raw
            // Folds the 64-bit value into 32 bits.
            return (salted ushr 32).toInt() xor salted.toInt()
        }

        /** Applies the given number of xorshift steps to the seed. */
        @JvmStatic
        fun filterContent(seed: Long, rounds: Int): Long {
            var x = seed
            // Negative rounds act as zero and return the seed unchanged; a zero seed stays zero
            // for any round count.
            repeat(maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun appendVideo(chunks: List<String?>?): String {
            if (chunks == null) return ""
            val buf = StringBuilder()
            for (chunk in chunks) {
                if (chunk == null) {
                    // A single null element aborts the whole join with an exception instead of
                    // being skipped.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                CommonUtils.appendWithSeparator(chunk, buf, '|')
            }
            return buf.toString()
        }

        @JvmStatic
        fun resolveCredential(input: Long): Boolean {
            // Kotlin's remainder keeps the dividend's sign, but zero is zero either way; e.g.
            // input 0 gives 59021 % 6 = 5, so false, while input 0xE68D gives 0, so true.
            return (input xor 0xE68DL) % 6L == 0L
        }

        /** XORs every character with 0x0A. */
        @JvmStatic
        fun combineReport(encoded: String?): String {
            if (encoded == null) return ""
            val buf = StringBuilder(encoded.length)
            // The reversed walk is undone by reverse() below, so the output keeps the input order;
            // applying the method twice returns the original text.
            for (i in encoded.length - 1 downTo 0) {
                buf.append((encoded[i].code xor 0x0A).toChar())
            }
            return buf.reverse().toString()
        }

        @JvmStatic
        fun observeOffline(context: Context?): String {
            if (context == null) return ""
            return context.resources.run {
                // The name is assembled from package, type and entry parts, with ':' and '/'
                // passed as separators.
                CommonUtils.qualifiedResourceName(
                    getResourcePackageName(R.mipmap.ic_launcher),
                    ':', getResourceTypeName(R.mipmap.ic_launcher),
                    '/', getResourceEntryName(R.mipmap.ic_launcher)
                )
            }
        }

        @JvmStatic
        fun rebuildAsset(input: String?): Set<String> {
            // A LinkedHashSet keeps tokens in first-seen order and holds each normalized value
            // once.
            val result = LinkedHashSet<String>()
            if (input == null) return result
            // Empty pieces are dropped before normalizing.
            val parts = input.split(*charArrayOf()).filter { it.isNotEmpty() }
            for (token in parts) {
                val locale = Locale.US
                val normalized = CommonUtils.normalizeToken(
                    byteArrayOf(), byteArrayOf(),
                    locale, token, locale)
                CommonUtils.addIfAbsent(
                    byteArrayOf(), byteArrayOf(),
                    normalized, result,
                    normalized)
            }
            return result
        }

        @JvmStatic
        fun updateVoucher(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid; e.g. cell
            // (0,0) is 83 and cell (1,0) is 83 xor 83 = 0.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { row -> IntArray(w) { col -> (row * 83) xor (col + 83) } }
        }

        @JvmStatic
        fun savePlayer(input: String?): Int {
            if (input == null) return 0
            // Starting at 0x41 separates an empty string (65) from null (0); "a" gives 65*31+97 =
            // 2112, and long input wraps on overflow.
            var hash = 0x41
            input.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun sortHistory(seed: Int, rounds: Int): Int {
            var s = seed
            repeat(maxOf(0, rounds)) { i ->
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x88
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 0x88)
                }
            }
            return s
        }

        @JvmStatic
        fun uploadToken(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged.
            val result = input.copyOf()
            for (i in result.indices) result[i] = (result[i].toInt() xor 0x0A).toByte()
            return result
        }

        /** Packs the drawable's intrinsic size into one value, inverted when it is stateful. */
        @JvmStatic
        fun allocateReward(context: Context?): Long {
            if (context == null) return 0x0L
            val drawable = context.resources.getDrawable(R.drawable.gif)
            // Width fills the high 32 bits; the height is masked so a negative height such as -1
            // cannot set high bits.
            var meta = (drawable.intrinsicWidth.toLong() shl 32) xor
                       (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // XOR with all ones is a bitwise NOT of the packed value.
            return if (drawable.isStateful) meta xor 0xFFFFFFFFFFFFFFFFUL.toLong() else meta
        }

        @JvmStatic
        fun compressReader(prefix: String?, count: Int): Map<String, Int> {
            val store = LinkedHashMap<String, Int>()
            repeat(maxOf(0, count)) {
                // Keys are prefix plus index; a null prefix yields keys such as "null0".
                CommonUtils.putIndexed(it, 0x05, store, prefix + it)
            }
            return store
        }
    }

    fun describe(): String = "$marker:$revision"

    private val weights = intArrayOf(0x60, 0x50, 0xDE)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(0x60, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
