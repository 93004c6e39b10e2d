/*
 * Hosts a screen that inflates its layout, tags its root view and passes new intents to the
 * analytics SDK's push tracking. A companion of static helpers sits beside it; each reads only its
 * arguments, and none touches activity state, so they can be called in any order. Most helpers
 * scramble numbers, strings or bytes with shifts, rotations and XOR, and they clamp negative
 * counts to zero iterations. onCreate calls only validateDashboard.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt

class AccountDetailActivity : Activity() {

    private val stateTable = intArrayOf(7, 60, 129)

    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_account_detail)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623954)
        window.decorView.setTag(2130772043)
        validateDashboard(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Runs after the platform has handled the intent, so the push tracking sees the same
        // intent the activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class DefaultCombiner : Combiner { }

    companion object {

    @JvmStatic fun appendExport(context: Context?): Int {
        // With a null context, 487 is returned unchanged. Otherwise each byte of the raw resource
        // is folded in as h = byte xor (h * 33), with Int overflow wrapping. For example, a first
        // byte of 0x01 gives 1 xor 16071 = 16070.
        var h = 487
        if (context != null) {
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.melta).use { input ->
                    val buf = ByteArray(256)
                    var readSize: Int
                    // read returns -1 at end of stream, which ends the loop. A read of zero bytes
                    // just loops again.
                    while (input.read(buf).also { readSize = it } >= 0) {
                        for (i in 0 until readSize) {
                            h = (buf[i].toInt() and 0xFF) xor (h * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Unreadable resource: perturb the seed instead of failing
                h = h xor 0x7f0e0010
            }
            // These three rotate-and-XOR rounds run on both the hashed path and the catch path,
            // spreading the result across all bits.
            h = h.rotateLeft(3) xor 0x7f010045
            h = h.rotateLeft(5) xor 0x7f0707b4
            h = h.rotateLeft(7) xor 0x7f0f00da
        }
        return h
    }

    @JvmStatic fun combineConsent(context: Context?): Bundle {
        val args = Bundle()
        args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
        args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
        args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167172)
        args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgvpx6)
        // Without a context the stored value is the bare constant. With one, the constant is XORed
        // with a TimingLogger hash over the bundle built so far and the string.
        val h =
                if (context != null) {
                    val s = context.getString(R.string.xgvpx6)
                    -736635252 xor TimingLogger.hashWithBundle(byteArrayOf(), byteArrayOf(), args, s)
                }
                else -736635252
        args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), h)
        return args
    }

    @JvmStatic fun composeCart(i: Int, j: Int): Array<IntArray?> {
        // Both sizes are clamped to 0..32, so a negative size gives an empty result. Every row
        // that is created is filled, so no slot stays null.
        var x = maxOf(0, minOf(32, i))
        var y = maxOf(0, minOf(32, j))
        val out = arrayOfNulls<IntArray>(y)
        for (v in 0 until y) {
            val row = IntArray(x)
            for (u in 0 until x) {
                // For example, u = 1 and v = 1 give 41 xor 40 = 1.
                row[u] = (u + 40) xor (v * 40)
            }
            out[v] = row
        }
        return out
    }

    /**
     * Null gives "". Each char code is XORed with 0x12, so 'A' (65) becomes 'S' (83), and applying
     * the helper twice restores the text.
     */
    @JvmStatic fun composeReward(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        // Chars are appended last to first and the builder is reversed at the end, so the output
        // keeps the input order.
        for (i in text.length - 1 downTo 0) {
            sb.append((text[i].code xor 0x12).toChar())
        }
        return sb.reverse().toString()
    }

    @JvmStatic fun decompressBackup(x: Long, rounds: Int): Long {
        var v = x
        // A xorshift on Long. Zero or negative rounds return x unchanged, and x = 0 stays 0 for
        // any number of rounds.
        for (i in 0 until maxOf(0, rounds)) {
            v = v xor (v shl 13)
            v = v xor (v ushr 7)
            v = v xor (v shl 17)
        }
        return v
    }

    @JvmStatic fun downloadReceipt(data: ByteArray?): ByteArray {
        if (data == null) return byteArrayOf()
        // The XOR works on a copy, so the caller's array is left unchanged. Applying the helper
        // twice restores the original bytes.
        val out = data.copyOf()
        for (i in out.indices) {
            out[i] = (out[i].toInt() xor 0x45).toByte()
        }
        return out
    }

    @JvmStatic fun foldGallery(x: Int, cycles: Int): Int {
        var v = x
        for (i in 0 until maxOf(0, cycles)) {
            v =
                    when (v and 0x3) {
                        0 -> (v shl 1) xor 75
                        1 -> (v ushr 1) + i
                        2 -> v.rotateLeft(3)
                        else -> v xor (i * 75)
                    }
        }
        return v
    }

    @JvmStatic fun mergeShortcut(values: List<String>?): String {
        // Null gives "". Otherwise the builder is passed to TimingLogger.appendTo for each value
        // in list order, and its final content is returned.
        if (values == null) return ""
        val sb = StringBuilder()

        for (v in values) {
            TimingLogger.appendTo(v, sb, '|')
        }

        return sb.toString()
    }

    /**
     * Kotlin's Long % keeps the dividend's sign, so negative XOR results can also match. For
     * example, x = 0xA71C gives 0 and true.
     */
    @JvmStatic fun partitionReader(x: Long): Boolean = ((x xor 0xA71CL) % 10L) == 0L

    @JvmStatic fun readPreference(csv: String?): Set<String> {
        // LinkedHashSet keeps first-insertion order. A null csv returns the empty set.
        val out = LinkedHashSet<String>()
        if (csv == null) return out
        csv.split(
                        *
                                charArrayOf(),
                        ignoreCase = false,
                        limit = 0
                )
                .forEach {
                    // Empty pieces are skipped before normalizing.
                    if (it.isNotEmpty()) {
                        val key = TimingLogger.normalizeLocale(
                                        byteArrayOf(),
                                        byteArrayOf(),
                            Locale.US,
                                        it,
                            Locale.US
                                )
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), key, out as MutableCollection<String>, key)
                    }
                }
        return out
    }

    @JvmStatic fun reconcileNetwork(base: String?, n: Int): Map<String, Int> {
        val map = LinkedHashMap<String, Int>()
        // Zero or negative n gives an empty map. A null base is concatenated as the text "null",
        // so keys start with "null".
        for (i in 0 until maxOf(0, n)) {
            TimingLogger.putIndexed(i, 4, map as MutableMap<String, Int>, base + i)
        }
        return map
    }

    @JvmStatic fun refreshInbox(seed: Int): IntArray {
        val out = IntArray(4)
        for (i in 0..3) {
            // Produces seed, seed+11, seed+22 and seed+33. For example, seed 5 gives 5, 16, 27 and
            // 38.
            out[i] = i * 11 + seed
        }
        return out
    }

    @JvmStatic fun syncFeedback(values: DoubleArray?): Double {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (values != null && values.size != 0) {
            val mean = values.average()
            var sum = 0.0
            for (i in values.indices) {
                sum = TimingLogger.accumulateSquare(values[i], mean, sum)
            }

            // Divides by the element count rather than count minus one before taking the square
            // root.
            return sqrt(sum / values.size.toDouble())
        }
        return 0.0
    }

    @JvmStatic fun translateEvent(context: Context?): Int {
        // A null context skips both resource lookups, so the result is just the constant
        // -508171094 rotated left by 3.
        var h =
                if (context != null) {
                    val s = context.getString(2131691373)
                    s.hashCode() xor TimingLogger.mixString(byteArrayOf(), byteArrayOf(), s, 1426565270)
                }
                else -508171094
        h =
                if (context != null) {
                    h.rotateLeft(5) xor context.resources.getResourceEntryName(2131167177).length
                }
                else h
        return h.rotateLeft(3)
    }

    @JvmStatic fun updateArchive(text: String?): Int {
        if (text == null) return 0
        // A polynomial hash with seed 95 and multiplier 31. An empty string returns 95 and null
        // returns 0. For example, "a" gives 31*95 + 97 = 3042.
        var h = 95
        for (i in text.indices) {
            h = 31 * h + text[i].code
        }
        return h
    }

    /**
     * Returns the package name, or "" for a null context.
     */
    @JvmStatic fun validateDashboard(context: Context?): String = context?.packageName ?: ""
    }
}
