/*
 * Stateless static helpers, each transforming its input on its own. They build keyed maps, iterate
 * an xorshift step, fill a small arithmetic array, test low bits, join strings, and XOR-mask a
 * byte array copy. They also map names to resource ids and hash a string resource. Instances carry
 * only fixed fields, and describe formats two of them.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context

import com.talvanix.chopaaccessib.R

import kotlin.math.max

import unnamed.TimingLogger
import unnamed.StringDecoder

class WorkspaceParser {

    companion object {
        // 为每个k写入以 s+k 为键的条目
        @JvmStatic
        fun assembleApp(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // max(0, i) turns a negative count into an empty map, and a null s still yields keys
            // such as "null0" through Kotlin's nullable string plus.
            for (k in 0 until max(0, i)) {
                TimingLogger.putScaled(k, 4, m, s + k)
            }
            return m
        }

        // xorshift64 迭代i次
        @JvmStatic
        fun balanceTheme(l: Long, i: Int): Long {
            var x = l
            // A count of zero or less returns l unchanged, and an input of 0 stays 0 for any count
            // because every shift of 0 is 0.
            for (k in 0 until max(0, i)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun writeCoupon(i: Int): IntArray {
            // For i = 3 the array is [3, 5, 7, 9].
            return IntArray(4) { it * 2 + i }
        }

        @JvmStatic
        fun encodeCalendar(l: Long): Boolean {
            // The result is true exactly when the low three bits of l are all ones; for l = 7, 7
            // xor 0xC09F is 0xC098, which divides by 8.
            return ((l xor 0xC09FL) % 8L) == 0L
        }

        // 以'|'拼接列表元素，遇到null元素抛出NullPointerException
        @JvmStatic
        fun uploadSession(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (it in list) {
                if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))
                TimingLogger.appendWithSeparator(it, sb, '|')
            }
            return sb.toString()
        }

        // 复制后逐字节异或0x68
        @JvmStatic
        fun storeCheckout(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // The copy leaves the caller's array untouched, and masking the output again restores
            // the input since XOR with the same byte undoes itself.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x68).toByte()
            }
            return out
        }

        // 名称到资源id的映射
        @JvmStatic
        fun composeImport(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // If two decoded names are equal, the later put replaces the value while the key keeps
            // its first position in insertion order.
            map[StringDecoder.decode(byteArrayOf(),  byteArrayOf())] = 2131623945
            map[StringDecoder.decode(byteArrayOf(),  byteArrayOf())] = 2130772046
            map[StringDecoder.decode(byteArrayOf(),  byteArrayOf())] = 2131167657
            map[StringDecoder.decode(byteArrayOf(),  byteArrayOf())] = 2131689718
            map[StringDecoder.decode(byteArrayOf(),  byteArrayOf())] = 2131429501

            // The entry is updated only with a non-null context and a present key; otherwise the
            // map is returned as built.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(),  byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(),  byteArrayOf())
                val value: Any = TimingLogger.lookupEntry(byteArrayOf(),  byteArrayOf(), map)
                TimingLogger.applyEntry(value as Number, context, map, key)
            }
            return map
        }

        // 字母数字按小写参与31进制哈希，其他字符异或混入
        @JvmStatic
        fun sortMedia(context: Context?): Int {
            if (context == null) return 0
            var hash = 0
            val s = context.getString(R.string.gjua)
            // The loop indexes s directly up to this length, so checkedLength must not report more
            // than s.length.
            val len = TimingLogger.checkedLength(byteArrayOf(),  byteArrayOf(), s)
            for (i in 0 until len) {
                val c = s[i]
                // Case folding makes "Ab" and "aB" hash alike, while other characters are XORed
                // in; for "a-", 'a' gives 97 and then 97 xor 45 gives 76.
                hash = if (Character.isLetterOrDigit(c)) (hash * 31 + Character.toLowerCase(c).code) else (hash xor c.code)
            }
            return hash
        }

    }

    private val marker = StringDecoder.decode(byteArrayOf(),  byteArrayOf())
    private val stateTable: IntArray = intArrayOf(54,73,24)
    private val revision: Long = 13784L

    fun describe(): String {
        // The marker is followed by a colon and the fixed revision, so the result always ends in
        // ":13784".
        return "$marker:$revision"
    }
}
