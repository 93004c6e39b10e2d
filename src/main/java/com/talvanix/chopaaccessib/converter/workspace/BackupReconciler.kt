/*
 * Groups unrelated stateless helpers in a companion object. They mix numbers with shifts and XOR,
 * hash strings with a multiply-by-31 loop, XOR-transform text and bytes, build small arrays and
 * maps, and read Android resources through a Context. The functions share no state and need no
 * call order. Most of them answer a null argument with an empty or zero result instead of
 * throwing. The instance holds only the fields that describe() formats.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.graphics.drawable.Drawable
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder

class BackupReconciler {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val weights = intArrayOf(60, 12, 59)
    private val revision = 41321L

    /**
     * Joins the decoded marker and the revision with a colon, giving "<marker>:41321".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Population standard deviation of the values.
        @JvmStatic
        fun uploadClipboard(values: DoubleArray?): Double {
            // Null and empty input both return 0.0, which avoids dividing by zero. For [2, 4] the
            // mean is 3, the squared deviations sum to 2, and sqrt(2 / 2) gives 1.0.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val accumulator = values.fold(0.0) { total, value ->
                total + (value - mean).pow(2.0)
            }
            return sqrt(accumulator / values.size)
        }

        @JvmStatic
        fun archiveTelemetry(fragments: List<String>?): String {
            // A null list gives "", and so does an empty one. ["a", "b"] gives "a|b".
            return fragments?.joinToString(separator = "|") ?: ""
        }

        @JvmStatic
        fun joinMetadata(input: String?): Set<String> {
            // A linked set drops repeated tokens and keeps the order in which each was first seen.
            val tokens = linkedSetOf<String>()
            input?.split(*charArrayOf())?.forEach { chunk ->
                if (chunk.isNotEmpty()) {
                    val normalized = chunk.lowercase(Locale.US)
                    tokens.add(normalized)
                }
            }
            return tokens
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun decryptAuth(seed: Long, iterations: Int): Long {
            var value = seed
            // A negative count is treated as zero, so the seed comes back unchanged. A seed of 0
            // also stays 0. Seed 1 with one iteration gives 8193, then 8257, then 1082269761.
            repeat(iterations.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // XORs every character with 0x16, keeping the original order.
        @JvmStatic
        fun loadLocation(route: String?): String {
            if (route == null) return ""
            // The characters are appended back to front and the result is reversed again, so the
            // order is restored. Because XOR with 0x16 undoes itself, applying the function twice
            // returns the input. "A" (65) becomes 'W' (87).
            return buildString(route.length) {
                for (index in route.lastIndex downTo 0) {
                    append((route[index].code xor 0x16).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun encodeStorage(value: Int, rounds: Int): Int {
            var current = value
            repeat(rounds.coerceAtLeast(0)) { round ->
                current = when (current and 0x03) {
                    0 -> (current shl 1) xor 0x91
                    1 -> (current ushr 1) + round
                    2 -> current.rotateLeft(3)
                    else -> current xor (round * 0x91)
                }
            }
            return current
        }

        @JvmStatic
        fun readMessage(context: Context?): Int {
            val message = context?.getString(R.string.error_letter_required) ?: return 0
            var score = 0
            for (char in message) {
                // Letters and digits are lowercased before mixing, so case does not change the
                // score. Overflow wraps silently. "Ab" gives 97, then 97 * 31 + 98 = 3105.
                score = if (char.isLetterOrDigit()) {
                    score * 31 + char.lowercaseChar().code
                } else {
                    score xor char.code
                }
            }
            return score
        }

        @JvmStatic
        fun estimateFeed(entries: List<String>?): String {
            return entries?.joinToString(separator = "|") ?: ""
        }

        @JvmStatic
        fun deliverStatus(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // The payload is copied, so the caller's array is not changed. XOR with 0x07 undoes
            // itself; for example, 0x41 becomes 0x46.
            val result = payload.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x07).toByte()
            }
            return result
        }

        @JvmStatic
        fun parsePreview(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty array. Cell (0,0)
            // is 0 xor 12 = 12, and cell (1,0) is 12 xor 12 = 0.
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeCols) { col -> (row * 12) xor (col + 12) }
            }
        }

        @JvmStatic
        fun parseQueue(seed: Int): IntArray {
            // The values step by 5, so seed 10 gives [10, 15, 20, 25].
            return IntArray(4) { index -> seed + index * 5 }
        }

        // True when at least two of the checked resource names or strings are non-empty.
        @JvmStatic
        fun estimateMessage(context: Context?): Boolean {
            if (context == null) return false
            var ready = 0
            // Each check adds one to the count when a name is non-empty.
            if (context.resources.getResourceEntryName(2131623950).isNotEmpty()) ready++
            if (context.resources.getResourceEntryName(2130772041).isNotEmpty()) ready++
            if (context.resources.getResourceEntryName(R.drawable.xgscp7).isNotEmpty()) ready++
            if (context.getString(R.string.label).isNotEmpty()) ready++
            return ready >= 2
        }

        @JvmStatic
        fun serializeCollection(values: String?): Int {
            if (values == null) return 0
            // The hash starts from 43, so "a" gives 43 * 31 + 97 = 1430. Int overflow wraps.
            var score = 0x2B
            for (char in values) {
                score = (score * 31) + char.code
            }
            return score
        }

        @JvmStatic
        fun foldMedia(values: String?): Int {
            if (values == null) return 0
            // This is the same hash as serializeCollection but starts from 36, so "a" gives 1213.
            var score = 0x24
            for (char in values) {
                score = (score * 31) + char.code
            }
            return score
        }

        @JvmStatic
        fun reconcileBilling(value: Long): Boolean {
            // A negative remainder never equals 0, so only exact multiples of 7 pass, whatever the
            // sign. The value 0x1031C XORs to 0 and returns true.
            return ((value xor 0x1031CL) % 7) == 0L
        }

        @JvmStatic
        fun inspectSubscription(context: Context?): Map<String, Int> {
            val resources = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623949,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772040,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166062,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.error_source_audio,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429637
            )
            // Adding an entry happens only when a Context is given and the looked-up key is
            // already in the map. It stores the resource's entry name against the same id. The
            // mutable linked map is returned either way.
            if (context != null && resources.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                resources[name]?.let { resId ->
                    context.resources.getResourceEntryName(resId)?.let { resourceName ->
                        resources[resourceName] = resId
                    }
                }
            }
            return resources
        }

        @JvmStatic
        fun bindCatalog(seed: Int): IntArray {
            // The values step by 11, so seed 10 gives [10, 21, 32, 43].
            return IntArray(4) { index -> seed + index * 11 }
        }

        @JvmStatic
        fun catalogInbox(prefix: String?, batches: Int): Map<String, Int> {
            val tracker = linkedMapOf<String, Int>()
            val safeBatch = batches.coerceAtLeast(0)
            for (i in 0 until safeBatch) {
                // String concatenation turns a null prefix into "null", giving keys such as
                // "null0". Prefix "b" with 3 batches gives {b0=0, b1=8, b2=16}.
                tracker[prefix + i] = i * 8
            }
            return tracker
        }

        // Packs the drawable's intrinsic width and height into one long, inverted if stateful.
        @JvmStatic
        fun archiveUpload(context: Context?): Long {
            if (context == null) return 0L
            val drawable: Drawable = context.resources.getDrawable(2131166234)
            // The height is masked to its low 32 bits so that -1, which means no intrinsic size,
            // cannot sign-extend into the width bits. Width 24 and height 24 give 0x1800000018.
            val signature = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            return if (drawable.isStateful) signature.inv() else signature
        }

        @JvmStatic
        fun decryptDocument(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                java.io.DataInputStream(
                    context.resources.openRawResource(R.raw.conversion_to_image)
                ).use { stream ->
                    val major = stream.readInt()
                    val minor = stream.readInt()
                    val length = stream.readLong()
                    val metric = stream.readInt()
                    "${Integer.toHexString(major)}:$minor:$metric:${java.lang.Long.toHexString(length)}"
                }
            } catch (ignore: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
