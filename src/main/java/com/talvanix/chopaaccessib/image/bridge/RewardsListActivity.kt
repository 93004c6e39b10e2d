/*
 * Shows one layout and forwards each new intent to the Sensors Analytics push helper; the
 * companion holds static helpers that share no state. Each helper turns its input (a seed, a
 * string, a list, a byte array or a Context's resources) into a hash, array, map, set, Bundle or
 * string. Many helpers pass their work to TimingLogger and get keys or labels from StringDecoder.
 * describeResource is the one helper used from several places: applyTracking returns its result
 * and onCreate calls it with the same layout id it shows.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardsListActivity : Activity() {
    companion object {
        // xorshift adımlarını verilen sayı kadar uygular
        @JvmStatic
        fun aggregateCalendar(seed: Long, rounds: Int): Long {
            var v = seed
            // Negative rounds count as zero, so the seed comes back unchanged; a seed of 0 also
            // stays 0, since every shift and xor of 0 is 0.
            repeat(rounds.coerceAtLeast(0)) {
                val a = v xor (v shl 13)
                val b = a xor (a ushr 7)
                v = b xor (b shl 17)
            }
            return v
        }

        // Ham kaynağın baytlarından bir değer üretir; okuma hatasında sabitle karıştırır
        @JvmStatic
        fun compressActivity(context: Context?): Int {
            // A null context returns 193 as it is, without the final rotations, so it never
            // matches the mixed result of a real read.
            if (context == null) return 193
            val resources = context.resources
            var acc = 193
            try {
                resources.openRawResource(0x7f0e000f).use { s ->
                    val b = ByteArray(256)
                    while (true) {
                        val n = s.read(b)
                        if (n < 0) break
                        var i = 0
                        while (i < n) {
                            // The multiply happens before the xor, and Int overflow wraps. For
                            // example, acc 193 and byte 0x01 give 193*33 = 6369, then 6369 xor 1 =
                            // 6368.
                            acc = acc * 33 xor (b[i].toInt() and 0xff)
                            i++
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening or reading folds the resource id into whatever acc
                // held at that point, so a partial read still affects the result.
                acc = acc xor 0x7f0e000f
            }
            return 0x7f0f064d xor ((acc.rotateLeft(3) xor 0x7f01004b).rotateLeft(5) xor 0x7f0704f0).rotateLeft(7)
        }

        @JvmStatic
        fun createLibrary(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count gives an empty map. A null prefix still builds keys, because
            // Kotlin's nullable-string plus turns it into the text "null".
            for (i in 0 until count.coerceAtLeast(0)) {
                TimingLogger.putIndexed(i, 19, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun decompressMedia(context: Context?): String {
            // A null context gives an empty string. Otherwise the three TimingLogger calls must
            // run in this order, because each appends to the same builder.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePath(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendResourceField(builder, ':', resources, 2131167039, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689691, builder)
        }

        @JvmStatic
        fun joinAddress(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                // Only non-empty pieces are converted and added, and the LinkedHashSet keeps the
                // first-seen order while dropping repeats.
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun refreshMembership(v: Long): Boolean = (v xor 0xe677L) % 7L == 0L

        @JvmStatic
        fun applyTracking(context: Context?): String = describeResource(context)

        @JvmStatic
        fun bindProduct(base: Int): IntArray =
            IntArray(4) { base + it * 3 }

        @JvmStatic
        fun inspectFeed(depth: Int, density: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so rows number h and columns w. The cell at x=1,
            // y=1 is (1+15) xor 15 = 16 xor 15 = 31.
            val w = min(32, depth).coerceAtLeast(0)
            val h = min(32, density).coerceAtLeast(0)
            return Array(h) { y -> IntArray(w) { x -> (x + 15) xor (y * 15) } }
        }

        @JvmStatic
        fun collectDownload(s: String?): Int {
            if (s == null) return 0
            var h = 50
            // This is a base-31 polynomial hash that starts from 50. "a" gives 50*31+97 = 1647,
            // and an empty string returns 50.
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun groupCamera(base: Int): IntArray =
            IntArray(4) { base + it * 10 }

        @JvmStatic
        fun deduplicateStorage(lines: List<String>?): String {
            if (lines == null) return ""
            // Each line goes to TimingLogger.appendWithSeparator together with '|'; a null list
            // gives an empty string.
            return buildString { for (l in lines) TimingLogger.appendWithSeparator(l, this, '|') }
        }

        // Standart sapmayı hesaplar
        @JvmStatic
        fun processRequest(vals: DoubleArray?): Double {
            if (vals == null || vals.isEmpty()) return 0.0
            val mean = vals.average()
            var sq = 0.0
            for (v in vals) {
                sq = TimingLogger.addSquaredDeviation(v, mean, sq)
            }
            // The sum is divided by the count rather than count minus one, so a single value gives
            // 0.0.
            return Math.sqrt(sq / vals.size)
        }

        @JvmStatic
        fun saveUpload(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167579)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691047)
            var code = -737973611
            if (context != null) {
                val text = context.getString(2131691047)
                // The hash runs after the four puts, so it sees them. Without a context the fixed
                // constant is stored unmixed.
                code = -737973611 xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), b, text)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            return b
        }

        @JvmStatic
        fun convertInbox(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            var i = s.length - 1
            while (i >= 0) {
                sb.append((s[i].code xor 0x16).toChar())
                --i
            }
            // Building the string backwards and then reversing it puts the characters back in
            // their first order, so each char is simply xored with 0x16. For example, 'A' (65)
            // becomes 87, 'W'.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun filterCoupon(s: String?): Int {
            if (s == null) return 0
            // This is the same base-31 hash as collectDownload, but it starts from 57. "a" gives
            // 57*31+97 = 1864.
            var h = 57
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun extractUpload(context: Context?): Int {
            var h: Int
            if (context != null) {
                val text = context.getString(2131690913)
                val salt = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1421805282)
                h = text.hashCode() xor salt
            } else {
                // Without a context both mixing steps are skipped, so the result is this constant
                // rotated left by 3.
                h = -508324642
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166234)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun loadCertificate(lines: List<String>?): String {
            if (lines == null) return ""
            return buildString { for (l in lines) TimingLogger.appendWithSeparator(l, this, '|') }
        }

        @JvmStatic
        fun balanceCredential(payload: ByteArray?): ByteArray {
            // The input is copied first, so the caller's array is not modified, and null becomes
            // an empty array. Applying it twice gives back the original bytes.
            val d = payload?.copyOf() ?: ByteArray(0)
            for (i in d.indices) d[i] = (d[i].toInt() xor 0x32).toByte()
            return d
        }

        @JvmStatic
        fun syncCredential(seed: Int, steps: Int): Int {
            var v = seed
            repeat(steps.coerceAtLeast(0)) { i ->
                val mix = when (v and 3) {
                    0 -> v shl 1 xor 0xF3
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 0xF3)
                }
                v = mix
            }
            return v
        }

        // Düzen kaynağının "paket:tür/ad" biçimindeki adını döndürür
        @JvmStatic
        fun describeResource(context: Context?): String {
            // For an id that is not known, the Resources name lookups throw NotFoundException
            // instead of returning.
            if (context == null) return ""
            val resources = context.resources
            val resID = 2131428300
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(resID),
                ':',
                resources.getResourceTypeName(resID),
                '/',
                resources.getResourceEntryName(resID)
            )
        }
    }

    data class WeightedLabel(val weight: Int, val label: String) {
        /**
         * The text is built from two StringDecoder pieces around the weight, then passed with the
         * label and ')' to TimingLogger.appendAndClose.
         */
        override fun toString(): String = TimingLogger.appendAndClose(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    /**
     * These are per-instance constants; the first value matches the weight of seedValue.
     */
    private val defaultValues = intArrayOf(92, 180, 37)
    private val seedValue = WeightedLabel(92, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428300)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag(Object) keeps just one untagged value, so the next call replaces this one.
        window.decorView.setTag(2131623948)
        window.decorView.setTag(R.anim.xgj2)
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs after super so the SDK sees the intent the activity has received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
