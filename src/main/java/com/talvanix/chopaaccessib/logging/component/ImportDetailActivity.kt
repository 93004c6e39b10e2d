/*
 * An activity that shows a layout, tags its root view and then calls observeFeedback on itself,
 * plus a set of static helpers that turn their arguments or the context's resources into integers,
 * strings, arrays, sets, maps or bundles. Most helpers mix values with XORs, shifts and rotations.
 * The helpers share no state: each uses only its arguments, the context, the locale it picks and
 * TimingLogger or StringDecoder, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImportDetailActivity : Activity() {
    private val stateTable = intArrayOf(22, 134, 99)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428623)
        val decorView = window.decorView
        decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        decorView.setTag(2131623946)
        decorView.setTag(2130772041)
        observeFeedback(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to PushAutoTrackHelper after the base class has handled it.
        PushAutoTrackHelper.onNewIntent(this,intent)
    }

    companion object {
        @JvmStatic
        fun aggregateCart(con: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166291)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690919)
            // A null context keeps this constant; otherwise it becomes 0xd3f632cb XORed with the
            // int that TimingLogger.storeInBundle returns for the bundle and the resource string.
            // The value is stored last.
            var signature = -738839861
            if (con != null) {
                val text: String = con.getString(2131690919)
                signature = 0xd3f632cb.toInt() xor TimingLogger.storeInBundle(byteArrayOf(), byteArrayOf(), b, text)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            return b
        }

        @JvmStatic
        fun bindSecurity(n: String?): Set<String> {
            // A linked set drops duplicates and keeps the order in which entries are first seen; a
            // null input returns it empty.
            val ans = linkedSetOf<String>()
            n?.let { raw ->
                raw.split(*charArrayOf())
                    .forEach {
                        // Splitting can produce empty pieces, and those are skipped.
                        if (it.length > 0) {
                            val locale = Locale.US
                            val converted = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                            TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, ans, converted)
                        }
                    }
            }
            return ans
        }

        @JvmStatic
        fun compareResponse(con: Context?): Int {
            // A null context takes the constant branch and skips the entry-name step, so the
            // result depends only on that constant.
            var sum: Int
            if (con != null) {
                val text: String = con.getString(2131690664)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1422877665)
                sum = text.hashCode() xor seeded
            } else {
                sum = -508290049
            }
            if (con != null) {
                val entryName: String = con.resources.getResourceEntryName(2131166883)
                // Rotating by 5 and then XORing with the entry name's length changes only the low
                // bits.
                sum = Integer.rotateLeft(sum, 5) xor entryName.length
            }
            return Integer.rotateLeft(sum, 3)
        }

        @JvmStatic
        fun composeDatabase(preKey: String?, count: Int): Map<String, Int> {
            val hashMap = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, which gives an empty map.
            val request = maxOf(0, count)

            for (i in 0 until request) {
                // Keys are preKey followed by the index, so preKey "k" with count 3 gives "k0",
                // "k1" and "k2". A null preKey becomes the text "null".
                TimingLogger.putIndexed(i, 15, hashMap, "${preKey}${i}")
            }
            return hashMap
        }

        // Hashes the bytes of a raw resource; a read failure is folded into the result instead of thrown
        @JvmStatic
        fun deduplicateFeed(con: Context?): Int {
            // A null context returns this seed unchanged.
            var nowEnhance = 439
            if (con != null) {
                val resources = con.resources
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val bytes = ByteArray(0x100)
                        while (true) {
                            val size = stream.read(bytes)
                            if (size < 0)
                                break
                            for (index in 0 until size) {
                                // Each byte is masked to 0..255 and XORed with the running value
                                // times 33, and overflow wraps. For example, seed 439 and byte 65
                                // gives 14487 xor 65 = 14550.
                                nowEnhance = (bytes[index].toInt() and 0xff) xor (nowEnhance * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before the failure stay in the value.
                    nowEnhance = nowEnhance xor 0x7f0e0012
                }
                nowEnhance = 0x7f0f05a6 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(nowEnhance, 3) xor 0x7f01004a, 5) xor 0x7f07093b,
                    7
                )
            }
            return nowEnhance
        }

        @JvmStatic
        fun encodeCheckout(basic: Int, extra: Int): Int {
            var value = basic
            // A negative extra means no rounds, so basic is returned as it was.
            val max = maxOf(0, extra)
            (0 until max).forEach {
                // The low two bits choose the step for each round. For example, basic 4 with extra
                // 2 goes 4 → (8 xor 33) = 41, then 41 → 20 + 1 = 21.
                when (value and 3) {
                    0 -> {
                        value = (value shl 1) xor 0x21
                    }

                    1 -> {
                        value = (value ushr 1) + it
                    }

                    2 -> {
                        value = Integer.rotateLeft(value, 3)
                    }

                    else -> {
                        value = value xor (it * 33)
                    }
                }
            }
            return value
        }

        @JvmStatic
        fun filterBackup(x: Int, y: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Each cell is (row*34) xor (col+34), so row 1, col 0
            // gives 34 xor 34 = 0.
            val hx = maxOf(0, minOf(32, x))
            val hy = maxOf(0, minOf(32, y))
            return Array(hy) { oY ->
                IntArray(hx) { oX ->
                    (oY * 34) xor (oX + 34)
                }
            }
        }

        @JvmStatic
        fun observeFeedback(con: Context?): String {
            if (con == null) {
                return ""
            }
            val resources = con.resources
            // Passes the package, type and entry names of the same layout id with ':' and '/'
            // between them.
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131428623),
                ':',
                resources.getResourceTypeName(2131428623),
                '/',
                resources.getResourceEntryName(2131428623)
            )
        }

        @JvmStatic
        fun loadIdentity(text: String?): Int {
            var result = 0
            if (text != null) {
                // Starts at 89 and wraps on overflow. An empty string gives 89, and "A" gives
                // 89*31+65 = 2824.
                var hash = 89
                for (c in text) {
                    hash = hash * 31 + c.code
                }
                result = hash
            }
            return result
        }

        @JvmStatic
        fun loadProfile(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                // A null element fails the cast and throws.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapClipboard(value: Long, rounds: Int): Long {
            var current = value
            (0 until maxOf(0, rounds)).forEach { _ ->
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun mapFile(gfsA: Int): IntArray {
            return IntArray(4) {
                // Gives gfsA, gfsA+3, gfsA+6 and gfsA+9.
                it * 3 + gfsA
            }
        }

        @JvmStatic
        fun parseGallery(inPart: Long): Boolean {
            // Is true exactly when the low two bits of inPart are 01. For example, 1 becomes
            // 0x13b30, which is divisible by 4.
            return (inPart xor 0x13b31L) % 4L == 0L
        }

        @JvmStatic
        fun publishAccount(cr: Int): IntArray {
            return IntArray(4) {
                // Gives cr, cr+2, cr+4 and cr+6.
                it * 2 + cr
            }
        }

        @JvmStatic
        fun reconcileReward(ct: String?): String {
            if (ct == null) {
                return ""
            }
            return buildString(ct.length) {
                for (i in ct.length - 1 downTo 0) {
                    append((ct[i].code xor 0x10).toChar())
                }
                // The chars were appended back to front, so reversing restores the input order.
                // Each char is XORed with 0x10, so "a" gives "q".
                reverse()
            }
        }

        @JvmStatic
        fun selectMessage(load: DoubleArray?): Double {
            var deviation = 0.0
            if (load != null && load.isNotEmpty()) {
                val averageX = load.average()
                var acc = 0.0
                for (tt in load) {
                    acc = TimingLogger.addSquaredDeviation(tt, averageX, acc)
                }
                // The square root of the accumulated value divided by the element count. A null or
                // empty array returns 0.0.
                deviation = Math.sqrt(acc / load.size)
            }
            return deviation
        }

        @JvmStatic
        fun transformImage(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is not changed. Because XOR with 0x51 undoes
            // itself, applying this twice gives back the input.
            val copy = payload.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x51).toByte()
            }
            return copy
        }

    }


}
