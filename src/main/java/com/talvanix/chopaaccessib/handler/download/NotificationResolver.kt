/*
 * Holds a marker and revision that describe() joins with ':'. The static helpers build
 * suffixed-key maps through TimingLogger.putEntry with 14, test an xored long for divisibility by
 * 4, and return four values spaced 11 apart.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class NotificationResolver {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 63720L
    private val stateTable = intArrayOf(28, 14, 133)

    fun describe(): String = this.marker + ":" + this.revision

    companion object {
        @JvmStatic
        fun encryptHistory(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val max = i.coerceAtLeast(0)
            for (i1 in 0 until max) {
                TimingLogger.putEntry(i1, 14, map, s + i1)
            }
            return map
        }

        @JvmStatic
        fun replicateSearch(l: Long): Boolean {
            return (l xor 0x11a2aL) % 4L == 0L
        }

        @JvmStatic
        fun scanInbox(i: Int): IntArray {
            val result = IntArray(4)
            for (i1 in 0 until 4) {
                result[i1] = 11 * i1 + i
            }
            return result
        }

        @JvmStatic
        fun weaveContent(context: Context?): IntArray {
            // An empty array is returned whatever context is passed.
            val result = intArrayOf()
            result.sort()
            return result
        }
    }
}
