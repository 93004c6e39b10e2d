/*
 * Holds a marker string and revision number that describe joins as "marker:revision". The
 * companion builds an integer matrix of clamped size and formats a layout resource's name.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class ContentDeduplicator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 82304L
    private val weights: IntArray = intArrayOf(91, 138, 43)
    fun describe(): String { return "$marker:$revision" }
    
    companion object {
        @JvmStatic
        fun convertShare(channel: Int, cursor: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, so channel 40 and cursor 2 give two rows of 32 and
            // negative inputs give an empty result.
            val width = max(0, min(32, channel))
            val matrix = arrayOfNulls<IntArray>(max(0, min(32, cursor)))
            for (offset in matrix.indices) {
                val vector = IntArray(width)
                // Row 1, column 0 gives (1*95) xor (0+95) = 0.
                for (index in vector.indices) { vector[index] = (offset * 95) xor (index + 95) }
                matrix[offset] = vector
            }
            return matrix
        }
        @JvmStatic
        fun observeCamera(context: Context?): String {
            // A null context gives an empty string.
            if (context == null) return ""
            val resources = context.resources
            val id = 2131428585
            return resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
        }
    }
}
