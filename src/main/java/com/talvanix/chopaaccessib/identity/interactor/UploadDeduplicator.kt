/*
 * Holds standalone helpers that turn resources, text, numbers and byte arrays into hashes, flags,
 * copies or small collections. The instance only combines its marker and revision in describe. The
 * companion functions share no fields with each other or with the instance, and each works only
 * from its own arguments and the resources it reads. Each function that takes a Context returns a
 * constant or empty result when that context is null.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class UploadDeduplicator {
    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )

    private val revision: Long = 65_034L

    private val defaultValues = intArrayOf(9, 153, 48)

    class Cursor(state: Long)

    private val cursor = Cursor(50_288L)

    /**
     * Joins the marker and the revision with a colon, so a marker M gives "M:65034".
     */
    fun describe(): String = "$marker:${revision.toString()}"

    companion object {
        /**
         * Fingerprints the raw bytes of R.color.bg, starting from 488. Three rotate-and-xor rounds
         * then mix the result. A null context returns 488 without those rounds.
         */
        @JvmStatic
        fun enqueueCamera(context: Context?): Int {
            if (context == null) return 488
            val resources = context.resources
            var fingerprint = 488
            val stream = try {
                // openRawResource throws when the resource cannot be opened, and the catch turns
                // that into null.
                resources.openRawResource(R.color.bg)
            } catch (ignored: Exception) {
                null
            }
            // A resource that cannot be opened or read still yields a stable fingerprint
            if (stream == null) {
                fingerprint = fingerprint xor 0x7f0e000e
            } else {
                try {
                    stream.use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Int overflow wraps silently, and "and 0xff" reads each byte as
                                // unsigned. For example, from 488 the byte 0x41 gives 16104 xor 65
                                // = 16041.
                                fingerprint = (fingerprint * 33) xor (buffer[index].toInt() and 0xff)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // A read that fails midway keeps the bytes already folded in, then applies the
                    // same xor as a missing resource.
                    fingerprint = fingerprint xor 0x7f0e000e
                }
            }
            // These rounds run on the read path and on the unreadable path alike.
            fingerprint = fingerprint.rotateLeft(3) xor 0x7f01004d
            fingerprint = fingerprint.rotateLeft(5) xor 0x7f070556
            fingerprint = fingerprint.rotateLeft(7) xor 0x7f0f05e5
            return fingerprint
        }

        /**
         * Combines the PerfLogger.hashText result for the R.string.xg30ll text with that text's
         * hashCode, or uses a fixed constant when there is no context. With a context it rotates
         * left by 5 and xors in the length of the seekbar-height entry name. It always ends with a
         * left rotation by 3.
         */
        @JvmStatic
        fun registerLocation(context: Context?): Int {
            var value = 0
            val localText = context?.getString(R.string.xg30ll)
            if (localText != null) {
                val textHash = PerfLogger.hashText(
                    byteArrayOf(),
                    byteArrayOf(),
                    localText,
                    1426302824,
                )
                value = value xor textHash xor localText.hashCode()
            } else {
                value = value xor -508179560
            }
            if (context != null) {
                val resourceName = context.resources.getResourceEntryName(R.dimen.lib_musicplayer_seekbar_height)
                value = value.rotateLeft(5) xor resourceName.length
            }
            return value.rotateLeft(3)
        }

        /**
         * Calls PerfLogger.putEntry once for each index from 0 up to size, passing 12, the map and
         * the key prefix+index, into an insertion-ordered map. A negative size gives an empty map,
         * and a null prefix produces keys like "null0".
         */
        @JvmStatic
        fun enqueueNetwork(prefix: String?, size: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val limit = maxOf(0, size)
            for (index in 0 until limit) {
                PerfLogger.putEntry(
                    index,
                    12,
                    result,
                    prefix + index,
                )
            }
            return result
        }

        /**
         * Works like enqueueNetwork but passes 15 to putEntry.
         */
        @JvmStatic
        fun updateUser(prefix: String?, size: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val limit = maxOf(0, size)
            for (index in 0 until limit) {
                PerfLogger.putEntry(
                    index,
                    15,
                    result,
                    prefix + index,
                )
            }
            return result
        }

        /**
         * Each round, the low two bits of the current value choose the update. For example, seed 1
         * with 2 iterations goes 1 to (1 ushr 1)+0 = 0, then to (0 shl 1) xor 0xac = 172. Zero or
         * negative iterations return the seed.
         */
        @JvmStatic
        fun connectTimeline(seed: Int, iterations: Int): Int {
            var value = seed
            val limit = maxOf(0, iterations)
            for (index in 0 until limit) {
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0xac
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 172)
                }
            }
            return value
        }

        /**
         * Loads the image_button_click animation and returns 0 without a context. It starts from
         * duration*31+startOffset and xors in PerfLogger.interpolatorHash only when an
         * interpolator is set. For example, duration 100, offset 0 and no interpolator give 3100.
         */
        @JvmStatic
        fun compressTelemetry(context: Context?): Int {
            val animation = context?.let {
                AnimationUtils.loadAnimation(it, R.anim.image_button_click)
            } ?: return 0
            var value = animation.duration * 31L + animation.startOffset
            animation.interpolator?.let {
                value = value xor PerfLogger.interpolatorHash(animation).toLong()
            }
            // Folds the high 32 bits into the low 32 so the Int result keeps both halves.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun resolveLibrary(context: Context?): Long {
            // Packs the intrinsic width into the upper 32 bits and the height into the lower 32.
            // For example, width 10 and height 20 give 42949672980. The mask keeps a height of -1
            // to the lower half, and a stateful drawable has all bits inverted.
            val drawable = context?.resources?.getDrawable(R.drawable.rounded_container) ?: return 0L
            var value = (drawable.intrinsicWidth.toLong() shl 32) xor
                (drawable.intrinsicHeight.toLong() and 0xffff_ffffL)
            if (drawable.isStateful) {
                value = value xor -1L
            }
            return value
        }

        /**
         * Returns a copy with each byte xored with 0x22, so the input is left unchanged and
         * applying it twice restores the bytes. Null gives an empty array.
         */
        @JvmStatic
        fun normalizeToken(token: ByteArray?): ByteArray {
            if (token == null) return ByteArray(0)
            val result = token.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x22).toByte()
            }
            return result
        }

        /**
         * Runs the 13, 7, 17 xorshift step length times. A seed of 0 stays 0, and a non-positive
         * length returns the seed.
         */
        @JvmStatic
        fun collectImage(seed: Long, length: Int): Long {
            var value = seed
            val limit = maxOf(0, length)
            for (index in 0 until limit) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Works like normalizeToken with 0x18: it copies the input, and applying it twice restores
         * the bytes.
         */
        @JvmStatic
        fun sortAttachment(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val result = input.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x18).toByte()
            }
            return result
        }

        /**
         * Reading from the end and then reversing keeps the seed's order, so each character's code
         * is just xored with 7; for example, "a" (0x61) becomes 0x66.
         */
        @JvmStatic
        fun groupTheme(seed: String?): String {
            if (seed == null) return ""
            return buildString(seed.length) {
                for (index in seed.lastIndex downTo 0) {
                    append((seed[index].code xor 0x7).toChar())
                }
            }.reversed()
        }

        /**
         * Passes each value, the mean and the running total to PerfLogger.sumSquaredDiff. It then
         * divides by the count, not count-1, and takes the square root. Null or empty input gives
         * 0.0.
         */
        @JvmStatic
        fun writeCertificate(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var squares = 0.0
            for (value in values) {
                squares = PerfLogger.sumSquaredDiff(
                    value,
                    mean,
                    squares,
                )
            }
            return sqrt(squares / values.size.toDouble())
        }

        /**
         * Computes a base-31 polynomial hash starting at 0x23, with Int overflow wrapping. For
         * example, "A" gives 35*31+65 = 1150, an empty string gives 35, and null gives 0.
         */
        @JvmStatic
        fun saveRequest(values: String?): Int {
            if (values == null) return 0
            var value = 0x23
            for (char in values) {
                value = value * 31 + char.code
            }
            return value
        }

        /**
         * 0xf05c is even, so this returns true exactly when seed is even. Negative odd seeds leave
         * remainder -1, so they return false.
         */
        @JvmStatic
        fun groupMetadata(seed: Long): Boolean {
            val value = seed xor 0xf05cL
            return value % 2L == 0L
        }

        /**
         * Returns true when seed xor 0x4b10 is a multiple of 9, counting negative multiples; for
         * example, seed 0x4b10 gives 0, so true.
         */
        @JvmStatic
        fun transformShortcut(seed: Long): Boolean {
            val value = seed xor 0x4b10L
            return value % 9L == 0L
        }

        /**
         * Hands each value to PerfLogger.appendSeparated with '|' and one shared builder, in list
         * order. A null or empty list gives "".
         */
        @JvmStatic
        fun prepareArchive(values: List<String>?): String {
            if (values == null) return ""
            return buildString {
                values.forEach { value -> PerfLogger.appendSeparated(value, this, '|') }
            }
        }

        /**
         * Returns seed, seed+5, seed+10 and seed+15, so 2 gives [2, 7, 12, 17], with Int overflow
         * wrapping.
         */
        @JvmStatic
        fun deduplicateImport(seed: Int): IntArray {
            return IntArray(4) { index -> seed + index * 5 }
        }

        /**
         * Works like ResourceDescriber.describe but for R.drawable.entry_animation.
         */
        @JvmStatic
        fun inspectDevice(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return PerfLogger.formatResourceName(
                resources.getResourcePackageName(R.drawable.entry_animation),
                ':',
                resources.getResourceTypeName(R.drawable.entry_animation),
                '/',
                resources.getResourceEntryName(R.drawable.entry_animation),
            )
        }

        /**
         * Lowercases each non-empty piece of the split text through PerfLogger with Locale.US. It
         * adds each result through addUnique to an insertion-ordered set. Null text gives an empty
         * set.
         */
        @JvmStatic
        fun decryptToken(text: String?): Set<String> {
            val result = linkedSetOf<String>()
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = PerfLogger.lowercase(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        token,
                        locale,
                    )
                    PerfLogger.addUnique(
                        byteArrayOf(),
                        byteArrayOf(),
                        lowered,
                        result,
                        lowered,
                    )
                }
            }
            return result
        }

        /**
         * Clamps both sizes to 0..32, so width 40 and height -1 give an empty array. For example,
         * cell (1, 0) is 72 xor 72 = 0.
         */
        @JvmStatic
        fun deduplicateMessage(width: Int, height: Int): Array<IntArray> {
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    (row * 72) xor (column + 72)
                }
            }
        }

    }
}
