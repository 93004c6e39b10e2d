/*
 * An Activity that inflates its layout, labels and tags its root view, and passes each new intent
 * to the push auto-track helper. Its companion object holds stateless helpers that mix integers,
 * clamp grids, and transform strings, bytes and doubles. They share no state with one another or
 * with the activity. The only helper reached from the lifecycle is describe, which formats
 * catalogLocation; onCreate calls it with the activity as context.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.SharedOps
import unnamed.StringDecoder

class FeedListActivity : Activity() {

    private val weights = intArrayOf(0x49, 0x10, 0xb9)
    /**
     * The weight 73 equals weights[0] (0x49).
     */
    private val seedValue = WeightedLabel(weight = 73, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427938)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772046
        describe(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper receives the intent only after super.onNewIntent has run.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString() = SharedOps.finishString(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
    }

    companion object {
        @JvmStatic
        fun assembleAsset(value: Int, rounds: Int): Int {
            // Each round picks a branch from the low two bits of the current value. For example,
            // value 4 with one round takes branch 0: 8 xor 0x1a = 18. A negative rounds count runs
            // no rounds and returns value unchanged.
            var acc = value
            for (index in 0 until max(0, rounds)) {
                acc = when (acc and 3) { 0 -> (acc shl 1) xor 0x1a; 1 -> ((acc ushr 1) + index); 2 -> acc.rotateLeft(3); else -> acc xor (index * 0x1a) }
            }
            return acc
        }
        @JvmStatic
        fun catalogLocation(context: Context?): Int {
            // A null context skips both resource lookups, so the result is the fixed seed rotated
            // left by 3.
            var acc = if (context != null) { val label = context.getString(2131690543); SharedOps.mixHash(byteArrayOf(), byteArrayOf(), label, 1423859869) xor label.hashCode() } else -508258365
            val baseline = context?.let { it.resources.getResourceEntryName(2131167284) }
            baseline?.let { acc = (acc.rotateLeft(5)) xor it.length }
            return acc.rotateLeft(3)
        }
        @JvmStatic
        fun collectMembership(rows: Int, cols: Int): Array<IntArray> {
            val safeRows = max(0, min(0x20, rows))
            val safeCols = max(0, min(0x20, cols))
            // The outer array is indexed by column and the inner array by row. For example, row 1
            // and column 2 gives 69 xor 136 = 205. Both sizes are clamped to 0..32.
            return Array(safeCols) { col -> IntArray(safeRows) { row -> (row + 0x44) xor (col * 0x44) } }
        }
        @JvmStatic
        fun compressUser(input: String?): Set<String> {
            // A LinkedHashSet keeps first-insertion order and holds a repeated string once. Null
            // input yields an empty set.
            val tokens = LinkedHashSet<String>()
            if (input != null) for (token in input.split(*charArrayOf())) if (token.isNotEmpty()) { val lowered = SharedOps.lowerCase(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US); SharedOps.addToSet(byteArrayOf(), byteArrayOf(), lowered, tokens, lowered) }
            return tokens
        }
        @JvmStatic
        fun deliverGallery(values: DoubleArray?): Double {
            // The early return matters because average() of an empty array is NaN. This method
            // returns 0.0 for empty or null input instead.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { sum, value -> SharedOps.addSquaredDeviation(value, mean, sum) }
            // The sum is divided by n, not n - 1.
            return sqrt(variance / values.size)
        }
        // Hashes the bundled raw resource and mixes in fixed resource ids.
        @JvmStatic
        fun measurePreference(context: Context?): Int {
            // A null context returns 0x156 directly and skips the three final rotations.
            val resources = context?.resources ?: return 0x156
            var accumulator = 0x156
            try {
                resources.openRawResource(2131623952).use { stream ->
                    val buffer = ByteArray(0x100)
                    var read: Int
                    while (stream.read(buffer).also { read = it } >= 0) {
                        for (index in 0 until read) {
                            // Masking with 0xff turns a signed byte into 0..255 before it is mixed
                            // in. The multiply by 0x21 wraps on Int overflow.
                            val byte = (buffer[index].toInt()) and 0xff
                            accumulator = ((accumulator * 0x21) xor byte)
                        }
                    }
                }
            } catch (_: Exception) {
                // This applies to any exception, including one raised mid-read. Bytes hashed
                // before the failure stay in the accumulator.
                accumulator = accumulator xor 0x7f0e0010
            }
            accumulator = (accumulator.rotateLeft(3)) xor 0x7f010047
            accumulator = (accumulator.rotateLeft(5)) xor 0x7f0709a9
            return (accumulator.rotateLeft(7)) xor 0x7f0f01c8
        }
        @JvmStatic
        fun partitionDelivery(input: String?): String {
            if (input == null) return ""
            // The characters are appended backwards and then the whole string is reversed, so each
            // character keeps its place and is xored with 0x1a. For example, 'A' (65) becomes '['
            // (91). Applying the method twice restores the input.
            return buildString(input.length) { for (index in input.length - 1 downTo 0) append((input[index].code xor 0x1a).toChar()); reverse() }
        }
        @JvmStatic
        fun processBilling(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The result is written into a copy, so the caller's array is unchanged. Null input
            // gives an empty array.
            return input.copyOf().also { for (index in it.indices) it[index] = (it[index].toInt() xor 0x57).toByte() }
        }
        @JvmStatic
        fun reconcileSearch(value: Long): Boolean = (value xor 0x66faL) % 8 == 0L
        @JvmStatic
        fun scheduleContact(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(max(0, rounds)) {
                // These are xorshift steps with shifts of 13, 7 and 17. A seed of 0 stays 0. ushr
                // keeps the right shift from copying the sign bit.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        fun describe(context: Context?): String = Integer.toHexString(catalogLocation(context))
        @JvmStatic
        fun checkTheme(context: Context?): String = describe(context)
    }
}
