/*
 * Registers as a broadcast receiver. On every broadcast it first reports the receiver, context and
 * intent to the push auto-track helper, then, only for a non-null intent, hands its simple class
 * name and the intent to TimingLogger. The companion object holds static helpers that share no
 * state with each other or with the receiver: long mixing, hashing a raw resource, a Bundle of
 * resource ids, XOR masking of bytes and chars, an XOR grid, and token collection into a set.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class VolumeChangeReceiver : BroadcastReceiver() {
    private val defaultValues = intArrayOf(0x55, 0x7f, 0xb4)
    private val combiner: Combiner = NoOpCombiner()
    companion object Helpers {
        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun assembleDevice(l: Long, i: Int): Long {
            var value = l
            // Negative round counts clamp to zero, so the seed comes back unchanged; for example,
            // i = -3 gives zero rounds.
            val limit = 0x0.coerceAtLeast(i.coerceAtLeast(0))
            repeat(limit) {
                // A zero seed stays zero through every round, because each step only XORs shifted
                // copies of itself.
                value = (value xor (value shl 0xd)).let { shifted -> shifted xor (shifted ushr 0x7) }.let { mixed -> mixed xor (mixed shl 0x11) }
            }
            return value
        }

        // Hashes a raw resource; a failed read falls back to a fixed mask before mixing.
        @JvmStatic
        fun assembleEvent(context: Context?): Int {
            // With a null context this start value is returned without any mixing.
            var hash: Int = 0x11c
            if (context != null) {
                val resources = context.resources
                val tags = try {
                    resources.openRawResource(2131623953).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val count = stream.read(buffer)
                            if (count < 0) {
                                break
                            }
                            // Only the count bytes from this read are mixed, so a short final read
                            // never reuses stale buffer bytes. Each byte is masked to 0..255, and
                            // the hash is multiplied by 33 before the XOR, with Int overflow
                            // wrapping.
                            repeat(count) { index ->
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 0x21)
                            }
                        }
                        Unit
                    }
                    true
                } catch (ignored: Exception) {
                    false
                }
                // On a failed read the hash keeps whatever bytes were mixed before the exception,
                // then gets the extra mask.
                if (!tags) {
                    hash = hash xor 0x7f0e0011
                }
                // Both the success and the failure path go through the same three rotate-and-XOR
                // steps.
                hash = (((hash.rotateLeft(0x3) xor 0x7f010047).rotateLeft(0x5) xor 0x7f0708b9).rotateLeft(0x7)) xor 0x7f0f07ee
            }
            return hash
        }

        @JvmStatic
        fun aggregateMessage(context: Context?): Bundle {
            val aggregateOutput = Bundle()
            aggregateOutput.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            aggregateOutput.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            aggregateOutput.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166125)
            aggregateOutput.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690664)
            // A null context yields the bare constant. Otherwise the constant is XORed with the
            // value TimingLogger.mixBundle computes from the bundle built so far and the string
            // for the same id stored above.
            val putFieldResult: Int = if (context == null) {
                0xd4222fdd.toInt()
            } else {
                val tempStringTag: String = context.getString(2131690664)
                0xd4222fdd.toInt() xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), aggregateOutput, tempStringTag)
            }
            aggregateOutput.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), putFieldResult)
            return aggregateOutput
        }

        @JvmStatic
        fun storeOrder(obj: ByteArray?): ByteArray {
            if (obj == null) {
                return byteArrayOf()
            }
            // Working on a clone leaves the caller's array untouched. Applying the method twice
            // restores the input; for example, 0x00 becomes 0x5a.
            val bArr = obj.clone()
            val mask: Byte = 0x5a
            obj.indices.forEach { index ->
                bArr[index] = (mask.toInt() xor bArr[index].toInt()).toByte()
            }
            return bArr
        }

        @JvmStatic
        fun refreshCalendar(str: String?): String {
            if (str == null) {
                return ""
            }
            val sb = StringBuilder(str.length)
            // Characters are appended from the end and the result is reversed, so the output keeps
            // the input order. Each char is XORed with 0x16, so 'A' (0x41) becomes 'W' (0x57).
            for (i in str.length - 1 downTo 0) {
                sb.append((0x16 xor str[i].code).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun scanWeb(i: Int, i1: Int): Array<IntArray> {
            // Both dimensions clamp to 0..32. The first argument sets the columns and the second
            // sets the rows.
            val min = i.coerceAtLeast(0).coerceAtMost(0x20)
            val min2 = i1.coerceAtLeast(0).coerceAtMost(0x20)
            val grid = Array(min2) { IntArray(min) }
            for (row in 0 until min2) {
                val line = grid[row]
                for (col in 0 until min) {
                    // Infix xor binds looser than + and *, so this is (col + 49) xor (row * 49);
                    // at row 1, col 0 the value is 49 xor 49 = 0.
                    line[col] = col + 0x31 xor row * 0x31
                }
            }
            return grid
        }

        @JvmStatic
        fun rebuildShare(str: String?): Set<String> {
            val linkedSet = LinkedHashSet<String>()
            if (str != null) {
                val tokens = str.split(*charArrayOf())
                for (item in tokens) {
                    // Empty tokens are skipped. The LinkedHashSet keeps insertion order, and a
                    // null input returns an empty set.
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val tempLower = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), tempLower, linkedSet, tempLower)
                    }
                }
            }
            return linkedSet
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // This call runs before the null check, so null intents are reported here too.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = VolumeChangeReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

    interface Combiner
    class NoOpCombiner : Combiner
}
