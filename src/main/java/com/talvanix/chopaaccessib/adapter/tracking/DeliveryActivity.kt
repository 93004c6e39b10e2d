/*
 * An Activity whose onCreate sets a layout, gives the window's decor view a content description
 * and a tag, then calls the companion's uploadAccount. onNewIntent passes later intents to the
 * analytics push helper. The companion holds static helpers that share no state and do not call
 * each other. They hash strings, resources and numbers, mix integer and long state, join strings,
 * XOR bytes and compute a standard deviation. Each helper returns a fallback value, such as 0, ""
 * or an empty array, when its input is null or its count is not positive.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

class DeliveryActivity : Activity() {

    private val seedValues = intArrayOf(0x40, 0x97, 0x46)
    private val seedValue = WeightedLabel(weight = 64, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429193)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        window.decorView.setTag(2131623945)
        // setTag(Object) stores a single value, so this call replaces the tag set on the line
        // above.
        window.decorView.setTag(2130772042)

        // The returned String is not used here.
        uploadAccount(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This lets push-open tracking see intents delivered to an instance that is already
        // running.
        PushAutoTrackHelper.onNewIntent(this@DeliveryActivity, intent)
    }

    data class WeightedLabel(val weight: Int, val label: String)

    companion object {

        @JvmStatic
        fun collectBookmark(prefix: String, size: Int): MutableMap<String, Int> {
            // The keys are the prefix plus the index, and each value is the index times 12, so
            // ("k", 3) gives {k0=0, k1=12, k2=24}. A size of zero or less gives an empty map.
            return (0 until max(0, size)).associate { i -> "$prefix$i" to i * 12 }.toMutableMap()
        }

        @JvmStatic
        fun extractEvent(seed: Int): IntArray {
            // Each element adds 11 per position with wrapping Int overflow, so a seed of 5 gives
            // [5, 16, 27, 38].
            return IntArray(4) { i -> seed + i * 11 }
        }

        @JvmStatic
        fun partitionResponse(input: List<String>?): String {
            if (input == null) return ""
            val builder = StringBuilder()
            // Every item, including the last, is followed by '|', so ["a","b"] gives "a|b|". An
            // empty list gives "", the same as null.
            input.forEach { item ->
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveVideo(caption: String?): Int {
            if (caption == null) return 0
            // This is the String.hashCode recurrence started at 71: "" gives 71, and "ab" gives
            // (71*31+97)*31+98 = 71336.
            var hash: Int = 71
            caption.forEach { char ->
                hash = hash * 31 + char.code
            }
            return hash
        }

        /** Population standard deviation of [values]; 0.0 for null or empty input. */
        @JvmStatic
        fun syncPreview(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var accumulator = 0.0
            values.forEach { value ->
                accumulator += (value - average) * (value - average)
            }
            // The sum is divided by n, not n-1, so [1.0, 3.0] gives sqrt(2/2) = 1.0. Any NaN in
            // the input makes the result NaN.
            return sqrt(accumulator / values.size)
        }

        /** Hashes the bundled raw resource and mixes in fixed resource ids. */
        @JvmStatic
        fun scheduleBackup(context: Context?): Int {
            var hash = 171
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623946).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Each unsigned byte is XORed with hash*33, and overflow wraps
                                // silently.
                                hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure to open or read the resource is absorbed here instead of thrown.
                    // Bytes already hashed before the failure still count.
                    hash = hash xor 0x7f0e000a
                }
                // This final mix runs only when a context is given, so a null context returns 171
                // unchanged.
                hash = 0x7f0f019d xor (((hash.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f070449).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun uploadAccount(context: Context?): String {
            return RaiderCatalog.seedEntry()
        }

        @JvmStatic
        fun groupNetwork(blob: ByteArray?): ByteArray {
            if (blob == null) return byteArrayOf()
            // The input is copied so the caller's array is not modified. XORing with 0x3D twice
            // restores the original bytes, for example 0x41 becomes 0x7C and then 0x41 again.
            val storage = blob.copyOf()
            storage.forEachIndexed { netIundex, byte ->
                storage[netIundex] = (byte.toInt() xor 0x3D).toByte()
            }
            return storage
        }

        @JvmStatic
        fun inspectVoucher(seed: Int, rounds: Int): Int {
            var state = seed
            val maxRounds = max(0, rounds)
            repeat(maxRounds) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x99
                    1 -> (state ushr 1) + round
                    2 -> state.rotateLeft(3)
                    else -> state xor (round * 0x99)
                }
            }
            return state
        }

        /** Applies [spins] xorshift rounds to [initial]. */
        @JvmStatic
        fun resolveCoupon(initial: Long, spins: Int): Long {
            var state = initial
            val maxSpins = max(0, spins)
            // These are the xorshift shifts 13, 7 and 17. An initial value of 0 stays 0, and zero
            // or fewer spins return the input unchanged.
            repeat(maxSpins) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun resolveContact(target: Long): Boolean {
            val transformed = target xor 0x1C46
            // This is true exactly when the low three bits of target match those of 0x1C46, for
            // example target 6 gives 0x1C40. The check works for negative values too, because the
            // remainder is still 0.
            return transformed % 8L == 0L
        }

        @JvmStatic
        fun mergeOrder(context: Context?): Int {
            var seeded: Int
            if (context != null) {
                // getString throws if the id is missing, and this method does not catch it.
                val label = context.getString(2131690679)
                seeded = label.hashCode() xor 1422779829
            } else {
                seeded = -508293205
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166617)
                // Only the context path gets this extra rotate-and-XOR. The null path gets just
                // the final rotateLeft(3).
                seeded = seeded.rotateLeft(5) xor entryName.length
            }
            return seeded.rotateLeft(3)
        }
    }
}
