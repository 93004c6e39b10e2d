/*
 * An activity that, when created, loads a layout, sets a content description and tags on its root
 * view, and then looks up that layout's resource names through resolveSubscription. New intents
 * are also passed to the Sensors Data push tracking helper. The companion object holds static
 * functions that are independent of each other and of the activity's fields. Each one works only
 * from its arguments, or from the resources of the Context it is given: character and byte XOR
 * transforms, bit-mixing loops, a resource-content hash and small grids.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.text.split
import unnamed.StringDecoder
import unnamed.TimingLogger

class MembershipActivity : Activity() {
    private val defaultValues: IntArray = intArrayOf(18, 16, 141)

    class Cursor2(state: Long)

    private val cursor: Cursor2 = Cursor2 (51524)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428037)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The next line assigns tag again, so the view keeps only 2130772040.
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772040
        resolveSubscription(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the analytics helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun assembleUser(namespace: String?, amount: Int): MutableMap<String, Int> {
            val values = mutableMapOf<String, Int>()
            // A zero or negative amount runs no iterations and returns an empty map. A null
            // namespace still yields keys such as "null0", because Kotlin's nullable-string plus
            // prints null.
            for (i in 0 until max(0, amount)) {
                TimingLogger.putEntry(i, 7, values, namespace + i)
            }
            return values
        }

        @JvmStatic
        fun convertMetadata(input: String?): String {
            if (input == null) return ""
            // XOR with 0x1A is its own inverse, so applying this twice restores the input; for
            // example 'A' (65) becomes 91, which is '['.
            return input.map { (it.code xor 0x1A).toChar() }.joinToString("")
        }

        @JvmStatic
        fun encryptMembership(c: Context?): Int {
            // With a null context neither block runs, and the result is just the fixed seed
            // rotated left by 3.
            var acc: Int
            if (c != null) {
                val s = c.getString(R.string.bngc)
                val size = TimingLogger.deriveKey(byteArrayOf(), byteArrayOf(), s, 1422991311)
                // Mixes the string's hash with the value that deriveKey computes from it.
                acc = s.hashCode() xor size
            } else {
                acc = -508286383
            }
            if (c != null) {
                val name = c.resources.getResourceEntryName(R.drawable.xg7c1m)
                acc = acc.rotateLeft(5) xor name.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun enqueuePermission(source: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (source == null) return result
            for (token in source.split(*charArrayOf())) {
                val t = token.isNotEmpty()
                if (t) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }
            return result
        }

        @JvmStatic
        fun evaluateInvoice(seed: Long): Boolean {
            val v = (seed xor 0x5012L)
            // Kotlin's % keeps the sign of the dividend, but zero is still the only remainder
            // tested. Seed 0x5012 gives v = 0 and returns true, while seed 0 gives v = 20498,
            // remainder 2, and returns false.
            return (v % 3L) == 0L
        }

        @JvmStatic
        fun foldOffline(input: Int, rounds: Int): Int {
            var cur = input
            for (i in 0 until max(0, rounds)) {
                // The low two bits pick the step for each round; for example input 4 with one
                // round takes branch 0, giving 8 xor 0x85 = 141.
                cur = when (cur and 3) {
                    0 -> (cur shl 1) xor 0x85
                    1 -> (cur ushr 1) + i
                    2 -> cur.rotateLeft(3)
                    else -> cur xor (i * 133)
                }
            }
            return cur
        }

        @JvmStatic
        fun reconcileMetadata(count: Long, rounds: Int): Long {
            var randomValue = count
            // A 64-bit xorshift with shifts 13, 7 and 17. A zero count stays zero, and zero or
            // negative rounds return count unchanged.
            repeat(max(0, rounds)) {
                randomValue = randomValue xor (randomValue shl 13)
                randomValue = randomValue xor (randomValue ushr 7)
                randomValue = randomValue xor (randomValue shl 17)
            }
            return randomValue
        }

        @JvmStatic
        fun replicateChannel(input: ByteArray?): ByteArray {
            val usage = input ?: return byteArrayOf()
            // Works on a copy, so the caller's array is never modified; a null input gives an
            // empty array.
            return usage.copyOf().apply {
                for (i in indices) this[i] = (this[i].toInt() xor 0x75).toByte()
            }
        }

        @JvmStatic
        fun routeAccount(c: Context?): Int {
            var usage = 483
            var error = false
            // A null context returns 483 directly and skips the final mixing steps below.
            val res = c?.resources ?: return usage
            try {
                (res.openRawResource(2131623949)).use { it ->
                    val buf = ByteArray(256)
                    while (true) {
                        val read = it.read(buf)
                        if (read < 0) break
                        // Inside repeat, it is the byte index and not the stream. Int
                        // multiplication wraps on overflow, so the hash never fails.
                        repeat (read) { usage = (buf[it].toInt() and 0xFF) xor (usage * 33) }
                    }
                }
            } catch (e: Exception) {
                error = true
            }
            // An unreadable resource mixes in a fixed value instead of its content
            if (error) usage = usage xor 0x7f0e000d
            usage = usage.rotateLeft(3)
            usage = usage xor 0x7f010047
            usage = usage.rotateLeft(5)
            usage = usage xor 0x7f070897
            usage = usage.rotateLeft(7)
            usage = usage xor 0x7f0f02c6
            return usage
        }

        @JvmStatic
        fun validateContact(rows: Int, cols: Int): Array<IntArray> {
            val r = max(0, min(32, rows))
            val c = max(0, min(32, cols))
            // The outer array has one row per clamped cols value and each inner array is clamped
            // rows long, indexed [y][x]. For example, cell [0][0] is 0 xor 38 = 38.
            return Array(c) { y -> IntArray(r) { x -> (y * 38) xor (x + 38) } }
        }

        @JvmStatic
        fun resolveSubscription(c: Context?): String {
            if (c == null) return ""
            val res = c.resources
            // The get*Name calls throw if the id is not a known resource.
            return TimingLogger.joinParts(
                res.getResourcePackageName(2131428037), ':',
                res.getResourceTypeName(2131428037), '/',
                res.getResourceEntryName(2131428037)
            )
        }
    }
}
