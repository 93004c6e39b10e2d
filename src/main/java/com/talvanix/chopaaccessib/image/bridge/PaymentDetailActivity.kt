/*
 * An activity whose companion object holds independent static helpers: XOR transforms of
 * characters and bytes, integer and long mixing such as xorshift and a rolling string hash, small
 * array and collection builders, and values derived from the given Context's resources. The
 * companion has no fields, so these helpers keep no state between calls here and need no call
 * order. The activity itself only sets its layout, fills the decor view's description and tag, and
 * passes new intents to the analytics SDK's push helper.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.CommonHelpers
import unnamed.StringDecoder

class PaymentDetailActivity : Activity() 
{
    companion object DetailCompanion {
        @JvmStatic
        fun describeContext(context: Context?): String {
            // A null context gives an empty string. Otherwise the result reads
            // "package:type/entry" for the same layout id that onCreate inflates; the Resources
            // lookups throw NotFoundException if that id is absent.
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131429112) + ':' + res.getResourceTypeName(2131429112) + '/' + res.getResourceEntryName(2131429112)
        }


        // Standard deviation of the values; 0.0 for null or empty input.
        @JvmStatic
        fun formatTimeline(values: DoubleArray?): Double {
            // This guard keeps the division below from running with a zero count.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var sumSquares = 0.0
            for (value in values) {
                // The mean is computed once before the loop, and the helper folds each value into
                // the running sum.
                sumSquares = CommonHelpers.accumulateSquaredDeviation(value, mean, sumSquares)
            }
            return kotlin.math.sqrt(sumSquares / values.size)
        }

        // XORs every character with 9, keeping the original order.
        @JvmStatic
        fun compareConfig(value: String?): String {
            if (value == null) {
                return ""
            }
            // The loop walks backwards, so the built text comes out reversed, and the trailing
            // reversed() restores the input order. XOR with 9 undoes itself: 'a' (97) becomes 'h'
            // (104), and 'h' becomes 'a' again.
            return buildString(value.length) {
                for (index in value.lastIndex downTo 0) {
                    append((value[index].code xor 9).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun observeCart(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            // One builder passes through three CommonHelpers calls in turn, and the last call's
            // return value is the result.
            CommonHelpers.appendResourcePath(resources, 2131623953, builder, '/', 2131623953)
            CommonHelpers.appendResourceEntry(builder, ':', resources, 2131166502, '#')
            return CommonHelpers.appendStringAndBuild(context, 2131689994, builder)
        }

        @JvmStatic
        fun downloadLibrary(value: ByteArray?): ByteArray {
            if (value == null) {
                return byteArrayOf()
            }
            // Working on a copy leaves the caller's array unchanged. XOR with 94 undoes itself, so
            // calling this twice gives back the input; 0x5E maps to 0.
            val result = value.copyOf()
            for (offset in result.indices) {
                result[offset] = (result[offset].toInt() xor 94).toByte()
            }
            return result
        }

        @JvmStatic
        fun connectWeb(start: Int): IntArray {
            // Always four values, spaced 4 apart: start 10 gives [10, 14, 18, 22].
            val values = IntArray(4)
            var cursor = 0
            while (cursor < values.size) {
                values[cursor] = start + cursor * 4
                cursor += 1
            }
            return values
        }

        @JvmStatic
        fun appendNavigation(width: Int, height: Int): Array<IntArray> {
            // Each size is clamped to 0..32, so a negative size yields an empty array. Cell (x=1,
            // y=1) holds 15 xor 14 = 1.
            val safeWidth = minOf(maxOf(width, 0), 32)
            val safeHeight = minOf(maxOf(height, 0), 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 14) xor (y * 14)
                }
            }
        }

        @JvmStatic
        fun updatePreview(value: String?): Set<String> {
            val result = linkedSetOf<String>()
            if (value == null) {
                return result
            }
            // Empty pieces are skipped. The linked set keeps the first-seen order and holds each
            // normalized item once.
            for (item in value.split(*CharArray(0))) {
                if (item.length > 0) {
                    val normalized = CommonHelpers.lowercaseWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    CommonHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun resolveBookmark(value: Long): Boolean {
            // The constant is odd, so XOR flips the lowest bit, and the result is true exactly
            // when the value is odd, negatives included.
            val mixed = value xor 0x163c9L
            return (mixed % 2L) == 0L
        }

        @JvmStatic
        fun compressLink(value: String?): Int {
            // A null input returns 0, but an empty string returns the seed 38. Overflow wraps
            // silently; "a" gives 38*31+97 = 1275.
            var score = 38
            if (value == null) {
                return 0
            }
            for (index in value.indices) {
                score = score * 31 + value[index].code
            }
            return score
        }

        @JvmStatic
        fun deliverInvoice(context: Context?) = describeContext(context)

        @JvmStatic
        fun validatePreview(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            // Same copy-then-XOR scheme as downloadLibrary, with key 9, the same key compareConfig
            // uses for characters.
            val copy = data.copyOf()
            var cursor = 0
            while (cursor < copy.size) {
                copy[cursor] = (copy[cursor].toInt() xor 9).toByte()
                cursor += 1
            }
            return copy
        }

        // Xorshift rounds (13, 7, 17).
        @JvmStatic
        fun enqueueWeb(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds count as zero and return the seed unchanged. A zero seed stays zero
            // for any number of rounds. connectVoucher repeats this exact loop.
            repeat(maxOf(rounds, 0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun serializeAccount(base: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Keys are base followed by the index 0..count-1; a null base is concatenated as
            // "null".
            repeat(maxOf(count, 0)) {
                CommonHelpers.putIndexedEntry(it, 6, result, base + it)
            }
            return result
        }

        @JvmStatic
        fun serializeToken(context: Context?): Int {
            var score: Int
            if (context != null) {
                val resourceName = context.getString(2131691363)
                val mixed = CommonHelpers.mixStringHash(byteArrayOf(), byteArrayOf(), resourceName, 1424180750)
                score = resourceName.hashCode() xor mixed
            } else {
                // Without a context the score starts from a fixed constant, and only the final
                // rotation is applied.
                score = -508248014
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167732)
                // This step runs only with a context, and it throws if the resource entry is
                // missing.
                score = score.rotateLeft(5) xor entryName.length
            }
            score = score.rotateLeft(3)
            return score
        }

        // Xorshift rounds (13, 7, 17).
        @JvmStatic
        fun connectVoucher(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(maxOf(rounds, 0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun syncAttachment(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            return buildString {
                for (index in values.indices) {
                    // Each element goes through the helper with '|' in list order; a null or empty
                    // list gives an empty string.
                    CommonHelpers.appendWithSeparator(values[index], this, '|')
                }
            }
        }

        @JvmStatic
        fun archiveTheme(context: Context?): Int {
            // A null context returns this seed without the final mixing below.
            var checksum = 0x1ef
            if (context == null) {
                return checksum
            }
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.oq).use { input ->
                    val buffer = ByteArray(256)
                    var length = input.read(buffer)
                    while (length >= 0) {
                        var index = 0
                        while (index < length) {
                            // Multiplication binds tighter than infix xor, so this is
                            // (checksum*33) xor byte. The mask turns signed bytes into 0..255.
                            checksum = checksum * 33 xor (buffer[index].toInt() and 0xff)
                            index += 1
                        }
                        length = input.read(buffer)
                    }
                }
            } catch (ignored: Exception) {
                // On any read failure the partial checksum is kept, and a constant is XORed into
                // it.
                checksum = checksum xor 0x7f0e000b
            }
            // The checksum goes through three rotate-and-XOR rounds, then a last XOR.
            return 0x7f0f0346 xor
                    checksum.rotateLeft(3).xor(0x7f010048)
                        .rotateLeft(5).xor(0x7f070962)
                        .rotateLeft(7)
        }

        @JvmStatic
        fun catalogSecurity(value: Int, rounds: Int): Int {
            var state = value
            repeat(maxOf(rounds, 0)) {
                // Each round branches on the low two bits of the current state, and `it` is the
                // round index. Start 0 with 2 rounds: 0 becomes 208, then (416 xor 208) = 368.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xd0
                    1 -> (state ushr 1) + it
                    // rotate left by 3
                    2 -> (state shl 3) or (state ushr 29)
                    else -> state xor (it * 208)
                }
            }
            return state
        }

        @JvmStatic
        fun resolveDevice(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167417)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690918)
                // Without a context the last entry stores this fixed value.
                var mixed = -739046342
                if (context != null) {
                    val label = context.getString(2131690918)
                    // The context's label is hashed together with the bundle as filled so far.
                    mixed = 0xd3f30c3a.toInt() xor CommonHelpers.hashBundleString(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            }
        }
    }
    private val defaultValues = intArrayOf(0x1e, 0x41, 0xd9)

    interface Combiner

    class CombinerImpl : Combiner

    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same layout id that describeContext reports.
        setContentView(2131429112)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951)
        // View.setTag(Object) holds one tag, so this value replaces the one set just before.
        window.decorView.setTag(2130772042)
        describeContext(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent goes to the analytics push helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
