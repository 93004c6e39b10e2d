/*
 * An activity that loads its layout, labels and tags its decor view, then calls compressTimeline
 * and discards the result. New intents go to the push tracking helper after the superclass call.
 * Its static helpers stand alone: one XORs characters with 5, one gathers formatted pieces into a
 * set, and one builds a resource name string.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class ConnectionActivity : Activity() {
    private val weights = intArrayOf(38, 69, 178)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429070)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623950)
        window.decorView.setTag(2130772045)
        compressTimeline(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun weavePlaylist(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // XOR every character with 5 from the end, then restore the original order
            for (i in s.indices.reversed()) builder.append((s[i].code xor 5).toChar())
            // The net effect is each character XORed with 5 in its original order, so "ab" (97,
            // 98) becomes "dg" (100, 103); null gives "", and applying it twice restores the
            // input.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun combineDatabase(s: String?): Set<String> {
            // LinkedHashSet keeps insertion order and collapses duplicates, and a null input
            // returns it empty.
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (s1 in s.split(*charArrayOf())) {
                    if (s1.length > 0) {
                        val locale = Locale.US
                        val s2 = TimingLogger.format(byteArrayOf(), byteArrayOf(), locale, s1, locale)
                        TimingLogger.addTo(byteArrayOf(), byteArrayOf(), s2, set, s2)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun compressTimeline(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val resources: Resources = context.resources
                // One resource id supplies the package, type and entry names, joined by ':' and
                // '/'; an unknown id makes these lookups throw Resources.NotFoundException.
                TimingLogger.buildName(resources.getResourcePackageName(2131428743), ':', resources.getResourceTypeName(2131428743), '/', resources.getResourceEntryName(2131428743))
            }
        }
    }
}
