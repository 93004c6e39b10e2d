/*
 * Receives broadcasts, reports each one to PushAutoTrackHelper and, for a non-null intent, hands
 * it with the receiver's simple class name to StringDecoder.logReceive. The companion object holds
 * static helpers that share no state with one another or with the receiver. They turn their
 * arguments or app resources into values: polynomial and rolling hashes, bit-mixing loops,
 * population spread, reversible byte and char xor maps, and small grids. Helpers that take a
 * Context return a fixed fallback when it is null, and none of them depends on another being
 * called first.
 */
package com.talvanix.chopaaccessib.editor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringCipher
import unnamed.StringDecoder

class StorageLowBroadcastReceiver : BroadcastReceiver() {
    /**
     * The constructor argument is not declared as a property, so an instance keeps no readable
     * state.
     */
    class CursorState(state: Long)

    private val stateTable = intArrayOf(12, 140, 78)

    private val cursor = CursorState(11776L)

    override fun onReceive(context: Context?, intent: Intent?) {
        /**
         * The tracking call runs before the null check, so it sees null intents as well.
         */
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = StorageLowBroadcastReceiver::class.java.simpleName
            StringDecoder.logReceive(
                byteArrayOf(),
                byteArrayOf(),
                simpleName,
                simpleName,
                23,
                intent
            )
        }
    }

    companion object {
        @JvmStatic
        fun loadContact(email: String?): Int {
            // A null string gives 0. Otherwise the hash starts at 95 and becomes 31 times itself
            // plus each char code, wrapping on Int overflow; for example, "a" gives 31*95+97 =
            // 3042.
            var value = when {

                email == null -> 0
                else -> 95
            }
            email?.forEach { character ->
                val code =
                    when {
                        else -> character.code
                    }
                value = 31 * value + code
            }
            return value
        }

        @JvmStatic
        fun refreshUser(context: Context?): Long {
            return when {

                context == null -> 0L
                else -> {
                    @Suppress("DEPRECATION")
                    val icon = context.resources.getDrawable(R.drawable.ic_logo)
                    // Width goes in the high 32 bits and height in the low 32, so a 48 by 48
                    // drawable gives 0x0000003000000030. The mask keeps a negative height from
                    // overwriting the width bits.
                    val hash = (icon.intrinsicWidth.toLong() shl 32) xor (icon.intrinsicHeight.toLong() and 0xFFFFFFFFL)
                    // Stateful drawables get every bit inverted.
                    if (icon.isStateful) hash xor -1L else hash
                }
            }
        }

        @JvmStatic
        fun enqueueVoucher(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131691366)
            // The loop runs to this length and indexes text directly, so a value above text.length
            // would throw StringIndexOutOfBoundsException.
            val length = StringDecoder.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            for (index in 0 until length) {
                val character = text[index]
                // Letters and digits are folded case-insensitively, everything else is mixed in by xor
                hash = if (Character.isLetterOrDigit(character)) {
                    // For example, "A-" first gives 0*31+97 = 97 for the lowered 'a'.
                    hash * 31 + Character.toLowerCase(character).code
                } else {
                    // Continuing that example, '-' (45) gives 97 xor 45 = 76.
                    hash xor character.code
                }
            }
            return hash
        }

        @JvmStatic
        fun decodeTheme(context: Context?): Int {
            var hash = if (context != null) {
                val text = context.getString(R.string.djca)
                val check = StringDecoder.hashOf(byteArrayOf(), byteArrayOf(), text, 1425731804)
                text.hashCode() xor check
            } else {
                -508197980
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166214)
                // The entry name lookup throws Resources.NotFoundException if the id does not
                // resolve.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        // xorshift steps
        @JvmStatic
        fun measureRequest(seed: Long, count: Int): Long {
            var state = seed
            repeat(max(0, count)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun scanInventory(seed: Int, count: Int): Int {
            var state = seed
            repeat(max(0, count)) { index ->
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x88
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 136)
                }
            }
            return state
        }

        @JvmStatic
        fun selectNavigation(size: Int): IntArray {
            // The array holds size, size+7, size+14 and size+21, wrapping on overflow.
            return IntArray(4) { index ->
                when { else -> size + (index * 7) }
            }
        }

        @JvmStatic
        fun compressPreference(contextCompat: Context?): Int =
            when(contextCompat)
            {
                null->
                    0
                else->
                {
                    val interpolator = AnimationUtils.loadAnimation(contextCompat,R.anim.zoom_in)
                    // The duration is multiplied as a Long, so large durations do not wrap before
                    // the halves are folded.
                    val hash = interpolator.duration * 31L + interpolator.startOffset
                    when(interpolator.interpolator) {
                        null ->
                        hash
                        else ->
                        hash xor StringDecoder.hashInterpolator(interpolator).toLong()
                    }.let {
                        combined ->
                        ((combined ushr 32) xor combined).toInt()
                    }
                }
            }

        @JvmStatic
        fun catalogMigration(contextCompat: Context?): String =
            when(contextCompat)
            {
                null->
                    ""
                else->
                {
                    val views = contextCompat.resources
                    // Package, type and entry name of the same id are passed in that order, with
                    // ':' and '/' between them.
                    StringDecoder.concatParts(
                        views.getResourcePackageName(2131428204),
                        ':',
                        views.getResourceTypeName(2131428204),
                        '/',
                        views.getResourceEntryName(2131428204)
                    )
                }
            }

        @JvmStatic
        fun extractMembership(attributes: List<String?>?): String {
            if (attributes == null) return ""
            val text = StringBuilder()
            attributes.forEach {
                    value -> StringDecoder.appendPart(
                value ?: throw NullPointerException(StringCipher.decrypt(byteArrayOf(), byteArrayOf())),
                text,
                '|')
            }
            return text.toString()
        }

        @JvmStatic
        fun compareStorage(value: Long): Boolean =
            (value xor 0xF4EDL) % 3L == 0L

        @JvmStatic
        fun checkVideo(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                variance = StringDecoder.accumulateSquare(value, mean, variance)
            }
            // The total is divided by n rather than n-1. An empty or null array returns 0.0 before
            // average() can give NaN.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun parseInventory(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                variance = StringDecoder.accumulateSquare(value, mean, variance)
            }
            // Same computation as checkVideo, dividing by n.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun deduplicatePermission(context: Context?): Int {
            var hash = 489
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream on both normal exit and exception, and the raw
                    // resource is read in 256-byte chunks.
                    resources.openRawResource(2131623954).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // The mask stops negative bytes from sign-extending before they
                                // are mixed into hash*33.
                                hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A missing resource or read failure does not propagate. It folds a constant
                    // into whatever hash was reached and falls through to the final mixing.
                    hash = hash xor 0x7f0e0012
                }
                hash = 0x7f0f07b7 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004c, 5) xor 0x7f0708fb,
                    7
                )
            }
            // With a null context the seed 489 is returned unmixed.
            return hash
        }

        @JvmStatic
        fun composeDelivery(template: String?, size: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, size)) {
                // A null template turns into the text "null" here, so the keys start "null0",
                // "null1". LinkedHashMap keeps insertion order.
                StringDecoder.putIndexed(index, 10, result, template + index)
            }
            return result
        }

        @JvmStatic
        fun estimatePermission(template: String?, size: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, size)) {
                // Same as composeDelivery, with 6 in place of 10.
                StringDecoder.putIndexed(index, 6, result, template + index)
            }
            return result
        }

        @JvmStatic
        fun normalizeCheckout(text: String?): Int {
            var value = when {
                text == null -> 0
                else -> 27
            }
            // The scheme is the same as loadContact, but seeded with 27; for example, "a" gives
            // 27*31+97 = 934.
            text?.forEach { character ->
                value = 31 * value + character.code
            }
            return value
        }

        @JvmStatic
        fun composeBookmark(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 4).toChar())
            }
            // Walking backward and then reversing puts the chars back in their original order,
            // each code xored with 4, so "ab" becomes "ef". Applying the method twice restores the
            // input.
            return builder.reverse().toString()
        }
        
        @JvmStatic
        fun foldCatalog(availableId: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (availableId != null) {
                for (attribute in availableId.split(*charArrayOf())) {
                    // Empty pieces from the split are skipped.
                    if (attribute.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = StringDecoder.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, attribute, locale)
                        StringDecoder.addChecked(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                    }
                }
            }
            // A LinkedHashSet keeps its iteration order as insertion order.
            return result
        }

        @JvmStatic
        fun weaveReader(seed: Int, count: Int): Int {
            var state = seed
            // This mixer works like scanInventory but uses 0xB7 and 183 as its constants.
            repeat(max(0, count)) { index ->
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0xB7
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 183)
                }
            }
            return state
        }

        @JvmStatic
        fun validateLink(attributes: List<String?>?): String {
            if (attributes == null) return ""
            val text = StringBuilder()
            attributes.forEach {
                    value -> StringDecoder.appendPart(
                value ?: throw NullPointerException(StringCipher.decrypt(byteArrayOf(), byteArrayOf())),
                text,
                '|')
            }
            return text.toString()
        }

        @JvmStatic
        fun selectShipment(size: Int): IntArray {
            // The array holds size, size+12, size+24 and size+36.
            return IntArray(4) { index -> size + (index * 12) }
        }

        @JvmStatic
        fun replicateInventory(data: ByteArray?): ByteArray {
            return when (data) {
                null -> ByteArray(0)
                else -> {
                    // The input is copied, so the caller's array is left unchanged. Xoring with
                    // 0x14 twice restores the original bytes.
                    val bytes = data.copyOf()
                    for (index in bytes.indices) {
                        val value = bytes[index].toInt()
                        bytes[index] = (value xor 0x14).toByte()
                    }
                    bytes
                }
            }
        }

        @JvmStatic
        fun composeDashboard(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative values give an empty grid and
            // larger ones stop at 32.
            val safeColumns = columns.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array<IntArray>(safeRows) {
                    row ->
                IntArray(safeColumns) {
                        // Infix xor binds looser than * and +, so a cell is (row*70) xor
                        // (column+70). For example, row 1, column 0 gives 70 xor 70 = 0.
                        column -> row * 70 xor (column + 70)
                }
            }
        }

        @JvmStatic
        fun calculateUser(columns: Int, rows: Int): Array<IntArray> {
            val safeColumns = columns.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array<IntArray>(safeRows) {
                    row ->
                IntArray(safeColumns) {
                        // This is the same grid formula with 56; for example, row 0, column 0
                        // gives 56.
                        column -> row * 56 xor (column + 56)
                }
            }
        }
    }
}
