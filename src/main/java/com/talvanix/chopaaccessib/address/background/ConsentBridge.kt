/*
 * Holds a per-instance marker-and-revision label plus a seed record, and a companion of static
 * helpers that share no state with the instance or with each other. The helpers build resource
 * full names, compute a population standard deviation, hash animation and resource data into an
 * Int, split text into a lowercase token set, test parity, build clamped grids and offset arrays,
 * XOR characters or bytes, and run bit-mixing loops. Null Context or array arguments give a fixed
 * default instead of throwing.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder

/**
 * 同意Bridge — 综合服务类。
 */
class ConsentBridge {

    /**
     * Pairs an Int with a String; the only instance built here is seedValue, whose capacity comes
     * from the first entry of seedValues.
     */
    data class ConsentBridgeSeed(
        val capacity: Int,
        val descriptor: String
    )

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 37206L

    /**
     * Joins marker and revision with a colon, so the text after the colon is always 37206.
     */
    fun describe(): String = "$marker:$revision"

    private val seedValues: IntArray = intArrayOf(60, 52, 79)

    /**
     * capacity is seedValues[0], which is 60; the other two seed values are not read in this
     * class.
     */
    private val seedValue: ConsentBridgeSeed = ConsentBridgeSeed(seedValues[0], StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        // 返回 "包名:类型/条目名" 形式的资源全名
        @JvmStatic
        fun allocateNavigation(navigationContext: Context?): String {
            var navigationResult = ""
            // A null context leaves the result empty. Otherwise all three parts come from the same
            // id, so an unknown id throws Resources.NotFoundException rather than giving a partial
            // name.
            navigationContext?.let { navigationContextRaw ->
                val navigationRes = navigationContextRaw.resources
                navigationResult = navigationRes.getResourcePackageName(2131428482) + ':' +
                    navigationRes.getResourceTypeName(2131428482) + '/' +
                    navigationRes.getResourceEntryName(2131428482)
            }
            return navigationResult
        }

        // 总体标准差，空或 null 输入时为 0
        @JvmStatic
        fun checkFeed(feedSamples: DoubleArray?): Double {
            var feedResult = 0.0
            // Null and empty arrays both give 0.0. For example, [1.0, 3.0] has mean 2.0 and
            // squared deviations summing to 2.0; dividing by the size 2 and taking the square root
            // gives 1.0.
            feedSamples?.let { feed ->
                if (feed.isNotEmpty()) {
                    val mean = feed.average()
                    var sumSq = 0.0
                    for (s in feed) {
                        sumSq += (s - mean) * (s - mean)
                    }
                    feedResult = Math.sqrt(sumSq / feed.size)
                }
            }
            return feedResult
        }

        @JvmStatic
        fun collectNetwork(transformContext: Context?): Int {
            var transformResult = 0
            transformContext?.let { transformContextRaw ->
                val transformAnim = AnimationUtils.loadAnimation(transformContextRaw, 2130772046)
                // Duration and start offset are Long, so this sum is not truncated before folding.
                // For example, duration 300 with offset 0 and no interpolator gives 9300, whose
                // high word is 0, so the result is 9300.
                var transformHash = transformAnim.duration * 31 + transformAnim.startOffset
                if (transformAnim.interpolator != null) {
                    transformHash = transformHash xor transformAnim.interpolator.hashCode().toLong()
                }
                // 将 64 位哈希折叠为 32 位
                transformResult = (transformHash ushr 32 xor transformHash).toInt()
            }
            return transformResult
        }

        @JvmStatic
        fun estimateLibrary(assetsContext: Context?): Int {
            // A null context keeps this seed, so the result is the seed rotated left by 3. With a
            // context both blocks run, and the second one builds on the first one's result, so
            // their order matters.
            var assetsResult = -508149830
            assetsContext?.let { assetsContextRaw ->
                assetsResult = assetsContextRaw.getString(R.string.xgr246).hashCode() xor 1427224454
            }
            assetsContext?.let { assetsContextRaw ->
                assetsResult = assetsResult.rotateLeft(5) xor assetsContextRaw.resources.getResourceEntryName(R.drawable.xg_5sc).length
            }
            return assetsResult.rotateLeft(3)
        }

        @JvmStatic
        fun estimateOffline(recommendInput: String?): Set<String> {
            val recommendResult = mutableSetOf<String>()
            // Splits on single spaces, so runs of spaces yield empty tokens, which are skipped.
            // Locale.US keeps lowercasing independent of the device locale, and the set drops
            // duplicates, so "Go  go GO" gives {"go"}.
            recommendInput?.let { recommendInputRaw ->
                recommendInputRaw.split(' ').forEach { s ->
                    if (s.isNotEmpty()) {
                        recommendResult.add(s.lowercase(Locale.US))
                    }
                }
            }
            return recommendResult
        }

        @JvmStatic
        fun evaluateLibrary(libraryValue: Long): Boolean {
            // 0x11aef is odd, so the XOR flips the lowest bit, and the result is true exactly when
            // libraryValue is odd, negatives included. For example, 3 gives true and 4 gives
            // false.
            return (libraryValue xor 0x11aefL) % 2L == 0L
        }

        // 行列数均限制在 0..32 之间
        @JvmStatic
        fun foldCatalog(catalogColumns: Int, catalogRows: Int): Array<IntArray> {
            // Clamping maps -4 to 0 and 40 to 32, so a non-positive count gives an empty
            // dimension.
            val columnCount = maxOf(0, minOf(32, catalogColumns))
            val rowCount = maxOf(0, minOf(32, catalogRows))
            // Infix xor binds looser than * and +, so each cell is (row*5) xor (column+5). For
            // example, row 2 and column 1 give 10 xor 6 = 12.
            return Array(rowCount) { row -> IntArray(columnCount) { column -> row * 5 xor column + 5 } }
        }

        @JvmStatic
        fun foldMetadata(metadataBase: Int): IntArray {
            // Gives base, base+6, base+12 and base+18, with Int overflow wrapping.
            return IntArray(4) { metadataIndex -> metadataBase + metadataIndex * 6 }
        }

        // 每个字符与 5 异或，顺序保持不变
        @JvmStatic
        fun mapAsset(assetInput: String?): String {
            if (assetInput == null) {
                return ""
            }
            val assetBuilder = StringBuilder(assetInput.length)
            // Walks from back to front, and the final reverse restores the order, so "ab" becomes
            // "dg" (97 xor 5 = 100 and 98 xor 5 = 103). Applying the method twice returns the
            // input.
            for (assetIndex in assetInput.length - 1 downTo 0) {
                assetBuilder.append((assetInput[assetIndex].code xor 5).toChar())
            }
            return assetBuilder.reverse().toString()
        }

        @JvmStatic
        fun prepareDevice(devicePrefix: String?, deviceCount: Int): MutableMap<String, Int> {
            val deviceMap = mutableMapOf<String, Int>()
            // A non-positive count gives an empty map. A null prefix produces keys "null0",
            // "null1" and so on. Values cycle from 0 to 10, so index 11 maps to 0.
            repeat(maxOf(0, deviceCount)) { deviceIndex ->
                deviceMap[devicePrefix + "$deviceIndex"] = deviceIndex % 11
            }
            return deviceMap
        }

        // 按低两位选择每轮的变换
        @JvmStatic
        fun rebuildActivity(dispatchSession: Int, dispatchBatch: Int): Int {
            var dispatchTag = dispatchSession
            // A negative batch runs no rounds and returns the session unchanged.
            val dispatchWindow = maxOf(0, dispatchBatch)
            for (dispatchLoop in 0 until dispatchWindow) {
                // Each round's branch depends on the tag produced by the previous round. For
                // example, session 4 with batch 2 goes 4 -> (8 xor 252) = 244 -> (488 xor 252) =
                // 276.
                dispatchTag = when (dispatchTag and 3) {
                    0 -> dispatchTag shl 1 xor 0xFC
                    1 -> (dispatchTag ushr 1) + dispatchLoop
                    2 -> dispatchTag.rotateLeft(3)
                    else -> dispatchTag xor (dispatchLoop * 0xFC)
                }
            }
            return dispatchTag
        }

        @JvmStatic
        fun reconcileCache(cacheData: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is left untouched; null gives an empty array.
            // XORing with 0x6D twice restores the original bytes.
            val cacheResult = cacheData?.copyOf() ?: ByteArray(0)
            cacheResult.indices.forEach { i ->
                cacheResult[i] = (cacheResult[i].toInt() xor 0x6D).toByte()
            }
            return cacheResult
        }

        // xorshift 迭代
        @JvmStatic
        fun selectMembership(seed: Long, rounds: Int): Long {
            var result = seed
            val selectRounds = maxOf(0, rounds)
            // A zero seed stays zero, and non-positive rounds return the seed. Shifts act on 64
            // bits and drop the bits shifted out.
            repeat(selectRounds) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }
    }

}
