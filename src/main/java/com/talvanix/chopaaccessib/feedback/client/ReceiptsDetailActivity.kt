/*
 * Shows a layout screen: onCreate sets the content view, a content description and two tags on the
 * decor view, then calls composeStatus and discards the string it builds. onNewIntent passes each
 * new intent to PushAutoTrackHelper after the base call. The companion holds static helpers that
 * share no state. Some read resource names, strings or a raw resource from a Context and fold them
 * into ints, strings or a Bundle. Others hash strings, xor or reverse characters, compute standard
 * deviations, run bit-mixing rounds or fill small grids, and a null context or input mostly yields
 * a fixed seed or an empty result.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt

class ReceiptsDetailActivity : Activity() {
    private val defaultValues: IntArray = intArrayOf(0x39, 0xa2, 0xdb)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428472)
        window.getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.getDecorView().setTag(2131623948)
        // View.setTag with one argument holds a single object, so this Integer replaces the one
        // stored on the line before.
        window.getDecorView().setTag(2130772044)
        // Resolves the layout id given to setContentView into its package:type/entry string; the
        // returned value is not stored.
        composeStatus(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * The string resource's hashCode is xored with TimingLogger.hashWith's result, then
         * rotated left 5 and xored with an entry name's length, then rotated left 3. With a null
         * context both steps are skipped, so the result is -508219057 rotated left by 3.
         */
        @JvmStatic
        fun storeInbox(ctx: Context?): Int {
            var out = -508219057  // default seed
            if (ctx != null) {
                val materialId = ctx.getString(2131691193)
                val mixed = TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), materialId, 1425078417)
                out = materialId.hashCode() xor mixed
            }
            if (ctx != null) {
                val name = ctx.getResources().getResourceEntryName(2131167293)
                out = Integer.rotateLeft(out, 5) xor name.length
            }
            return Integer.rotateLeft(out, 3)
        }

        /**
         * Builds type/entry:entry#string from resource names and a string resource; a null context
         * gives an empty string, and an unknown id makes the lookups throw
         * Resources.NotFoundException.
         */
        @JvmStatic
        fun registerConfig(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.getResources()
            val sb = StringBuilder()
            sb.append(res.getResourceTypeName(2131623948)).append('/').append(res.getResourceEntryName(2131623948))
            sb.append(':').append(res.getResourceEntryName(2131166751)).append('#')
            sb.append(ctx.getString(2131691081))
            return sb.toString()
        }

        /**
         * Stores four resource ids under decoded keys plus one derived int. For a non-null context
         * that int is 0xd3d0d773 xored with a value read back from the bundle and a string's
         * hashCode; otherwise it stays -741288077. Bundle.getInt returns 0 for an absent key.
         */
        @JvmStatic
        fun selectDevice(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690463)
            var sig = -741288077
            if (ctx != null) {
                val label = ctx.getString(2131690463)
                sig = 0xd3d0d773.toInt() xor (b.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) xor label.hashCode())
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sig)
            return b
        }

        /**
         * Maps prefix+i to i*18 in insertion order; prefix "t" with count 3 gives t0=0, t1=18,
         * t2=36. A negative count gives an empty map, and a null prefix is joined as the text
         * "null".
         */
        @JvmStatic
        fun combineTheme(prefix: String?, count: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) m.put(prefix + i, i * 18)
            return m
        }

        /**
         * No delimiter characters are passed to split, so the whole string is one token. A
         * non-empty input gives a one-element set holding its US-locale lowercase form, and null
         * gives an empty set.
         */
        @JvmStatic
        fun decryptDocument(dsv: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (dsv == null) return out
            val parts = dsv.split(*charArrayOf())
            for (tok in parts) {
                if (tok.length > 0) out.add(tok.lowercase(Locale.US))
            }
            return out
        }

        /**
         * Same steps and result as decryptDocument.
         */
        @JvmStatic
        fun parseResponse(dsv: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (dsv == null) return out
            val parts = dsv.split(*charArrayOf())
            for (tok in parts) {
                if (tok.length > 0) out.add(tok.lowercase(Locale.US))
            }
            return out
        }

        /**
         * Applies the 64-bit xorshift step (left 13, unsigned right 7, left 17) n times. An n of 0
         * or below returns the seed unchanged, and a seed of 0 stays 0 for any n.
         */
        @JvmStatic
        fun sortPlayer(seed: Long, n: Int): Long {
            var x = seed
            val m = maxOf(0, n)
            for (i in 0 until m) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        /**
         * The loop walks backwards and the builder is reversed at the end, so the input order is
         * kept with each char code xored with 4. For example 'a' (97) becomes 'e' (101), and
         * applying it twice restores the input.
         */
        @JvmStatic
        fun processDelivery(s: String?): String {
            if (s == null) return ""
            val out = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                out.append((s[i].code xor 0x4).toChar())
                i--
            }
            return out.reverse().toString()
        }

        /**
         * Appends each element followed by '|', so [a, b] becomes a|b| with a trailing bar. A null
         * list gives an empty string, and a null element makes the cast throw.
         */
        @JvmStatic
        fun encodeTheme(values: List<String?>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) sb.append(v as String).append('|')
            return sb.toString()
        }

        /**
         * Polynomial hash like String.hashCode but starting from 0x60 (96); "a" gives 96*31+97 =
         * 3073. Overflow wraps, and null gives 0.
         */
        @JvmStatic
        fun restoreShare(s: String?): Int {
            if (s == null) return 0
            var h = 0x60
            for (ch in s) h = h * 31 + ch.code
            return h
        }

        /**
         * Uses the same layout id as onCreate; a null context gives an empty string.
         */
        @JvmStatic
        fun composeStatus(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.getResources()
            val pkg = res.getResourcePackageName(2131428472)
            val type = res.getResourceTypeName(2131428472)
            val entry = res.getResourceEntryName(2131428472)
            // "package:type/entry"
            val sb = StringBuilder()
            sb.append(pkg).append(':')
            sb.append(type).append('/')
            sb.append(entry)
            return sb.toString()
        }

        /**
         * Works on a copy, so the caller's array is left unchanged; every byte is xored with 0x2d,
         * applying it twice restores the bytes, and null gives an empty array.
         */
        @JvmStatic
        fun estimateUpload(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            val res = data.copyOf()
            for (i in res.indices) {
                res[i] = (res[i].toInt() xor 0x2d).toByte()
            }
            return res
        }

        /**
         * Population standard deviation, dividing by n rather than n-1. [2, 4] has mean 3 and
         * squared differences 1 and 1, so sqrt(2/2) = 1.0; null or empty input gives 0.0.
         */
        @JvmStatic
        fun archiveCart(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean: Double = values.average()
            var sumSq = 0.0
            for (x in values) {
                val diff = x - mean
                sumSq += diff * diff
            }
            return sqrt(sumSq / values.size)
        }

        /**
         * Same computation as archiveCart.
         */
        @JvmStatic
        fun allocateVideo(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean: Double = values.average()
            var sumSq = 0.0
            for (x in values) {
                val diff = x - mean
                sumSq += diff * diff
            }
            return sqrt(sumSq / values.size)
        }

        /**
         * Each round picks a step from the low two bits of the current value: 0 shifts left 1 and
         * xors 0xf5, 1 shifts right unsigned and adds the round index, 2 rotates left 3, and 3
         * xors with round*245. Value 4 with one round gives 8 xor 245 = 253, and rounds of 0 or
         * below return the value unchanged.
         */
        @JvmStatic
        fun updateComment(value: Int, rounds: Int): Int {
            var x = value
            var r = 0
            val n = maxOf(0, rounds)
            while (r < n) {
                val idx = x and 0x3
                when (idx) {
                    0 -> {
                        x = (x shl 1) xor 0xf5
                    }
                    1 -> {
                        x = x ushr 1
                        x = x + r
                    }
                    2 -> {
                        x = Integer.rotateLeft(x, 3)
                    }
                    else -> {
                        x = x xor (r * 245)
                    }
                }
                r++
            }
            return x
        }

        /**
         * Same rounds as updateComment, so both return the same result for the same arguments.
         */
        @JvmStatic
        fun readShortcut(value: Int, rounds: Int): Int {
            var x = value
            var r = 0
            val n = maxOf(0, rounds)
            while (r < n) {
                val idx = x and 0x3
                when (idx) {
                    0 -> {
                        x = (x shl 1) xor 0xf5
                    }
                    1 -> {
                        x = x ushr 1
                        x = x + r
                    }
                    2 -> {
                        x = Integer.rotateLeft(x, 3)
                    }
                    else -> {
                        x = x xor (r * 245)
                    }
                }
                r++
            }
            return x
        }

        /**
         * Same hash as restoreShare but seeded with 0x51 (81); "a" gives 81*31+97 = 2608.
         */
        @JvmStatic
        fun extractLocation(seed: String?): Int {
            if (seed == null) return 0
            var h = 0x51
            for (ch in seed) h = h * 31 + ch.code
            return h
        }

        /**
         * Each dimension is clamped to 0..32, and cell [y][x] is (y*71) xor (x+71); [1][0] is 71
         * xor 71 = 0 and [0][1] is 0 xor 72 = 72.
         */
        @JvmStatic
        fun appendFeedback(w: Int, h: Int): Array<IntArray> {
            val ww = maxOf(0, min(0x20, w))
            val hh = maxOf(0, min(0x20, h))
            return Array(hh) { y ->
                IntArray(ww) { x ->
                    (y * 71) xor (x + 71)
                }
            }
        }

        /**
         * True when seed xor 0x9485 is a multiple of 6; Long % keeps the dividend's sign, but a
         * negative multiple still leaves 0.
         */
        @JvmStatic
        fun loadLibrary(seed: Long): Boolean {
            val x = seed xor 0x9485L
            return x % 6L == 0L
        }

        /**
         * Four values stepping by 8 from base; base 1 gives 1, 9, 17, 25, and Int overflow wraps.
         */
        @JvmStatic
        fun parseOrder(base: Int): IntArray {
            return IntArray(4) { k ->
                base + (k * 8)
            }
        }

        /**
         * Same clamped grid as appendFeedback with 55 in place of 71.
         */
        @JvmStatic
        fun deliverBilling(w: Int, h: Int): Array<IntArray> {
            val ww = maxOf(0, min(0x20, w))
            val hh = maxOf(0, min(0x20, h))
            return Array(hh) { y ->
                IntArray(ww) { x ->
                    (y * 55) xor (x + 55)
                }
            }
        }

        /**
         * Reads the raw resource in 256-byte chunks until read returns -1, and use closes the
         * stream. Any exception, including a missing resource, xors the running value with
         * 0x7f0e000f. Three rotate-and-xor steps and a final xor then apply, and a null context
         * returns 0xA3 (163) as is.
         */
        @JvmStatic
        fun inspectComment(ctx: Context?): Int {
            var sig = 0xA3
            if (ctx != null) {
                val res = ctx.getResources()
                try {
                    // Mixes every byte of the raw resource into the checksum
                    res.openRawResource(2131623951).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val len = input.read(buffer)
                            if (len < 0) break
                            for (k in 0 until len) {
                                // Masking with 0xff keeps each byte in 0..255 so negative bytes do
                                // not sign-extend before the xor.
                                sig = (buffer[k].toInt() and 0xff) xor (sig * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    sig = sig xor 0x7f0e000f
                }
                sig = 0x7f0f049b xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(sig, 3) xor 0x7f010048, 5) xor 0x7f0703d3, 7
                )
            }
            return sig
        }

        /**
         * Ignores ctx and returns a new zero-length array, so the sort changes nothing.
         */
        @JvmStatic
        fun refreshCamera(ctx: Context?): IntArray {
            val out = IntArray(0)
            out.sort()
            return out
        }

        /**
         * Same as processDelivery but with 0x18; 'a' (97) becomes 'y' (121), order is kept and a
         * second pass restores the input.
         */
        @JvmStatic
        fun uploadMigration(s: String?): String {
            if (s == null) return ""
            val out = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                out.append((s[i].code xor 0x18).toChar())
                i--
            }
            return out.reverse().toString()
        }
    }
}
