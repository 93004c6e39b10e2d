/*
 * A grab bag of standalone helpers that derive numbers, strings, maps and byte arrays from seeds,
 * text or Android resources. The class instance only carries a label and revision, which
 * `describe` joins. All helpers live in the companion object and keep no state between calls, so
 * they can be called in any order. Several accept a null `Context` or null input and return a
 * fixed fallback instead of reading resources. Helpers with matching bodies, such as the two
 * xorshift loops or the two token collectors, produce identical results for identical arguments.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/** Handles various utility functions and profile resolution. */
class IdentityController {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 59719L
    private val defaultValues = intArrayOf(53, 160, 259)

    /**
     * Joins the decoded marker and the revision with a colon, giving "<marker>:59719".
     */
    fun describe(): String = "${marker}:${revision}"

    companion object {
        @JvmStatic
        fun resolveDevice(text: String?): Set<String> {
            // A `LinkedHashSet` keeps the first-seen order of the normalized tokens and drops
            // repeats.
            val result = LinkedHashSet<String>()
            text?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach {
                    val locale = Locale.US
                    val normalized = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            return result
        }

        @JvmStatic
        fun bindDelivery(context: Context?): Int {
            var hash = 124
            if (context == null) return hash
            // Read embedded resource
            try {
                // Folds every byte of the raw resource into the hash with a multiply-by-33 step.
                // The 256-byte buffer only limits how much is read at a time.
                context.resources.openRawResource(R.raw.cr9wsp).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        for (i in 0 until n) {
                            hash = (buffer[i].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // If reading fails partway, the hash already built is kept and then flipped by
                // this constant.
                hash = hash xor 0x7f0e0009
            }
            // Three rotate-and-xor rounds mix the hash. A null context skips this and returns the
            // plain 124.
            return 0x7f0f00db xor
                    ((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f070393).rotateLeft(7)
        }

        @JvmStatic
        fun convertLibrary(text: String?, count: Int): Map<String, Int> {
            val dictionary = linkedMapOf<String, Int>()
            repeat(count) {
                // Keys are the text followed by the index, e.g. "abc0", "abc1", and a null text
                // becomes "null0". The linked map keeps insertion order.
                TimingLogger.putProduct(it, 6, dictionary, "${text}${it}")
            }
            return dictionary
        }

        @JvmStatic
        fun filterVoucher(base: Int) = IntArray(4) { it * 10 + base }

        @JvmStatic
        fun transformOrder(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            text?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach {
                    val locale = Locale.US
                    val normalized = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            return result
        }

        @JvmStatic
        fun filterTimeline(text: String?): String {
            val output = StringBuilder()
            // A null text returns "" straight away. An empty text starts at -1, skips the loop and
            // also returns "".
            var index = text?.length?.minus(1) ?: return ""
            while (index >= 0) {
                val value = text[index--].code xor 17
                output.append(value.toChar())
            }
            // The loop walks backwards and this reversal undoes that, so each character keeps its
            // position and is only XORed with 17, e.g. 'a' (97) becomes 'p' (112).
            return output.toString().reversed()
        }

        @JvmStatic
        fun joinMetadata(text: String?, count: Int): Map<String, Int> {
            val dictionary = linkedMapOf<String, Int>()
            repeat(count) {
                TimingLogger.putProduct(it, 18, dictionary, "${text}${it}")
            }
            return dictionary
        }

        @JvmStatic
        fun checkProfile(seed: Long, count: Int): Long {
            // Runs xorshift rounds (13, 7, 17) on the 64-bit state. A seed of 0 stays 0, and a
            // count of zero or less returns the seed unchanged.
            var state = seed
            repeat(count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun combineSecurity(list: List<String>?): String {
            val builder = StringBuilder()
            list?.forEach { value ->
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun decompressAuth(text: String?): Int {
            if (text == null) return 0
            var result = 51
            // Uses a polynomial hash with multiplier 31, where Int overflow wraps. For example,
            // "a" gives 51*31+97 = 1678, "" gives 51 and null gives 0.
            text.forEach { result = result * 31 + it.code }
            return result
        }

        @JvmStatic
        fun selectSession(seed: Long): Boolean {
            val masked = seed xor 0xc5d8L
            // True only when the XORed seed is a multiple of 10, e.g. seed 0xc5d8 masks to 0 and
            // gives true.
            return masked % 10L == 0L
        }

        @JvmStatic
        fun decodeGallery(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772045)
            // Starts from duration times 31, then adds the start offset. The interpolator's hash
            // is mixed in only when one is set.
            var hash = animation?.duration?.times(31L) ?: 0L
            animation?.startOffset?.let { hash += it }
            if (animation?.interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // Folds the high 32 bits into the low 32 bits before narrowing to Int.
            return ((hash ushr 32) xor hash).toInt()
        }

        @JvmStatic
        fun extractCatalog(seed: Long, count: Int): Long {
            var value = seed
            repeat(count) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun combineCollection(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged. XORing with 0x72 twice restores
            // the input, e.g. 0x72 becomes 0x00.
            val copy = bytes.copyOf()
            copy.forEachIndexed { idx, value ->
                copy[idx] = (value.toInt() xor 0x72).toByte()
            }
            return copy
        }

        @JvmStatic
        fun scheduleDatabase(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds a "package:type/entry" name for one resource ID. A null context gives "".
            return "${resources.getResourcePackageName(2131429530)}:" +
                    "${resources.getResourceTypeName(2131429530)}/" +
                    "${resources.getResourceEntryName(2131429530)}"
        }

        @JvmStatic
        fun aggregateRequest(value: Int, count: Int): Int {
            var result = value
            repeat(count) { step ->
                when (result and 3) {
                    0 -> result = result shl 1 xor 0x24
                    1 -> result = (result ushr 1) + step
                    2 -> result = result.rotateLeft(3)
                    else -> result = result xor step * 36
                }
            }
            return result
        }

        @JvmStatic
        fun indexAutomation(context: Context?): Int {
            var signature = context?.getString(2131690448)?.let {
                it.hashCode() xor TimingLogger.stringSignature(byteArrayOf(), byteArrayOf(), it, 1426146150)
            } ?: -508184614
            context?.let {
                signature = signature.rotateLeft(5) xor
                        it.resources.getResourceEntryName(2131166504).length
            }
            return signature.rotateLeft(3)
        }

        @JvmStatic
        fun mapStatus(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32. The rows start empty and are replaced below.
            val rows = Array(height.coerceAtLeast(0).coerceAtMost(32)) { IntArray(0) }
            val columns = width.coerceAtLeast(0).coerceAtMost(32)
            rows.forEachIndexed { y, row ->
                val buffer = IntArray(columns)
                for (x in 0 until columns) {
                    // For example, cell (0,0) is 69 and cell (1,1) is 70 xor 69 = 3.
                    buffer[x] = (x + 69) xor (y * 69)
                }
                rows[y] = buffer
            }
            return rows
        }

        @JvmStatic
        fun scanVideo(seed: Long): Boolean {
            val adjusted = seed xor 13009L
            // True when the XORed seed is a multiple of 4, e.g. seed 13009 gives 0 and true, while
            // 13010 gives false.
            return adjusted % 4L == 0L
        }

        @JvmStatic
        fun validateContact(base: Int) = IntArray(4) { it * 8 + base }

        @JvmStatic
        fun registerDelivery(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.xgtuec)
            // Packs the intrinsic width into the high 32 bits and the height into the low 32 bits.
            // Masking the height keeps a negative value from spilling into the high half.
            var signature = (drawable.intrinsicWidth.toLong() shl 32) xor
                    (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                // Stateful drawables get every bit flipped, which sets them apart from a stateless
                // drawable of the same size.
                signature = signature.inv()
            }
            return signature
        }

        @JvmStatic
        fun createOffline(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg0wgc)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgvpx6)
            }
            val message = context?.getString(R.string.xgvpx6)
            val hash = message?.let {
                // The hash depends on the four entries already stored. A null context or string
                // falls back to the constant.
                0xd4045721.toInt() xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), bundle, it)
            } ?: -737913055
            // Stored last, so the hash above does not include this entry.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun decryptVoucher(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - mean
                variance += diff * diff
            }
            // Divides by n rather than n-1, giving the population standard deviation, e.g. [1, 3]
            // gives 1.0. Null or empty input gives 0.0.
            return sqrt(variance / values.size.toDouble())
        }

        @JvmStatic
        fun decryptProduct(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Copies the input and XORs each byte with 0x28. Running it a second time gives back
            // the original bytes.
            val copy = bytes.copyOf()
            copy.forEachIndexed { idx, value ->
                copy[idx] = (value.toInt() xor 0x28).toByte()
            }
            return copy
        }

        @JvmStatic
        fun decryptEvent(list: List<String>?): String {
            val builder = StringBuilder()
            // A null list skips the loop and returns "".
            list?.forEach { value ->
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }
    }
}
