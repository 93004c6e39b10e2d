/*
 * Holds a marker string and a revision, and describe() formats them as "marker:revision". The
 * companion's helpers work only from their arguments or the resources of the given Context.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder

class AutomationProjector {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 14_195L
    private val weights = intArrayOf(83, 37, 74)
    private val seedValue = WeightedLabel(83, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
    }

    companion object {
        @JvmStatic
        fun formatSubscription(timestamp: Long): Boolean = (timestamp xor 91_689L) % 3L == 0L

        @JvmStatic
        fun routeAccount(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(R.drawable.xg7c1m, value, true)
            // The value type goes in the upper 32 bits, and data is masked to avoid sign extension
            // into them. The string's hash is XORed in only when a string is present.
            var mask = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFF_FFFFL)
            value.string?.let {
                mask = mask xor it.toString().hashCode().toLong()
            }
            return mask
        }

        @JvmStatic
        fun evaluatePreview(payload: ByteArray?): ByteArray {
            if (payload == null) return byteArrayOf()
            val result = payload.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x25).toByte()
            }
            return result
        }
    }
}
