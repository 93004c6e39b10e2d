/*
 * An Activity that sets one layout when created, sets an accessibility description and tags on its
 * window's decor view, and then builds that layout's full resource name. New intents go to the
 * analytics SDK's push helper. The companion object holds static helpers for strings, numbers,
 * arrays and resources. Apart from onCreate calling downloadContent, no helper calls another, and
 * they share no state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardsActivity : Activity() {
    private val seedValues = intArrayOf(61,182,238)
    private val combiner: Combiner = object : Combiner {}

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.atm_binding_fab25efa)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        // This second assignment replaces the tag set on the line above, so only this value stays
        // on the decor view.
        window.decorView.tag = 2130772038
        // The returned name is not kept; the call only reads the layout's names from the
        // activity's Resources.
        downloadContent(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the framework has handled the intent, then passes the same intent to the push
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner {
    }

    companion object RewardsResourceHelper {
        @JvmStatic
        fun checkCamera(list: List<String>?): String = buildString {
            // Each item is followed by '|', so ["a","b"] gives "a|b|". A null or empty list gives
            // "".
            list?.forEach { item ->
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(item)
                append('|')
            }
        }

        // Scrambles the seed over count rounds, picking the step from its low two bits.
        @JvmStatic
        fun combineArchive(seed: Int, count: Int): Int {
            var value = seed
            // A negative count counts as zero and returns the seed unchanged. For example, seed 4
            // with count 1 takes branch 0 and gives 8 xor 70 = 78.
            repeat(max(0, count)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 70
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 70)
                }
            }
            return value
        }

        @JvmStatic
        fun convertPermission(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // The loop reads backwards and the result is reversed at the end, so characters keep
            // their input order. Each one is XORed with 6, so "a" (97) becomes "g" (103), and
            // running the method twice gives back the input.
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor 6).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun convertShipment(ds: DoubleArray?): Double {
            // Divides by the element count, which gives the population standard deviation. For
            // [1,3] the mean is 2, the squared deviations add to 2, 2/2 = 1 and the root is 1.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            return sqrt(ds.fold(0.0) { total, value ->
                val delta = value - mean
                total + delta * delta
            } / ds.size)
        }

        @JvmStatic
        fun resolveCamera(context: Context?): Int {
            // With a null context the fixed constant is used and the drawable-name step below is
            // skipped. Only the final rotate by 3 runs then.
            var hash = if (context != null) {
                val text = context.getString(R.string.xgi320)
                text.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), text, 1424039700)
            } else {
                -508252564
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xga118a5b).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun savePlaylist(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid is at most 32x32 and a negative size
            // gives an empty grid. The cell at x=1, y=1 is 16 xor 15 = 31.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 15) xor (y * 15) }
            }
        }

        @JvmStatic
        fun translateQueue(s: String?): Int = s?.fold(93) { total, char -> total * 31 + char.code } ?: 0

        @JvmStatic
        fun downloadContent(context: Context?): String = context?.let { current ->
            current.resources.run {
                "${getResourcePackageName(R.layout.atm_binding_fab25efa)}:${getResourceTypeName(R.layout.atm_binding_fab25efa)}/${getResourceEntryName(R.layout.atm_binding_fab25efa)}"
            }
        }.orEmpty()
    }
}
