/*
 * An Activity that sets its layout and decor-view properties on creation and forwards new intents
 * to an analytics helper. Its companion holds independent static helpers that each turn a size,
 * number array, string or Context into a grid, number, string or token set. The helpers share no
 * state with one another or with the Activity's fields.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContactListActivity : Activity() {

    private val seedValues: IntArray = intArrayOf(69, 110, 16)

    class CursorState(state: Long)

    private val cursor: CursorState = CursorState(22025L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428854)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772046
        // Runs after the layout and decor-view settings, with the Activity itself as the Context.
        formatFilter(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the helper sees the intent once the Activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun processInvoice(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array and large
            // input gives at most 32x32.
            val maxW = max(0, min(32, w))
            val maxH = max(0, min(32, h))
            val rows = MutableList(maxH) { row ->
                IntArray(maxW) { col -> (col + 97) xor (row * 97) }
            }
            return rows.toTypedArray()
        }

        @JvmStatic
        fun composeProduct(ds: DoubleArray?): Double {
            // A null or empty array returns 0.0 before the average is taken, so there is no
            // division by zero.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean: Double = ds.average()
            var acc = 0.0
            ds.forEach { d -> acc = TimingLogger.accumulateSquaredDiff(d, mean, acc) }
            // Divides the accumulated value by the element count, not count minus one.
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun evaluateArchive(s: String?): Int {
            if (s == null) return 0
            var h: Int = 32
            // Multiply-by-31 hash starting at 32 that wraps on overflow: "a" gives 32*31+97 =
            // 1089, an empty string gives 32.
            s.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        @JvmStatic
        fun bindUser(context: Context?): Int {
            var h = if (context != null) {
                val text = context.getString(2131690861)
                text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1423946483)
            } else -508255571
            if (context != null) {
                h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(R.drawable.xgtuec).length
            }
            // Rotates h left by 3 bits.
            return ((h shl 3) or (h ushr 29))
        }

        @JvmStatic
        fun formatFilter(context: Context?): String {
            return ResourceNameFormatter.resourceName(context)
        }

        @JvmStatic
        fun storeBilling(i: Int, i1: Int): Int {
            var x = i
            // A zero or negative count returns i unchanged.
            val iterations = max(0, i1)
            for (step in 0 until iterations) {
                when (x and 3) {
                    // The low two bits pick the step: i=4 with one iteration gives (8 xor 95) =
                    // 87.
                    0 -> x = ((x shl 1) xor 95)
                    1 -> x = (x ushr 1) + step
                    2 -> x = ((x shl 3) or (x ushr 29))
                    else -> x = x xor (95 * step)
                }
            }
            return x
        }

        @JvmStatic
        fun createCart(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            // Null input yields an empty set; the LinkedHashSet drops repeated lowercased tokens
            // and keeps first-seen order.
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    result.add(TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun storeHistory(s: String?): String {
            return buildString {
                // Filling the builder back to front and then reversing it keeps the original
                // order, so each character is xor-ed with 3 in place: "a" becomes "b".
                s?.indices?.reversed()?.forEach { i -> append((s[i].code xor 3).toChar()) }
            }.reversed()
        }
    }
}
