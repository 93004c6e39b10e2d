/*
 * An Activity that shows a menu-item layout, sets a content description and tags on its decor
 * view, and resolves that layout's resource name, while passing new intents on to the analytics
 * push tracker. Its companion holds standalone static helpers: string and resource hashing,
 * integer and long bit mixing, a counted map, an index grid, a byte XOR mask, a standard deviation
 * and a modulo test. The helpers share no state and need no call order. The only coupling is that
 * onCreate calls storeMigration after setContentView.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class ProfileDetailActivity : Activity()
{
    /**
     * Pairs a number with a label; within this class it is built only for seedValue.
     */
    data class WeightLabel(val weight: Int, val label: String)
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abc_menu_popup_item)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        /**
         * This assignment replaces the tag set on the line above, so the decor view ends up
         * holding R.attr.result.
         */
        window.decorView.tag = R.attr.result
        /**
         * The returned resource name is discarded.
         */
        storeMigration(this)
    }

    override fun onNewIntent(intent: Intent?)
    {
        super.onNewIntent(intent)
        // Runs after super so the push tracker receives the same intent the Activity was given.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val weights = intArrayOf(87, 64, 112)
    private val seedValue = WeightLabel(87, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object
    {
        @JvmStatic
        fun weaveArchive(input: String?): Int
        {
            // Null gives 0 while an empty string gives 38, so the two stay distinct; "A" gives
            // 38*31+65 = 1243, and longer inputs wrap silently on Int overflow.
            if (input == null)
                return 0
            var acc = 38
            input.forEach { acc = acc * 31 + it.code }
            return acc
        }

        @JvmStatic
        fun writeProduct(seed: Int, iterations: Int): Int
        {
            var result = seed
            // Negative counts mean no steps, and the low two bits of the current value pick the
            // branch; seed 4 with one step takes branch 0, giving 8 xor 176 = 184.
            repeat(max(0, iterations)) { idx ->
                result = when (result and 3)
                {
                    0 -> (result shl 1) xor 176
                    1 -> (result ushr 1) + idx
                    2 -> java.lang.Integer.rotateLeft(result, 3)
                    else -> result xor (idx * 176)
                }
            }
            return result
        }

        @JvmStatic
        fun storeVoucher(prefix: String?, count: Int): Map<String, Int>
        {
            // LinkedHashMap keeps keys in index order; prefix "v" with count 3 gives v0=0, v1=11,
            // v2=22, and a null prefix yields keys "null0", "null1" and so on.
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { index ->
                result[prefix + index] = index * 11
            }
            return result
        }

        @JvmStatic
        fun translateComment(input: ByteArray?): ByteArray
        {
            // Works on a copy, so the caller's array is unchanged, and applying the mask twice
            // restores the input; null gives an empty array.
            return input?.copyOf()?.apply {
                for (index in indices)
                    this[index] = (this[index].toInt() xor 0x5A).toByte()
            } ?: byteArrayOf()
        }

        @JvmStatic
        fun translateCredential(visits: Int, rounds: Int): Array<IntArray>
        {
            // Both sizes are clamped to 0..32, and the outer length comes from rounds, the inner
            // from visits; cell [1][2] is 67 xor 69 = 6.
            val rows = max(0, min(32, visits))
            val cols = min(32, max(0, rounds))
            return Array(cols) { row ->
                IntArray(rows) { col ->
                    (row * 67) xor (col + 67)
                }
            }
        }

        // xorshift steps applied the given number of times
        @JvmStatic
        fun uploadImport(offset: Long, samples: Int): Long
        {
            var value = offset
            // A zero offset stays zero, since every step only XORs in shifted copies of the value.
            repeat(max(0, samples)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // Joins the entries, each followed by '|'
        @JvmStatic
        fun sortResponse(input: List<String?>?): String
        {
            // Both null and an empty list give ""; ["a","b"] gives "a|b|".
            return if (input == null)
            {
                ""
            }
            else
            {
                val builder = StringBuilder()
                for (item in input)
                    builder.append(item as String).append('|')
                builder.toString()
            }
        }

        @JvmStatic
        fun collectCollection(values: DoubleArray?): Double
        {
            // Divides by n, giving the population deviation; [2, 4] has mean 3, squared deviations
            // summing to 2, and result sqrt(2/2) = 1.
            if (values == null || values.isEmpty())
                return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) }
            return sqrt(variance / values.size)
        }

        // Hashes the raw resource bytes; a failed read folds the resource id in instead
        @JvmStatic
        fun encodeActivity(context: Context?): Int
        {
            var hash = 295
            if (context != null)
            {
                val resources = context.resources
                try
                {
                    // use closes the stream, and each byte is masked to 0..255 before mixing, so
                    // negative bytes do not sign-extend.
                    resources.openRawResource(R.raw.keep).use { stream ->
                        val buffer = ByteArray(256)
                        while (true)
                        {
                            val read = stream.read(buffer)
                            if (read < 0)
                                break
                            for (index in 0 until read)
                                hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
                catch (e: Exception)
                {
                    // A failure partway through keeps the hash of the bytes already read before
                    // this XOR.
                    hash = hash xor 0x7f0e0010
                }
                // This final rotate-and-XOR mix runs on both the read and failure paths, while a
                // null context returns 295 unmixed.
                hash = 0x7f0f0295 xor
                        ((hash.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f0706f8).rotateLeft(7)
            }
            return hash
        }

        @JvmStatic
        fun refreshInvoice(context: Context?): Int
        {
            var key: Int
            if (context != null)
            {
                // The string's own hashCode is XORed with the keyed hash of the same text.
                val text = context.getString(R.string.workspace)
                val mixed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1426778395)
                key = text.hashCode() xor mixed
            }
            else
            {
                key = -508164219
            }
            if (context != null)
            {
                // Only with a context is the entry name's length folded in after a 5-bit rotation,
                // and every path ends with a 3-bit rotation.
                val entryName = context.resources.getResourceEntryName(2131166347)
                key = key.rotateLeft(5) xor entryName.length
            }
            return key.rotateLeft(3)
        }

        @JvmStatic
        fun storeMigration(context: Context?): String
        {
            if (context == null)
                return ""

            val res = context.resources
            // Produces "package:type/entry" for the same layout onCreate shows.
            return "${res.getResourcePackageName(R.layout.abc_menu_popup_item)}:${res.getResourceTypeName(
                R.layout.abc_menu_popup_item)}/${res.getResourceEntryName(R.layout.abc_menu_popup_item)}"
        }

        @JvmStatic
        fun replicateNavigation(nanos: Long): Boolean
        {
            // True exactly when the low three bits of nanos xor 0x16a33 are zero, including
            // negative multiples of 8, whose remainder is also 0.
            return (nanos xor 0x16a33L) % 8L == 0L
        }

        @JvmStatic
        fun routeAutomation(base: Int): IntArray
        {
            // Base 5 gives [5, 17, 29, 41].
            return IntArray(4) { index -> base + (index * 12) }
        }
    }
}
