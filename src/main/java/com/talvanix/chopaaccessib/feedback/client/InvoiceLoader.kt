/*
 * A set of stateless static helpers, mostly pure functions over their arguments, plus one
 * fixed-value instance that only reports a marker and revision. The Context-based helpers read raw
 * bytes, animations, strings or resource names, and return a fixed fallback when the context is
 * null. The other helpers fold strings into Ints, run round-based bit mixing, build small grids,
 * maps and sets, xor characters or bytes, or compute a population standard deviation. The
 * companion holds no fields, so the helpers share no state and need no call order.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Every field gets a constant value at construction, and no method changes them afterwards.
 */
class InvoiceLoader {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 99631L
    private val seedValues: IntArray = intArrayOf(86, 56, 258)
    private val seedValue: SeedValue = SeedValue(86, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * With revision 99631 the output ends in ":99631".
     */
    fun describe(): String = "$marker:$revision"

    /**
     * toString joins id and value with a colon, so id 86 gives text starting with "86:".
     */
    data class SeedValue(val id: Int, val value: String) {
        override fun toString(): String = "$id:$value"
    }

    companion object {
        // Hashes the raw resource bytes; a failed read is marked by a fixed xor before the final mixing.
        @JvmStatic
        fun applyVideo(context: Context?): Int {
            // A null context returns the seed 250 and skips the final rotations.
            if (context == null) return 250
            val r = context.resources
            var acc = 250
            try {
                val input = r.openRawResource(R.raw.oq)
                input.use { stream ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // Reads chunks until read returns -1, and hashes only the first read bytes of
                    // each chunk.
                    while (stream.read(buffer).also { read = it } >= 0) {
                        // Masking with 255 keeps negative bytes from sign-extending, and xor binds
                        // looser than *, so it is (acc*33) xor byte; acc 250 with byte 1 gives
                        // 8250 xor 1 = 8251, wrapping on overflow.
                        var i = 0; while (i < read) { acc = acc * 33 xor (buffer[i].toInt() and 255); i++ }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a missing resource, lands here, and bytes hashed before
                // the failure stay in acc.
                acc = acc xor 0x7f0e000b
            }
            // Three rotate-then-xor rounds run on both the success and failure paths.
            acc = Integer.rotateLeft(acc, 3) xor 0x7f010048
            acc = Integer.rotateLeft(acc, 5) xor 0x7f07093b
            acc = Integer.rotateLeft(acc, 7) xor 0x7f0f042f
            return acc
        }

        @JvmStatic
        fun archiveShipment(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167039)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.activity_app_store_gongl)
            // This seed is stored unchanged when context is null; otherwise the hash from
            // putStringHash, which also receives the bundle, is xored in.
            var messageHash = -739139906
            if (context != null) {
                val message = context.getString(R.string.activity_app_store_gongl)
                messageHash = messageHash xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), result, message)
            }
            // Written last, so the bundle's final entry reflects the string lookup.
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), messageHash)
            return result
        }

        @JvmStatic
        fun assembleDevice(source: String?): Int = source?.fold(61) { acc, char -> acc * 31 + char.code } ?: 0

        @JvmStatic
        fun checkPlayer(context: Context?): String {
            // Null context yields an empty string.
            if (context == null) return ""
            val r = context.resources
            // Resolves one id three ways into package:type/entry; an unknown id makes the
            // Resources lookups throw NotFoundException.
            return "${r.getResourcePackageName(2131428033)}:${r.getResourceTypeName(2131428033)}/${r.getResourceEntryName(2131428033)}"
        }

        @JvmStatic
        fun combineImage(input: Int, rounds: Int): Int {
            var result = input
            // Negative rounds become zero, returning input unchanged; each round the low two bits
            // pick a step and index is the round number.
            val count = rounds.coerceAtLeast(0)
            repeat(count) { index ->
                result = when (result and 3) {
                    // Input 4, one round: 4 and 3 is 0, so (8) xor 0x91 = 153.
                    0 -> (result shl 1) xor 0x91
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor index * 145
                }
            }
            return result
        }

        @JvmStatic
        fun connectFulfillment(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes clamp to 0..32; the outer array is columns and the inner is rows, so
            // cells index as [x][y], with x=1,y=0 giving 49 xor 49 = 0.
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = columns.coerceIn(0, 32)
            return Array(safeCols) { x ->
                IntArray(safeRows) { y -> x * 49 xor (y + 49) }
            }
        }

        @JvmStatic
        fun createIdentity(input: String?): Set<String> = LinkedHashSet<String>().apply {
            // Splits on single spaces, drops empty tokens from repeated spaces, lowercases with
            // Locale.US, and the LinkedHashSet keeps first-seen order without duplicates; null
            // gives an empty set.
            input?.split(' ')?.forEach { token ->
                if (token.isNotEmpty()) add(token.lowercase(Locale.US))
            }
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun createPlaylist(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds return the seed; a zero seed stays zero, and ushr keeps the right
            // shift from copying the sign bit.
            val count = rounds.coerceAtLeast(0)
            repeat(count) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // Xors every char with 10; chars are collected back to front and the builder is reversed.
        @JvmStatic
        fun decryptAttachment(value: String?): String = buildString(value?.length ?: 0) {
            // Because reverse restores the original order, the result is each char xored with 10
            // in place, and a second call returns the input; null gives "".
            value?.let { for (index in it.lastIndex downTo 0) append((it[index].code xor 10).toChar()) }
            reverse()
        }

        @JvmStatic
        fun deliverMessage(input: Int, rounds: Int): Int {
            var result = input
            val count = rounds.coerceAtLeast(0)
            repeat(count) { index ->
                result = when (result and 3) {
                    // The same scheme as combineImage with 0xA8 and 168; input 2 for one round
                    // picks branch 2, giving rotateLeft(2,3) = 16.
                    0 -> (result shl 1) xor 0xA8
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor index * 168
                }
            }
            return result
        }

        @JvmStatic
        fun estimateLibrary(size: Int): IntArray = IntArray(4) { index -> index * 6 + size }

        // Xors every char with 19; chars are collected back to front and the builder is reversed.
        @JvmStatic
        fun estimateOffline(value: String?): String = buildString(value?.length ?: 0) {
            // Applying it twice returns the input, since xor 19 undoes itself.
            value?.let { for (index in it.lastIndex downTo 0) append((it[index].code xor 19).toChar()) }
            reverse()
        }

        @JvmStatic
        fun foldWorkspace(context: Context?): Int {
            if (context == null) return 0
            // loadAnimation throws if the animation resource cannot be loaded.
            val animation = AnimationUtils.loadAnimation(context, R.anim.babyview_anim2)
            // Evaluates (duration*31 + startOffset) xor interpolator hash, then folds the Long to
            // an Int by xoring its halves; duration 300, offset 0 and no interpolator give 9300.
            return (animation.duration * 31 + animation.startOffset xor (animation.interpolator?.hashCode()?.toLong()
                ?: 0L)).let { (it xor (it ushr 32)).toInt() }
        }

        // Population standard deviation.
        @JvmStatic
        fun normalizeProduct(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the division by size.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            values.forEach { value ->
                variance += (value - avg).pow(2.0)
            }
            // Divides by n, not n-1; [1, 3] gives average 2, variance 1, result 1.0.
            variance /= values.size
            return sqrt((variance))
        }

        @JvmStatic
        fun prepareFeed(value: Long): Boolean = (value xor 0xf0f9L) % 10 == 0L

        // Population standard deviation.
        @JvmStatic
        fun restoreNavigation(values: DoubleArray?): Double {
            // Same steps as normalizeProduct, so both return equal results for equal input.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            values.forEach { value ->
                variance += (value - avg).pow(2.0)
            }
            variance /= values.size
            return sqrt((variance))
        }

        @JvmStatic
        fun restorePermission(context: Context?): String {
            // Null context yields an empty string.
            if (context == null) return ""
            val resources = context.resources
            // Output layout is package/package:type#string.
            return buildString {
                append(resources.getResourcePackageName(2131623949))
                append("/")
                append(resources.getResourcePackageName(2131623949))
                append(":")
                append(resources.getResourceTypeName(R.drawable.xgbyhn))
                append("#")
                append(context.getString(R.string.activity_my_email_server_restext))
            }
        }

        @JvmStatic
        fun scheduleIdentity(context: Context?): Int {
            // With a null context only the final rotation by 3 is applied to this seed.
            var value = -508157429
            if (context != null) {
                val message = context.getString(R.string.ywd_mrtk2)
                value = message.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), message, 1426988885)
            }
            if (context != null) {
                // The entry name's length is mixed in after a rotation by 5.
                val color = context.resources.getResourceEntryName(R.drawable.xgbyhn).length
                value = Integer.rotateLeft(value, 5) xor color
            }
            return Integer.rotateLeft(value, 3)
        }

        @JvmStatic
        fun scheduleRequest(prefix: String?, length: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            val count = length.coerceAtLeast(0)
            repeat(count) { index ->
                result["$prefix$index"] = index * 13
            }
            return result
        }

        @JvmStatic
        fun selectBackup(items: List<String>?): String = buildString {
            // Every item, the last included, is followed by '|', so ["a","b"] gives "a|b|"; null
            // or empty gives "".
            items?.forEach { append(it).append('|') }
        }

        @JvmStatic
        fun translateWeb(rows: Int, columns: Int): Array<IntArray> {
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = columns.coerceIn(0, 32)
            // Same layout as connectFulfillment with 58; cell [0][0] is 0 xor 58 = 58.
            return Array(safeCols) { x ->
                IntArray(safeRows) { y -> x * 58 xor (y + 58) }
            }
        }

        @JvmStatic
        fun updateDelivery(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Builds a new array and leaves input unchanged; byte 0x15 becomes 0, and a second
            // call restores the input.
            return ByteArray(input.size) { index -> (input[index].toInt() xor 21).toByte() }
        }

        @JvmStatic
        fun writeGallery(value: String?): Int = value?.fold(25) { acc, char -> acc * 31 + char.code } ?: 0
    }
}
