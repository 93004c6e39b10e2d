/*
 * Provides static helpers that derive int arrays, hashes, maps, byte copies and a resource-name
 * string from their arguments or a Context, and an instance that only reports a marker and a
 * revision. The companion functions use no instance, so they need no ContactMediator object and
 * need no call order. describe depends only on values fixed when the object is built.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.content.res.Resources
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContactMediator {

    companion object {
        /**
         * Returns value, value+6, value+12 and value+18.
         */
        @JvmStatic
        fun serializeLink(value: Int): IntArray {
            val values = IntArray(4)
            repeat(4) { index ->
                values[index] = index * 6 + value
            }
            return values
        }

        /**
         * Duration and start offset are combined into a Long, an interpolator hash is xored in
         * when one is set, and the high half is folded into the low half before truncating;
         * duration 300, offset 0 and no interpolator give 9300.
         */
        @JvmStatic
        fun allocateFilter(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val animation = AnimationUtils.loadAnimation(context, 2130772037)
            var hash = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return (hash xor (hash ushr 32)).toInt()
        }

        /**
         * Uses the same 13/7/17 xorshift rounds as ContactActivity.groupLink, so the two return
         * equal results for equal inputs.
         */
        @JvmStatic
        fun writeFile(seed: Long, count: Int): Long {
            var value = seed
            repeat(maxOf(0, count)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Xors each byte of a copy with 0x02; null gives an empty array, and applying it twice
         * restores the input.
         */
        @JvmStatic
        fun transformInvoice(source: ByteArray?): ByteArray {
            val result = source?.copyOf() ?: return ByteArray(0)
            repeat(result.size) { index ->
                result[index] = (result[index].toInt() xor 0x02).toByte()
            }
            return result
        }

        /**
         * Works like ContactActivity.inspectArchive, but passes 16 to putIndexed.
         */
        @JvmStatic
        fun replicateCalendar(tag: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                TimingLogger.putIndexed(index, 16, result, tag + index)
            }
            return result
        }

        /**
         * Passes the package, type and entry names of one layout id, with ':' and '/' as
         * separators, to TimingLogger.joinResourceName.
         */
        @JvmStatic
        fun estimateRequest(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources: Resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(R.layout.xggc_5),
                ':',
                resources.getResourceTypeName(R.layout.xggc_5),
                '/',
                resources.getResourceEntryName(R.layout.xggc_5)
            )
        }

        /**
         * True when factorId xor 0x14479 is an exact multiple of 9.
         */
        @JvmStatic
        fun partitionBilling(factorId: Long): Boolean {
            return (factorId xor 0x14479L) % 9L == 0L
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 40402L
    private val seedValues = intArrayOf(88, 189, 174)

    /**
     * Joins the marker and the revision with a colon, so the text ends in ":40402".
     */
    fun describe(): String {
        return "$marker:$revision"
    }
}
