/*
 * Pairs a per-instance marker and revision, reported by describe, with static helpers: a
 * '|'-joined list builder, a string hash seeded with 68 and an int fingerprint of an animation
 * resource's timing.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class StatusCoordinator {

    /**
     * Returns the marker and the revision, separated by a colon.
     */
    fun describe(): String = marker + ':' + revision

    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val revision: Long = 47919L

    private val defaultValues = intArrayOf(79, 187, 262)

    companion object {

        @JvmStatic
    fun allocateSubscription(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                TimingLogger.appendJoined(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
    fun estimateContent(s: String?): Int {
            if (s == null) return 0
            var h = 68
            // Polynomial hash where empty input returns the seed 68 and "a" gives 31*68+97 = 2205;
            // Int overflow wraps.
            for (c in s) h = 31 * h + c.code
            return h
        }

        @JvmStatic
    fun loadPayment(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.ab_ambient_cycle)
            // Duration 100 ms with offset 0 packs to 3100; an interpolator, when present, is XORed
            // in below.
            var packed = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) {
                packed = packed xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folds the high 32 bits into the low ones so that truncation to Int keeps their
            // influence.
            return (packed xor (packed ushr 32)).toInt()
        }

    }
}
