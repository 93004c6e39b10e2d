/*
 * Groups static helpers that scramble numbers, mask bytes, build keyed maps and summarise
 * resources, next to an instance that reports a fixed marker and revision. Helpers that read
 * resources return 0 or an empty string when the context is null.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.view.animation.AnimationUtils
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class LocationMonitor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 70337L

    private val stateTable = intArrayOf(49,119,29)

    class LocationSeedState(val weight: Int, val label: String)

    private val seedValue = LocationSeedState(49, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        // xorshift scramble applied the given number of rounds
        @JvmStatic
        fun allocateFilter(seed: Long, n: Int): Long {
            var x = seed
            // Same scramble as archiveRequest; a non-positive n returns the seed unchanged.
            repeat(max(0, n)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun allocateTracking(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772040)
            // Folds the high 32 bits into the low ones at the end; duration 100, offset 0 and no
            // interpolator return 3100.
            var h = anim.duration * 31 + anim.startOffset
            if (anim.interpolator != null) h = h xor TimingLogger.animationChecksum(anim).toLong()
            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun mergeNetwork(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Builds a package:type/entry string for one id.
            return res.getResourcePackageName(2131428175) + ':' +
                    res.getResourceTypeName(2131428175) + '/' +
                    res.getResourceEntryName(2131428175)
        }

        // For example n = 0xEDC0 XORs to 0 and returns true.
        @JvmStatic
        fun refreshDownload(n: Long): Boolean =
            (n xor 0xEDC0L) % 6 == 0L

        @JvmStatic
        fun selectAccount(b: ByteArray?): ByteArray {
            if (b == null) return ByteArray(0)
            val c = ByteArray(b.size)
            // XOR with 0x18 undoes itself, so masking twice restores the input.
            for (i in b.indices) c[i] = (b[i].toInt() xor 0x18).toByte()
            return c
        }

        @JvmStatic
        fun weaveGallery(seed: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are the seed followed by each index; a non-positive n gives an empty map.
            repeat(max(0, n)) { i ->
                TimingLogger.putIndexed(i, 15, map, "$seed$i")
            }
            return map
        }
    }

    /**
     * Yields the marker followed by ":70337".
     */
    fun describe(): String =
        marker + ":" + revision.toString()
}
