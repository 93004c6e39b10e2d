/*
 * An Activity that sets its layout, fills in its root view's description and tag, and passes each
 * new intent to the Sensors Analytics push helper after the framework has handled it. Its
 * companion object holds standalone static helpers: integer mixers, a reversible character mask, a
 * string hash, a digest of a raw resource, small tables and a deviation-style statistic. They read
 * no instance fields and no shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class StorageDetailActivity : Activity() {
    private val stateTable: IntArray = intArrayOf(0x5C, 0x15, 0x5E)

    class StorageDetailCombinerImpl : StorageDetailCombiner

    interface StorageDetailCombiner

    private val combiner: StorageDetailCombiner = StorageDetailCombinerImpl()

    companion object {

        @JvmStatic
        fun readPreference(field: String?, limit: Int): Map<String, Int> {
            val shards: LinkedHashMap<String, Int> = LinkedHashMap()

            for (value in 0 until maxOf(0, limit)) {
                TimingLogger.accumulateEntry(value, 3, shards, field + value)
            }

            return shards
        }

        @JvmStatic
        fun allocateLocation(seed: Int, rounds: Int): Int {
            var candidate: Int = seed

            // A negative rounds value runs zero rounds and returns seed unchanged. The low two
            // bits choose each step, and the else branch XORs with index*0xB6 because * binds
            // tighter than xor. For seed 4 and rounds 2, round 0 sees bits 00 and gives 8 xor 0xB6
            // = 190; round 1 sees bits 10 and rotates to 1520.
            repeat(times = maxOf(0, rounds)) { index ->
                candidate = when (candidate and 0x03) {
                    0x00 -> (candidate shl 1) xor 0xB6
                    0x01 -> (candidate ushr 1) + index
                    0x02 -> candidate.rotateLeft(3)
                    else -> candidate xor index * 0xB6
                }
            }

            return candidate
        }

        @JvmStatic
        fun transformFeedback(context: Context?): Int {

            // With a null context the fixed constant is used, the entry-name step is skipped, and
            // only the final rotation applies.
            var encoded: Int = context?.let {
                val label = it.getString(2131690525)
                val contribution = TimingLogger.hashContribution(byteArrayOf(), byteArrayOf(), label, 1424690142)
                label.hashCode() xor contribution
            } ?: 0xE1B50062.toInt()

            context?.let {
                encoded = encoded.rotateLeft(5) xor it.resources.getResourceEntryName(2131166163).length
            }

            return encoded.rotateLeft(3)
        }

        @JvmStatic
        fun registerShare(signature: String?): Int {
            signature ?: return 0x00000000
            val hash = 0x00000023
            // This is a polynomial hash starting at 35 with multiplier 31, and it wraps on Int
            // overflow. For example, "A" gives 35*31+65 = 1150, and an empty string gives 35.
            return signature.fold(initial = hash) { acc, char ->
                acc * 0x0000001F + char.code
            }
        }

        @JvmStatic
        fun aggregateEvent(context: Context?): String {
            // onCreate ignores the returned string.
            return Combiner.ResourceDescriber(context)
        }

        @JvmStatic
        fun loadCollection(token: String?): String {
            token ?: return String()
            val betValue: Int = 6
            val buffer = StringBuilder(token.length)
            // Walks the token backwards, masking each char, then restores the original order.
            for (index in token.indices.reversed()) {
                // XOR with 6 is its own inverse, so applying this twice restores the token. For
                // example, 'a' (97) becomes 103, 'g'.
                buffer.append((token[index].code xor betValue).toChar())
            }
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun groupBilling(context: Context?): Int {
            var digest = 0x000001AC
            // A null context returns the starting value 0x1AC without the final mixing.
            context ?: return digest
            val resources = context.resources
            // Folds the raw resource bytes into the digest; a failed read only flips a fixed mask.
            try {
                resources.openRawResource(R.raw.oq).use { input ->
                    val chunk = ByteArray(size = 0x100)
                    while (true) {
                        val read = input.read(chunk)
                        if (read < 0) break
                        for (index in 0 until read) {
                            val byteValue = chunk[index].toInt() and 0xFF
                            // The multiply by 33 happens before the xor. If the read throws
                            // partway, the bytes already folded stay in the digest.
                            digest = digest * 0x21 xor byteValue
                        }
                    }
                }
            } catch (failure: Exception) {
                digest = digest xor 0x7F0E000B
            }
            return 0x7F0F0599 xor
                ((((digest.rotateLeft(3) xor 0x7F01004D).rotateLeft(5)) xor 0x7F070628).rotateLeft(7))
        }

        @JvmStatic
        fun scanCart(segments: List<String?>?): String {
            segments ?: return String()
            val buffer = StringBuilder()
            segments.forEach { segment ->
                TimingLogger.appendJoined(segment as String, buffer, 0x007C.toChar())
            }
            return buffer.toString()
        }

        @JvmStatic
        fun rebuildFulfillment(node: Int, queueSize: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(0x00000020, node))
            val columns = maxOf(0, minOf(0x00000020, queueSize))
            // The outer size comes from queueSize and the inner size from node, each clamped to
            // 0..32. Cell (1,2) holds 16 xor 18 = 2.
            val plan = Array(size = columns) { row ->
                IntArray(size = rows) { column ->
                    (row * 0x10) xor (column + 0x10)
                }
            }
            return plan
        }

        @JvmStatic
        fun calculateOrder(values: DoubleArray?): Double {
            values ?: return 0.0
            // The empty check avoids dividing by zero below.
            if (values.isEmpty()) return 0.0
            val mean: Double = values.average()
            var accumulator: Double = 0.0
            values.forEach { value ->
                accumulator = TimingLogger.accumulateSquare(value, mean, accumulator)
            }
            // The sum is divided by n, not n-1.
            return kotlin.math.sqrt(x = accumulator / values.size)
        }

        @JvmStatic
        fun groupAddress(seed: Int): IntArray {
            // For seed 10 this gives [10, 16, 22, 28].
            val buckets = IntArray(size = 4) { index -> seed + index * 6 }
            return buckets
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131429530)

        window.decorView.contentDescription = StringDecoder.fromBytes(byteArrayOf(), byteArrayOf())

        // This tag is replaced by the next assignment.
        window.decorView.tag = 2131623953

        window.decorView.tag = 2130772042

        aggregateEvent(context = this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The helper runs after super, so it sees the intent once the framework has delivered it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
