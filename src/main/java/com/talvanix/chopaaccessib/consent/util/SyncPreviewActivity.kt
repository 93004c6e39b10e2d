/*
 * Hosts a single screen and a companion object of standalone static helpers. On creation the
 * activity inflates a layout by numeric id, sets a content description and tag on the window's
 * decor view, and calls deduplicateHistory on itself. The helpers fall into four groups: integer
 * and long mixers, string hashes and per-character XOR transforms, builders of values from the
 * app's resources, and small array or collection utilities. They share no state with each other or
 * with the activity's fields, so they can be called in any order. Most return an empty or zero
 * value for null input.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.CommonUtils
import unnamed.StringDecoder

class SyncPreviewActivity  : Activity() {

    private val cursor = Cursor2(0xB720)
    private val weights = intArrayOf(47, 126, 45)
    
    /**
     * The constructor parameter has no val, so the state is not kept as a property.
     */
    class Cursor2(state: Long)
    
    companion object ResourceHelper {
    
        @JvmStatic
        fun normalizeLocation(value: Int, rounds: Int): Int {
            // Each round mixes the value according to its two low bits
            val v1 = (0 until Math.max(0, rounds)).fold(value) { acc: Int, index: Int ->
                when (acc and 0x3) {
    0->
    (acc shl 0x1) xor 0x00000073
    1->
    (acc ushr 0x1) + index
    2->
    Integer.rotateLeft(acc, 0x3)
    else->
    acc xor (index * 0x00000073)
    }
            }
            return v1
        }
    
        @JvmStatic
        fun foldWorkspace(s: String?): Int {
            if (s == null) return 0
            // Starts from 82 and wraps on Int overflow. An empty string returns 82, and "a"
            // returns 82*31+97, which is 2639.
            return s.fold(0x52) { h: Int, ch: Char -> h * 31 + ch.code }
        }
        
        @JvmStatic
        fun deduplicateHistory(context:Context?):String{
        // The id is the same one onCreate passes to setContentView. The result has the form
        // package:type/entry.
        if(context ==null) return ""
            val resources: Resources = context.resources
            return CommonUtils.joinParts(resources.getResourcePackageName(2131427919), ':',
                    resources.getResourceTypeName(2131427919), '/',
                    resources.getResourceEntryName(2131427919))
        }
        
        @JvmStatic
        fun connectBookmark(seed: Long, rounds: Int): Long {
            var v = seed
            // xorshift steps
            (0 until Math.max(0, rounds)).forEach { _ ->
                v = v xor (v shl 0xD)
                v = v xor (v ushr 0x7)
                v = v xor (v shl 0x11)
            }
            return v
        }
    
        @JvmStatic
        fun enqueueBilling(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Characters are appended from the end, and the final reverse restores the original
            // order. The net effect is each character XORed with 0xB in place, so 'a' becomes 'j'
            // and running the method twice gives back the input.
            var i = s.length - 1
            while (i >= 0) {
                sb.append((s[i].code xor 0xB).toChar())
                --i
            }
            return sb.reverse().toString()
        }
        
        @JvmStatic
        fun createConfig(context:Context?):Int{
        var hash: Int
            // A non-null context folds in both a string resource and the length of a resource
            // entry name. A null context skips both steps and only takes the final rotation of the
            // fixed seed.
            if (context != null) {
                val text = context.getString(2131690115)
                val seeded = CommonUtils.seededHash(byteArrayOf(), byteArrayOf(), text, 1426895668)
                hash = text.hashCode() xor seeded
            } else {
                hash = -508160436
            }
            if(context !=null)  hash= Integer.rotateLeft(hash, 0x5) xor
                    context.resources.getResourceEntryName(2131167100).length
            return Integer.rotateLeft(hash, 0x3)
        }
        
        @JvmStatic
        fun updateSecurity(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the average, which avoids dividing by a zero
            // count.
            if (values == null || values.isEmpty()) return 0.0
            val mid = values.average()
            var acc = 0.0
            values.forEach { d -> acc = CommonUtils.accumulateDeviation(d, mid, acc) }
            return Math.sqrt(acc / values.size)
        }
        
        @JvmStatic
        fun indexDownload(base: Int): IntArray {
            // Always four entries spaced 12 apart. A base of 5 gives 5, 17, 29 and 41.
            return IntArray(4) { i -> i * 0xC + base }
        }
        
        @JvmStatic
        fun createCart(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Every element is cast to String before being appended with a '|' delimiter.
            // translateIdentity below has an identical body.
            list.forEach { s -> CommonUtils.appendDelimited(s as String, sb, '|') }
            return sb.toString()
        }
    
        @JvmStatic
        fun translateIdentity(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { s -> CommonUtils.appendDelimited(s as String, sb, '|') }
            return sb.toString()
        }
    
        @JvmStatic
        fun extractTimeline(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty result. A cell at
            // y=1, x=0 holds 92 xor 92, which is 0.
            val safeW = Math.max(0, Math.min(0x20, w))
            val safeH = Math.max(0, Math.min(0x20, h))
            return Array(safeH) { y -> IntArray(safeW) { x -> (y * 92) xor (x + 92) } }
        }
    
        @JvmStatic
        fun decryptMetadata(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                // Works the same way as enqueueBilling but with 0xD, so 'a' becomes 'l'.
                sb.append((s[i].code xor 0xD).toChar())
                --i
            }
            return sb.reverse().toString()
        }
        
        @JvmStatic
        fun serializeUser(s: String?): MutableSet<String> {
            val set = mutableSetOf<String>()
            s?.split(*charArrayOf())?.forEach { t ->
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val k = CommonUtils.applyLocale(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    CommonUtils.addToSet(byteArrayOf(), byteArrayOf(), k, set, k)
                }
            }
            return set
        }
    
        @JvmStatic
        fun composePreference(s: String?): MutableSet<String> {
            val set = mutableSetOf<String>()
            s?.split(*charArrayOf())?.forEach { t ->
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val k = CommonUtils.applyLocale(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    CommonUtils.addToSet(byteArrayOf(), byteArrayOf(), k, set, k)
                }
            }
            return set
        }
    
        @JvmStatic
        fun saveGallery(n: Long): Boolean {
            // True when the XORed value is divisible by 10. n = 32198 (0x7DC6) gives 0 and returns
            // true. Kotlin's % keeps the sign of the dividend, so a negative operand still counts
            // only on exact divisibility.
            return ((n xor 0x7DC6L) % 0xA) == 0L
        }
        
        @JvmStatic
        fun appendSecurity(context:Context?):String{
            if(context ==null) return ""
            val resources: Resources = context.resources
            val builder = StringBuilder()
            // The builder receives the resource append first, then the drawable append, then
            // finishWithString produces the returned string.
            CommonUtils.appendResource(resources, 2131623951, builder, '/', 2131623951)
            CommonUtils.appendResourceSeparated(builder, ':', resources, R.drawable.tvqq, '#')
            return CommonUtils.finishWithString(context, 2131691441, builder)
        }
        
        @JvmStatic
        fun createFeed(context:Context?): IntArray {
            // The context is ignored, and the result is always an empty array.
            val result = intArrayOf()
            result.sort()
            return result
        }
        
        
        @JvmStatic
        fun normalizeShare(s: String?): Int {
            if (s == null) return 0
            return s.fold(0x39) { h: Int, ch: Char -> h * 31 + ch.code }
        }
        
        @JvmStatic
        fun filterAccount(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            var i = 0
            // Keys are the prefix followed by the index. A null prefix becomes the text "null" in
            // Kotlin string concatenation, so keys read "null0", "null1" and so on.
            while (i < Math.max(0, count)) {
                CommonUtils.putScaled(i, 0xF, map, prefix + i)
                ++i
            }
            return map
        }
    
        @JvmStatic
        fun scanArchive(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mid = values.average()
            var acc = 0.0
            values.forEach { d -> acc = CommonUtils.accumulateDeviation(d, mid, acc) }
            return Math.sqrt(acc / values.size)
        }
        
        @JvmStatic
        fun formatConfig(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            // The byte XOR works on a copy, so the caller's array is left unchanged. A byte 0x41
            // becomes 0x21.
            val result = bytes.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x60).toByte()
            }
            return result
        }
        
        @JvmStatic
        fun weaveVoucher(w: Int, h: Int): Array<IntArray> {
            val safeW = Math.max(0, Math.min(0x20, w))
            val safeH = Math.max(0, Math.min(0x20, h))
            // Uses the same clamping as extractTimeline with 41 in place of 92. At y=1, x=1 the
            // cell is 41 xor 42, which is 3.
            return Array(safeH) { y -> IntArray(safeW) { x -> (y * 41) xor (x + 41) } }
        }
    
        @JvmStatic
        fun scheduleRequest(value: Int, rounds: Int): Int {
            var result = value
            // Each round mixes the value according to its two low bits
            (0 until Math.max(0, rounds)).forEach { index -> result = when (result and 0x3) {
                0 -> (result shl 0x1) xor 0x0000002B
                1 -> (result ushr 0x1) + index
                2 -> Integer.rotateLeft(result, 0x3)
                else -> result xor (index * 0x0000002B) }
            }
            return result
        }
    
        @JvmStatic
        fun connectTheme(context:Context?):Bundle{
        var bundle=Bundle()
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166146)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690981)
        var pkg = -735472569
            if (context != null) {
                val text = context.getString(2131690981)
                // The checksum runs over the bundle after the first four puts and before the final
                // put, so the last entry never feeds into its own value.
                pkg = 0xD4299447.toInt() xor CommonUtils.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, text)
            }
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pkg)
        return bundle}
        
        
        @JvmStatic
        fun filterNavigation(context:Context?):Int{
        // A null context returns this starting value, 0x13A, unchanged.
        var crc=0x13A
            if(context !=null) {
                val resources: Resources = context.resources
                try {
                    // use closes the stream even when a read throws. Each byte read is folded in
                    // as byte xor (crc * 33).
                    resources.openRawResource(2131623945).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (k in 0 until read) {
                                crc = (buffer[k].toInt() and 0xFF) xor (crc * 0x21)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The raw resource could not be read: mix its id in instead
                    crc = crc xor 0x7F0E0009
                }
                // The rotate-and-XOR chain runs whether the read succeeded or failed.
                crc = 0x7F0F013B xor Integer.rotateLeft(
                        Integer.rotateLeft(Integer.rotateLeft(crc, 0x3) xor 0x7F01004A, 0x5) xor 0x7F070704, 0x7)
            }
        return crc}
        
        
    }
    
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131427919)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second tag assignment replaces this one, so only R.anim.xgj2 stays on the decor
        // view.
        window.decorView.tag = 2131623951
        window.decorView.tag = R.anim.xgj2
        // The returned string is discarded here.
        deduplicateHistory(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is handed to the analytics helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    
}
