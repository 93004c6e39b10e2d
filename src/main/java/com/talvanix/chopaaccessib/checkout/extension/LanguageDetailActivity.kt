/*
 * Activity that inflates its layout, sets a content description and tag on the window's root view,
 * and passes new intents to the push tracking helper. Its companion holds standalone utilities
 * that no instance state feeds: a "package:type/entry" formatter for the same layout, a xorshift
 * mixer over a Long, a modulo-6 test and a byte-wise XOR over an array copy.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder

class LanguageDetailActivity : Activity() {
    private val seedValues = intArrayOf(56, 48, 177)

    class LanguageDetailCursor(state: Long)

    private val cursor = LanguageDetailCursor(31639L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catmoji_manager)
            window.decorView.also {
                it.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it.tag = 2131623950
                // A view keeps one plain tag, so this assignment replaces the one set just above.
                it.tag = 2130772040
            }
        groupSearch(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to the tracking helper once the framework call has run.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun groupSearch(context: Context?): String {
            if (context == null) return ""
            val activityDescriptor = context.resources.run { getResourcePackageName(R.layout.activity_catmoji_manager) + ':' + getResourceTypeName(R.layout.activity_catmoji_manager) + '/' + getResourceEntryName(R.layout.activity_catmoji_manager) }
            return activityDescriptor
        }

        @JvmStatic
        fun parseCheckout(value: Long, repeats: Int): Long {
            var state = value
            val extractCookiesFrom = Math.max(0, repeats).toLong()
            for (even in 0 until extractCookiesFrom) {
                // xorshift step
                val shifted = state xor (state shl 13)
                val mixed = shifted xor (shifted ushr 7)
                state = mixed xor (mixed shl 17)
            }
            return state
        }

        @JvmStatic
        fun filterMigration(value: Long): Boolean = (value xor 0x1316dL) % 6L == 0L

        @JvmStatic
        fun saveFilter(text: ByteArray?): ByteArray {
            return if (text == null) ByteArray(0) else text.copyOf(text.size).also {
                encoded -> encoded.indices.forEach { index ->
                    encoded[index] = (encoded[index].toInt() xor 0x65).toByte()
                }
            }
        }
    }

}
