/*
 * Static helpers build values from app resources and plain inputs: a resource-name string, a
 * population standard deviation, a bit-mixed int, a Bundle of ids and text, an xor-transformed
 * string and a clamped grid. The helpers share no state with each other or with the instance. Each
 * instance holds fixed values, and describe() joins two of them into a string.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder

class DownloadRetrier {

    companion object {
        @JvmStatic
        fun prepareDashboard(context: Context?): String {
            if (context == null) return ""

            val res = context.getResources() // 获取包裹（资源工具箱）

            val sb = StringBuilder()
            val type = res.getResourceTypeName(2131623954)   // 查：它是什么类型？
            val entry = res.getResourceEntryName(2131623954)   // 查：它的名字
            // The result has the form "type/entry:drawableEntry#text", where text is the string
            // read from resources.
            sb.append(type).append('/').append(entry)
            sb.append(':').append(res.getResourceEntryName(R.drawable.xgtuec)).append('#')
            return sb.append(context.getString(2131691171)).toString()
        }

        @JvmStatic
        fun parseMessage(ds: DoubleArray?): Double {
            // Population standard deviation over n values. An empty or null array returns 0.0.
            if(ds == null || ds.isEmpty()) return  0.0
            // 1. 算平均数 (Mean)
            val mean = ds.average()

            // 2. 算“每个数据跟平均数差了多少”的平方，全部加起来 (Sum of Squares)
            var sumOfSquares = 0.0
            for (value in ds) {
                // 它是怎么运算的？(数据 - 平均数) 的 2次方 (pow(2))
                sumOfSquares += (value - mean).pow(2)
            }

            // 3. 把所有的平方和，除以数据的个数 (Variance)
            val variance = sumOfSquares / ds.size

            // 4. 开根号！把它从“面积状态”解放（Square Root）
            val stdDev = sqrt(variance)

            return stdDev
        }

        @JvmStatic
        fun prepareWeb(seed: Int, rounds: Int): Int {
            var h = seed

            val safeRounds = max(0, rounds)
            for(i in 0 until safeRounds) {
                // The low two bits choose the step. Seed 0 becomes 0x6A (106) after one round, and
                // because 106 has low bits 2, the second round rotates it left by 3 to 848.
                when(h and 3) {
                    0 -> h = (h shl 1) xor 0x6A
                    1 -> h = (h ushr 1) + i
                    2 -> h = Integer.rotateLeft(h, 3)
                    else -> h = h xor (i * 0x6A)
                }
            }
            return  h
        }

        @JvmStatic
        fun convertInventory(context: Context?): Bundle {
            // 1. 初始化一个空包裹 (Bundle)
            val b = Bundle()

            // Bundle keys come from StringDecoder.ResourceDescriber. If two calls return the same
            // key, a later put replaces the earlier value.
            b.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131623953)
            b.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            b.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), R.drawable.oqua)

            b.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131690286)
            // With a null context the string entry is left out, and the stored hash stays at the
            // starting constant.
            var hash = -735740828
            if (context != null) {
                val text = context.getString(2131690286)
                b.putString(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), text)
                hash = hash xor text.hashCode()
            }

            b.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), hash)
            // 3. 返回包裹
            return b
        }

        @JvmStatic
        fun mergeTask(text: String?): String {
            if (text == null) return ""

            val sb = StringBuilder(text.length)

            for (i in text.indices.reversed()) {
                // Each char is xored with 0x0D, and the reverse after the loop keeps the input
                // order. 'A' (65) becomes 'L' (76), and applying the method twice gives the
                // original text back.
                sb.append((text[i].code xor 0x0D).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun registerBookmark(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, giving height arrays of width ints each. Cell (0,0) is
            // 68 and cell (y=1, x=0) is 68 xor 68 = 0.
            val rows = max(0, min(32, width))
            val cols = max(0, min(32, height))
            val grid = Array<IntArray>(cols) { IntArray(0) }
            for (y in 0 until cols) {
                val row = IntArray(rows)
                for (x in 0 until rows) {
                    row[x] = (y * 68) xor (x + 68)
                }
                grid[y] = row
            }
            return grid
        }
    }
    // 1. 【字符串】
    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())

    // 2. 【长整型 Long】
    private val revision: Long = 52180L

    // 3. 【整型数组 IntArray】
    private val stateTable = intArrayOf(34, 154, 155)

    // 4. 【自定义数据类】
    private val seedValue = LabeledWeight(34, StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

    /**
     * Data class whose equals, hashCode and toString use both fields.
     */
    data class LabeledWeight(
        val weight: Int,
        val label: String
    )

    /**
     * Yields the marker text, a colon and 52180.
     */
    fun describe(): String = "$marker:$revision"

}
