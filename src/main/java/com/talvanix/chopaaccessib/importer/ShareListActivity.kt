/*
 * An activity that shows one layout, sets a content description and tags on its decor view, and
 * passes each new intent to an analytics helper. Its companion object holds stateless static
 * helpers: string, byte and number transforms, plus hashes built from resources read through a
 * Context. Each helper works only from its arguments and returns a fresh value; convertFeedback
 * and onCreate both reuse describeResource. Several helpers hand steps to TimingLogger and
 * StringDecoder, and their results flow straight into the return values.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShareListActivity : Activity() {
    interface Combiner

    class CombinerImpl : Combiner

    @Suppress("UNUSED_PARAMETER")
    companion object ShareListCompanion {

        // XORs every character with 0x15; the reverse walk and the final reverse keep the original order.
        @JvmStatic
        fun appendDelivery(source: String?): String {
            // A null source returns an empty string; for example 'A' (0x41) becomes 0x54, 'T'.
            val value = source ?: return ""
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun balanceAuth(value: Int, limit: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative argument yields an empty array rather
            // than an exception.
            val safeValue = value.coerceIn(0, 32)
            val safeLimit = limit.coerceIn(0, 32)
            // The result has safeLimit rows of safeValue columns; for example row 1, column 2
            // holds 85 xor 87 = 2.
            return Array(safeLimit) { row ->
                IntArray(safeValue) { col ->
                    val mix = (row * 85) xor (col + 85)
                    mix
                }
            }
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun bindCalendar(seed: Long, rounds: Int): Long {
            var state = seed
            // A negative round count counts as zero and returns the seed unchanged; a zero seed
            // stays zero for any number of rounds.
            val steps = rounds.coerceAtLeast(0)
            repeat(steps) {
                var value = state
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
                state = value
            }
            return state
        }

        // Standard deviation of the values, 0.0 for null or empty input.
        @JvmStatic
        fun compareInvoice(values: DoubleArray?): Double {
            // Null and empty input return early, so average and the division below never see a
            // zero size.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            // The sum is divided by the count n, not n - 1.
            val variance = values.fold(0.0) { acc, value -> TimingLogger.accumulateDeviation(value, avg, acc) } / values.size
            return sqrt(variance)
        }

        /**
         * Each round the low two bits of the current value choose one of four operations; for
         * example seed 4 with one round takes case 0 and gives 8 xor 168 = 160.
         */
        @JvmStatic
        fun copyFeedback(seed: Int, rounds: Int): Int {
            var value = seed
            val steps = rounds.coerceAtLeast(0)
            // The step index starts at 0, so in the first round case 1 adds nothing and the else
            // case XORs with 0.
            repeat(steps) { step ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 168
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (step * 168)
                }
            }
            return value
        }

        @JvmStatic
        fun deduplicateMedia(token: String?): Int {
            // Null gives 0 while an empty string gives the starting value 57; for "a" the result
            // is 57 * 31 + 97 = 1864, and long input wraps on Int overflow.
            if (token == null) return 0
            var hash = 57
            token.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun dispatchOffline(limit: Int): IntArray {
            // No clamping is done: a limit of 5 gives [5, 14, 23, 32], and a limit near
            // Int.MAX_VALUE wraps.
            val base = limit
            return intArrayOf(base, base + 9, base + 18, base + 27)
        }

        @JvmStatic
        fun inspectFilter(key: String?, rounds: Int): Map<String, Int> {
            // A fresh map is built on each call; a negative round count leaves it empty.
            val result = mutableMapOf<String, Int>()
            // The key is joined to the index with Kotlin's nullable string plus, so a null key
            // passes "null0", "null1" and so on.
            repeat(rounds.coerceAtLeast(0)) { index ->
                TimingLogger.putIndexed(index, 19, result, key + index)
            }
            return result
        }

        // Joins the entries, each followed by '|'.
        @JvmStatic
        fun publishProduct(values: List<String>?): String {
            // Both a null list and an empty list give an empty string.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Fills a new Bundle with int entries whose keys come from StringDecoder, then adds one
         * more entry computed from a Context string.
         */
        @JvmStatic
        fun sortMigration(context: Context?): Bundle {
            val extras = Bundle()
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166163)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690015)
            // With a null context or a missing string the fallback -740715799 is used; otherwise
            // the helper's result, which is handed the same bundle, is XORed with a fixed
            // constant.
            val external = context?.getString(2131690015)
                ?.let { 0xD3D992E9.toInt() xor TimingLogger.putBundleString(byteArrayOf(), byteArrayOf(), extras, it) }
                ?: -740715799
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), external)
            return extras
        }

        @JvmStatic
        fun storeOrder(seed: Int, rounds: Int): Int {
            // The same four-way step as copyFeedback with 26 as the constant; for example seed 0
            // with two rounds gives 26, then 26 rotated left by 3, which is 208.
            var value = seed
            val steps = rounds.coerceAtLeast(0)
            repeat(steps) { step ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 26
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (step * 26)
                }
            }
            return value
        }

        @JvmStatic
        fun translateCache(payload: ByteArray?): ByteArray {
            // Null gives an empty array; XORing each byte with 18 is its own inverse, so applying
            // this twice restores the input.
            return payload?.map { (it.toInt() xor 18).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun updateExport(externalContext: Context?): Int {
            // With no context the fallback -508276745 is only rotated left by 3 at the end.
            var labelHash = externalContext
                ?.getString(2131691120)
                ?.let { it.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), it, 1423290089) }
                ?: -508276745
            if (externalContext != null) {
                val resourceEntry = externalContext.resources.getResourceEntryName(R.drawable.xgbyhn)
                // The length of the drawable's entry name is mixed in after a 5-bit rotation, so
                // renaming that resource changes the result.
                labelHash = labelHash.rotateLeft(5) xor resourceEntry.length
            }
            return labelHash.rotateLeft(3)
        }

        @JvmStatic
        fun updateResponse(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative value gives a remainder
            // from -3 to 0 and still returns true only for an exact multiple of 4; for example
            // 0x162c5 XORs to 0 and returns true.
            return ((value xor 0x162c5L) % 4L) == 0L
        }

        // Hashes the raw resource; a read failure mixes the resource id into the partial hash.
        @JvmStatic
        fun validateBookmark(externalContext: Context?): Int {
            // A null context returns 382 untouched, with neither the read nor the final mixing
            // done.
            var resourceId = 382
            if (externalContext != null) {
                val resources = externalContext.resources
                try {
                    // use closes the stream even when read throws; each unsigned byte is XORed
                    // into the running value times 33.
                    resources.openRawResource(2131623949).use { raw ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = raw.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                resourceId = (buffer[index].toInt() and 0xFF) xor (resourceId * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before a failure are kept, so a partial read still changes the
                    // result.
                    resourceId = resourceId xor 0x7f0e000d
                }
                // This three-stage rotate-and-XOR runs on both the success path and the failure
                // path.
                resourceId = 0x7f0f0699 xor
                    (((resourceId.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f070782).rotateLeft(7))
            }
            return resourceId
        }

        @JvmStatic
        fun verifyComment(body: String?): Set<String> {
            // LinkedHashSet keeps tokens in first-seen order and drops duplicates after
            // normalization.
            val tokens = LinkedHashSet<String>()
            if (body != null) {
                for (token in body.split(*charArrayOf())) {
                    // Empty tokens are skipped, so an empty body yields an empty set.
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun convertFeedback(externalContext: Context?): String {
            // Delegates unchanged, so null gives an empty string just as describeResource does.
            return describeResource(externalContext)
        }

        // Builds "package:type/entry" for the activity layout.
        @JvmStatic
        fun describeResource(externalContext: Context?): String {
            // A null context returns an empty string before any lookup.
            val resources = externalContext?.resources ?: return ""
            val layoutId = R.layout.xggcww
            return TimingLogger.joinParts(
                resources.getResourcePackageName(layoutId), ':',
                resources.getResourceTypeName(layoutId), '/',
                resources.getResourceEntryName(layoutId)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same layout id that describeResource looks up by name.
        setContentView(R.layout.xggcww)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(Integer.valueOf(2131623945))
        // View.setTag(Object) holds a single tag, so this value replaces the one set just before.
        window.decorView.setTag(Integer.valueOf(2130772038))
        // The returned string is discarded.
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Called after super so the platform handles the intent before the analytics helper sees
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    private val seedValues = intArrayOf(45, 13, 29)
    private val combiner: Combiner = CombinerImpl()

}
