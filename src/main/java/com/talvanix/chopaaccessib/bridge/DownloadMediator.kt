/*
 * Holds a marker string decoded when the object is built and a fixed revision number, which
 * describe() joins with a colon; everything else is a set of independent static helpers in the
 * companion. Most helpers fold their input into an int, through a base-31 string hash, a hash over
 * raw resource bytes, or rounds of bit mixing. Others build a Bundle, map or string, XOR bytes
 * with a fixed key, or compute a spread of doubles. No helper touches instance state or needs
 * another helper called first.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.os.Bundle
import kotlin.math.sqrt
import unnamed.BridgeHelpers
import unnamed.StringDecoder

class DownloadMediator {

    private val marker = StringDecoder
        .decode(byteArrayOf(), byteArrayOf())

    private val revision = 64670L

    private val defaultValues = intArrayOf(80, 35, 45)

    private val combiner: Combiner = DefaultCombiner()

    /**
     * Result has the form "<marker>:64670".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {

        /**
         * The checksum is written last, after the four fixed entries, so hashLabel receives a
         * bundle that already holds them; with a null context the checksum keeps its fixed
         * default.
         */
        @JvmStatic
        fun allocateTracking(context: Context?): Bundle {
            val extra = Bundle()
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167575)
            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691099)

            var checksum = -739050834
            if (context != null) {
                val label = context.getString(2131691099)
                checksum = 0xd3f2faae.toInt() xor
                    BridgeHelpers.hashLabel(byteArrayOf(), byteArrayOf(), extra, label)
            }

            extra.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)

            return extra
        }

        @JvmStatic
        fun archiveCache(value: Long): Boolean = (value xor 0x11217L) % 10L == 0L

        // 对原始资源逐字节计算散列，读取失败时改用资源 ID 混入
        @JvmStatic
        fun archiveConfig(context: Context?): Int {
            // Seed value, returned unchanged when the context is null because the rotations below
            // are skipped.
            var manifestCount = 170
            if (context != null) {
                val res = context.resources
                try {
                    // use closes the stream even when reading throws.
                    res.openRawResource(2131623953).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking with 0xff stops negative bytes from sign-extending; the
                                // multiply by 33 wraps silently on overflow.
                                manifestCount = (buffer[i].toInt() and 0xff) xor (manifestCount * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, even part way through, mixes this constant into whatever hash
                    // had built up so far.
                    manifestCount = manifestCount xor 0x7f0e0011
                }

                // Three rotate-then-XOR rounds run whether or not the read succeeded.
                manifestCount = 0x7f0f0670 xor Integer.rotateLeft(
                    Integer.rotateLeft(
                        Integer.rotateLeft(manifestCount, 3) xor 0x7f01004b,
                        5
                    ) xor 0x7f0709c5,
                    7
                )
            }

            return manifestCount
        }

        @JvmStatic
        fun combineQueue(queue: String?): Int {
            var total = 0

            if (queue != null) {
                var hash = 63
                for (char in queue) {
                    hash = hash * 31 + char.code
                }
                total = hash
            }

            return total
        }

        @JvmStatic
        fun encryptContact(prefix: String?, depth: Int): Map<String, Int> {
            return mutableMapOf<String, Int>().apply {
                repeat(maxOf(0, depth)) { i ->
                    BridgeHelpers.putIndexed(i, 10, this, prefix + i)
                }
            }
        }

        @JvmStatic
        fun publishVoucher(data: ByteArray?): ByteArray {
            return if (data == null) {
                byteArrayOf()
            } else {
                val key = 122
                val copy = data.copyOf()
                for (i in copy.indices) {
                    copy[i] = (copy[i].toInt() xor key).toByte()
                }
                copy
            }
        }

        @JvmStatic
        fun rebuildInvoice(hash: Int, rounds: Int): Int {
            var value = hash
            repeat(maxOf(0, rounds)) { round ->
                value = when (value and 0x03) {
                    0x00 -> (value shl 0x01) xor 0x55
                    0x01 -> (value ushr 0x01) + round
                    0x02 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 0x55)
                }
            }
            return value
        }

        @JvmStatic
        fun reconcileReceipt(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val res = context.resources
                val builder = StringBuilder()
                BridgeHelpers.appendResource(res, 2131623949, builder, '/', 2131623949)
                BridgeHelpers.appendResourceEntry(builder, ':', res, 2131167606, '#')
                BridgeHelpers.appendStringAndBuild(context, 2131691047, builder)
            }
        }

        @JvmStatic
        fun scanTracking(seed: Int): IntArray = IntArray(4) { index ->
            (seed + index * 10)
        }

        // 标准差
        @JvmStatic
        fun sortTelemetry(values: DoubleArray?): Double {
            // Guards the division by values.size below, which would otherwise be 0.0/0.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            for (value in values) {
                variance = BridgeHelpers.accumulateDeviation(value, avg, variance)
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun syncBookmark(tags: List<String>?): String {
            if (tags == null) return ""
            val builder = StringBuilder()
            for (tag in tags) {
                BridgeHelpers.appendWithSeparator(tag, builder, '|')
            }
            return builder.toString()
        }
    }
}
