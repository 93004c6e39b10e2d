/*
 * An activity that, when created, sets its content view and its root view's description and tag,
 * then calls syncComment on itself. When it gets a new intent, it passes the intent to the push
 * tracking helper after the superclass call. The companion holds static helpers over ints, doubles
 * and strings. They share no state with the activity or with each other, so any of them can be
 * called alone and in any order.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.TimingLogger
import unnamed.StringDecoder

class TimelineDetailActivity : Activity() {
    private val defaultValues = intArrayOf(23, 150, 46)
    private val seedValue = TimelineDetailSeed(23, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429052)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772043
        syncComment(this)
    }

    companion object {
        @JvmStatic
        fun appendProfile(context: Context?): Int {
            var value = if (context != null) {
                val text = context.getString(2131691043)
                text.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1422276203)
            } else -508309451
            if (context != null) {
                value = java.lang.Integer.rotateLeft(value, 5) xor context.resources.getResourceEntryName(2131166895).length
            }
            return java.lang.Integer.rotateLeft(value, 3)
        }

        @JvmStatic
        fun foldBackup(ds: DoubleArray?): Double {
            // Returns 0.0 for null or empty input. Otherwise each element is passed, with the
            // mean, to accumulateDeviation, and the square root of the total divided by the
            // element count (not count minus one) is returned.
            if (ds == null || ds.isEmpty()) return 0.0
            val average = ds.average()
            var acc = 0.0
            for (value in ds) {
                acc = TimingLogger.accumulateDeviation(value, average, acc)
            }
            return kotlin.math.sqrt(acc / ds.size)
        }

        @JvmStatic
        fun processSearch(i: Int, i1: Int): Array<IntArray?> {
            val rows = i.coerceIn(0, 32)
            val cols = i1.coerceIn(0, 32)
            // The outer length comes from i1 and each inner length from i, both clamped to 0..32.
            // Each cell is (row*38) xor (col+38), so processSearch(1, 2) gives [[38], [0]].
            return Array(cols) { row -> IntArray(rows) { col -> row * 38 xor (col + 38) } }
        }

        @JvmStatic
        fun updateCalendar(i: Int, i1: Int): Int {
            var value = i
            // The low two bits pick the rule at each step. A negative or zero i1 returns i
            // unchanged. Example updateCalendar(0, 2): step 0 gives (0 shl 1) xor 0xEB = 235; 235
            // has low bits 3, so step 1 gives 235 xor 235 = 0.
            repeat(i1.coerceAtLeast(0)) { step -> value = when (value and 0x3) { 0 -> value shl 1 xor 0xEB; 1 -> (value ushr 1) + step; 2 -> java.lang.Integer.rotateLeft(value, 3); else -> value xor step * 0xEB } }
            return value
        }

        @JvmStatic
        fun updateWorkspace(s: String?): Int = s?.fold(24) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun syncComment(context: Context?): String = StringDecoder.describeContext(context)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
private class TimelineDetailSeed(val score: Int, val token: String)
