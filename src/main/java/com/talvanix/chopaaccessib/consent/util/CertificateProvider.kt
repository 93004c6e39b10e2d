/*
 * Holds a marker string and a fixed revision that describe joins as text, and a companion of
 * static helpers that share no state. The helpers hash a raw resource into an int with a fixed
 * seed and mixing rounds, scramble an int through a branch picked by its low bits, build a clamped
 * int table, and xor each character of a string.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import unnamed.StringDecoder

class CertificateProvider {

    interface CertificateCombiner {
    }

    class CertificateCombinerImpl : CertificateCombiner {
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 60951L
    private val seedValues: IntArray = intArrayOf(33, 74, 213)
    private val combiner: CertificateCombiner = CertificateCombinerImpl()

    fun describe(): String {

        // The revision is always 60951, so the result always ends in ":60951".
        return marker + ":" + revision
    }

    companion object {

        /**
         * Hashes the content of a raw resource and mixes the result with fixed constants.
         */
        @JvmStatic
        fun archiveShipment(context: Context?): Int {
            // A null context returns 467 unchanged. Otherwise the same multiply-by-33 xor hash and
            // three rotate/xor rounds apply, with a constant folded in on any read failure.
            var resourceId = 467

            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623948).use {
                        val entryId = ByteArray(256)
                        while (true) {
                            val dexId = it.read(entryId)
                            if (dexId < 0) break
                            for (image in 0 until dexId) {
                                resourceId = (entryId[image].toInt() and 0xff) xor (resourceId * 33)
                            }
                        }
                    }
                } catch (ex : Exception) {
                    resourceId = (resourceId xor 0x7f0e000c)
                }
                resourceId = 0x7f0f06ac xor
                        (((resourceId.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f070882).rotateLeft(7))
            }
            return resourceId
        }

        @JvmStatic
        fun decompressChannel(entityId: Int, getId: Int): Int {
            var primaryId = entityId
            for (parameterId in 0 until maxOf(0, getId)) {
                // Each round branches on the current value's low two bits. Starting from 0 with
                // one round, branch 0 gives (0 shl 1) xor 248 = 248.
                when (primaryId and 3) {
                    0 -> {
                        primaryId = primaryId shl 1
                        primaryId = primaryId xor 248
                    }

                    1 -> {
                        val pageId = primaryId ushr 1
                        primaryId = pageId + parameterId
                    }

                    2 -> {
                        val tokenId = primaryId.rotateLeft(3)
                        primaryId = tokenId
                    }

                    else -> {
                        val codecId = parameterId * 248
                        primaryId = primaryId xor codecId
                    }
                }
            }
            return primaryId
        }

        @JvmStatic
        fun saveShare(set: Int, pos: Int): Array<IntArray?> {
            // The first argument sets the row width and the second sets the number of rows. Both
            // are clamped to 0..32.
            val androidId = maxOf(0, minOf(32, set))
            val indexId = maxOf(0, minOf(32, pos))
            val manifestId = arrayOfNulls<IntArray>(indexId)
            for (readyId in 0 until indexId) {
                val builderId = IntArray(androidId)
                // Row 0, column 0 gives 7 xor 0 = 7.
                for (taskId in 0 until androidId) builderId[taskId] = (taskId + 7) xor (readyId * 7)
                manifestId[readyId] = builderId
            }
            return manifestId
        }

        /**
         * Xors every character with 0xb, keeping the original order.
         */
        @JvmStatic
        fun registerCache(guardId: String?): String {
            if (guardId == null) return ""
            val bridgeId = StringBuilder(guardId.length)
            // Reverse appending followed by reverse keeps the order. For example, 'a' (0x61)
            // becomes 'j' (0x6a).
            for (itemId in guardId.indices.reversed()) bridgeId.append(
                (guardId[itemId].code xor 11).toChar()
            )
            return bridgeId.reverse().toString()
        }

    }
}
