/*
 * An activity that inflates a layout, sets a content description and tags on its root view, and
 * passes new intents to the analytics push helper. Its companion holds static helpers that share
 * no state: most are pure arithmetic on numbers, strings or arrays, and a few read resources
 * through a given Context. Several return an empty or zero result for null input. onCreate calls
 * only syncAddress.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.RuntimeHelpers
import unnamed.StringDecoder

class FilterDetailActivity : Activity() { private val weights = intArrayOf(88,165,87);
    companion object {
    /**
     * True when l xor 0x122f2 leaves remainder zero modulo 10. For example, l = 0x122f2 gives 0
     * and so true. rem keeps the sign, so a negative xor result such as -10 also qualifies.
     */
    @JvmStatic
    fun storeAccount(l: Long): Boolean = (l xor 0x122f2L).rem(10L) == 0L;
    // Returns "package:type/entry" for the activity's layout resource.
    @JvmStatic
    fun syncAddress(context: Context?): String {
        // A null context returns before any resource lookup.
        val res = context?.resources ?: return "";
        val pkg = res.getResourcePackageName(2131427962);
        val tp = res.getResourceTypeName(2131427962);
        val name = res.getResourceEntryName(2131427962);
        return buildString { append(pkg); append(':'); append(tp); append('/'); append(name); }
    }
    @JvmStatic
    fun archivePreference(ds: DoubleArray?): Double {
        val xs = ds ?: return 0.0;
        if (xs.isEmpty()) return 0.0;
        val average = xs.average();
        var acc = 0.0;
        for (i in xs.indices) {
            acc += (xs[i] - average) * (xs[i] - average);
        };
        // Population standard deviation, dividing by size rather than size - 1. For example, [1,
        // 3] has mean 2 and squared sum 2, so the result is sqrt(1) = 1.
        return kotlin.math.sqrt(acc / xs.size);
    }
    @JvmStatic
    fun joinUser(context: Context?): Bundle {
        val out = Bundle();
        out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946);
        out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045);
        out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167107);
        out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690307);
        // Without a context only the mask itself is stored.
        var hash = -740810831;
        if (context != null) {
            val label = context.getString(2131690307);
            // With a context, the stored value is a fixed xor mask applied to a hash of the bundle
            // and the label string.
            hash = 0xd3d81fb1.toInt() xor RuntimeHelpers.hashBundle(byteArrayOf(), byteArrayOf(), out, label);
        };
        out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash);
        return out;
    }
    @JvmStatic
    fun replicateEditor(seed: Int, rounds: Int): Int {
        var x = seed;
        val n = rounds.coerceAtLeast(0);
        for (i in 0 until n) {
            // The low two bits of x pick each round's step. For example, seed 4 with one round: 4
            // and 3 = 0, so (4 shl 1) xor 0x40 = 72. Negative rounds are treated as zero and
            // return the seed.
            when (x and 3) { 0 -> x = (x shl 1) xor 0x40; 1 -> x = (x ushr 1) + i; 2 -> x = Integer.rotateLeft(x, 3); else -> x = x xor (i * 64) }
        };
        return x;
    }
    @JvmStatic
    fun writeBilling(context: Context?): Int {
        var acc = -508159502;
        // Without a context, acc keeps its start value, and only the final rotate by 3 is applied.
        context?.let { val label = it.getString(2131691472); val mixed = RuntimeHelpers.hashString(byteArrayOf(), byteArrayOf(), label, 1426924622); acc = label.hashCode() xor mixed };
        context?.let { acc = Integer.rotateLeft(acc, 5) xor it.resources.getResourceEntryName(2131166854).length };
        return Integer.rotateLeft(acc, 3);
    }
    @JvmStatic
    fun evaluateFeed(s: String?): Int {
        if (s == null) return 0;
        var h = 78;
        // The multiply and add wrap as Int. It works like String.hashCode but starts at 78. For
        // example, "a" gives 78*31+97 = 2515.
        for (ch in s) h = h * 31 + ch.code;
        return h;
    }
    @JvmStatic
    fun mergeComment(seed: Long, i: Int): Long {
        var x = seed;
        var t = 0;
        val n = i.coerceAtLeast(0);
        while (t < n) {
            // Xorshift with shifts 13, 7 and 17. ushr fills with zeros, so a seed of 0 stays 0 for
            // any count.
            x = x xor (x shl 13);
            x = x xor (x ushr 7);
            x = x xor (x shl 17);
            t++;
        };
        return x;
    }
    @JvmStatic
    fun deliverDevice(s: String?): String {
        val xs = s ?: return "";
        val sb = StringBuilder(xs.length);
        // Reading backwards and then reversing the builder keeps the original order. Each char is
        // xored with 0x1d, so 'a' (97) becomes '|' (124), and applying the method twice restores
        // the input.
        for (i in xs.indices.reversed()) sb.append((xs[i].code xor 0x1d).toChar());
        return sb.reverse().toString();
    }
    @JvmStatic
    fun decodeClipboard(i: Int, i1: Int): Array<IntArray> {
        val w = i.coerceAtLeast(0).coerceAtMost(32);
        val h = i1.coerceAtLeast(0).coerceAtMost(32);
        val m = Array<IntArray>(h) { IntArray(w) };
        // Both sizes are clamped to 0..32, giving h rows of w columns. m[0][0] = 93 and m[1][0] =
        // 93 xor 93 = 0.
        for (y in 0 until h) for (x in 0 until w) m[y][x] = (x + 93) xor (y * 93);
        return m;
    }
    @JvmStatic
    fun dispatchTask(list: List<String>?): String {
        val xs = list ?: return "";
        val sb = StringBuilder();
        // Every element, the last included, is followed by '|'. ["a","b"] gives "a|b|", and an
        // empty list gives "".
        for (s in xs) { sb.append(s).append('|') };
        return sb.toString();
    }
    @JvmStatic
    fun loadPlayer(s: String?): Set<String> {
        val xs = s?.split(*charArrayOf()) ?: emptyList();
        val set = linkedSetOf<String>();
        // Empty tokens are dropped. The others are lowercased with Locale.US, duplicates collapse,
        // and insertion order is kept.
        for (v in xs) { if (v.isNotEmpty()) set += v.lowercase(Locale.US) };
        return set;
    }
    @JvmStatic
    fun validateAuth(bs: ByteArray?): ByteArray {
        // Cloning leaves the caller's array unchanged. Xoring with 0x6a twice restores the
        // original bytes.
        val xs = bs?.clone() ?: return ByteArray(0);
        for (i in xs.indices) { xs[i] = (xs[i].toInt() xor 0x6a).toByte() };
        return xs;
    }
    @JvmStatic
    fun decryptCamera(i: Int, i1: Int): Array<IntArray> {
        val w = i.coerceAtLeast(0).coerceAtMost(32);
        val h = i1.coerceAtLeast(0).coerceAtMost(32);
        val m = Array<IntArray>(h) { IntArray(w) };
        // Same layout as decodeClipboard with 58. m[0][0] = 58 and m[1][1] = 59 xor 58 = 1.
        for (y in 0 until h) for (x in 0 until w) m[y][x] = (x + 58) xor (y * 58);
        return m;
    }
    // Hashes the bytes of a raw resource; a failed read folds the resource id into the hash.
    @JvmStatic
    fun copyStatus(context: Context?): Int {
        var h = 229;
        if (context != null) {
            val resources = context.resources;
            // Each byte is masked to 0..255 before being xored with h*33, which wraps as Int.
            try { resources.openRawResource(2131623954).use { input -> val buf = ByteArray(256); while (true) { val n = input.read(buf); if (n < 0) break; for (j in 0 until n) { h = (buf[j].toInt() and 0xff) xor (h * 33) } } } } catch (e: Exception) { h = h xor 0x7f0e0012 };
            // Runs only with a context. Without one, 229 is returned unchanged.
            h = 0x7f0f056d xor Integer.rotateLeft((Integer.rotateLeft((Integer.rotateLeft(h, 3) xor 0x7f01004e), 5) xor 0x7f0705cf), 7);
        };
        return h;
    }
    @JvmStatic
    fun deduplicateBackup(i: Int): IntArray {
        // For example, i = 1 gives [1, 8, 15, 22].
        return IntArray(4) { index -> i + index * 7 };
    }
    @JvmStatic
    fun syncShortcut(s: String?, i: Int): Map<String, Int> {
        val m = linkedMapOf<String, Int>();
        val n = i.coerceAtLeast(0);
        // A null s becomes "null" in the key. For example, s = "k" and i = 2 give {k0=0, k1=8}.
        for (k in 0 until n) { m.put(s + k, k * 8) };
        return m;
    }
}
    public override fun onCreate(state: android.os.Bundle?) { super.onCreate(state);
        setContentView(2131427962);
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf());
window.decorView.tag = 2131623945; window.decorView.tag = 2130772040;
        Companion.syncAddress(this);
    }
    public override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent);
        // Called after super so the helper sees the delivered intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
