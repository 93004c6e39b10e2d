/*
 * An Android activity that inflates a layout, sets a content description and tags on the window's
 * root view, and looks up the layout's resource name when it is created. Intents that reach an
 * already running instance are passed on to the Sensors Analytics push helper. The companion holds
 * static helpers that share no state with each other or with the activity: a seeded string hash, a
 * hash built from a string resource and a resource entry name, a '|' joiner, a population standard
 * deviation and a bit-mixing loop.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class DeliveryDetailActivity : Activity() {
    private val combiner: Combiner = object : Combiner {}
    private val stateTable = intArrayOf(72, 34, 200)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428179)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772042
        readMetadata(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework call runs first, and the helper then gets the same intent, so intents
        // delivered to the existing instance are seen too.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner

    companion object {
        // Polynomial string hash seeded with 70; a null string yields 0.
        @JvmStatic
        fun routeMigration(s: String?): Int {
            if (s == null) return 0
            var h = 70
            // Each character multiplies by 31 and adds its code, and overflow wraps silently; "ab"
            // gives 70*31+97 = 2267, then 2267*31+98 = 70375.
            s.forEach { ch -> h = h * 31 + ch.code }
            return h
        }

        // Returns "package:type/entry" for the layout resource.
        @JvmStatic
        fun readMetadata(context: Context?): String {
            // A null context returns an empty string before any resource lookup.
            val res = context?.resources ?: return ""
            return PerfLogger.joinResourceName(
                res.getResourcePackageName(2131428179),
                ':',
                res.getResourceTypeName(2131428179),
                '/',
                res.getResourceEntryName(2131428179)
            )
        }

        @JvmStatic
        fun deliverMedia(context: Context?): Int {
            // With a null context, h starts at -508238403 and the next block is skipped, so the
            // result is that constant rotated left by 3.
            var h = context?.getString(2131690079)?.let { text ->
                val salt = PerfLogger.stringSalt(byteArrayOf(), byteArrayOf(), text, 1424478691)
                text.hashCode() xor salt
            } ?: -508238403
            context?.let {
                h = h.rotateLeft(5) xor it.resources.getResourceEntryName(2131167177).length
            }
            // The rotation by 3 applies on both paths.
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun writeFulfillment(list: List<String?>?): String {
            // A null list yields an empty string, and each element goes through PerfLogger with
            // '|' into one shared builder.
            return list?.fold(StringBuilder()) { acc, s ->
                PerfLogger.appendWithSeparator(s as String, acc, '|')
                acc
            }?.toString() ?: ""
        }

        // Population standard deviation; 0.0 for a null or empty array.
        @JvmStatic
        fun joinConfig(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            // The sum is divided by the count, not the count minus one, which makes this the
            // population form.
            return sqrt(ds.fold(0.0) { acc, v -> PerfLogger.addSquaredDeviation(v, mean, acc) } / ds.size)
        }

        // Scrambles the seed over the given rounds, choosing a step by its two low bits.
        @JvmStatic
        fun applyContact(seed: Int, rounds: Int): Int {
            var ref = seed
            // A negative rounds count runs no rounds and returns the seed unchanged; seed 4 with 2
            // rounds gives (8 xor 8) = 0, then (0 xor 8) = 8.
            for (i in 0 until maxOf(0, rounds)) {
                when (ref and 3) {
                    0 -> ref = (ref shl 1) xor 8
                    1 -> ref = (ref ushr 1) + i
                    2 -> ref = ref.rotateLeft(3)
                    else -> ref = ref xor (i * 8)
                }
            }
            return ref
        }
    }
}
