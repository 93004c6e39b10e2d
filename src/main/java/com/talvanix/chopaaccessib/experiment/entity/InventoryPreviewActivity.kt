/*
 * An Android activity whose onCreate inflates a layout by numeric resource ID, sets a decoded
 * content description and a tag on the window's decor view, then calls joinPayment on itself.
 * onNewIntent hands each new intent to the push auto-track helper. The companion object holds
 * static helpers that share no state with each other or with the activity: integer and long
 * bit-mixing loops, a checksum over a raw resource, resource-name lookups, string and byte
 * transforms, and small grid and statistic builders.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryPreviewActivity : Activity() {

    private val defaultValues = intArrayOf(24, 13, 181)
    private val cursor = CursorState(99596L)

    class CursorState(state: Long)

    companion object {
        // Starts the seed from the hash of a string resource xored with a TimingLogger.checkValue
        // result, or from a fixed constant when context is null, and rotates it left by 3 before
        // returning.
        @JvmStatic
        fun evaluateSession(context: Context?): Int {
            var seed = context?.let {
                val value = it.getString(2131690370)
                val checked = TimingLogger.checkValue(byteArrayOf(), byteArrayOf(), value, 1421833182)
                value.hashCode().xor(checked)
            } ?: -508323742
            // Only with a context is the seed also rotated left by 5 and xored with the length of
            // a resource entry name; an unknown resource ID makes getResourceEntryName throw.
            context?.let {
                seed = seed.rotateLeft(5).xor(it.resources.getResourceEntryName(2131166479).length)
            }
            return seed.rotateLeft(3)
        }

        // Polynomial string hash with multiplier 31 starting from 58, wrapping on Int overflow;
        // "ab" gives 58*31+97 = 1895, then 1895*31+98 = 58843. An empty string gives 58 and null
        // gives 0.
        @JvmStatic
        fun verifyMedia(value: String?): Int {
            return value?.fold(58) { completeValue, nextValue ->
                completeValue.times(31).plus(nextValue.code)
            } ?: 0
        }

        // Builds a string through three TimingLogger append calls on one builder, in prefix,
        // entry, final-string order, using resource IDs from this context; a null context yields
        // an empty string.
        @JvmStatic
        fun refreshMigration(context: Context?): String =
            context?.let {
                it.resources.let { resources ->
                    StringBuilder().let { builder ->
                        TimingLogger.appendResourcePrefix(resources, 2131623953, builder, '/', 2131623953)
                        TimingLogger.appendResourceEntry(builder, ':', resources, 2131166504, '#')
                        TimingLogger.appendStringAndBuild(it, 2131689885, builder)
                    }
                }
            } ?: ""

        // Adds each non-empty piece of the split input to a mutable set through
        // TimingLogger.addChecked, after case conversion with Locale.US; null input gives an empty
        // set.
        @JvmStatic
        fun routeReward(value: String?): Set<String> {
            return mutableSetOf<String>().also { handleSourceSet ->
                value?.split(*charArrayOf())?.forEach { fusion ->
                    if (fusion.isNotEmpty()) {
                        val locale = Locale.US
                        val fusionValue =
                            TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, fusion, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), fusionValue, handleSourceSet, fusionValue)
                    }
                }
            }
        }

        // Four values stepping by 2 from the input, so 5 gives [5, 7, 9, 11].
        @JvmStatic
        fun aggregateMedia(value: Int): IntArray =
            IntArray(4) { it.times(2).plus(value) }

        // Fills a map through TimingLogger.putProduct for indices 0 until numberRange, keyed by
        // name plus index, so a null name produces keys like "null0"; a negative range leaves the
        // map empty.
        @JvmStatic
        fun publishActivity(name: String?, numberRange: Int): MutableMap<String, Int> {
            return mutableMapOf<String, Int>().also { anchor ->
                for (index in 0 until numberRange.coerceAtLeast(0)) {
                    TimingLogger.putProduct(index, 11, anchor, name + index)
                }
            }
        }

        // Runs numberRange mixing rounds. Example: value 6, range 2: 6 and 3 is 2, so rotate left
        // 3 gives 48; 48 and 3 is 0, so 48 shl 1 = 96, xor 0x74 gives 20. A range of zero or less
        // returns value unchanged.
        @JvmStatic
        fun aggregateApp(value: Int, numberRange: Int): Int {
            var initialValue = value
            var currentValue = 0
            while (currentValue < numberRange.coerceAtLeast(0)) {
                // The low two bits pick the mixing step
                when (initialValue and 3) {
                    3 -> {
                        initialValue = initialValue.xor(currentValue.times(116))
                    }

                    1 -> {
                        initialValue = initialValue.ushr(1).plus(currentValue)
                    }

                    2 -> {
                        initialValue = initialValue.rotateLeft(3)
                    }

                    else -> {
                        initialValue = initialValue.shl(1).xor(0x74)
                    }
                }
                currentValue++
            }
            return initialValue
        }

        // Applies numberRange xorshift rounds with shifts 13, 7 and 17 on a 64-bit value; a range
        // of zero or less returns the input unchanged.
        @JvmStatic
        fun restoreInbox(value: Long, numberRange: Int): Long {
            var initialValue = value
            var currentValue = 0
            while (currentValue < numberRange.coerceAtLeast(0)) {
                // One xorshift step
                initialValue = initialValue xor (initialValue shl 13)
                initialValue = initialValue xor (initialValue ushr 7)
                initialValue = initialValue xor (initialValue shl 17)
                currentValue++
            }
            return initialValue
        }

        // Grid of height rows by width columns, each clamped to 0..32, where cell (row, col) is
        // row*66 xor (col+66); row 1, col 2 gives 66 xor 68 = 6.
        @JvmStatic
        fun composePreview(width: Int, height: Int): Array<IntArray> {
            val numberRangeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val numberRangeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            return Array(numberRangeHeight) {
                IntArray(numberRangeWidth) { c ->
                    it.times(66).xor(c.plus(66))
                }
            }
        }

        // Same shape as composePreview with 29 as factor and offset; row 1, col 0 gives 29 xor 29
        // = 0.
        @JvmStatic
        fun createReceipt(width: Int, height: Int): Array<IntArray> {
            val numberRangeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val numberRangeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            return Array(numberRangeHeight) {
                IntArray(numberRangeWidth) { c ->
                    it.times(29).xor(c.plus(29))
                }
            }
        }

        // Folds each value with the array mean through TimingLogger.addSquaredDeviation, divides
        // by the element count and takes the square root; null or empty input returns 0.0 before
        // any division by zero.
        @JvmStatic
        fun compressOrder(values: DoubleArray?): Double =
            values?.takeIf { it.isNotEmpty() }?.let {
                val average = it.average()
                sqrt(it.fold(0.0) { completeValue, nextValue ->
                    TimingLogger.addSquaredDeviation(nextValue, average, completeValue)
                } / it.size)
            } ?: 0.0

        // Performs the same computation as compressOrder.
        @JvmStatic
        fun prepareStatus(values: DoubleArray?): Double =
            values?.takeIf { it.isNotEmpty() }?.let {
                val average = it.average()
                sqrt(it.fold(0.0) { completeValue, nextValue ->
                    TimingLogger.addSquaredDeviation(nextValue, average, completeValue)
                } / it.size)
            } ?: 0.0

        // Same round structure as aggregateApp, with 178 as the multiplier when the low bits are 3
        // and 0xb2 in the default case; value 1, range 1 takes the bits-1 case, 1 ushr 1 plus 0,
        // giving 0.
        @JvmStatic
        fun rebuildCollection(value: Int, numberRange: Int): Int {
            var initialValue = value
            var currentValue = 0
            while (currentValue < numberRange.coerceAtLeast(0)) {
                // The low two bits pick the mixing step
                when (initialValue and 3) {
                    3 -> {
                        initialValue = initialValue.xor(currentValue.times(178))
                    }

                    1 -> {
                        initialValue = initialValue.ushr(1).plus(currentValue)
                    }

                    2 -> {
                        initialValue = initialValue.rotateLeft(3)
                    }

                    else -> {
                        initialValue = initialValue.shl(1).xor(0xb2)
                    }
                }
                currentValue++
            }
            return initialValue
        }

        // Appends each list element to one shared builder through TimingLogger.appendWithSeparator
        // with '|' and returns its text; a null list gives an empty string.
        @JvmStatic
        fun aggregateUser(values: List<String>?): String =
            values?.fold(StringBuilder()) { completeValue, nextValue ->
                TimingLogger.appendWithSeparator(nextValue, completeValue, '|')
                completeValue
            }?.toString() ?: ""

        // Xors each byte of a copy with 7, so the caller's array stays unchanged and applying it
        // twice restores the input; 0x10 becomes 0x17, and null gives an empty array.
        @JvmStatic
        fun balanceBookmark(values: ByteArray?): ByteArray =
            values?.copyOf()?.also { copy ->
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 7).toByte()
                }
            } ?: ByteArray(0)

        // True when value xor 0xcd65 is a multiple of 6; Kotlin rem keeps the dividend's sign, but
        // only a zero remainder is tested. Passing 0xcd65 gives 0 and so true.
        @JvmStatic
        fun restoreCart(value: Long): Boolean =
            (value xor 0xcd65L).rem(6L) == 0L

        // Without a context returns the starting value 182 untouched. With one, it streams a raw
        // resource in 256-byte chunks, folds each byte into the checksum, then runs a fixed
        // rotate-and-xor finish.
        @JvmStatic
        fun restoreEditor(context: Context?): Int {
            var checksum = 182
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff treats bytes as unsigned so negative bytes do
                                // not sign-extend; checksum*33 wraps on overflow.
                                checksum = (buffer[index].toInt() and 0xff) xor (checksum * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure opening or reading the resource is absorbed by xoring the partial
                    // checksum with a constant instead of propagating.
                    checksum = checksum xor 0x7f0e0010
                }
                checksum = 0x7f0f01a5 xor
                    ((checksum.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f0703c2).rotateLeft(7)
            }
            return checksum
        }

        // Xors each character with 5. foldRight visits characters from last to first, so the
        // builder fills reversed and reverse() restores the order; "ab" becomes "dg". Null gives
        // an empty string.
        @JvmStatic
        fun createPlaylist(value: String?): String =
            value?.foldRight(StringBuilder(value.length)) { nextValue, completeValue ->
                completeValue.append((nextValue.code xor 5).toChar())
            }?.reverse()?.toString() ?: ""

        // Stores four resource IDs under decoded keys, then a checksum from a string resource
        // passed to TimingLogger.putStringAndHash and xored with a constant, or a fixed fallback
        // when context is null.
        @JvmStatic
        fun deduplicateMedia(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690804)
            val checksum = context?.let {
                val value = it.getString(2131690804)
                0xd4561dfa.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), bundle, value)
            } ?: -732553734
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        // Passes the package, type and entry names of one resource ID, separated by ':' and '/',
        // to TimingLogger.joinParts; a null context gives an empty string, and an unknown ID makes
        // the Resources lookups throw.
        @JvmStatic
        fun joinPayment(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131428914), ':',
                resources.getResourceTypeName(2131428914), '/',
                resources.getResourceEntryName(2131428914)
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(2131428914)
        this.window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.window.decorView.tag = 2131623951
        // The second assignment replaces the first, so the decor view's tag ends as 2130772037.
        this.window.decorView.tag = 2130772037
        joinPayment(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the push auto-track helper after the base class has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
