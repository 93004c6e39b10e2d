/*
 * Collects stateless static helpers in the companion. Some fold Android resources (a raw stream,
 * strings, resource names, a drawable, an animation) into integer or long fingerprints. The others
 * are pure arithmetic, string or array transforms of their arguments. A null argument yields a
 * neutral result: zero, an empty string, set, map or array, or a fixed starting constant. The
 * instance side only holds fixed fields that describe joins, so no call order is needed.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.u8b23u6c79u9173u91b4

class TimelineFormatter {

    
    companion object {
        @JvmStatic
        fun aggregateProduct(context: android.content.Context?): Int {
            // With a null context the starting value 154 comes back unchanged. Otherwise each
            // resource byte is folded in as acc*33 xor the unsigned byte, since multiplication
            // binds tighter than infix xor. For example, a first byte 0x41 gives 154*33 = 5082,
            // and 5082 xor 65 = 5019.
            var acc = 154
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623949).use { input ->
                        val buf = ByteArray(256)
                        while (true) {
                            // read returns a negative count at end of stream, and only the first n
                            // bytes of buf are valid on each pass.
                            val n = input.read(buf)
                            if (n < 0) break
                            for (i in 0 until n) {
                                acc = (buf[i].toInt() and 255) xor acc * 33
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while opening or reading keeps the partial fold and marks it
                    // with this xor, so resource errors never escape the method and the final mix
                    // below still runs.
                    acc = acc xor 0x7f0e000d
                }
                acc = 0x7f0f0753 xor ((acc.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f0703c2).rotateLeft(7)
            }
            return acc
        }
    
        @JvmStatic
        fun aggregateTheme(context: android.content.Context?): Int {
            // A null context skips both mixes and returns only this constant rotated left by 3.
            var acc = -508146856
            if (context != null) {
                val label = context.getString(R.string.xg1mgc)
                acc = label.hashCode() xor 1427316648
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166014)
                // The entry name's length is xored with the string-based value after rotating that
                // value left by 5.
                acc = entry.length xor acc.rotateLeft(5)
            }
            return acc.rotateLeft(3)
        }
    
        @JvmStatic
        fun applyDocument(seed: Int, depth: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so a negative seed or depth yields an empty
            // array. Each cell is (row*84) xor (col+84); row 1, col 2 gives 84 xor 86 = 2.
            val d = max(0, min(32, depth))
            val w = max(0, min(32, seed))
            return Array(d) { row ->
                IntArray(w) { col -> (row*84) xor (col+84) }
            }
        }
        @JvmStatic
        fun checkAttachment(seed: Int, depth: Int): Array<IntArray> {
            // The same clamping and shape as applyDocument, using 60 instead of 84.
            val d = max(0, min(32, depth))
            val w = max(0, min(32, seed))
            return Array(d) { row ->
                IntArray(w) { col -> (row*60) xor (col+60) }
            }
        }
    
    @JvmStatic
        fun combineVoucher(src: String?): Int {
            if (src == null) return 0
            // This is a 31-multiplier polynomial hash seeded with 0x49, and Int overflow simply
            // wraps. For "ab": 73*31+97 = 2360, then 2360*31+98 = 73258.
            var h = 0x49
            src.forEach { ch -> h = h * 31 + ch.code }
            return h
        }
        @JvmStatic
        fun compareSecurity(raw: String?): Set<String> {
            // Empty tokens are dropped. Lowercasing with Locale.US keeps the result independent of
            // the device locale, and tokens that are equal after lowercasing collapse into one set
            // entry.
            val out = mutableSetOf<String>()
            raw?.split(*charArrayOf())?.forEach { tok ->
                if (tok.isNotEmpty()) {
                    out += tok.lowercase(Locale.US)
                }
            }
            return out
        }
    
    @JvmStatic
        fun copyReader(values: DoubleArray?): Double {
            // Returns the population standard deviation, dividing by n rather than n-1. For [1, 3]
            // the mean is 2, the squared deviations sum to 2, 2/2 = 1, and sqrt gives 1.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - mean
                acc += d*d
            }
            return sqrt(acc/values.size)
        }
    
    @JvmStatic
        fun encryptDelivery(context: android.content.Context?): Long {
            val drawable = context?.resources?.getDrawable(2131166751) ?: return 0L
            // Masking to 32 bits keeps a negative intrinsic size, such as -1, from sign-extending
            // into the high half when width is shifted up.
            val w = drawable.intrinsicWidth.toLong() and 0xFFFF_FFFFL
            val h = drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL
            // Width fills the high 32 bits and height the low 32, and a stateful drawable flips
            // every bit of the result.
            return (w shl 32) xor h xor (if (drawable.isStateful) -1L else 0L)
        }
    
    @JvmStatic
        fun filterCart(seed: Int, items: Int): Int {
            var x = seed
            val rounds = max(0, items)
            for (i in 0 until rounds) {
                // Each round branches on the low two bits of the current value. Seed 0 with one
                // item takes branch 0: (0 shl 1) xor 0x8b = 139.
                when (x and 3) {
                    0 -> x = x shl 1 xor 0x8b
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor i * 139
                }
            }
            return x
        }
        
        @JvmStatic
        fun filterSearch(tag: Int): IntArray = IntArray(4) { idx -> tag + idx*10 }
        @JvmStatic
        fun indexCollection(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            // Every element, including the last, is followed by '|'. So ["a","b"] gives "a|b|",
            // and an empty list gives "".
            items.forEach { value ->
                sb.append(value).append('|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun joinGallery(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            items.forEach { value ->
                sb.append(value).append('|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun joinShare(token: String?): String {
            return buildString {
                token?.let { input ->
                    for (i in input.indices.reversed()) {
                        // Each character is xored with 0x17, so applying joinShare twice restores
                        // the input; 'A' (65) becomes 86, 'V'.
                        append((input[i].code xor 0x17).toChar())
                    }
                }
                // Characters were appended back to front; restore the original order.
                reverse()
            }
        }
        @JvmStatic
        fun mapFile(tag: String?, rounds: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            // Keys are the tag followed by the index, and a null tag is rendered as "null". Tag
            // "f" with 3 rounds gives f0=0, f1=7, f2=14 in insertion order.
            for (i in 0 until max(0, rounds)) map["$tag$i"] = i * 7
            return map
        }
        @JvmStatic
        fun measureApp(context: android.content.Context?): Int {
            val anim = context?.let {
                AnimationUtils.loadAnimation(it, 2130772038)
            } ?: return 0
            // Duration is scaled in Long arithmetic, so the multiplication by 31 cannot overflow
            // Int.
            var acc = anim.duration*31L
            acc += anim.startOffset
            acc = anim.interpolator?.let { interpolator ->
                acc xor interpolator.hashCode().toLong()
            } ?: acc
            // Folds the high 32 bits onto the low 32 before narrowing, so they still affect the
            // Int result.
            return (acc xor (acc ushr 32)).toInt()
        }
        
        @JvmStatic
        fun measureTheme(label: String?): Int {
            if (label == null) return 0
            // This is the same hash as combineVoucher but seeded with 0x3E.
            var h = 0x3E
            label.forEach { ch -> h = h*31 + ch.code }
            return h
        }
        
        @JvmStatic
        fun mergePlayer(token: String?): String {
            return buildString {
                token?.let { input ->
                    for (i in input.indices.reversed()) {
                        // Uses the same xor-and-reverse scheme as joinShare with key 0x0F, so it
                        // is also its own inverse.
                        append((input[i].code xor 0x0F).toChar())
                    }
                }
                // Characters were appended back to front; restore the original order.
                reverse()
            }
        }
        @JvmStatic
        fun observeImage(seed: Int, items: Int): Int {
            var x = seed
            val rounds = max(0, items)
            for (i in 0 until rounds) {
                // Uses the same round structure as filterCart, with constants 0xe5 and 229.
                when(x and 3) {
                    0 -> x = x shl 1 xor 0xe5
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor i * 229
                }
            }
            return x
        }
        
        @JvmStatic
        fun observeReceipt(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = v - mean
                acc += d*d
            }
            return sqrt(acc/values.size)
        }
        
        @JvmStatic
        fun prepareCheckout(context: android.content.Context?): String {
            val res = context?.resources ?: return ""
            // The three lookups of one id produce the fully qualified "package:type/entry"
            // resource name.
            return String.format("%s:%s/%s", res.getResourcePackageName(2131429012), res.getResourceTypeName(2131429012), res.getResourceEntryName(2131429012))
        }
        @JvmStatic
        fun refreshDownload(tag: String?, rounds: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            for (i in 0 until max(0, rounds)) map["$tag$i"] = i * 4
            return map
        }
        @JvmStatic
        fun registerToken(tag: Int): IntArray = IntArray(4) { idx -> tag + idx * 3 }
        @JvmStatic
        fun syncApp(context: android.content.Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131166194)
            bundle.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131691085)
            // Without a context this constant is stored as the last entry. Otherwise the constant
            // is xored with the hash of the string for the same id stored in the fourth entry.
            var mix = -740893398
            if (context != null) {
                val label = context.getString(2131691085)
                mix = 0xd3d6dd2a.toInt() xor label.hashCode()
            }
            bundle.putInt(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), mix)
            return bundle
        }
        @JvmStatic
        fun validateIdentity(seed: Long, iterations: Int): Long {
            var mask = seed
            for (i in 0 until max(0, iterations)) {
                // Shifts of 13, 7 and 17 form a 64-bit xorshift round. A seed of 0 stays 0 for any
                // number of iterations.
                mask = mask xor (mask shl 13)
                mask = mask xor (mask ushr 7)
                mask = mask xor (mask shl 17)
            }
            return mask
        }
        
        @JvmStatic
        fun weaveAccount(seed: Long): Boolean {
            val polished = seed xor 0x179b7L
            // The result is true when the xored seed is a multiple of 10. Kotlin's % keeps the
            // sign, so negative multiples also match, and seed 0x179b7 yields 0 and therefore
            // true.
            return polished % 10L == 0L
        }
        
        @JvmStatic
        fun weaveCoupon(blob: ByteArray?): ByteArray {
            if (blob == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left untouched. Xoring each byte with 0x52
            // again restores the original bytes.
            return blob.copyOf().also { copy ->
                for (i in copy.indices) {
                    copy[i] = (copy[i].toInt() xor 0x52).toByte()
                }
            }
        }
    }
    private val marker = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    private val revision = 90313L
    private val defaultValues = intArrayOf(34, 133, 112)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins marker and revision with a colon, so the result always ends in ":90313".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner
    class DefaultCombiner : Combiner
}
