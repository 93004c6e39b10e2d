/*
 * Static helpers with no shared state. They flip bytes and characters with fixed xor masks, build
 * small xor grids, run modulo-3 tests and xorshift or branch-driven mixing, and compute a spread
 * of doubles. They also derive integer signatures from app resources such as a drawable's size, a
 * string's characters, an animation's timing and resource names. No call order is required. Most
 * Context-taking helpers return 0 or an empty value when the context is null.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class CouponEngine {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Fixed revision that describe appends after the marker.
     */
    private val revision = 99824L

    fun describe(): String {
        // The result is the marker, a colon, then the revision, so it always ends with ":99824".
        return "$marker:$revision"
    }

    private val seedValues = intArrayOf(17, 121, 87)

    class SeedRecord(val weight: Int, val label: String)

    /**
     * The weight is the first element of seedValues, 17.
     */
    private val seedValue = SeedRecord(seedValues[0], StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        @JvmStatic
        fun copyStatus(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x33).toByte()
            return out
        }

        @JvmStatic
        fun appendAccount(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 4).toByte()
            return out
        }

        @JvmStatic
        fun storeTask(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithDelimiter(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun decryptImport(raw: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicates produced by normalization.
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            for (part in raw.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    // Locale.US keeps case conversion independent of the device locale.
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun createReport(raw: String?): Set<String> {
            // Same as decryptImport: empty parts are skipped and results keep first-seen order
            // without duplicates.
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            for (part in raw.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun syncLocation(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.routvn)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong()
            // Width fills the high 32 bits and height the low 32, masked so a negative height
            // cannot spill upward. A 24x24 drawable gives 0x0000001800000018.
            var sig = (w shl 32) xor (h and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                // Stateful drawables get every bit inverted, so they never share a signature with
                // a stateless drawable of equal size.
                sig = sig xor -1L
            }
            return sig
        }

        @JvmStatic
        fun archiveFile(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.xg2qyl)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var sig = 0
            // Iterates up to the length returned by TimingLogger.checkedLength rather than
            // text.length.
            for (i in 0 until length) {
                val c = text[i]
                // Letters and digits are hashed case-insensitively, other characters are mixed in by xor
                sig = if (Character.isLetterOrDigit(c)) {
                    sig * 31 + Character.toLowerCase(c).code
                } else {
                    // Example "a-": 'a' gives 0*31+97=97, then '-' (45) gives 97 xor 45 = 76.
                    sig xor c.code
                }
            }
            return sig
        }

        @JvmStatic
        fun verifySecurity(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val id = 2131429323
            // Resources resolves the id into "package:type/entry" form. An id unknown to Resources
            // makes these lookups throw NotFoundException.
            return TimingLogger.concat(
                res.getResourcePackageName(id),
                ':', res.getResourceTypeName(id),
                '/', res.getResourceEntryName(id)
            )
        }

        @JvmStatic
        fun balanceFeed(maxW: Int, maxH: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid. Rows are h
            // and columns w, and cell (x=0,y=1) is 51 xor 51 = 0.
            val w = maxW.coerceIn(0, 32)
            val h = maxH.coerceIn(0, 32)
            return Array(h) { y -> IntArray(w) { x -> (x + 51) xor (y * 51) } }
        }

        @JvmStatic
        fun readInvoice(maxW: Int, maxH: Int): Array<IntArray> {
            val w = maxW.coerceIn(0, 32)
            val h = maxH.coerceIn(0, 32)
            // Same layout with factor 33, so cell (x=1,y=0) is 34.
            return Array(h) { y -> IntArray(w) { x -> (x + 33) xor (y * 33) } }
        }

        @JvmStatic
        fun filterInventory(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            // Reading backward and then reversing leaves the output in the original order. Each
            // character is xored with 4, so 'a' becomes 'e'.
            for (i in value.length - 1 downTo 0) {
                val c = value[i]
                out.append((c.code xor 4).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun validateAutomation(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val c = value[i]
                // Same scheme with mask 0xA, so 'a' becomes 'k'.
                out.append((c.code xor 0xA).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun measureConsent(x: Long): Boolean {
            val mixed = (x xor 0x12710L)
            // Kotlin's % can return a negative remainder, but the zero test still holds for
            // multiples of 3. For x=0 the value is 75536, which gives false.
            return (mixed % 3L) == 0L
        }

        @JvmStatic
        fun replicateInventory(x: Long): Boolean {
            val mixed = (x xor 0x1C7CL)
            // For x=0 the value is 7292, which is not a multiple of 3.
            return (mixed % 3L) == 0L
        }

        @JvmStatic
        fun collectVoucher(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() can be taken over nothing.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            // Divides the accumulated sum by the count, not count minus one. For {1,3} with
            // squared deviations summing to 2, the result is sqrt(1) = 1.
            return Math.sqrt(acc / values.size)
        }

        // xorshift steps
        @JvmStatic
        fun collectProfile(seedValue: Long, iterations: Int): Long {
            var x = seedValue
            // Negative iterations act as zero and return the seed unchanged. A seed of 0 stays 0,
            // because every step xors shifted zeros.
            val count = iterations.coerceAtLeast(0)
            for (i in 0 until count) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun formatNetwork(seedValue: Long, iterations: Int): Long {
            var x = seedValue
            // Same xorshift steps as collectProfile, so equal arguments give equal results.
            val count = iterations.coerceAtLeast(0)
            for (i in 0 until count) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun estimateFilter(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.atde)
            // Example: duration 300, offset 0 and no interpolator give 9300, and folding the zero
            // high half leaves 9300.
            var durationLong = (anim.duration * 31L) + anim.startOffset
            if (anim.interpolator != null) {
                durationLong = durationLong xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folds the high 32 bits into the low ones, so long durations still change the Int
            // result.
            return ((durationLong ushr 32) xor durationLong).toInt()
        }

        @JvmStatic
        fun dispatchQueue(context: Context?): Int {
            var sig = if (context != null) {
                val base = context.getString(R.string.mvqq)
                val nameSig = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), base, 1426363429)
                base.hashCode() xor nameSig
            } else -508177605
            if (context != null) {
                val resources = context.resources
                val id = R.drawable.surt
                // Rotating before xoring moves the earlier hash bits away from the small name
                // length.
                sig = Integer.rotateLeft(sig, 5) xor resources.getResourceEntryName(id).length
            }
            return Integer.rotateLeft(sig, 3)
        }

        @JvmStatic
        fun rebuildWorkspace(input: String?): Int {
            if (input == null) return 0
            // Starts at 61, so "" gives 61 and "A" gives 61*31+65 = 1956. Int overflow wraps
            // silently.
            var sig = 61
            for (ch in input) {
                sig = sig * 31 + ch.code
            }
            return sig
        }

        @JvmStatic
        fun transformIdentity(seed: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val cap = count.coerceAtLeast(0)
            for (i in 0 until cap) {
                // Keys are seed followed by the index, and a null seed gives "null0", "null1", and
                // so on. Negative counts give an empty map.
                TimingLogger.putIndexed(i, 6, out, seed + i)
            }
            return out
        }

        @JvmStatic
        fun decompressTheme(seed: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val cap = count.coerceAtLeast(0)
            for (i in 0 until cap) {
                // Same as transformIdentity except for the 8 passed to putIndexed.
                TimingLogger.putIndexed(i, 8, out, seed + i)
            }
            return out
        }

        @JvmStatic
        fun translateComment(context: Context?): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val keys = arrayOf(
                2131623950,
                R.anim.atdq,
                R.drawable.xgbyhn,
                2131690182,
                R.id.tv_info
            )
            for (k in keys.indices) {
                // Each of the five id values is stored under a key from StringDecoder.
                out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = keys[k]
            }
            // The resolved entry is added only with a context and the looked-up key present.
            // Otherwise only the raw ids are returned.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val sig = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), out)
                TimingLogger.putResolved(value as Number, context, out, sig)
            }
            return out
        }

        @JvmStatic
        fun weaveDownload(x: Int, iterations: Int): Int {
            var v = x
            val count = iterations.coerceAtLeast(0)
            for (i in 0 until count) {
                // The low two bits choose each step. For x=0, one iteration gives 0x52 (82), and a
                // second takes branch 2 and rotates to 656.
                v = when (v and 0x3) {
                    0 -> (v shl 1) xor 0x52
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> (v xor (i * 0x52))
                }
            }
            return v
        }
    }
}
