/*
 * An Android activity that shows one layout and forwards new intents to the push-tracking helper,
 * with a companion object of static helpers. The helpers fold strings, arrays, resources or
 * counters into hash values, grids, byte copies, sets, maps and bundles. Most of the string,
 * resource and hashing work is delegated to StringDecoder and TimingLogger. The companion keeps no
 * state, so its helpers can be called in any order, and getResourceName is the one the activity
 * itself calls during onCreate.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CredentialsPreviewActivity : Activity() {

    private val seedValues = intArrayOf(0x2e, 0xa9, 0x78)

    class SeededRandom(state: Long)

    private val cursor = SeededRandom(70148L)

    /**
     * The content view must be set first, because the decor view that gets the description and
     * tags comes from the window.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        this.setContentView(2131429440)
        val decorView = this.window.decorView
        decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        decorView.setTag(2131623952)
        decorView.setTag(2130772044)
        getResourceName(this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass handler and receives the same possibly null intent, so a
        // delivery is reported even when no extras are present.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
companion object ResourceNamer {

    /**
     * 平方差求偏差
     */
    @JvmStatic
    public fun applyActivity(window: DoubleArray?): Double {
        // A null or empty window returns 0.0 before average() runs, so there is no division by
        // zero; the square root is taken of the accumulated sum divided by the count.
        if (window == null || window.isEmpty()) return 0.0
        val v = window.average()
        var sum = 0.0
        for (d in window) sum = TimingLogger.accumulateDeviation(d, v, sum)
        return sqrt(sum / window.size)
    }


    @JvmStatic
    /**
     * 标准差
     */
    public fun applyAsset(window: DoubleArray?): Double {
        // Same null and empty guard as applyActivity, and the same accumulate-then-divide steps.
        if (window == null || window.isEmpty()) return 0.0
        val v = window.average()
        var sum = 0.0
        for (d in window) sum = TimingLogger.accumulateDeviation(d, v, sum)
        return sqrt(sum / window.size)
    }

    @JvmStatic
    public fun applyCoupon(context: Context?): Int {
        // Without a context the seed is a fixed constant, and the result is only that constant
        // rotated left by 3.
        var h = if (context != null) {
            val label = context.getString(2131690383)
            val salt = TimingLogger.saltedHash(byteArrayOf(), byteArrayOf(), label, 1423562951)
            label.hashCode() xor salt
        } else {
            -508267943
        }
        if (context != null) {
            // Mixes in the length of a resource entry name, so changing that name's length changes
            // the result.
            h = h.rotateLeft(5) xor context.resources.getResourceEntryName(2131166453).length
        }
        return h.rotateLeft(3)
    }

    @JvmStatic
    public fun collectCart(context: Context?): String {
        // A null context yields an empty string; otherwise the builder is filled by the two append
        // calls in that order before formatting.
        if (context == null) return ""
        val resources = context.resources
        val builder = StringBuilder()
        TimingLogger.appendResourceParts(resources, 2131623950, builder, '/', 2131623950)
        TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167107, '#')
        return TimingLogger.formatResourceString(context, 2131689664, builder)
    }

    @JvmStatic
    public fun combineTimeline(locale: String?): Int {
        if (locale == null) return 0
        var h = 94
        // Int arithmetic wraps on overflow; for "a" the result is 94*31+97 = 3011.
        locale.forEach { c ->
            h =
                ((h shl 5) - h) + c.code   // 31*h + c，纯位运算替代乘法
        }
        return h
    }

    @JvmStatic
    public fun compareToken(localeRows: Int, localeCols: Int): Array<IntArray> {
        val rows = max(0, min(32, localeRows))
        val cols = max(0, min(32, localeCols))
        // The outer array has cols entries and each inner array has rows entries, both clamped to
        // 0..32; cell x=1, y=1 is (1+24) xor 24 = 1.
        return Array(cols) { y -> IntArray(rows) { x -> (x + 24) xor (y * 24) } }
    }

    @JvmStatic
    public fun compressComment(book: Int, zip: Int): Int {
        var simple = book
        // A negative zip runs no steps and returns book unchanged; with book=0, zip=1 the low bits
        // are 0, giving (0 shl 1) xor 218 = 218.
        repeat(max(0, zip)) { i ->
            simple = when (simple and 3) {
                0 -> (simple shl 1) xor 218
                1 -> (simple ushr 1) + i
                2 -> simple.rotateLeft(3)
                else -> simple xor (i * 218)
            }
        }
        return simple
    }

    @JvmStatic
    public fun decompressArchive(maxRows: Int, maxCols: Int): Array<IntArray> {
        val rows = max(0, min(32, maxRows))
        val cols = max(0, min(32, maxCols))
        // Same layout as compareToken with 99; cell x=0, y=1 is 99 xor 99 = 0.
        return Array(cols) { y -> IntArray(rows) { x -> (x + 99) xor (y * 99) } }
    }

    @JvmStatic
    public fun encryptImage(brand: String?): Set<String> {
        // LinkedHashSet keeps first-seen order and drops duplicate converted tokens; a null brand
        // yields an empty set.
        val tokens = LinkedHashSet<String>()
        brand?.split(*charArrayOf())?.forEach { token ->
            if (token.isNotEmpty()) {
                val locale = Locale.US
                val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, tokens, converted)
            }
        }
        return tokens
    }

    @JvmStatic
    public fun foldDashboard(context: Context?): Int {
        // A null context leaves h at 0xb5 (181), since the whole mixing block is skipped.
        var h = 0xb5
        context?.resources?.let { res ->
            try {
                res.openRawResource(2131623953).use { stream ->
                    val buf = ByteArray(256)
                    while (true) {
                        val read = stream.read(buf)
                        if (read < 0) break
                        // Each byte is masked to 0..255 before mixing, so negative byte values do
                        // not sign-extend into h.
                        repeat(read) { i -> h = (h * 0x21) xor (buf[i].toInt() and 0xff) }
                    }
                }
            } catch (_: Exception) {
                // Any failure opening or reading the raw resource is absorbed here, and the final
                // mixing still runs.
                h = h xor 0x7f0e0011
            }
            h = h.rotateLeft(3)
            h = h xor 0x7f010046
            h = h.rotateLeft(5)
            h = h xor 0x7f070924
            h = h.rotateLeft(7)
            h = h xor 0x7f0f041d
        }
        return h


    }

    @JvmStatic
    fun foldCalendar(localeCount: Context?): String {
        return getResourceName(localeCount)
    }

    @JvmStatic
    fun getResourceName(count: Context?): String {
        // A null context returns an empty string before any resource lookup.
        val counter = count ?: return ""
        val res = counter.resources
        val packageName = res.getResourcePackageName(2131429440)
        val typeName = res.getResourceTypeName(2131429440)
        val entryName = res.getResourceEntryName(2131429440)
        return TimingLogger.joinParts(packageName, ':', typeName, '/', entryName)
    }

    @JvmStatic
    public fun foldPreference(span: String?, flex: Int): Map<String, Int> {
        val result = LinkedHashMap<String, Int>()
        // A flex of zero or less gives an empty map; a null span is templated as "null", so keys
        // become "null0", "null1" and so on.
        repeat(max(0, flex)) { i -> TimingLogger.putProduct(i, 3, result, "$span$i") }
        return result
    }

    @JvmStatic
    public fun groupCalendar(pass: Int, limit: Int): Int {
        var tag = pass
        // Same four-way step as compressComment with 30; pass=0, limit=2 gives 30, then 30 has low
        // bits 2 and rotates to 240.
        repeat(max(0, limit)) { i ->
            tag = when (tag and 3) {
                0 -> (tag shl 1) xor 30
                1 -> (tag ushr 1) + i
                2 -> tag.rotateLeft(3)
                else -> tag xor (i * 30)
            }
        }
        return tag
    }

    @JvmStatic
    public fun groupProduct(context: Context?): IntArray {
        // Returns a new empty array whatever context is passed.
        return intArrayOf().apply { sort() }
    }

    @JvmStatic
    public fun indexOffline(entries: List<String?>?): String {
        // A null list returns ""; an empty list also returns "" since no part is appended.
        if (entries == null) return ""
        val builder = StringBuilder()
        for (entry in entries) {
            TimingLogger.appendWithSeparator(entry as String, builder, '|')
        }
        return builder.toString()
    }

    @JvmStatic
    public fun loadOffline(seed: Long, iterations: Int): Long {
        var output = seed
        // Applies the xorshift shifts 13, 7 and 17 per iteration; a seed of 0 stays 0, and a
        // negative count returns the seed unchanged.
        repeat(max(0, iterations)) {
            output = output xor (output shl 13)
            output = output xor (output ushr 7)
            output = output xor (output shl 17)
        }
        return output
    }

    @JvmStatic
    public fun mergeAuth(source: String?): String {
        if (source == null) return ""
        val builder = StringBuilder(source.length)
        // The characters are XORed in reverse and the builder is reversed back, so the output
        // keeps source order: 'a' (97) becomes 'e' (101).
        for (idx in source.indices.reversed()) {
            builder.append((source[idx].code xor 4).toChar())
        }
        return builder.reverse().toString()
    }


    @JvmStatic
    public fun publishImage(base: Int): IntArray {
        // Produces base, base+12, base+24 and base+36, with Int wraparound near the limits.
        return IntArray(4) { i -> base + (i * 12) }
    }

    @JvmStatic
    public fun replicateBackup(viewContext: Context?): Bundle {
        return Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.gj1m)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.dj30)
            var checksum = -738159532
            if (viewContext != null) {
                val label = viewContext.getString(R.string.dj30)
                // bundleHash receives the bundle after the four earlier entries are put, so their
                // values feed the checksum; without a context the fixed default is stored.
                checksum = 0xd4009454.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, label)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
        }
    }

    @JvmStatic
    fun routeApp(count: String?): Int {
        if (count == null) return 0
        var h = 92
        // Same 31-multiplier fold as combineTimeline but starting at 92; "a" gives 92*31+97 =
        // 2949.
        count.forEach { c -> h = h * 31 + c.code }
        return h
    }

    @JvmStatic
    public fun scanTimeline(expansions: ByteArray?): ByteArray {
        if (expansions == null) return ByteArray(0)
        // Works on a copy, so the caller's array is untouched; applying it twice restores the
        // original bytes.
        return expansions.copyOf().apply {
            for (idx in indices) this[idx] = (this[idx].toInt() xor 0x3e).toByte()
        }
    }

    @JvmStatic
    public fun selectCertificate(region: String?): String {
        if (region == null) return ""
        val builder = StringBuilder(region.length)
        for (idx in region.indices.reversed()) {
            // As in mergeAuth the order is preserved; with 0x19, 'a' (97) becomes 'x' (120).
            builder.append((region[idx].code xor 0x19).toChar())
        }
        return builder.reverse().toString()
    }

    @JvmStatic
    public fun verifyChannel(value: Long): Boolean {
        val checksum = value xor 0x13ba5L
        // Long remainder can be negative, but only a zero remainder passes; value 0x13ba5 gives
        // checksum 0 and returns true.
        return checksum % 4 == 0L
    }
}
}
