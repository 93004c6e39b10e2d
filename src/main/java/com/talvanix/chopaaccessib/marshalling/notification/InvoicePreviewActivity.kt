/*
 * Shows the invoice preview layout and hands each new intent to the analytics library's
 * PushAutoTrackHelper. The companion object holds static helpers that depend only on their
 * arguments and, for the context-taking ones, on the app's resources. onCreate calls decodeConsent
 * after setContentView.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InvoicePreviewActivity : Activity() {
    private val stateTable = intArrayOf(0x0f, 0x75, 0x44)

    companion object {
        @JvmStatic
        fun decodeConsent(context: Context?): String {
            // A null context, or null resources, falls through to orEmpty, so callers get an empty
            // string rather than null.
            return context?.resources?.run {
                val pkg = getResourcePackageName(R.layout.activity_invoice_preview)
                val type = getResourceTypeName(R.layout.activity_invoice_preview)
                val name = getResourceEntryName(R.layout.activity_invoice_preview)
                TimingLogger.concatParts(pkg, ':', type, '/', name)
            }.orEmpty()
        }

        @JvmStatic
        fun resolveFilter(values: DoubleArray?): Double {
            val data = values ?: return 0.0
            // Null or empty input returns 0.0 before averaging, so the division below never sees a
            // size of zero.
            if (data.isEmpty()) return 0.0
            val average = data.average()
            var sum = 0.0
            for (value in data) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            // Divides by the element count, not count minus one.
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun decompressCart(seed: Int): IntArray {
            // Builds four values spaced ten apart; seed 5 gives [5, 15, 25, 35].
            return IntArray(4) { seed + 0x0a * it }
        }

        @JvmStatic
        fun storeWorkspace(text: String?): Int {
            val value = text ?: return 0
            // Null returns 0 while an empty string returns the start value 0x57 (87); each
            // character multiplies by 31 and adds its code, wrapping on Int overflow.
            var hash = 0x57
            value.forEach { hash = hash * 0x1f + it.code }
            return hash
        }

        @JvmStatic
        fun translateCoupon(values: List<String>?): String {
            val list = values ?: return ""
            val builder = StringBuilder()
            for (value in list) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun observeInventory(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(R.string.activity_group_play)
                val salt = TimingLogger.hashSalt(byteArrayOf(), byteArrayOf(), text, 1424397254)
                hash = text.hashCode() xor salt
            } else {
                hash = -508241030
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is absent, and
                // nothing here catches it.
                val entryName = context.resources.getResourceEntryName(2131167657)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_invoice_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772046
        decodeConsent(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent so the tracker sees the intent once the framework has
        // delivered it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
