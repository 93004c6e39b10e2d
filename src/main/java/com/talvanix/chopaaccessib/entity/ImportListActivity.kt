/*
 * Shows a layout in an Activity, gives its window's root view a decoded content description and a
 * tag, and passes each new intent to an analytics push helper once the platform has handled it.
 * The companion object holds static helpers that share no state: byte masking, string joining and
 * hashing, number tests and sequences, and map building, several of which rely on TimingLogger.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.TimingLogger
import unnamed.StringDecoder

class ImportListActivity : Activity() {
    private val seedValues = intArrayOf(23, 175, 101)
    private val combiner: Combiner = object : Combiner {}

    interface Combiner

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131427984)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This replaces the tag set on the previous line, so the decor view keeps only this value.
        window.decorView.tag = 2130772042
        aggregateStatus(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Returns a copy of the input with every byte XORed by 0x62.
        @JvmStatic
        fun calculateNetwork(bs: ByteArray?): ByteArray {
            var i = 0
            val bs1: ByteArray
            if (bs == null) {
                bs1 = byteArrayOf()
            } else {
                // The loop runs on a copy, so the caller's array is left unchanged; applying the
                // same XOR twice gives back the input, for example 0x00 becomes 0x62 and then 0x00
                // again.
                bs1 = bs.copyOf()
                val length = bs1.size
                while (i < length) {
                    bs1[i] = (bs1[i].toInt() xor 0x62).toByte()
                    i++
                }
            }
            return bs1
        }
        @JvmStatic
        fun downloadSession(list: List<String>?): String {
            val s: String
            // A null list gives an empty string, and so does an empty list, because the builder is
            // never appended to.
            if (list == null) {
                s=""
            } else {
                val builder = StringBuilder()
                for (s1 in list) {
                    TimingLogger.appendWithSeparator(s1, builder, '|')
                }
                s = builder.toString()
            }
            return s
        }

        @JvmStatic
        fun encodePreview(context: Context?): Int {
            var i: Int
            if (context != null) {
                val string = context.getString(R.string.bg)

                val i1 = TimingLogger.deriveHash(byteArrayOf(),byteArrayOf(),string,1424273068)
                i = string.hashCode() xor i1
            } else {
                // With no context, a fixed seed is used and the resource step below is skipped;
                // the final rotate left by 3 runs in both cases.
                i=-508245036
            }
            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(R.drawable.bt)

                // This mixes in the drawable's entry name by rotating left by 5 and then XORing
                // with the name's length.
                i = i.rotateLeft(5) xor resourceEntryName.length
            }
            return i.rotateLeft(3)
        }

        @JvmStatic
        fun enqueueBookmark(l: Long): Boolean {
            // For example, l = 0x705c XORs to 0, and 0 % 10 is 0, so the result is true.
            return (l xor 0x705cL) % 10L == 0L
        }

        @JvmStatic
        fun normalizeIdentity(i: Int): IntArray {
            val ids = IntArray(4)
            for (i1 in 0 until 4) {
                // This builds four values spaced 7 apart, starting at i; for example, i = 10 gives
                // [10, 17, 24, 31].
                ids[i1] = i1 * 7 + i
            }
            return ids
        }

        @JvmStatic
        fun weaveGallery(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0, which returns an empty map; a null s still
            // produces keys such as "null0".
            val max = maxOf(0, i)
            for (i1 in 0 until max) {
                TimingLogger.putEntry(i1,5,map,s + i1)
            }
            return map
        }

        // Polynomial string hash seeded with 35; 0 for null input.
        @JvmStatic
        fun writeOrder(s: String?): Int {
            var i = 0
            if (s != null) {
                // For example, "a" gives 35 * 31 + 97 = 1182, and an empty string gives 35.
                var i1 = 35
                while (i < s.length) {
                    val charAt = s[i]

                    i++
                    i1 = i1 * 31 + charAt.code
                }
                i = i1
            }
            return i
        }

        @JvmStatic
        fun aggregateStatus(context: Context?): String {
            // A null context or a null package name yields an empty string.
            return context?.packageName.orEmpty()
        }
    }
}
