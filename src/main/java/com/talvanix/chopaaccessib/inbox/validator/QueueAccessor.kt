/*
 * QueueAccessor pairs a marker with a revision number in describe(), and its nested LabeledWeight
 * formats a weight and label as text. The companion object holds static helpers that read no
 * instance state: an XOR byte transform, xorshift mixing, resource-name strings, numbered map
 * keys, a divisibility test and a Bundle of resource IDs with a hash.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.os.Bundle
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class QueueAccessor {
    private val marker = StringDecoder.decrypt(ByteArray(0), ByteArray(0))

    private val revision = 84546L
    private val defaultValues = intArrayOf(67, 132, 101)
    private val seedValue = LabeledWeight(
        67,
        StringDecoder.decrypt(ByteArray(0), ByteArray(0)),
    )

    fun describe(): String {
        return "$marker:$revision"
    }

    /**
     * toString places weight and label between two decoded text pieces and closes with ')'.
     */
    data class LabeledWeight(val weight: Int, val label: String) {
        override fun toString(): String {
            return buildString {
                append(StringDecoder.decrypt(ByteArray(0), ByteArray(0)))
                append(weight)
                append(StringDecoder.decrypt(ByteArray(0), ByteArray(0)))
                append(label)
                append(')')
            }
        }
    }

    companion object {
        /** Returns a copy of the input with every byte XORed with 0x4C. */
        @JvmStatic
        fun aggregateCatalog(bs: ByteArray?): ByteArray {
            // A null input gives an empty array, and copying leaves the caller's array unchanged.
            // Running the result through again restores the input, since XOR with one key undoes
            // itself.
            val data = bs?.copyOf() ?: ByteArray(0)
            for (i in data.indices) {
                // For example, 0x41 xor 0x4C gives 0x0D.
                data[i] = ((data[i].toInt() xor 76) and 255).toByte()
            }
            return data
        }


        /** Applies the given number of xorshift rounds to the input. */
        @JvmStatic
        fun syncShare(input: Long, rounds: Int): Long {
            var seed = input
            // Negative rounds count as zero, so the input comes back unchanged. Left shifts drop
            // any bits past the 64-bit Long.
            repeat(max(0, rounds)) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
            }
            return seed
        }

        @JvmStatic
        fun downloadQueue(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val sb = StringBuilder()
            // The result has the form package/type:entry#text.
            sb.append(resources.getResourcePackageName(R.string.network_timeout_title)).append('/')
            sb.append(resources.getResourceTypeName(R.string.network_timeout_title)).append(':')
            sb.append(resources.getResourceEntryName(2131167731)).append('#')
            sb.append(context.getString(2131691161))
            return sb.toString()
        }

        @JvmStatic
        fun createDevice(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // With s = "a" and i = 3 this gives a0→0, a1→11 and a2→22 in insertion order. A null s
            // makes keys such as "null0".
            for (i2 in 0 until max(0, i)) {
                map[s + i2] = i2 * 11
            }

            return map
        }

        @JvmStatic
        fun transformDevice(l: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative multiples of 5 also give true. For
            // example, l = 0x7404 XORs to 0, which gives true.
            return (l xor 0x7404L) % 5L == 0L
        }

        @JvmStatic
        fun reconcilePermission(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decrypt(ByteArray(0), ByteArray(0)), R.string.notification_email_body)
            bundle.putInt(StringDecoder.decrypt(ByteArray(0), ByteArray(0)), R.plurals.notification_message)
            bundle.putInt(StringDecoder.decrypt(ByteArray(0), ByteArray(0)), R.string.new_username)
            bundle.putInt(StringDecoder.decrypt(ByteArray(0), ByteArray(0)), R.string.user_notifications)
            // Without a context the hash keeps this default. With a context it is derived from the
            // bundle and the user_notifications string.
            var hash = -734402231
            if (context != null) {
                val value = context.getString(R.string.user_notifications)
                hash = 0xd439e949.toInt() xor TimingLogger.putStringHash(ByteArray(0), ByteArray(0), bundle, value)
            }

            // The hash is written last, after the four resource IDs.
            bundle.putInt(StringDecoder.decrypt(ByteArray(0), ByteArray(0)), hash)
            return bundle
        }
    }
}
