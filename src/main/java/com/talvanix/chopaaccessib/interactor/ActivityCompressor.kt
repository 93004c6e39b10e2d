package com.talvanix.chopaaccessib.interactor

import android.content.Context
import java.util.LinkedHashMap
import unnamed.InlineHelper
import unnamed.StringDecoder

/**
 * Instances keep fixed values set once in init and expose only describe(); the companion functions
 * use no instance state and none of them call one another.
 */
class ActivityCompressor {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long
    private val seedValues: IntArray

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue: SeedHolder

    init {
        // 0x0000C369 is 50025 in decimal, which is the number describe() prints after the colon.
        revision = 0x0000C369L
        // The products evaluate to 54, 182 and 202.
        seedValues = intArrayOf(9 * 6, 11 * 16 + 6, 4 * 51 - 2)
        seedValue = SeedHolder(6 * 9, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The Long is appended in decimal, so the result is marker followed by ":50025".
     */
    fun describe(): String = marker + ":" + revision

    companion object {

        @JvmStatic
        fun serializeFilter(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            var i = 0
            while (i < list.size) {
                val str = list[i] as String
                InlineHelper.appendWithSeparator(str, builder, '|')
                i++
            }
            return builder.toString()
        }

        @JvmStatic
        fun readCalendar(i: Int): IntArray {
            val iArr = IntArray(4)
            for (i2 in 0..3) {
                iArr[i2] = i + (i2 * 9)
            }
            return iArr
        }

        @JvmStatic
        fun dispatchAddress(context: Context?): Map<String?, Int?> {
            val linkedHashMap = LinkedHashMap<String?, Int?>()
            linkedHashMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            linkedHashMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            linkedHashMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166138)
            linkedHashMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690603)
            linkedHashMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131428867)
            if (context != null && linkedHashMap.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = InlineHelper.lookupValue(byteArrayOf(), byteArrayOf(), linkedHashMap)
                InlineHelper.putResolvedValue(value as Number, context, linkedHashMap, key)
            }
            return linkedHashMap
        }

        @JvmStatic
        fun estimateUser(s: String?, i: Int): Map<String?, Int?> {
            val linkedHashMap = LinkedHashMap<String?, Int?>()
            // Clamping to zero makes a negative count return an empty map.
            val max = Math.max(0, i)
            var i2 = 0
            while (i2 < max) {
                // A null s becomes "null" here, so s = null with i = 2 gives keys "null0" and
                // "null1".
                val str = s + i2
                InlineHelper.putIndexedValue(i2, 18, linkedHashMap, str)
                i2++
            }
            return linkedHashMap
        }

        // XOR-masks a copy of the input with 0x59
        @JvmStatic
        fun mergeBackup(bArr: ByteArray?): ByteArray {
            if (bArr == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array unchanged. Applying the mask twice restores a
            // byte: 0x41 becomes 0x18, then 0x41 again.
            val bArr2 = bArr.copyOf()
            val length = bArr2.size
            var i = 0
            while (i < length) {
                bArr2[i] = (bArr2[i].toInt() xor 89).toByte()
                i++
            }
            return bArr2
        }

        @JvmStatic
        fun filterTheme(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val string = context.getString(2131691047)
            val length = InlineHelper.lengthOf(byteArrayOf(), byteArrayOf(), string)
            var i = 0
            var i2 = 0
            while (i < length) {
                val charAt = string.get(i)
                // Letters and digits are lowercased and folded in with a multiplier of 31, while
                // other characters are XORed in. For "A-", 'a' gives 97, then 97 xor 45 gives 76.
                i2 = if (Character.isLetterOrDigit(charAt)) {
                    (i2 * 31) + Character.toLowerCase(charAt).code
                } else {
                    i2 xor charAt.code
                }
                i++
            }
            return i2
        }

        @JvmStatic
        fun scheduleWorkspace(j: Long): Boolean = ((j xor 74768) % 2) == 0L
    }
}
