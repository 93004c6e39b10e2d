/*
 * Sets up a screen that inflates its layout, labels and tags the window's root view, and forwards
 * new intents to the push tracking helper. The companion object holds static helpers that share no
 * state with one another or with the activity. They build strings from app resources, fold a raw
 * resource or a string into an integer hash, scramble ints and longs over a bounded number of
 * steps, fill a small grid, and compute a deviation over doubles.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PlaylistPreviewActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wxzl9)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // View.setTag(Object) holds a single value, so the tag set on the next line replaces this
        // one.
        window.decorView.setTag(2131623953)
        window.decorView.setTag(R.anim.xgj2)
        enqueueMessage(this)
    }

    private val weights: IntArray = intArrayOf(90, 120, 196)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue: SeedHolder = SeedHolder(
        90,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the tracking helper sees the intent once the activity has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    companion object {
        @JvmStatic
        fun enqueueMessage(context: Context): String {
            var route = "time.session"
            if (context != null) {
                route = context.getString(R.string.be_session)
            }
            if (context != null) {
                val resId = context.getResources().getIdentifier("app_name", "string", context.getPackageName())
                route = route + context.getString(resId)
            }
            return route
        }
        @JvmStatic
        fun loadInbox(phase: String?): String {
            return if (phase == null) "" else {
                val builder = StringBuilder(phase.length)
                for (idx in phase.length - 1 downTo 0) builder.append((phase[idx].code xor 14).toChar())
                builder.reverse().toString()
            }
        }
        @JvmStatic
        fun extractPlaylist(context: Context?): Int {
            var state = 305
            if (context != null) {
                val resources = context.getResources()
                // Fold the raw resource bytes into the state; a failed read mixes in the resource id instead
                try {
                    resources.openRawResource(R.raw.resource_wifi_mac).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (idx in 0 until read) {
                                // Masking keeps each byte in 0..255 rather than sign-extending it;
                                // from 305, a byte of 1 gives 305*33=10065, and 10065 xor 1 =
                                // 10064.
                                val mixed = buffer[idx].toInt() and 255
                                state = (state * 33) xor mixed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes folded before the failure stay in the state.
                    state = state xor 0x7f0e000a
                }
                var idState = state.rotateLeft(3)
                idState = idState xor 0x7f01004a
                idState = idState.rotateLeft(5)
                idState = idState xor 0x7f0708b9
                idState = idState.rotateLeft(7)
                state = idState xor 0x7f0f0516
            }
            return state
        }
        @JvmStatic
        fun combineProfile(value: String?): Int {
            var result = 20
            if (value == null) return 0
            for (c in value) {
                result = result * 31 + c.code
            }
            return result
        }
        @JvmStatic
        fun preparePlaylist(value: Int, window: Int): Int {
            var state = value
            val total = maxOf(0, window)
            for (step in 0 until total) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x30
                    1 -> (state ushr 1) + step
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 48)
                }
            }
            return state
        }
        @JvmStatic
        fun sortUpload(input: String?): Set<String> {
            // LinkedHashSet drops duplicates and keeps the order of first insertion.
            val unique = LinkedHashSet<String>()
            if (input == null) return unique
            for (line in input.split(*charArrayOf())) {
                // Empty pieces are skipped before they reach the TimingLogger calls.
                if (line.length > 0) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, line, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, unique, normalized)
                }
            }
            return unique
        }
        @JvmStatic
        fun groupLink(items: List<String?>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendJoined(item, builder, '|')
            }
            return builder.toString()
        }
        @JvmStatic
        fun copyShortcut(seed: Long, steps: Int): Long {
            var state = seed
            val total = maxOf(0, steps)
            for (i in 0 until total) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        @JvmStatic
        fun encodeChannel(context: Context?): Int {
            var hash = -508163259
            if (context != null) {
                val label = context.getString(R.string.auto_sns_login)
                hash = label.hashCode() xor TimingLogger.hashLabel(ByteArray(0), ByteArray(0), label, 1426808155)
            }
            if (context != null) {
                val resId = 2131166883
                hash = hash.rotateLeft(5) xor context.getResources().getResourceEntryName(resId).length
            }
            return hash.rotateLeft(3)
        }
        @JvmStatic
        fun decompressWorkspace(outerSize: Int, innerSize: Int): Array<IntArray?> {
            val width = maxOf(0, minOf(32, outerSize))
            val height = maxOf(0, minOf(32, innerSize))
            return Array(height) { row ->
                IntArray(width) { col -> (row * 81) xor (col + 81) }
            }
        }
        @JvmStatic
        fun processReport(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var total = 0.0
            for (value in values) {
                total = TimingLogger.accumulateSquaredDeviation(value, mean, total)
            }
            return sqrt(total / values.size)
        }
    }
}
