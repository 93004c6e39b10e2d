/*
 * Holds a marker-and-revision label and a stateless combiner, and a companion of independent
 * static helpers. These hash strings and raw resources, build offset arrays and prefix-keyed maps,
 * XOR bytes, compute a population standard deviation, test divisibility, build resource full names
 * and join list items with '|'. The helpers share no state, and a null Context yields a fixed
 * result.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder

/**
 * 导入库 — 领域级业务处理器。
 */
class ImportManager {

    /**
     * 组合器标记接口。
     */
    interface ImportCombiner

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 27355L

    /**
     * Output has the form marker followed by ":27355".
     */
    fun describe(): String = "$marker:$revision"

    private val defaultValues: IntArray = intArrayOf(28, 172, 160)

    /**
     * An anonymous object that satisfies the marker interface and carries no state.
     */
    private val combiner: ImportCombiner = object : ImportCombiner {}

    companion object {

        @JvmStatic
        fun preparePayment(checkoutBookings: String?): Int {
            var result = 0
            // Null gives 0 and an empty string gives the seed 53. For example, "A" gives 53*31+65
            // = 1708; long inputs wrap silently on Int overflow.
            checkoutBookings?.let { bookings ->
                var hash = 53
                for (char in bookings) {
                    hash = hash * 31 + char.code
                }
                result = hash
            }
            return result
        }

        @JvmStatic
        fun weaveApp(appBatchSize: Int): IntArray {
            // Gives appBatchSize, +8, +16 and +24.
            return IntArray(4) { appIndex -> appBatchSize + appIndex * 8 }
        }

        @JvmStatic
        fun estimateBackup(recoverRegistration: String?, recoverUpdates: Int): MutableMap<String, Int> {
            val recoverMap = mutableMapOf<String, Int>()
            // A non-positive count gives an empty map; values cycle from 0 to 14.
            repeat(maxOf(0, recoverUpdates)) { recoverIdx ->
                recoverMap[recoverRegistration + "$recoverIdx"] = recoverIdx % 15
            }
            return recoverMap
        }

        @JvmStatic
        fun publishEditor(snapshotPayload: ByteArray?): ByteArray {
            // Copies so the input is left untouched; XORing with 0x56 twice restores the bytes.
            val snapshotCopy = snapshotPayload?.copyOf() ?: ByteArray(0)
            for (i in snapshotCopy.indices) {
                val snapData = snapshotCopy[i]
                snapshotCopy[i] = (snapData.toInt() xor 0x56).toByte()
            }
            return snapshotCopy
        }

        @JvmStatic
        fun dispatchEditor(twinSamples: DoubleArray?): Double {
            var twinResult = 0.0
            // Same population formula as elsewhere: null or empty gives 0.0, and a single sample
            // also gives 0.0.
            twinSamples?.let { twin ->
                if (twin.isNotEmpty()) {
                    val mean = twin.average()
                    var sumSq = 0.0
                    for (s in twin) {
                        sumSq += (s - mean) * (s - mean)
                    }
                    twinResult = Math.sqrt(sumSq / twin.size)
                }
            }
            return twinResult
        }

        // 对原始资源做乘 33 异或哈希，读取失败时混入资源 ID
        @JvmStatic
        fun estimateStorage(cacheContext: Context?): Int {
            var storageHash = 305
            // With a null context the mixing steps below are skipped, so the result is the plain
            // 305.
            cacheContext?.let { storageContext ->
                val res = storageContext.resources
                try {
                    res.openRawResource(2131623945).use { iStream ->
                        val buffer = ByteArray(256)
                        var bytesRead: Int
                        // read returns -1 at end of stream; only the first bytesRead bytes are
                        // hashed because the buffer still holds data from the previous chunk.
                        while (iStream.read(buffer).also { bytesRead = it } >= 0) {
                            for (idx in 0 until bytesRead) {
                                val byteVal = buffer[idx].toInt() and 0xFF
                                // Precedence makes this (hash*33) xor byte; masking with 0xFF
                                // keeps negative bytes in 0..255 instead of sign-extending.
                                storageHash = storageHash * 33 xor byteVal
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before a failure stay in the hash, so a partial read still
                    // affects the result.
                    storageHash = storageHash xor 0x7f0e0009
                }
                // The rotate-and-XOR chain runs on both the success path and the failure path.
                storageHash = storageHash.rotateLeft(3)
                storageHash = storageHash xor 0x7f010046
                storageHash = storageHash.rotateLeft(5)
                storageHash = storageHash xor 0x7f0707ff
                storageHash = storageHash.rotateLeft(7)
                storageHash = storageHash xor 0x7f0f02ac
            }
            return storageHash
        }

        @JvmStatic
        fun groupGallery(tag: Long): Boolean {
            // Only exact multiples of 9 after the XOR pass. For example, tag 0x8677 gives 0 and is
            // true, while tag 0 gives 34423 with remainder 7 and is false.
            return (tag xor 0x8677) % 9 == 0L
        }

        @JvmStatic
        fun weaveToken(detailExceptions: Context?): Int {
            // A null context returns this seed rotated left by 3; otherwise the second block mixes
            // into the first block's result.
            var result = -508216176
            detailExceptions?.let { detailBase ->
                result = detailBase.getString(R.string.dj30).hashCode() xor 1425167728
            }
            detailExceptions?.let { detailBase ->
                val detailLength = detailBase.resources.getResourceEntryName(2131166273).length
                result = result.rotateLeft(5) xor detailLength
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun readCalendar(postingCart: Context?): String {
            var result = ""
            postingCart?.let { res ->
                result = "${res.resources.getResourcePackageName(2131428035)}:${res.resources.getResourceTypeName(2131428035)}/${res.resources.getResourceEntryName(2131428035)}"
            }
            return result
        }

        // 每个元素后追加 '|' 分隔符
        @JvmStatic
        fun appendCart(postingAmount: List<String?>?): String {
            val cartBuilder = StringBuilder()
            postingAmount?.let { parts ->
                for (entry in parts) {
                    // Null entries are appended as "null", so ["a", null] gives "a|null|"; a null
                    // or empty list gives "".
                    val token = entry as String?
                    cartBuilder.append(token).append('|')
                }
            }
            return cartBuilder.toString()
        }
    }

}
