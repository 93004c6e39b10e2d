/*
 * Holds a set of independent static helpers that do small transforms: integer and bit mixing, XOR
 * over bytes and characters, building small maps, arrays and strings, and reading resources
 * through a Context. The helpers share no state and can be called in any order. Each helper that
 * takes a Context returns a default (0, 0L, false or an unchanged map) when it is null. The
 * instance only keeps a decoded marker and a revision, which describe joins.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

@Suppress("UNUSED_PARAMETER", "unused")
class InventoryUpdater {

    /**
     * Decoded once per instance at construction.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 34585L
    private val stateTable: IntArray = intArrayOf(29, 64, 216)

    companion object {
        @JvmStatic
        fun deduplicatePreview(message: String?, length: Int): Map<String, Int> {
            val collection = linkedMapOf<String, Int>()

            repeat(max(0, length)) { i ->
                collection["${message}$i"] = (i * 15)
            }

            return collection
        }

        @JvmStatic
        fun decryptHistory(message: String?): Set<String> {
            val invoice = message ?: return mutableSetOf()

            return invoice.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }.toMutableSet()
        }

        @JvmStatic
        fun catalogConsent(context: Context?): Long {
            val application = context ?: return 0L
            // Packs the intrinsic width into the high and the height into the low 32 bits
            val info = application.getResources().getDrawable(2131166071).let { drawable ->
                val packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
                // A stateful drawable flips every bit. For a 24 by 24 drawable the packed value is
                // 0x0000001800000018. The mask keeps a negative height, such as -1, out of the
                // high half.
                if (drawable.isStateful) packed.inv() else packed
            }

            return info
        }

        @JvmStatic
        fun copyPayment(context: Context?): Int {
            return (context ?: return 0).getString(2131690931).let {
                var i = 0

                for (char in it) {
                    // Int arithmetic wraps on overflow. For "a-", 'a' gives 97, then '-' (45)
                    // gives 97 xor 45 = 76.
                    i = if (char.isLetterOrDigit()) {
                        (31 * i) + char.lowercaseChar().code
                    } else {
                        i xor char.code
                    }
                }

                i
            }
        }

        @JvmStatic
        fun foldArchive(context: Context?): Boolean {
            val application = context ?: return false
            var i = 0

            // getResourceEntryName throws Resources.NotFoundException when the id does not exist.
            if (application.resources.getResourceEntryName(2131623950).isNotEmpty()) {
                i++
            }

            if (application.resources.getResourceEntryName(2130772046).isNotEmpty()) {
                i++
            }

            if (application.resources.getResourceEntryName(2131166980).isNotEmpty()) {
                i++
            }

            // Counts the non-empty names plus the non-empty string, and returns true when at least
            // two of the four are present.
            return (if (application.getString(R.string.btn_open_reviews).isNotEmpty()) {
                i + 1
            } else {
                i
            }) >= 2
        }

        @JvmStatic
        fun mapAccount(offset: Int): IntArray {
            // For offset 10 the result is [10, 14, 18, 22].
            return IntArray(4) { i -> (i * 4) + offset }
        }

        @JvmStatic
        fun mergeImage(width: Int, height: Int): Array<IntArray> {
            val clamp = width.coerceIn(0, 32)
            val end = height.coerceIn(0, 32)
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid. Cell (0,0) is
            // 41 and cell (1,0) is 41 xor 41 = 0.
            val deferredCheckout = Array(end) { row ->
                IntArray(clamp) { col -> (row * 41) xor (col + 41) }
            }

            return deferredCheckout
        }

        @JvmStatic
        fun normalizeApp(context: Context?): Map<String, Int> {
            fun buildMap(): MutableMap<String, Int> {
                val res = mutableMapOf<String, Int>()
                res[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
                res[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
                res[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.ic_search_grid
                res[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690905
                res[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.raw.bad
                return res
            }

            val mapping = buildMap()
            // Without a Context the freshly built map is returned unchanged. The cast below fails
            // unless readValue returns a Number.
            context?.let {
                if (mapping.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val value = TimingLogger.readValue(byteArrayOf(), byteArrayOf(), mapping)
                    TimingLogger.storeValue(value as Number, it, mapping, name)
                }
            }
            return mapping
        }

        @JvmStatic
        fun prepareSearch(list: List<String>?): String {
            // ["a","b"] becomes "a|b|" with a trailing separator. An empty or null list gives "".
            return list?.fold(StringBuilder()) { acc, str ->
                acc.append(str).append('|')
            }?.toString() ?: ""
        }

        @JvmStatic
        fun replicateCart(values: DoubleArray?): Double {
            var res = 0.0
            values?.let { arr ->
                if (arr.isNotEmpty()) {
                    val average = arr.average()
                    // This is the population standard deviation, dividing by size. For [2, 4] the
                    // mean is 3, the squared deviations sum to 2, and sqrt(2/2) = 1.0.
                    res = kotlin.math.sqrt(arr.fold(0.0) { acc, raw -> acc + (raw - average) * (raw - average) } / arr.size)
                }
            }
            return res
        }

        @JvmStatic
        fun routeConfig(seed: Long): Boolean {
            // A seed equal to the constant gives 0 and so returns true. With a negative operand %
            // can yield a negative remainder, which only matches when it is 0.
            return (seed xor 0x14E2EL) % 6L == 0L
        }

        @JvmStatic
        fun routeResponse(seed: Long, count: Int): Long {
            // A count of zero or less returns the seed as is, and a seed of 0 always stays 0.
            var state = seed

            // xorshift rounds
            repeat(max(0, count)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }

            return state
        }

        @JvmStatic
        fun serializeTracking(seed: Int, rounds: Int): Int {
            var value = seed

            repeat(max(0, rounds)) { index ->
                value = when (value and 0b11) {
                    // From seed 0, round 0 gives 6. In round 1, 6 and 3 is 2, so rotateLeft(3)
                    // gives 48.
                    0 -> (value shl 1) xor 0b110
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 6)
                }
            }

            return value
        }

        @JvmStatic
        fun validateCamera(bytes: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is not changed. Applying it twice restores
            // the original bytes.
            val processedPhoto = bytes?.copyOf() ?: return ByteArray(0)

            for (index in processedPhoto.indices) {
                processedPhoto[index] = (processedPhoto[index].toInt() xor 0x5E).toByte()
            }

            return processedPhoto
        }

        @JvmStatic
        fun aggregateMessage(message: String?): String {
            val invoice = message ?: return ""
            val builder = StringBuilder(invoice.length)

            for (index in invoice.lastIndex downTo 0) {
                builder.append((invoice[index].code xor 0x11).toChar())
            }

            // The loop appends in reverse, and reverse() restores the original order. Each
            // character is XORed with 0x11, so 'a' (0x61) becomes 'p' (0x70).
            return builder.reverse().toString()
        }
    }

    /**
     * Joins the marker and revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

}
