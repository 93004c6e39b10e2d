/*
 * Receives a broadcast, reports it to the push auto-track helper, then passes any non-null intent,
 * together with the class's simple name, to TimingLogger. The companion holds independent,
 * stateless helpers: a hash of a raw resource or a string, a population standard deviation, XOR
 * byte masking, a state-driven integer mix, and lookups of resource names. None of them reads
 * receiver state or relies on another call having run first.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class ProductUpdatedReceiver : BroadcastReceiver() {

    private val stateTable = intArrayOf(76, 15, 74)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Reporting happens before the null check, so it runs even when the intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            val name = ProductUpdatedReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), name, name, 23, it)
        }
    }

    companion object {
        @JvmStatic
        fun collectPlaylist(prefix: String?, count: Int): Map<String, Int> {
            // A negative count is clamped to zero, so no entries are added; a null prefix produces
            // keys such as "null0".
            val map = LinkedHashMap<String, Int>()
            (0 until maxOf(0, count)).forEach { i -> TimingLogger.putIndexed(i, 3, map, prefix + i) }
            return map
        }

        @JvmStatic
        fun collectWorkspace(values: DoubleArray?): Double {
            // Null or empty input returns 0.0; otherwise this divides by size, giving the
            // population standard deviation.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value -> TimingLogger.accumulateDeviation(value, mean, acc) } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun copyAddress(c: Context?): Int {
            // 479 is the seed, and it is returned unchanged when there is no context.
            var acc = 479
            if (c == null) return acc
            val res = c.resources
            // Hash the raw resource; if it cannot be read, its id is mixed in instead
            try {
                res.openRawResource(2131623946).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Each byte multiplies acc by 33 and then XORs in the unsigned byte
                            // (0..255), wrapping on overflow; e.g. from 479 the byte 0x10 gives
                            // 15807 xor 16 = 15791.
                            acc = (buffer[i].toInt() and 0xff) xor (acc * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // acc keeps whatever bytes were hashed before the failure, because the lambda
                // updates the same captured variable.
                acc = acc xor 0x7f0e000a
            }
            // Three rounds of rotate and XOR spread the bits; each step is reversible, so distinct
            // acc values always give distinct results.
            var rot = Integer.rotateLeft(acc, 3)
            rot = rot xor 0x7f010046
            rot = Integer.rotateLeft(rot, 5)
            rot = rot xor 0x7f0704b1
            rot = Integer.rotateLeft(rot, 7)
            return 0x7f0f05e5 xor rot
        }

        @JvmStatic
        fun deduplicateClipboard(value: Long): Boolean {
            // % keeps the sign of the dividend, so only an exact 0 remainder returns true, even
            // for negative values.
            return (value xor 0x3087L) % 10L == 0L
        }

        @JvmStatic
        fun enqueueReader(base: Int): IntArray {
            val output = IntArray(4)
            // Produces base, base + 4, base + 8, base + 12; e.g. base 1 gives [1, 5, 9, 13].
            repeat(4) { index ->
                output[index] = index * 4 + base
            }
            return output
        }

        @JvmStatic
        fun formatTheme(c: Context?): String {
            return if (c == null) {
                ""
            } else {
                val updatedRes = c.resources
                // Each of these name getters throws Resources.NotFoundException if the id is not
                // present in the resources.
                val pkg = updatedRes.getResourcePackageName(2131429608)
                val type = updatedRes.getResourceTypeName(2131429608)
                TimingLogger.joinResource(pkg, ':', type, '/', updatedRes.getResourceEntryName(2131429608))
            }
        }

        @JvmStatic
        fun prepareConfig(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            // Flips only the lowest bit of each byte, so applying it twice restores the input.
            return data.map { (it.toInt() xor 0x01).toByte() }.toByteArray()
        }

        @JvmStatic
        fun rebuildPayment(seed: Int, rounds: Int): Int {
            // The low two bits of acc choose each round's step, e.g. seed 4 with one round gives 4
            // and 3 = 0, so (4 shl 1) xor 0xA1 = 169; zero or negative rounds return the seed.
            var acc = seed
            (0 until maxOf(0, rounds)).forEach { idx ->
                when (acc and 0x3) {
                    0 -> acc = (acc shl 1) xor 0xA1
                    // ushr fills with zeros, so a negative acc becomes non-negative at this step.
                    1 -> acc = (acc ushr 1) + idx
                    2 -> acc = Integer.rotateLeft(acc, 3)
                    else -> acc = acc xor (idx * 0xA1)
                }
            }
            return acc
        }

        @JvmStatic
        fun storeSearch(items: List<String>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun transformTheme(c: Context?): Int {
            var rot: Int
            if (c != null) {
                // The string's hashCode is XORed with TimingLogger's hash of the same string.
                val algBundle = c.getString(2131690919)
                val algHash = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), algBundle, 1423736024)
                rot = algBundle.hashCode() xor algHash
            } else {
                // This fixed start is used without a context, and then only the final rotate is
                // applied.
                rot = -508262360
            }
            if (c != null) {
                // Mixes in the length of a resource entry name; a missing id makes the lookup
                // throw.
                rot = Integer.rotateLeft(rot, 5) xor c.resources.getResourceEntryName(2131166782).length
            }
            rot = Integer.rotateLeft(rot, 3)
            return rot
        }

        @JvmStatic
        fun uploadReader(s: String?): Int {
            if (s == null) return 0
            var acc = 70
            // Polynomial hash seeded with 70, e.g. "a" gives 70 * 31 + 97 = 2267; it wraps on
            // overflow.
            s.forEach { ch -> acc = acc * 31 + ch.code }
            return acc
        }
    }
}
