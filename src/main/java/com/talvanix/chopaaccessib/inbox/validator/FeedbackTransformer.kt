/*
 * Joins a marker string and a revision number in describe(). The companion has two static checks
 * that ignore instance state. One counts how many of three resource entry names and one string
 * resource pass TimingLogger.countMatches. The other is an xorshift mixer.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedbackTransformer() {
    private val stateTable: IntArray = intArrayOf(50, 163, 171)
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 1066L
    private val combiner: Combiner = FeedbackDefaultCombiner()

    fun describe(): String {
        // Gives "<marker>:1066".
        return "$marker:$revision"
    }
    interface Combiner

    class FeedbackDefaultCombiner : Combiner
    companion object {

        @JvmStatic
        fun filterMigration(marker: Context?): Boolean {
            val wx = marker?.run {
                val entryIds = arrayOf(R.raw.oq, 2130772037, 2131167200)
                entryIds.count { TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), resources.getResourceEntryName(it)) > 0 } +
                    (if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), getString(R.string.aafc_ctrip_package)) > 0) 1 else 0)
            } ?: 0
            // Needs at least two of the four checks to match, and a null context counts as zero.
            return wx >= 2
        }

        @JvmStatic
        fun schedulePreview(txId: Long, len: Int): Long {
            var acc = txId
            // xorshift rounds
            for (i in 0 until max(0, len)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

    }

}
