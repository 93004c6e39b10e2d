/*
 * An activity that, in onCreate, sets its layout, gives the decor view a content description and
 * tags, and then calls encodeUser. onNewIntent forwards each new intent to the push auto-track
 * helper. The companion holds static helpers that share no state: XOR masks for bytes and strings,
 * a status value mixed from resource hashes, a token set built from a string, a bounded 2D table,
 * and two mixing loops over integers.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import unnamed.StringDecoder
import unnamed.TimingLogger

class StartupListActivity : Activity() {

    data class WeightedLabel(val weight: Int, val label: String)

    private val defaultValues = intArrayOf(23, 33, 102)
    /**
     * This must stay after defaultValues because property initializers run in declaration order,
     * and its weight is defaultValues[0], which is 23.
     */
    private val seedValue = WeightedLabel(
        defaultValues[0],
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131427903)

        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772041)

        encodeUser(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun decryptStatus(context: Context?): Int {
            // 由资源字符串的哈希与资源名长度混合得出状态值
            var i = if (context != null) {
                val string = context.getString(2131689885)
                val i1 = TimingLogger.hashWithSeed(
                    byteArrayOf(), byteArrayOf(), string, 1422787300
                )
                // With a context, the string's own hashCode is XORed with TimingLogger's seeded
                // hash. Without one, a fixed constant is used and the resource-name step below is
                // skipped.
                string.hashCode() xor i1
            } else {
                -508292964
            }

            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(2131166598)
                i = i.rotateLeft(5) xor resourceEntryName.length
            }
            // The final rotate by 3 applies on both paths.
            return i.rotateLeft(3)
        }

        @JvmStatic
        fun saveFeed(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            return bs.copyOf().also { copy ->
                for (i in copy.indices) {
                    // A null input gives an empty array. Otherwise each byte of the copy is XORed
                    // with 36, and masking the result again restores the input.
                    copy[i] = (copy[i].toInt().xor(36)).toByte()
                }
            }
        }

        @JvmStatic
        fun encodeUser(context: Context?): String {
            val sb = StringBuilder()
            return sb.toString()
        }

        @JvmStatic
        fun restoreCalendar(s: String?): String {
            // 逆序对每个字符异或，再反转回原顺序
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                val c = (s[i].code xor 20).toChar()
                sb.append(c)
            }
            // Reading backwards and then reversing cancels out, so the result is each character
            // XORed with 20 in its original order; for example, 'A' (65) becomes 'U' (85).
            return sb.reverse().toString()
        }

        @JvmStatic
        fun resolveCalendar(s: String?): Set<String> {
            val out = linkedSetOf<String>()
            // A null input yields an empty set, and empty pieces are skipped. The LinkedHashSet
            // keeps whatever reaches it in insertion order.
            s?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val value = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), value, out, value)
                }
            }
            return out
        }

        @JvmStatic
        fun deliverStatus(a: Int, b: Int): Array<IntArray> {
            // 二维数组构造
            val rows = max(0, min(32, a))
            val cols = max(0, min(32, b))
            // Both sizes are clamped to 0..32, and the outer array has b entries of length a. For
            // a=2, b=3 the table is 3 by 2, and cell [1][0] is 66 xor 66 = 0.
            return Array(cols) { i ->
                IntArray(rows) { j ->
                    (i * 66) xor (j + 66)
                }
            }
        }

        @JvmStatic
        fun loadNavigation(seed: Long, rounds: Int): Long {
            // 按 seed 迭代的轻量确定性迭代（无副作用）
            var x = seed
            // Shifts of 13, 7 and 17 form one xorshift round. Zero or negative rounds return the
            // seed unchanged, and a seed of 0 stays 0 for any number of rounds.
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun catalogEditor(value: Int, rounds: Int): Int {
            // 简单组合操作的轻量混合函数（无副作用）
            var acc = value
            repeat(max(0, rounds)) { i ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0x71
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 113)
                }
            }
            return acc
        }
    }
}
