/*
 * An Activity that sets a layout resource as its content, gives the window's root view a content
 * description and tag, and builds a resource name for that layout. It forwards new intents to the
 * Sensors Analytics push auto-track helper. The companion object holds static helpers that turn
 * context resources, strings, seeds and bytes into hashes, sets, maps and arrays; they keep no
 * fields of their own, so call order does not matter. LabelWeight pairs a weight with a label and
 * compares by both.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CalendarListActivity : Activity() {
    private val defaultValues = intArrayOf(77, 171, 206)
    private val seedValue = LabelWeight(77, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429208)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772042
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwarding here lets the push SDK see intents delivered to an activity instance that is
        // already running.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceHelper {
        @JvmStatic fun describeResource(context: Context?) =
            context?.resources?.let { r -> with(r) { TimingLogger.concatResourceName(getResourcePackageName(2131429208), ':', getResourceTypeName(2131429208), '/', getResourceEntryName(2131429208)) } } ?: ""
        @JvmStatic fun extractLink(context: Context?) = describeResource(context)
        /**
         * Polynomial hash starting at 73 with multiplier 31, wrapping on Int overflow; "ab" gives
         * 73*31+97=2360, then 2360*31+98=73258, while an empty string gives 73 and null gives 0.
         */
        @JvmStatic fun composeInventory(s: String?) = s?.let { var h = 73; for (c in it) h = h * 31 + c.code; h } ?: 0
        @JvmStatic fun partitionPreview(context: Context?): Int {
            // A null context skips both resource lookups and starts from a fixed constant; the
            // final rotate by 3 still applies.
            var cat = context?.let { val n = it.getString(2131691180); val seed = TimingLogger.hashSeed(byteArrayOf(), byteArrayOf(), n, 1426622837); n.hashCode() xor seed } ?: -508169237
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131167106)
                // Rotating before mixing in the entry name's length spreads that small value
                // across more bits.
                cat = cat.rotateLeft(5) xor entry.length
            }
            return cat.rotateLeft(3)
        }
        @JvmStatic fun downloadCollection(context: Context?): Int {
            // A null context returns 156 unmixed, while an empty or unreadable resource still
            // passes through the final mixing below.
            if (context == null) return 156
            var h = 156
            // Hash the raw resource bytes; a read failure perturbs the hash instead of failing
            try { context.resources.openRawResource(2131623946).use { s -> val buf = ByteArray(256); while (true) { val n = s.read(buf); if (n < 0) break; for (i in 0 until n) h = h * 33 xor (buf[i].toInt() and 0xFF) } } } catch (e: Exception) { h = h xor 0x7f0e000a }
            return 0x7f0f01a5 xor ((h.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f0706af).rotateLeft(7)
        }
        @JvmStatic fun groupDownload(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // Empty tokens are skipped; the LinkedHashSet drops repeated keys and keeps
            // first-insertion order, and null input yields an empty set.
            s?.let { src -> src.split(*charArrayOf()).forEach { tok -> if (tok.isNotEmpty()) { val key = TimingLogger.formatKey(byteArrayOf(), byteArrayOf(), Locale.US, tok, Locale.US); TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), key, set, key) } } }
            return set
        }
        @JvmStatic fun encodeReceipt(list: List<String>?) = list?.let { val sb = StringBuilder(); for (item in it) TimingLogger.appendWithSeparator(item, sb, '|'); sb.toString() } ?: ""
        @JvmStatic fun catalogLink(s: String?, k: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative k is clamped to 0, giving an empty map; a null s concatenates as "null",
            // so k=2 uses "null0" and "null1".
            for (i in 0 until kotlin.math.max(0, k)) TimingLogger.record(i, 4, map, s + i)
            return map
        }
        /**
         * Seed 5 gives [5, 14, 23, 32].
         */
        @JvmStatic fun serializeContact(seed: Int) = (0..3).map { it * 9 + seed }.toIntArray()
        // Xorshift steps applied n times
        @JvmStatic fun reconcileBilling(seed: Long, n: Int): Long {
            var x = seed
            // A zero seed stays zero, and n <= 0 returns the seed unchanged.
            repeat(kotlin.math.max(0, n)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }
        /**
         * Long remainder keeps the sign of the dividend, so a negative xor result is true only
         * when exactly divisible; seed 0xf185 xors to 0 and returns true.
         */
        @JvmStatic fun scheduleInbox(seed: Long): Boolean = (seed xor 0xf185L) % 6L == 0L
        @JvmStatic fun encryptBackup(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            val out = bytes.copyOf()
            // Working on a copy leaves the caller's array untouched, and applying this twice
            // restores the input.
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x46).toByte()
            return out
        }
        /**
         * Reading backward and then reversing leaves characters in their original order, so the
         * net effect is xor 0x19 on each char.
         */
        @JvmStatic fun restoreExport(enc: String?) = enc?.let { val sb = StringBuilder(it.length); for (i in it.length - 1 downTo 0) sb.append((it[i].code xor 0x19).toChar()); sb.reverse().toString() } ?: ""
    }

    class LabelWeight(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is LabelWeight) return false; if (weight != other.weight) return false; if (label != other.label) return false; return true }
        /**
         * Uses the same two fields as equals, so equal instances hash alike.
         */
        override fun hashCode(): Int { var r = weight.hashCode(); r = 31 * r + label.hashCode(); return r }
        override fun toString() = TimingLogger.appendClosing(StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
    }
}
