/*
 * Shows a screen that loads its layout, sets a description and tag on the window's decor view, and
 * passes new intents to the push tracking helper. Its companion holds separate static helpers: an
 * XOR byte mask, a lowercased token set and a shift-XOR scrambler. None of these helpers touches
 * activity state.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder

class SubscriptionDetailActivity : Activity() {

    private val weights = intArrayOf(0x40, 0x13, 0xE5)

    companion object {

        @JvmStatic
        fun collectToken(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val copy = bs.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x38).toByte()
            }
            return copy
        }

        @JvmStatic
        fun encodeBookmark(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out
            val parts = s.split(*charArrayOf())
            for (t in parts) {
                if (t.isEmpty()) continue
                val key = t.lowercase(Locale.US)
                out.add(key)
            }
            return out
        }

        @JvmStatic
        fun normalizeShipment(seed: Long, rounds: Int): Long {
            var x = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun encryptSearch(context: Context): String = context.packageName
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aerq)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.id.cjy
        window.decorView.tag = R.anim.bd6
        encryptSearch(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent and passes the same possibly-null intent to the tracking
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface ActivityCombiner

    private val combiner: ActivityCombiner = ActivityCombinerImpl()

    class ActivityCombinerImpl : ActivityCombiner
}
