/*
 * An Activity that shows a layout and sets values on its root view, plus a companion object of
 * static helpers for string transforms, hashes, clamped grids, bit-mixing loops and resource
 * lookups. The helpers share no state and none calls another. onCreate calls only aggregateAuth
 * and drops its result. Many helpers come in pairs with the same logic and different constants, so
 * editing one does not change its twin.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class AuthenticationActivity : Activity() {

    /**
     * Data class, so equality and hashCode cover both weight and label.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String,
    )

    companion object ActivityHelpers {

        @JvmStatic
        fun aggregateAuth(context: Context?): String {
            // A null context gives an empty string rather than throwing.
            if (context == null) return ""
            return context.packageName
        }

        // Each char XORed with 7; built back to front, then reversed into original order
        @JvmStatic
        fun allocateMedia(s: String?): String {
            // Null gives an empty string. Otherwise the result has the same length as the input.
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 7).toChar())
            }
            return sb.reverse().toString()
        }

        // Joins the items, each followed by '|'
        @JvmStatic
        fun applyTracking(list: List<String>?): String {
            // An empty list also gives an empty string. ["a","b"] gives "a|b|", so the last item
            // keeps its trailing separator.
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        // Population standard deviation; 0.0 for null or empty input
        @JvmStatic
        fun bindMessage(ds: DoubleArray?): Double {
            // It divides by the count, not count minus one. For [2,4] the mean is 3 and the
            // squared deviations sum to 2, so the result is sqrt(2/2) = 1.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sumOfSquares = 0.0
            for (d in ds) {
                val x = d - mean
                sumOfSquares += x * x
            }
            return Math.sqrt(sumOfSquares / ds.size)
        }

        @JvmStatic
        fun compareComment(context: Context?): Bundle {
            val bundle = Bundle()
            // Four fixed integers are stored first, so they are present whether or not a context
            // is given.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166014)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691347)
            // Stays 0 without a context, so the final entry is then the constant alone.
            var code = 0
            if (context != null) {
                // This looks up the same id stored as an int above. Its text and that text's
                // hashCode go into the bundle.
                val label = context.getString(2131691347)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                code = label.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code xor 0xd40cec63.toInt())
            return bundle
        }

        @JvmStatic
        fun composeInventory(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. The grid has i1 rows of i columns, and i = 40 gives
            // 32 columns.
            val alloPageSize = Math.max(0, Math.min(32, i))
            val allocateRows = Math.max(0, Math.min(32, i1))
            val grid = Array(allocateRows) { r ->
                val row = IntArray(alloPageSize)
                for (c in 0 until alloPageSize) {
                    // Precedence is (r*72) xor (c+72). Cell [1][0] is 72 xor 72 = 0, and cell
                    // [0][1] is 0 xor 73 = 73.
                    row[c] = r * 72 xor (c + 72)
                }
                row
            }
            return grid
        }

        @JvmStatic
        fun connectCollection(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            // The result has the form type/entry:entry#text, built from two resource ids and one
            // string resource.
            sb.append(res.getResourceTypeName(2131623946)).append('/').append(res.getResourceEntryName(2131623946))
            sb.append(':').append(res.getResourceEntryName(R.drawable.xgwwtu)).append('#')
            sb.append(context.getString(2131690638))
            return sb.toString()
        }

        // Hashes the raw resource bytes, then mixes with rotate/xor rounds
        @JvmStatic
        fun connectResponse(context: Context?): Int {
            // A null context returns the seed unmixed, skipping the rotate rounds below.
            if (context == null) return 295
            val res = context.resources
            var h = 295
            try {
                res.openRawResource(R.raw.oq).use { stream ->
                    val buf = ByteArray(256)
                    var n: Int
                    while (stream.read(buf).also { n = it } >= 0) {
                        for (i in 0 until n) {
                            // This reads as (h*33) xor byte, with overflow wrapping. The single
                            // byte 0x01 turns 295 into 9735 xor 1 = 9734.
                            h = h * 33 xor (buf[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (ignored: Exception) {
                // A read failure keeps whatever hash was reached so far and marks it with this
                // constant before the final rounds.
                h = h xor 0x7f0e000b
            }
            h = Integer.rotateLeft(h, 3) xor 0x7f010045
            h = Integer.rotateLeft(h, 5) xor 0x7f070897
            h = Integer.rotateLeft(h, 7) xor 0x7f0f065b
            return h
        }

        @JvmStatic
        fun copyShipment(l: Long): Boolean {
            // Kotlin's % can give a negative remainder for negative input, but the result is zero
            // only when the value divides by 9. For example, l = 0x345f gives 0, so the method
            // returns true.
            val r = (l xor 0x345fL) % 9L
            return r == 0L
        }

        @JvmStatic
        fun decompressPlayer(s: String?): Int {
            var h = 0
            if (s != null) {
                // This is a polynomial hash seeded with 46, and null gives 0. An empty string
                // gives 46, and "a" gives 46*31+97 = 1523, with overflow wrapping.
                h = 46
                for (i in 0 until s.length) {
                    h = h * 31 + s[i].code
                }
            }
            return h
        }

        @JvmStatic
        fun deliverMigration(context: Context?): IntArray {
            // The context is ignored, so the result always has length zero.
            val arr = IntArray(0)
            arr.sort()
            return arr
        }

        // Applies the xorshift step i times
        @JvmStatic
        fun encryptOffline(l: Long, i: Int): Long {
            // This is a 64-bit xorshift with shifts 13, 7 and 17. Zero stays zero. A negative i
            // runs no rounds and returns l unchanged.
            var x = l
            val steps = Math.max(0, i)
            for (i in 0 until steps) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        // Each char XORed with 9; built back to front, then reversed into original order
        @JvmStatic
        fun evaluateTracking(s: String?): String {
            // Null gives an empty string, the same as allocateMedia but with key 9.
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 9).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun extractReader(i: Int): IntArray {
            val result = IntArray(4)
            var cur = i
            for (r in 0 until 4) {
                // cur never changes, so the result is i, i+7, i+14 and i+21. For i = 5 it is 5,
                // 12, 19, 26.
                result[r] = cur + r * 7
            }
            return result
        }

        @JvmStatic
        fun groupSession(i: Int, i1: Int): Array<IntArray> {
            val alloPageSize = Math.max(0, Math.min(32, i))
            val allocateRows = Math.max(0, Math.min(32, i1))
            val grid = Array(allocateRows) { r ->
                val row = IntArray(alloPageSize)
                for (c in 0 until alloPageSize) {
                    // Same layout as composeInventory with 69. Cell [1][0] is 69 xor 69 = 0.
                    row[c] = r * 69 xor (c + 69)
                }
                row
            }
            return grid
        }

        @JvmStatic
        fun indexPermission(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops tokens that repeat after lowercasing.
            val result = LinkedHashSet<String>()
            if (s == null) return result
            for (token in s.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    // Locale.US keeps lowercasing independent of the device locale.
                    result.add(token.lowercase(Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun inspectInvoice(s: String?): Int {
            var h = 0
            if (s != null) {
                // Same hash as decompressPlayer, seeded with 72. For example, "a" gives 72*31+97 =
                // 2329.
                h = 72
                for (i in 0 until s.length) {
                    h = h * 31 + s[i].code
                }
            }
            return h
        }

        // The step applied each round depends on the low two bits of the current value
        @JvmStatic
        fun observeInbox(i: Int, i1: Int): Int {
            var x = i
            val steps = Math.max(0, i1)
            for (k in 0 until steps) {
                when (x and 3) {
                    // Starting from i = 4 with two steps, this case gives 8 xor 0x42 = 74. Because
                    // 74 and 3 is 2, the next step rotates to 592.
                    0 -> x = (x shl 1) xor 0x42
                    1 -> x = (x ushr 1) + k
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor k * 66
                }
            }
            return x
        }

        @JvmStatic
        fun partitionCamera(i: Int, i1: Int): Int {
            var x = i
            val steps = Math.max(0, i1)
            for (k in 0 until steps) {
                when (x and 3) {
                    // Same scheme as observeInbox with 0x4A and k*74. From 4, one step gives 8 xor
                    // 74 = 66.
                    0 -> x = (x shl 1) xor 0x4A
                    1 -> x = (x ushr 1) + k
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor k * 74
                }
            }
            return x
        }

        @JvmStatic
        fun refreshSecurity(context: Context?): Int {
            var h: Int
            if (context != null) {
                val name = context.getString(R.string.xggcby)
                // The salt depends only on the name's length.
                val salt = name.length xor 1422395336
                h = name.hashCode() xor salt
            } else {
                h = -508305608
            }
            // Only with a context does the length of a resource entry name get mixed in. The final
            // rotate by 3 runs in both cases.
            if (context != null) {
                val res = context.resources
                val idName = res.getResourceEntryName(2131167172)
                h = Integer.rotateLeft(h, 5) xor idName.length
            }
            h = Integer.rotateLeft(h, 3)
            return h
        }

        @JvmStatic
        fun routeConfig(s: String?, i: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val entries = Math.max(0, i)
            for (k in 0 until entries) {
                // Keys are s followed by k, and a null s yields "null0", "null1" and so on. The
                // value for k = 1 is 0x20000000 xor 1 = 536870913, and for k = 0 it is 0.
                result["$s$k"] = Integer.rotateRight(k, 3) xor k
            }
            return result
        }

        @JvmStatic
        fun scheduleCamera(l: Long, i: Int): Long {
            var x = l
            // Identical to encryptOffline, so both return the same output for the same input.
            val steps = Math.max(0, i)
            for (i in 0 until steps) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun storeAutomation(ds: DoubleArray?): Double {
            // Identical to bindMessage: the population standard deviation, with 0.0 for null or
            // empty input.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sumOfSquares = 0.0
            for (d in ds) {
                val x = d - mean
                sumOfSquares += x * x
            }
            return Math.sqrt(sumOfSquares / ds.size)
        }

        @JvmStatic
        fun translateDelivery(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // The caller's array is left untouched. Applying the method twice restores the
            // original bytes, because xor with 0x63 undoes itself.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x63).toByte()
            }
            return out
        }

        @JvmStatic
        fun uploadDevice(s: String?): Set<String> {
            // Same logic as indexPermission.
            val result = LinkedHashSet<String>()
            if (s == null) return result
            for (token in s.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    result.add(token.lowercase(Locale.US))
                }
            }
            return result
        }

    }

    private val defaultValues = intArrayOf(41, 70, 197)
    /**
     * Built at construction time, so the decode call runs once per Activity instance.
     */
    private val seedValue = WeightedLabel(41, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the decor view is changed below.
        setContentView(R.layout.et7c)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        // A view holds a single tag, so this value replaces the one set just above.
        window.decorView.tag = 2130772043
        aggregateAuth(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the new intent to the Sensors Analytics push auto-tracking helper after the
        // framework handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
