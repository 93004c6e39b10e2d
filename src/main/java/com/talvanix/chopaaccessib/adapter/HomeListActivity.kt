/*
 * HomeListActivity shows its own layout and forwards new intents to the push auto-tracking helper.
 * Its companion object gathers independent static utilities. They include a checksum over a raw
 * resource, xorshift and branch-driven integer mixers, a byte XOR transform, a coordinate grid,
 * token normalisation, a Bundle of resource ids and string-hash helpers. No helper calls another
 * except normalizeStorage, which delegates to getResourceName. onCreate calls getResourceName and
 * ignores the result.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.io.use
import kotlin.math.sqrt
import unnamed.StringDecoder

class HomeListActivity : Activity() {
    private val stateTable = intArrayOf(8, 76, 197)

    companion object {
        // Hashes the bytes of a raw resource, then mixes in fixed constants.
        @JvmStatic
        fun applyActivity(context: Context?): Int {
            // A null context returns the seed 209 untouched, skipping the constant rounds below.
            context ?: return 209
            var acc = 209
            try {
                context.resources.openRawResource(2131623945).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        for (i in 0 until count) {
                            // The mask treats bytes as unsigned (-1 becomes 255). Multiplication
                            // binds tighter than xor. A first byte 0x41 gives 209*33=6897
                            // (0x1AF1), and 0x1AF1 xor 0x41 = 0x1AB0.
                            acc = acc * 33 xor (buffer[i].toInt() and 0xff)
                        }
                    }
                }
            } catch (e: Exception) {
                // A missing resource or a read error keeps the partial accumulator but flips these
                // bits. The rounds below still run.
                acc = acc xor 0x7f0e0009
            }

            // These three rotate-and-xor rounds run on both the success path and the failure path.
            acc = acc.rotateLeft(3) xor 0x7f010045
            acc = acc.rotateLeft(5) xor 0x7f070a5a
            acc = acc.rotateLeft(7) xor 0x7f0f0343
            return acc
        }

        @JvmStatic
        fun checkCache(items: List<String>?): String {
            if (items == null) return ""

            return buildString {
                for (item in items) {
                    append(item)
                    append('|')
                }
            }
        }

        @JvmStatic
        fun collectDevice(width: Int, depth: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32. The outer array has depth entries and each inner
            // array has width entries, so cells are indexed [y][x]. At x=1, y=1, 82 xor 81 = 3.
            val rows = width.coerceAtLeast(0).coerceAtMost(32)
            val cols = depth.coerceAtLeast(0).coerceAtMost(32)
            return Array(cols) { y ->
                IntArray(rows) { x ->
                    (x + 81) xor (y * 81)
                }
            }
        }

        @JvmStatic
        fun collectProfile(seed: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative remainders simply give false. Seed
            // 0x1A6B gives 0 and so returns true.
            return (seed xor 0x1A6BL) % 5L == 0L
        }

        @JvmStatic
        fun convertDownload(raw: String?): Set<String> {
            val result = LinkedHashSet<String>()
            // With no delimiters given, the split finds no break points. A non-empty string
            // therefore becomes one token, and null or "" gives an empty set.
            raw?.split(*CharArray(0))?.forEach { token ->
                if (token.isNotEmpty()) {
                    // Locale.US keeps lowercasing independent of the device locale, for example
                    // for the dotted and dotless I.
                    val normalized = token.lowercase(Locale.US)
                    result += normalized
                }
            }
            return result
        }

        @JvmStatic
        fun decodeChannel(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // This is the population standard deviation, as in verifyReward. For [1, 3, 5], the
            // variance is 8/3 and the result is about 1.633.
            val variance = values.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun dispatchMembership(context: Context?): Int {
            // The scheme matches HomeDetailActivity.updateInventory, with different resources and
            // constants.
            var hash = if (context != null) {
                val text = context.getString(2131691373)
                text.hashCode() xor 1422872116
            } else {
                -508290228
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167772)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        // Xorshift steps.
        @JvmStatic
        fun estimateDownload(seed: Long, steps: Int): Long {
            // A zero seed stays zero. Negative steps return the seed unchanged. ushr shifts in
            // zeros rather than copies of the sign bit.
            var acc = seed
            repeat(steps.coerceAtLeast(0)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        @JvmStatic
        fun mapActivity(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167429)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg2qyl)
                // Without a context, flags keeps this constant and no title string is stored. With
                // one, the constant is xored with the title's hash.
                var flags = -741257498
                if (context != null) {
                    val title = context.getString(R.string.xg2qyl)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                    flags = -741257498 xor title.hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flags)
            }
        }

        @JvmStatic
        fun normalizeLink(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Null prefixes and negative counts behave as in HomeDetailActivity.publishAttachment.
            repeat(count.coerceAtLeast(0)) {
                map[prefix + it] = it * 12
            }
            return map
        }

        @JvmStatic
        fun parseInvoice(base: Int): IntArray {
            // Steps of 12 from base, so base 1 gives [1, 13, 25, 37].
            return IntArray(4) { base + it * 12 }
        }

        @JvmStatic
        fun rebuildMessage(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The copy leaves the caller's array unchanged. XOR with 0x79 undoes itself, so 0x41
            // becomes 0x38 and a second pass restores 0x41.
            val output = input.copyOf()
            for (index in output.indices) {
                output[index] = (output[index].toInt() xor 0x79).toByte()
            }
            return output
        }

        @JvmStatic
        fun restoreCart(seed: Int, mutations: Int): Int {
            var acc = seed
            repeat(mutations.coerceAtLeast(0)) { step ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xD1
                    1 -> (acc ushr 1) + step
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (step * 209)
                }
            }
            return acc
        }

        @JvmStatic
        fun scanCoupon(value: String?): Int {
            var hash = 0
            if (value != null) {
                // Null gives 0, while non-null input starts at 30, so "a" gives 30*31+97 = 1027.
                hash = 30
                for (ch in value) {
                    hash = 31 * hash + ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun normalizeStorage(context: Context?): String {
            return getResourceName(context)
        }

        // Builds "package:type/entry" for the activity layout.
        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return resources.getResourcePackageName(2131428450) + ":" +
                    resources.getResourceTypeName(2131428450) + "/" +
                    resources.getResourceEntryName(2131428450)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428450)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // This value replaces the tag from the previous line.
        window.decorView.tag = 2130772040
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper receives the intent after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
