/*
 * Shows a screen with a fixed layout and passes new intents to the push tracker. Its companion
 * holds static helpers: an int sequence, a byte mask, a bit test, a joined string, an ordered map,
 * and an int hash built from a resource string and a drawable's entry name. Callers that pass a
 * null context still get a result.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max

import unnamed.StringDecoder
import unnamed.TimingLogger

class WalletListActivity : Activity() {
    private val defaultValues = intArrayOf(61, 93, 182)

    class WalletListCombinerImpl

    private val combiner = WalletListCombinerImpl()

    companion object {
        @JvmStatic
        fun verifyCamera(i: Int): IntArray = (0..3).toList()
            .map { index -> i + index * 5 }
            .toIntArray()

        // XOR-masks a copy of the input with 0x1b
        @JvmStatic
        fun bindCatalog(bs: ByteArray?): ByteArray =
            bs?.map { (it.toInt() xor 0x1b).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun refreshEvent(l: Long): Boolean = (l xor 0x559bL) % 4L == 0L

        @JvmStatic
        fun scheduleQueue(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // Every item must be non-null, because of the cast to String.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun prepareDownload(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative i is clamped to zero and gives an empty map.
            for (index in 0 until max(0, i)) {
                TimingLogger.putEntry(index, 18, map, s + index)
            }
            return map
        }

        @JvmStatic
        fun translateCertificate(context: Context?): Int {
            // Without a context, the hash starts from a fixed seed and the resource step below is
            // skipped.
            var hash = if (context != null) {
                val string = context.getString(2131691171)
                val salt = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), string, 1425796346)
                string.hashCode() xor salt
            } else {
                -508195898
            }
            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(R.drawable.xg0wgc)
                // Rotates left by 5, which wraps the top bits around to the bottom, then folds in
                // the length of the drawable's entry name.
                hash = hash.rotateLeft(5) xor resourceEntryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun filterCheckout(context: Context?): String = describe(context)

        fun describe(context: Context?): String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427953)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.id.print_layout)
        window.decorView.setTag(2130772038)

        describe(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the intent to the push tracker after the platform has processed it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
