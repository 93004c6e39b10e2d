/*
 * Companion functions turn strings, numbers, byte arrays and Android resources into small
 * checksums, reversible byte or character transforms, and fixed-shape arrays or collections. Every
 * function takes all its input as parameters, none reads the instance fields, and calls can come
 * in any order. Functions that take a Context return a fixed fallback on null instead of touching
 * resources. An instance holds only a marker string and a revision that describe() joins.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.os.Bundle
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DashboardNotifier {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 77397L
    private val defaultValues = intArrayOf(0x2c, 0x65, 0x8f)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Marker and revision are joined with a single colon, so a marker that itself contains a colon
     * makes the result ambiguous to split.
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    /**
     * Has no members, so the combiner field carries no behaviour.
     */
    private class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun calculateCatalog(value: String?): Int {
            if (value == null) {
                return 0
            }
            var result = 0x37
            value.forEach { result = result * 31 + it.code }
            return result
        }

        @JvmStatic
        fun composeVoucher(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166124)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690079)
            // This fallback stays in place when context is null, so the last entry is written in
            // both cases.
            var checksum = -735535893
            if (context != null) {
                val label = context.getString(2131690079)
                checksum = 0xd4289ceb.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun decryptMessage(seed: Int): IntArray {
            // Four values spaced by seven from the seed: seed 10 gives [10, 17, 24, 31].
            return IntArray(4) { index -> seed + index * 7 }
        }

        @JvmStatic
        fun dispatchInventory(seed: Int): IntArray {
            return IntArray(4) { index -> seed + index * 7 }
        }

        @JvmStatic
        fun downloadSearch(context: Context?): Int {
            // A null context returns 0x164 without the final rotate-and-xor mixing, whereas an
            // empty stream still goes through that mixing.
            if (context == null) {
                return 0x164
            }
            var fingerprint = 0x164
            val resources = context.resources
            try {
                resources.openRawResource(2131623950).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        for (index in 0 until read) {
                            // Each byte is masked to 0..255 before mixing, so negative Java bytes
                            // do not sign-extend.
                            fingerprint = (fingerprint * 33) xor (buffer[index].toInt() and 0xff)
                        }
                    }
                }
            } catch (_: Exception) {
                // A failure after partial reads keeps the bytes already mixed before applying this
                // xor.
                fingerprint = fingerprint xor 0x7f0e000e
            }
            return 0x7f0f02ac xor (((fingerprint.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f07061f).rotateLeft(7))
        }

        @JvmStatic
        fun encryptEditor(value: Long): Boolean {
            // Kotlin's % can return a negative remainder, but only a zero remainder matters:
            // 0x4be7 gives true, while 0 gives 19431 % 6 = 3 and false.
            return ((value xor 0x4be7L) % 6L) == 0L
        }

        @JvmStatic
        fun evaluateArchive(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            return buildString {
                // Every element, including the last, is followed by '|': ["a","b"] gives "a|b|",
                // and an empty list gives "".
                values.forEach { append(it).append('|') }
            }
        }

        @JvmStatic
        fun foldApp(value: String?): Int {
            if (value == null) {
                return 0
            }
            var result = 96
            // Same scheme as calculateCatalog with start 96: "a" gives 96*31+97 = 3073.
            value.forEach { result = result * 31 + it.code }
            return result
        }

        @JvmStatic
        fun measureVideo(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Formats one resource as package:type/entry; each lookup throws
            // Resources.NotFoundException if the id is absent.
            return "${resources.getResourcePackageName(2131428994)}:${resources.getResourceTypeName(2131428994)}/${resources.getResourceEntryName(2131428994)}"
        }

        // xorshift steps
        @JvmStatic
        fun processGallery(seed: Long, count: Int): Long {
            var current = seed
            // A negative count runs no steps and returns the seed unchanged; a zero seed stays
            // zero for any count.
            repeat(count.coerceAtLeast(0)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun refreshReport(context: Context?): Int {
            var checksum: Int
            if (context != null) {
                val label = context.getString(2131690310)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1425137968)
                checksum = label.hashCode() xor mixed
            } else {
                // Fallback when context is null; it still gets the final rotateLeft(3).
                checksum = -508217136
            }
            if (context != null) {
                checksum = checksum.rotateLeft(5) xor context.resources.getResourceEntryName(2131167177).length
            }
            return checksum.rotateLeft(3)
        }

        @JvmStatic
        fun registerFeed(value: String?): String {
            if (value == null) {
                return ""
            }
            // The loop writes characters in reverse and the trailing reversed() restores the
            // original order, so each character is simply xored with 0x17: "A" (65) becomes "V"
            // (86). Applying the function twice returns the input.
            return buildString(value.length) {
                for (index in value.indices.reversed()) {
                    append((value[index].code xor 0x17).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun resolveShare(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623949, builder, '/', 2131623949)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166671, '#')
            return TimingLogger.appendStringResource(context, 2131690307, builder)
        }

        @JvmStatic
        fun routeAddress(value: ByteArray?): ByteArray {
            if (value == null) {
                return ByteArray(0)
            }
            // Returns a new array with each byte xored with 0x18, so applying it twice restores
            // the input; null gives an empty array.
            return ByteArray(value.size) { index -> (value[index].toInt() xor 0x18).toByte() }
        }

        @JvmStatic
        fun saveVoucher(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative sizes give empty arrays.
            val safeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val safeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column -> (row * 27) xor (column + 0x1b) }
            }
        }

        @JvmStatic
        fun selectIdentity(value: String?, count: Int): Map<String, Int> {
            // Insertion-ordered; a null value yields keys such as "null0" through Kotlin's
            // String?.plus.
            val result = linkedMapOf<String, Int>()
            repeat(count.coerceAtLeast(0)) { index ->
                TimingLogger.putScaled(index, 13, result, value + index.toString())
            }
            return result
        }

        // population standard deviation
        @JvmStatic
        fun serializeTheme(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val delta = value - mean
                variance += delta * delta
            }
            // Divides by n, not n-1: [2.0, 4.0] has mean 3, squared deviations summing to 2, and
            // result sqrt(2/2) = 1.0.
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun updateInbox(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(rounds.coerceAtLeast(0)) { index ->
                when (state and 3) {
                    0 -> state = (state shl 1) xor 0x56
                    1 -> state = (state ushr 1) + index
                    2 -> state = state.rotateLeft(3)
                    else -> state = state xor (index * 86)
                }
            }
            return state
        }

        @JvmStatic
        fun verifyDashboard(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            return buildString {
                values.forEach { append(it).append('|') }
            }
        }

        @JvmStatic
        fun weaveUpload(value: String?): Set<String> {
            // Insertion-ordered, so items keep their first-seen order; a null value yields an
            // empty set.
            val result = linkedSetOf<String>()
            value?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    // Locale.US keeps lowercasing independent of the device's default locale.
                    val locale = Locale.US
                    val lowered = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                }
            }
            return result
        }
    }
}
