/*
 * Sets a fixed layout when the activity is created, writes to its decor view's content description
 * and tag, and looks up the layout's resource name; new intents are passed on to the analytics
 * push helper. The companion holds static helpers that take all their input as parameters and keep
 * no state between calls: polynomial string hashes, XOR transforms, low-bit-driven folds, xorshift
 * rounds, standard deviations, small integer grids and sequences, and bundles, hashes and strings
 * built from app resources through TimingLogger. resourceName is the only helper the activity
 * calls, and compareAccount reuses it.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class StoragePreviewActivity : Activity() {

    private val stateTable = intArrayOf(40, 60, 243)

    interface Combiner

    private val combiner: Combiner = CombinerImpl()

    /**
     * The tag is assigned twice, so only the second value remains. The string from resourceName is
     * not kept.
     */
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131427967)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772043
        resourceName(this)
    }

    /**
     * super runs first, then the analytics helper receives the same intent.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic fun composeStorage(a: Int, b: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid. For
            // example, (2, 2) gives [[61, 62], [0, 3]], with h rows of w columns.
            val w = a.coerceIn(0, 32)
            val h = b.coerceIn(0, 32)
            return Array(h) { y -> IntArray(w) { x -> (x + 61) xor (y * 61) } }
        }

        /**
         * Fills a bundle with four fixed ints under decoded keys, then stores a hash under a fifth
         * key.
         */
        @JvmStatic fun normalizeLibrary(context: Context?): Bundle {
            val meta = Bundle()
            meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166760)
            meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691120)
            // Without a context the value stays the bare mask
            var hash = -733030116
            if (context != null) {
                val titleRaw = context.getString(2131691120)
                // The hash is taken over the bundle as filled so far, together with the title
                // string, and is then XORed with the same mask used when there is no context.
                hash = -733030116 xor TimingLogger.putHash(byteArrayOf(), byteArrayOf(), meta, titleRaw)
            }
            meta.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return meta
        }

        @JvmStatic fun joinInventory(s: String?): Int {
            // Seed 27, multiplier 31, with wrapping Int overflow. Null gives 0, an empty string
            // gives 27, and "A" gives 27*31+65 = 902.
            return s?.fold(27) { acc, c -> acc * 31 + c.code } ?: 0
        }

        /**
         * With a context, the string's hashCode is XORed with a TimingLogger value, rotated left
         * by 5 and XORed with the length of a resource entry name. The result is then rotated left
         * by 3 in either case.
         */
        @JvmStatic fun normalizeProduct(context: Context?): Int {
            var base: Int
            if (context != null) {
                val namePart = context.getString(2131691171)
                val suffix = TimingLogger.getConstant(byteArrayOf(), byteArrayOf(), namePart, 1424544039)
                base = namePart.hashCode() xor suffix
            } else {
                base = -508236295
            }
            if (context != null) {
                val idEntry = context.resources.getResourceEntryName(2131167028)
                base = base.rotateLeft(5) xor idEntry.length
            }
            return base.rotateLeft(3)
        }

        /**
         * Null and an empty list both give "". Each item goes through appendWithSeparator with
         * '|'.
         */
        @JvmStatic fun convertRequest(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        /**
         * XOR is its own inverse, so calling this twice returns the input. For example, 'A' (65)
         * becomes 'T' (84).
         */
        @JvmStatic fun decryptPlaylist(s: String?): String {
            if (s == null) return ""
            // XOR every character with 0x15, keeping the original order
            val builder = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                builder.append((s[i].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic fun transformFeed(context: Context?): IntArray {
            val raw = IntArray(0)
            return raw.sorted().toIntArray()
        }

        /**
         * Each stage picks one of four steps from the low two bits of the accumulator. A count of
         * zero or less returns a0. For example, (1, 2): 1 becomes (1 ushr 1)+0 = 0, then 0 becomes
         * 0 xor 170 = 170.
         */
        @JvmStatic fun writeCalendar(a0: Int, stages: Int): Int {
            val seq = (0 until kotlin.math.max(0, stages))
            return seq.fold(a0) { acc, i -> when(acc and 3) { 0 -> (acc shl 1) xor 170; 1 -> (acc ushr 1) + i; 2 -> Integer.rotateLeft(acc, 3); else -> acc xor (i*170) } }
        }

        /**
         * Same stage rule as writeCalendar with 64 in place of 170. For example, (0, 1) gives 64.
         */
        @JvmStatic fun validateIdentity(a0: Int, stages: Int): Int {
            val seq = (0 until kotlin.math.max(0, stages))
            return seq.fold(a0) { acc, i -> when(acc and 3) { 0 -> (acc shl 1) xor 64; 1 -> (acc ushr 1) + i; 2 -> Integer.rotateLeft(acc, 3); else -> acc xor (i*64) } }
        }

        @JvmStatic fun enqueueClipboard(src: ByteArray?): ByteArray {
            val arr = src ?: ByteArray(0)
            // The work is done on a copy, so the caller's array is never changed. Null gives an
            // empty array.
            val out = arr.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 69).toByte()
            return out
        }

        @JvmStatic fun scheduleMessage(s: String?): Int {
            // Same hash as joinInventory with seed 39, so "" gives 39 and null gives 0.
            return s?.fold(39) { acc, c -> acc * 31 + c.code } ?: 0
        }

        // Mixes the bytes of a raw resource into the hash; a failed read flips it with a fixed mask
        @JvmStatic fun deliverCart(context: Context?): Int {
            // Without a context no resource is read and 223 is returned unchanged.
            var hashAcc = 223
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623954).use { st ->
                        val buf = ByteArray(256)
                        var n = st.read(buf)
                        // read returns -1 only at end of stream, so a zero-byte read just loops
                        // again.
                        while (n >= 0) {
                            var i = 0
                            while (i < n) {
                                // Masking with 0xFF keeps bytes in 0..255, so negative bytes don't
                                // sign-extend into the hash.
                                hashAcc = (hashAcc * 33) xor (buf[i].toInt() and 0xFF)
                                i++
                            }
                            n = st.read(buf)
                        }
                    }
                } catch (ex: Exception) {
                    // The bytes hashed before the failure are kept.
                    hashAcc = hashAcc xor 0x7f0e0012
                }
                // This rotate and XOR chain runs whenever a context exists, including after a
                // failed read.
                hashAcc = hashAcc.rotateLeft(3).let { it xor 0x7f01004a }.rotateLeft(5).let { it xor 0x7f07041a }.rotateLeft(7).let { it xor 0x7f0f046b }
            }
            return hashAcc
        }

        @JvmStatic fun processProfile(n: Int): IntArray {
            // For example, n = 1 gives [1, 8, 15, 22].
            val seq = IntArray(4) { idx -> idx * 7 + n }
            return seq
        }

        @JvmStatic fun inspectProduct(v: Long): Boolean {
            val x = v xor 0xf06aL
            // Long % keeps the sign of x, and the check is true only when x is a multiple of 5.
            // For example, v = 0xf06a gives x = 0, which is true.
            return (x % 5L) == 0L
        }

        @JvmStatic fun encodeClipboard(seed: Int): IntArray {
            // For example, seed 5 gives [5, 15, 25, 35].
            val seq = (IntArray(4) { idx -> seed + idx * 10 })
            return seq
        }

        @JvmStatic fun encodeSession(context: Context?): String {
            // Null context gives "". Otherwise the resource name and details are appended in this
            // order before the final string is built.
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceName(res, 2131623953, sb, '/', 2131623953)
            TimingLogger.appendResourceDetails(sb, ':', res, R.drawable.oqua, '#')
            return TimingLogger.buildWithString(context, 2131689859, sb)
        }

        @JvmStatic fun storeContact(list: DoubleArray?): Double {
            val vals = list?: DoubleArray(0)
            // Population standard deviation, dividing by n. For example, [1, 3] has mean 2 and
            // squared sum 2, giving sqrt(1) = 1.
            if (vals.isEmpty()) return 0.0
            val mean = vals.average()
            val varSum = vals.fold(0.0) { acc, v -> val d = v - mean; acc + d*d }
            return kotlin.math.sqrt(varSum / vals.size)
        }

        @JvmStatic fun scanTelemetry(prefix: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            (0 until kotlin.math.max(0, n)).forEach { i ->
                val key = prefix + i
                TimingLogger.putCounter(i, 3, map, key)
            }
            return map
        }

        @JvmStatic fun enqueueAuth(v: String?): Set<String> {
            // LinkedHashSet drops repeated tokens and keeps first-insertion order. Null input
            // gives an empty set.
            val set = LinkedHashSet<String>()
            v?.split(*charArrayOf())?.forEach { tok ->
                if (tok.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic fun resourceName(context: Context?): String {
            // Null context gives "". Otherwise the result has the form package:type/entry.
            val res = context?.resources ?: return ""
            return (res.getResourcePackageName(2131427967) + ':' + res.getResourceTypeName(2131427967) + '/' + res.getResourceEntryName(2131427967))
        }

        // Xorshift rounds
        @JvmStatic fun translateWorkspace(seed: Long, iterations: Int): Long {
            // Shifts of 13, 7 and 17 on 64 bits. A seed of 0 stays 0, and zero or negative
            // iterations return the seed.
            var x = seed
            (0 until kotlin.math.max(0, iterations)).forEach { _ ->
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic fun translateConsent(values: DoubleArray?): Double {
            val vals = values?: DoubleArray(0)
            // Same population standard deviation as storeContact.
            if (vals.isEmpty()) return 0.0
            val mean = vals.average()
            val varSum = vals.fold(0.0) { acc, v -> val d = v - mean; acc + d*d }
            return kotlin.math.sqrt(varSum / vals.size)
        }

        @JvmStatic fun compareMigration(list: List<String>?): String {
            // Same '|' joining as convertRequest.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic fun compareAccount(context: Context?): String = resourceName(context)
    }

    class CombinerImpl : Combiner
}
