/*
 * Receives a broadcast, first hands it to PushAutoTrackHelper, then logs any non-null intent
 * through TimingLogger under the class's simple name. The companion holds independent static
 * helpers that share no state: XOR transforms for text and bytes, a xorshift mixer, a modulo test,
 * a resource-presence vote, a raw-resource header reader and builders for maps and sets.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder

class NotificationDismissBroadcastReceiver : BroadcastReceiver() {

    private val seedValues = intArrayOf(45, 12, 29)

    interface Combiner
    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    /**
     * The analytics hook runs even when the intent is null; only the logging call is skipped then.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val TAG = NotificationDismissBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), TAG, TAG, 23, intent)
        }
    }

    companion object {
        /**
         * Walks the text backwards and reverses the result, so the XOR with 0x1A is applied in the
         * original order. For example "A" (65) becomes '[' (91). Null input gives "".
         */
        @JvmStatic fun aggregateDocument(text: String?): String { if (text == null) return ""; val sb = StringBuilder(text.length); var i = text.length - 1; while (i >= 0) { sb.append((text[i].code xor 0x1A).toChar()); i-- }; return sb.reverse().toString() }

        /**
         * Counts how many of the four lookups give text with a positive length and returns true
         * when at least two do. A null context returns false, and an id that is not found makes
         * the Resources call throw rather than count as zero.
         */
        @JvmStatic fun catalogShortcut(context: Context?): Boolean { if (context == null) return false; var s = 0; if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623954)) > 0) s++; if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772040)) > 0) s++; if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.drawable.xg0wgc)) > 0) s++; if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), context.getString(2131689664)) > 0) s++; return s >= 2 }

        /**
         * Works on a copy, so the caller's array is not changed. Applying it twice restores the
         * input, and null gives an empty array.
         */
        @JvmStatic fun encryptCamera(bytes: ByteArray?): ByteArray { if (bytes == null) return ByteArray(0); val r = bytes.copyOf(); for (i in r.indices) r[i] = (r[i].toInt() xor 0x52).toByte(); return r }

        // Runs the given number of xorshift rounds over the seed.
        @JvmStatic fun normalizeApp(seed: Long, rounds: Int): Long { var x = seed; val n = maxOf(0, rounds); for (round in 0 until n) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }

        /**
         * Keys are the prefix with the index appended, so a null prefix yields "null0", "null1"
         * and so on. The LinkedHashMap keeps the order of insertion.
         */
        @JvmStatic fun prepareShortcut(prefix: String?, count: Int): Map<String, Int> { val out = LinkedHashMap<String, Int>(); val n = maxOf(0, count); for (i in 0 until n) TimingLogger.putScaled(i, 5, out, prefix+i); return out }

        /**
         * Kotlin's % keeps the sign of the dividend, but a remainder of zero matches either way.
         * For example, passing 0x12E71 itself XORs to 0 and returns true.
         */
        @JvmStatic fun readLibrary(value: Long): Boolean = ((value xor 0x12E71L) % 6L) == 0L

        /**
         * Reads two ints, a long and an int in that order, but formats them as hex(a):b:d:hex(c).
         * A file that is too short or any other exception falls back to the decoder result, and
         * use closes the stream.
         */
        @JvmStatic fun resolveHistory(context: Context?): String { if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf()); return try { DataInputStream(context.resources.openRawResource(2131623952)).use { m -> val a = m.readInt(); val b = m.readInt(); val c = m.readLong(); val d = m.readInt(); "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}" } } catch (e: Exception) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) } }

        /**
         * Empty pieces are skipped. The LinkedHashSet drops repeated keys and keeps the first-seen
         * order, and null input gives an empty set.
         */
        @JvmStatic fun resolveOffline(s: String?): Set<String> { val out = LinkedHashSet<String>(); if (s == null) return out; for (c in s.split(*charArrayOf())) if (c.isNotEmpty()) { val locale = Locale.US; val k = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, c, locale); TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), k, out, k) }; return out }
    }
}
