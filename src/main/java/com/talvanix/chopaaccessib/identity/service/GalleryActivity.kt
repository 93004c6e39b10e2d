/*
 * An activity that, on creation, inflates its layout, sets a content description and tags on its
 * decor view, and reads the package name; it also forwards later intents to the push auto-track
 * helper. The companion's static helpers keep no shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.CalcHelper
import unnamed.StringDecoder

class GalleryActivity : Activity() {
    private val defaultValues = intArrayOf(17, 48, 185)
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xg9fll)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val rootView = window.decorView
        rootView.tag = 2131623950
        window.decorView.tag = R.anim.xgj2
        readMetadata(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass call, so the helper sees intents delivered to an already
        // running instance.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun dispatchAddress(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid.
            val count = rows.coerceIn(0, 32)
            val width = columns.coerceIn(0, 32)
            // Infix xor binds looser than arithmetic, so each cell is (row*8) xor (column+8); row
            // 1, column 2 gives 8 xor 10 = 2.
            return Array(count) { row ->
                IntArray(width) { column ->
                    row * 8 xor column + 8
                }
            }
        }

        @JvmStatic
        fun formatCertificate(value: Int, rounds: Int): Int {
            var v = value
            // Negative rounds count as zero and return value unchanged; each round branches on the
            // current value's low two bits.
            repeat(rounds.coerceAtLeast(0)) { round ->
                v = when (v and 3) {
                    // Value 4 with one round: 4 and 3 is 0, so 8 xor 0x53 = 0x5B (91).
                    0 -> (v shl 1) xor 0x53
                    1 -> (v ushr 1) + round
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (round * 83)
                }
            }
            return v
        }

        // XORs every character with 0x1f, keeping the original order.
        @JvmStatic
        fun rebuildWeb(s: String?): String {
            // Null gives an empty string instead of throwing.
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                sb.append((s[i].code xor 0x1f).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun scheduleProfile(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also keeps the division below from using a
            // zero size.
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            var v = 0.0
            for (d in ds) {
                v = CalcHelper.accumulateDeviation(d, m, v)
            }
            // Divides the total built by CalcHelper.accumulateDeviation against the mean by the
            // element count, then takes the square root.
            return sqrt(v / ds.size)
        }

        @JvmStatic
        fun storePlaylist(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131689771)
                val mixed = CalcHelper.checksum(byteArrayOf(), byteArrayOf(), text, 1422898962)
                hash = text.hashCode() xor mixed
            } else {
                // Without a context both resource lookups are skipped, so the result is this
                // constant rotated left by 3.
                hash = -508289362
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167693)
                // Mixes in the length of the resource's entry name, so renaming that resource
                // changes the hash.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun archiveMetadata(context: Context?): String = readMetadata(context)

        fun readMetadata(context: Context?): String = context?.packageName ?: ""
    }
}
