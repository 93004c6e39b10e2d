/*
 * Gathers static helpers that each turn their arguments, and sometimes a Context's resources, into
 * a number, array, map, set, string or Bundle, beside an Activity whose callbacks set up its
 * window and forward new intents to the push tracker. The helpers read no instance fields and
 * share no state, so no call order between them is needed. onCreate calls one helper,
 * selectResponse, and drops its result.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import java.util.LinkedHashSet
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContactActivity : Activity() {

    companion object {
        /**
         * Runs count rounds, and each round's step depends on the low two bits of the current
         * value; for example i=4 (bits 00) becomes (4 shl 1) xor 0x31 = 8 xor 49 = 57. A count of
         * zero or less returns i unchanged, and arithmetic wraps on Int overflow.
         */
        @JvmStatic
        fun validateAccount(i: Int, count: Int): Int {
            var value = i
            repeat(maxOf(0, count)) { index ->
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x31
                    // ushr shifts in a zero, so a negative value turns non-negative before index
                    // is added.
                    1 -> value = (value ushr 1) + index
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (index * 0x31)
                }
            }
            return value
        }

        /**
         * Calls TimingLogger.putIndexed count times with the index, the constant 8, the map and
         * the key tag+index; a null tag is concatenated as the text "null", giving keys such as
         * "null0".
         */
        @JvmStatic
        fun inspectArchive(tag: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                TimingLogger.putIndexed(index, 8, result, tag + index)
            }
            return result
        }

        // Folds the bytes of a raw resource into a checksum.
        @JvmStatic
        fun connectAuth(context: Context?): Int {
            // The checksum is seeded with 0xE7, multiplied by 0x21 per byte with Int wraparound,
            // and each byte is masked with 0xFF so negative bytes count as 128..255; for example
            // one byte 0x01 gives 231*33 = 7623, xor 1 = 7622.
            var checksum = 0xE7
            // With a null context nothing is read and the seed 0xE7 is returned as is.
            if (context != null) {
                val resources: Resources = context.resources
                try {
                    resources.openRawResource(2131623945).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            repeat(read) { index ->
                                checksum = (checksum * 0x21) xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // A failure while opening or reading is folded into the checksum instead of
                    // propagating, so the three finishing rotations still run.
                    checksum = checksum xor 0x7f0e0009
                }
                checksum = Integer.rotateLeft(checksum, 3) xor 0x7f010049
                checksum = Integer.rotateLeft(checksum, 5) xor 0x7f070393
                checksum = Integer.rotateLeft(checksum, 7) xor 0x7f0f06ec
            }
            return checksum
        }

        /**
         * With a context, the string resource's hashCode is xored with TimingLogger.mixStringHash,
         * rotated by 5 and xored with the length of a resource entry name. Without one, only the
         * fixed fallback is used. Both paths end with a rotation by 3.
         */
        @JvmStatic
        fun registerCalendar(context: Context?): Int {
            var value = if (context != null) {
                val name = context.getString(2131689708)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), name, 1424960245)
                name.hashCode() xor mixed
            } else {
                -508222869
            }
            if (context != null) {
                value = Integer.rotateLeft(value, 5) xor context.resources.getResourceEntryName(2131166979).length
            }
            return Integer.rotateLeft(value, 3)
        }

        /**
         * Returns value, value+10, value+20 and value+30; for example 5 gives [5, 15, 25, 35].
         */
        @JvmStatic
        fun formatProduct(value: Int): IntArray {
            val values = IntArray(4)
            repeat(4) { index ->
                values[index] = index * 10 + value
            }
            return values
        }

        /**
         * A null input gives an empty set. Empty pieces are skipped, and each other piece goes
         * through TimingLogger.lowercaseWith with Locale.US before addDistinct. The LinkedHashSet
         * keeps first-insertion order.
         */
        @JvmStatic
        fun registerAttachment(value: String?): Set<String> {
            val result = LinkedHashSet<String>()
            value?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addDistinct(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        /**
         * Both sizes are clamped to 0..32, so a negative size gives an empty grid and 100 gives
         * 32; cell row 1, column 2 is 0x55 xor 0x57 = 2.
         */
        @JvmStatic
        fun connectHistory(width: Int, height: Int): Array<IntArray> {
            val resolvedWidth = maxOf(0, minOf(32, width))
            val resolvedHeight = maxOf(0, minOf(32, height))
            return Array(resolvedHeight) { row ->
                IntArray(resolvedWidth) { column ->
                    (row * 0x55) xor (column + 0x55)
                }
            }
        }

        /**
         * A null context gives an empty string. Otherwise three TimingLogger calls run in order on
         * one builder, and the last one returns the result.
         */
        @JvmStatic
        fun mapPreview(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources: Resources = context.resources
            val builder = java.lang.StringBuilder()
            TimingLogger.appendResourcePath(resources, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167039, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690421, builder)
        }

        /**
         * Each character is xored with 0x03 from last to first and the builder is then reversed,
         * so the output keeps the input's order; "a" (97) becomes "b" (98), and applying the
         * function twice restores the text.
         */
        @JvmStatic
        fun encodeInvoice(value: String?): String {
            if (value == null) {
                return ""
            }
            val builder = java.lang.StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 0x03).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * A base-31 polynomial hash seeded with 0x18 that wraps on overflow; null gives 0, ""
         * gives 24, and "A" gives 24*31+65 = 809.
         */
        @JvmStatic
        fun prepareStatus(value: String?): Int {
            if (value == null) return 0
            var result = 0x18
            value.forEach { character ->
                result = result * 0x1F + character.code
            }
            return result
        }

        /**
         * Works like inspectArchive, but passes 17 instead of 8 to putIndexed.
         */
        @JvmStatic
        fun evaluateFile(tag: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                TimingLogger.putIndexed(index, 17, result, tag + index)
            }
            return result
        }

        /**
         * Xorshift rounds with shifts 13, 7 and 17; a seed of 0 stays 0 for any count, and a count
         * of zero or less returns the seed.
         */
        @JvmStatic
        fun groupLink(seed: Long, count: Int): Long {
            var value = seed
            repeat(maxOf(0, count)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * A null list gives "". Otherwise each element is cast to String and passed with '|' to
         * TimingLogger.appendWithSeparator in list order.
         */
        @JvmStatic
        fun appendMessage(parts: List<String?>?): String {
            parts ?: return ""
            val builder = java.lang.StringBuilder()
            parts.forEach { value ->
                TimingLogger.appendWithSeparator(value as String, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Works on a copy, so the caller's array is not changed; each byte is xored with 0x30
         * (0x31 becomes 0x01), and null gives an empty array.
         */
        @JvmStatic
        fun indexDatabase(value: ByteArray?): ByteArray {
            val result = value?.copyOf() ?: return ByteArray(0)
            repeat(result.size) { index ->
                result[index] = (result[index].toInt() xor 0x30).toByte()
            }
            return result
        }

        /**
         * Returns the package name, or "" when the context is null.
         */
        @JvmStatic
        fun selectResponse(context: Context?): String {
            return context?.packageName.orEmpty()
        }

        /**
         * The early return for null or empty input keeps the average and the division by size away
         * from an empty array. Each value is folded through TimingLogger.accumulateDeviation
         * against the mean, and the square root of that total divided by size is returned.
         */
        @JvmStatic
        fun evaluateNavigation(values: DoubleArray?): Double {
            if (values == null || values.size == 0) return 0.0
            val average = values.average()
            var variance = 0.0
            values.forEach { value ->
                variance = TimingLogger.accumulateDeviation(value, average, variance)
            }
            return Math.sqrt(variance / values.size)
        }

        /**
         * Returns value, value+4, value+8 and value+12.
         */
        @JvmStatic
        fun schedulePermission(value: Int): IntArray {
            val values = IntArray(4)
            repeat(4) { index ->
                values[index] = index * 4 + value
            }
            return values
        }

        /**
         * True when factorId xor 0x10cf8 is an exact multiple of 7, for example factorId 0x10cf8
         * itself. Kotlin's % keeps the dividend's sign, so negative non-multiples give a nonzero
         * remainder and return false.
         */
        @JvmStatic
        fun storeCalendar(factorId: Long): Boolean {
            return (factorId xor 0x10cf8L) % 7L == 0L
        }

        /**
         * Four fixed ints go under keys from StringDecoder.decode, then a fifth signature: a fixed
         * fallback for a null context, or else a value taken from a string resource.
         */
        @JvmStatic
        fun allocateAsset(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166854)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690383)
                var signature = -733839959
                if (context != null) {
                    val text = context.getString(2131690383)
                    // bundleSignature receives this bundle after the four puts above.
                    signature = 0xd4427da9.toInt() xor TimingLogger.bundleSignature(byteArrayOf(), byteArrayOf(), this, text)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            }
        }
    }

    private val defaultValues = intArrayOf(52, 89, 77)

    /**
     * Sets the layout, then the decor view's content description and tag. View.setTag(Object)
     * holds one value, so the second setTag replaces the first.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428627)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.decorView.setTag(2131623950)
        window.decorView.setTag(R.anim.xgj2)
        selectResponse(this)
    }

    /**
     * Calls super before handing the intent to PushAutoTrackHelper.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
