/*
 * Sets up an activity that loads its layout, sets its root view's description and tag, and
 * forwards new intents to the push tracking helper. The companion holds static helpers that share
 * no state: a repeated xorshift step, a byte XOR mask, a residue test, an int mixed from
 * resources, a package-name lookup and a map filled through TimingLogger.
 */
package com.talvanix.chopaaccessib.scheduler.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger
import unnamed.StringDecoder

class ImportActivity : Activity() {
    private val seedValues = intArrayOf(57,190,99)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428860)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        // View.setTag keeps only one untagged value, so this call replaces the tag set just above.
        window.decorView.setTag(2130772037)
        scanActivity(this)
    }

    public override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        PushAutoTrackHelper.onNewIntent(this, newIntent)
    }

    companion object {
        @JvmStatic
        fun mapTracking(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // maxOf turns a negative count into zero, so any i <= 0 returns an empty map; keys are
            // s plus the index, e.g. s = "k", i = 2 passes "k0" and "k1", and a null s gives
            // "null0".
            for (index in 0 until maxOf(0, i)) {
                TimingLogger.putEntry(index, 15, map, s + index)
            }
            return map
        }

        @JvmStatic
        fun parseCamera(l: Long, i: Int): Long {
            var value = l
            // xorshift64 steps
            repeat(maxOf(0, i)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun registerCertificate(context: Context?): Int {
            // With no context the seed is a fixed constant and the resource step below is skipped,
            // so the result is that constant rotated left by 3.
            var result = if (context != null) {
                val string = context.getString(2131690106)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), string, 1422991094)
                string.hashCode() xor mixed
            } else {
                -508286390
            }
            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(2131167293)
                // getResourceEntryName throws if the id has no resource, so a missing entry fails
                // here rather than falling back.
                result = Integer.rotateLeft(result, 5) xor resourceEntryName.length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun updateContact(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array untouched; XOR with 0x3d undoes itself, e.g. 0x41
            // becomes 0x7c and back again.
            val copy = bs.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x3d).toByte()
            }
            return copy
        }

        @JvmStatic
        fun verifyAccount(l: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but a remainder of 0 still means an exact
            // multiple of 3; e.g. l = 0x3051 XORs to 0 and returns true.
            return (l xor 0x3051L) % 3L == 0L
        }

        @JvmStatic
        fun scanActivity(context: Context?): String {
            return context?.packageName ?: ""
        }
    }
}
