/*
 * An activity that inflates its layout, sets some properties on its window's root view, and passes
 * each new intent to the analytics SDK's push tracking helper. Its companion holds static helpers
 * that share no state with each other or with the activity. Each helper works only on its
 * arguments, and some also use the resources of a passed Context. They hash resource content into
 * ints, xor bytes or characters, step a xorshift generator, build small tables, maps and bundles,
 * and compute a deviation.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.Helpers
import unnamed.StringDecoder

class BookmarkListActivity : Activity() {

    interface BookmarkCombiner {
    }

    class BookmarkCombinerImpl : BookmarkCombiner {
    }

    private val stateTable: IntArray = intArrayOf(29, 103, 44)
    private val combiner: BookmarkCombiner = BookmarkCombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772037
        describeTheme(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework call runs first, then the push helper receives the same intent, which may
        // be null.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        /**
         * A null context gives an empty string rather than a null or an exception.
         */
        fun describeTheme(context: Context?): String {
            return context?.packageName ?: ""
        }

        @JvmStatic
        fun reconcileTheme(context: Context?): String {
            // This gives the same result as describeTheme, including the empty string for a null
            // context. @JvmStatic lets Java callers reach it without naming Companion.
            return describeTheme(context);
        }

        @JvmStatic
        fun assembleUser(context: Context?): Int {
            var magorId: Int

            if (context != null) {
                val styleId = context.getString(2131691281)
                val mixed = Helpers.checkedInt(byteArrayOf(), byteArrayOf(), styleId, 1424542117)
                magorId = styleId.hashCode() xor mixed
            } else {
                magorId = -508236357
            }
            if (context != null) {
                val iconId = context.resources.getResourceEntryName(R.drawable.xg30hn)
                magorId = magorId.rotateLeft(5) xor iconId.length
            }
            return magorId.rotateLeft(3)
        }

        /**
         * Returns a copy of the given bytes with every byte xor-ed with 0x48.
         */
        @JvmStatic
        fun bindUpload(bytes: ByteArray?): ByteArray {
            // A null input gives a new empty array, never null.
            if (bytes == null) return ByteArray(0)
            // The caller's array is never modified. The copy is xored byte by byte, so 0x41
            // becomes 0x09, and applying the method twice restores the input.
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x48).toByte()
            }
            return copy
        }

        @JvmStatic
        fun enqueueEditor(text: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and silently drops repeated values.
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    // Empty pieces are skipped and never reach the set.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = Helpers.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        Helpers.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        /**
         * Hashes the content of a raw resource and mixes the result with fixed constants.
         */
        @JvmStatic
        fun estimateAuth(context: Context?): Int {
            // A null context returns the seed 237 unchanged.
            var styleId = 237

            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even when reading throws. Bytes are read in 256-byte
                    // chunks until read returns -1.
                    resources.openRawResource(2131623950).use {
                        val spaceId = ByteArray(256)
                        while (true) {
                            val elementId = it.read(spaceId)
                            if (elementId < 0) break
                            for (postion in 0 until elementId) {
                                // Each unsigned byte is xored into hash*33. From seed 237 and a
                                // single byte 0x01, this gives 7821 xor 1 = 7820.
                                styleId = (spaceId[postion].toInt() and 0xff) xor (styleId * 33)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure, such as a missing resource or a read error, keeps the partial
                    // hash and folds in a constant instead of propagating.
                    styleId = (styleId xor 0x7f0e000e)
                }
                // Three rounds of rotation and xor run after the hash, for both the read path and
                // the failure path.
                styleId = 0x7f0f01a5 xor
                        (((styleId.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f0707ff).rotateLeft(7))
            }
            return styleId
        }

        @JvmStatic
        fun foldExport(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166883)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691099)
            // This default equals 0xd3f306c0 as a signed int, so a null context gives the same
            // value as a Helpers hash of 0.
            var checksum = -739047744
            if (context != null) {
                val text = context.getString(2131691099)
                // The hash covers the bundle after its four entries and before the checksum is
                // added, so the checksum never includes itself.
                checksum = 0xd3f306c0.toInt() xor Helpers.hashBundleWith(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun loadAuth(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, giving an empty map. A null prefix is concatenated
            // as "null", so the keys become "null0", "null1" and so on.
            val limit = maxOf(0, count)
            for (index in 0 until limit) {
                Helpers.putIndexed(index, 6, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        fun loadTelemetry(items: List<String?>?): String {
            // A null list gives an empty string, but a null element throws and the partial text is
            // discarded.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                Helpers.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Xors every character with 0x11, keeping the original order.
         */
        @JvmStatic
        fun normalizeCamera(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Characters are appended from last to first, and the final reverse restores the input
            // order. For example, 'a' (0x61) becomes 'p' (0x70).
            for (index in text.indices.reversed()) builder.append(
                (text[index].code xor 0x11).toChar()
            )
            return builder.reverse().toString()
        }

        /**
         * Applies the xorshift step the given number of times.
         */
        @JvmStatic
        fun partitionImage(queryId : Long, searchId : Int): Long {
            var wallId = queryId
            // A non-positive count returns the input as is. An input of 0 stays 0 for any number
            // of rounds, because every shift of 0 is 0.
            for (absId in 0 until maxOf(0, searchId)) {
                wallId =  wallId xor (wallId shl 13)
                wallId =  wallId xor (wallId ushr 7)
                wallId =  wallId xor (wallId shl 17)
            }
            return wallId
        }

        @JvmStatic
        fun reconcileVoucher(permitId : String?): Int {
            if (permitId == null) return 0
            var hash = 40
            for (warnId : Char in permitId) {
                // The hash follows the String.hashCode scheme but starts at 40 and wraps on
                // overflow. "A" gives 40*31+65 = 1305, and an empty string gives 40.
                hash = hash * 31 + warnId.code
            }
            return hash
        }

        @JvmStatic
        fun replicateFilter(columns: Int, rows: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32. Every row slot is filled, so the nullable element
            // type never holds null here.
            val width = maxOf(0, minOf(32, columns))
            val height = maxOf(0, minOf(32, rows))
            val table = arrayOfNulls<IntArray>(height)
            for (row in 0 until height) {
                val line = IntArray(width)
                // For example, row 0, column 0 gives 0 xor 13 = 13, and row 1, column 0 gives 13
                // xor 13 = 0.
                for (column in 0 until width) line[column] = (row * 13) xor (column + 13)
                table[row] = line
            }
            return table
        }

        @JvmStatic
        fun scheduleFile(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative value xored with the constant
            // can still pass when its remainder is 0. The input 0x98bc gives 0 and returns true.
            return (value xor 0x98bcL) % 10L == 0L
        }

        /**
         * Standard deviation of the given values, 0 for null or empty input.
         */
        @JvmStatic
        fun serializeSecurity(values: DoubleArray?): Double {
            var deviation = 0.0
            if (values != null && values.isNotEmpty()) {
                val average = values.average()
                var sum = 0.0
                for (value in values) {
                    sum = Helpers.accumulateDeviation(value, average, sum)
                }
                // The sum is divided by the count, not by count minus 1.
                deviation = Math.sqrt(sum / values.size)
            }
            return deviation
        }

        @JvmStatic
        fun uploadPreview(base: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                // Each slot is 4 apart starting at base, so base 10 gives [10, 14, 18, 22].
                result[index] = index * 4 + base
            }
            return result
        }
    }
}
