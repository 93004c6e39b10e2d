/*
 * Shows the activity_video layout, gives the window's root view a content description and tags,
 * and passes each new intent to the Sensors Data push tracking helper. The companion object holds
 * standalone static helpers that fold strings, resource names or the bytes of a raw resource into
 * Int values, XOR bytes and characters, build grids and maps, and compute a spread of doubles.
 * They read no activity fields, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoActivity : Activity() {

    private val weights = intArrayOf(
        44,
        71,
        207,
    )

    interface Combiner

    private val combiner: Combiner = PlainCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
        window.decorView.setTag(2131623953)
        // View.setTag(Object) holds a single value, so this call replaces the value set just
        // above.
        window.decorView.setTag(2130772040)
        describeResource(this)
    }

    class PlainCombiner : Combiner

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The platform handling runs first, and then the same intent goes to the analytics helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Delegates to describeResource, so a null context gives an empty string here too.
         */
        @JvmStatic
        fun createToken(context: Context?): String {
            return describeResource(context)
        }

        /**
         * A null context returns early. Otherwise the package, type and entry names of
         * activity_video go to TimingLogger.joinResourceName with ':' and '/' between them in
         * argument order.
         */
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(R.layout.activity_video),
                ':',
                res.getResourceTypeName(R.layout.activity_video),
                '/',
                res.getResourceEntryName(R.layout.activity_video),
            )
        }

        /**
         * Works like String.hashCode but starts from 0x33 instead of 0, and overflow wraps. For
         * example, "a" gives 51*31+97 = 1678, an empty string gives 51 and null gives 0.
         */
        @JvmStatic
        fun processLocation(qualifier: String?): Int {
            if (qualifier == null) return 0
            var acc = 0x33
            for (ch in qualifier) {
                acc = acc * 31 + ch.code
            }
            return acc
        }

        /**
         * With a context, the app_name hash is XORed with a seed, then rotated left 5 and XORed
         * with the length of a drawable's entry name. Without one, a fixed value skips that second
         * step. Both paths get the final rotate by 3.
         */
        @JvmStatic
        fun groupExport(ctx: Context?): Int {
            var result: Int
            if (ctx != null) {
                val str = ctx.getString(R.string.app_name)
                val seed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), str, 1425647329)
                result = str.hashCode() xor seed
            } else {
                result = -508200705
            }
            if (ctx != null) {
                val res = ctx.resources
                val name = res.getResourceEntryName(R.drawable.btn_track_thumb_mtrl)
                result = result.rotateLeft(5) xor name.length
            }
            return result.rotateLeft(3)
        }

        /**
         * Four values spaced 9 apart: a seed of 10 gives [10, 19, 28, 37].
         */
        @JvmStatic
        fun indexFulfillment(seed: Int): IntArray {
            return IntArray(4) { i -> seed + (i * 9) }
        }

        /**
         * A negative count acts as zero and returns an empty map. String?.plus turns a null raw
         * into "null0", "null1" and so on, and the linked map keeps insertion order.
         */
        @JvmStatic
        fun groupProfile(raw: String?, count: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                TimingLogger.putEntry(i, 15, out, raw + i)
            }
            return out
        }

        @JvmStatic
        fun evaluateOffline(values: DoubleArray?): Double {
            // Returns 0.0 before average() could produce NaN for an empty array.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            // Divides by the count itself, not the count minus one.
            return sqrt(acc / values.size)
        }

        /**
         * A null context returns 0x157 and skips the rotate rounds below. Otherwise master_file is
         * read in 256-byte chunks. use closes the stream even when reading throws.
         */
        @JvmStatic
        fun allocateSearch(context: Context?): Int {
            if (context == null) return 0x157
            val res = context.resources
            var h = 0x157
            try {
                res.openRawResource(R.raw.master_file).use { stream ->
                    val buf = ByteArray(0x100)
                    while (true) {
                        val read = stream.read(buf)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Masking with 0xFF reads each byte as 0..255, so byte -1 contributes
                            // 255.
                            h = (h * 33) xor (buf[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (err: Exception) {
                // Any failure XORs this into whatever h reached, and the rounds below still run.
                h = h xor 0x7F0E000D
            }
            h = h.rotateLeft(3) xor 0x7F010045
            h = h.rotateLeft(5) xor 0x7F070628
            h = h.rotateLeft(7) xor 0x7F0F0477
            return h
        }

        @JvmStatic
        fun deduplicateInventory(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // The input array is left unchanged. Applying this method twice restores the original
            // bytes.
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x67).toByte()
            }
            return out
        }

        @JvmStatic
        fun scheduleReport(seed: Int, rows: Int): Int {
            var acc = seed
            val n = maxOf(0, rows)
            for (i in 0 until n) {
                // The low two bits pick each round's step. For example, seed 0 gives 0xD6 = 214
                // after one row, and 214 & 3 = 2 then rotates that to 1712.
                when (acc and 0x03) {
                    0 -> acc = (acc shl 1) xor 0x0D6
                    1 -> acc = (acc ushr 1) + i
                    2 -> acc = acc.rotateLeft(3)
                    else -> acc = acc xor (i * 0x0D6)
                }
            }
            return acc
        }

        @JvmStatic
        fun publishMigration(token: Long): Boolean {
            // 0x1830C is even, so this is true exactly when token is even. Long.rem keeps the
            // sign, so a negative odd token gives -1, which is not zero.
            return (token xor 0x0001_830C).rem(2).toInt() == 0
        }

        /**
         * columns sets each inner array's length and rows sets how many arrays there are, each
         * clamped to 0..32. Cell (1,1) holds 98 xor 97 = 3.
         */
        @JvmStatic
        fun partitionVideo(columns: Int, rows: Int): Array<IntArray> {
            val r = columns.coerceIn(0, 32)
            val c = rows.coerceIn(0, 32)
            return Array(c) { y ->
                IntArray(r) { x -> (x + 0x61) xor (y * 0x61) }
            }
        }

        @JvmStatic
        fun saveNetwork(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x17).toChar())
                i--
            }
            // The reverse cancels the backward walk, so character order is kept. 'A' (65) becomes
            // 65 xor 23 = 86, 'V'.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun decryptShipment(parts: List<String?>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) {
                // One null element throws and discards everything built so far.
                if (p == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(p, sb, '|')
            }
            return sb.toString()
        }

    }
}
