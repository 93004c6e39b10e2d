/*
 * An activity that inflates a layout resource, tags its window's decor view and passes new intents
 * to the push auto-track helper, plus a companion object of static functions. The companion holds
 * no fields, so its functions keep no state between calls and cannot reach the activity's fields.
 * Most take nullable input and return an empty or fixed fallback on null, clamp counts to zero or
 * more, and derive ints, arrays, maps, sets or a bundle from seeds, strings or resources. Per-item
 * work is often handed to TimingLogger, and bundle keys come from StringDecoder; assembleApp and
 * onCreate reuse describeApp.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class ProfilePreviewActivity : Activity() {

    private val combiner: Merger = DefaultMerger()
    private val defaultValues = intArrayOf(88, 131, 111)
    /**
     * Merger declares no members, and DefaultMerger implements it without adding any.
     */
    interface Merger

    class DefaultMerger : Merger

    companion object ProfilePreviewHelpers {
        @JvmStatic
        fun describeApp(context: Context?): String {
            // A null context gives an empty string instead of a lookup.
            if (context == null) return ""
            val res = context.resources
            // Builds "package:type/entry" for resource id 2131428770, the same id onCreate passes
            // to setContentView; the Resources lookups throw NotFoundException if the id is
            // unknown.
            return res.getResourcePackageName(2131428770) + ':' + res.getResourceTypeName(2131428770) + '/' + res.getResourceEntryName(2131428770)
        }


        @kotlin.jvm.JvmStatic
        fun formatCertificate(size: Int, level: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives no rows or columns and
            // larger ones are capped; the result has h rows of w columns, e.g. x=1, y=2 gives 30
            // xor 58 = 36.
            val w = size.coerceIn(0, 32)
            val h = level.coerceIn(0, 32)

            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 29) xor (y * 29)
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun allocateDelivery(input: String?): Int {
            if (input == null) return 0

            // A String.hashCode-style polynomial hash seeded with 78, wrapping on Int overflow: ""
            // gives 78 and "a" gives 78*31+97 = 2515, while null gives 0.
            var hash = 78

            for (ch in input) {
                hash = (hash * 31) + ch.code
            }

            return hash
        }

        @kotlin.jvm.JvmStatic
        fun appendCache(values: List<String>?): String {
            val source = values ?: return ""

            val builder = StringBuilder()

            for (value in source) {
                // The same builder is passed on each iteration with '|' as separator; how the
                // separator is placed is decided inside TimingLogger.appendWithSeparator. An empty
                // list gives "".
                TimingLogger.appendWithSeparator(value, builder, '|')
            }

            return builder.toString()
        }

        @kotlin.jvm.JvmStatic
        fun checkBookmark(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()

            // A negative count gives an empty map; LinkedHashMap keeps keys in index order, and a
            // null prefix turns into "null" in the template, e.g. "null0".
            val limit = count.coerceAtLeast(0)

            for (i in 0 until limit) {
                val key = "$prefix$i"
                TimingLogger.putIndexed(i, 14, map, key)
            }

            return map
        }

        @kotlin.jvm.JvmStatic
        fun mergeCollection(start: Int): IntArray {

            val out = IntArray(4)

            for (k in out.indices) {
                // Four evenly spaced values six apart, e.g. start 10 gives [10, 16, 22, 28]; large
                // starts wrap on overflow.
                out[k] = start + (k * 6)
            }

            return out
        }

        // xorshift steps, repeated `steps` times
        @kotlin.jvm.JvmStatic
        fun compareLibrary(seed: Long, steps: Int): Long {

            // A seed of 0 stays 0 for any number of steps, since every shift of 0 is 0; a negative
            // step count returns the seed unchanged.
            var value = seed

            repeat(steps.coerceAtLeast(0)) {

                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }

            return value
        }

        @kotlin.jvm.JvmStatic
        fun connectCache(value: Int, iterations: Int): Int {

            var x = value

            repeat(iterations.coerceAtLeast(0)) { i ->

                // the low two bits of the current value pick the step
                x = when (x and 3) {

                    // i is the 0-based iteration index, used by the second and fourth branches;
                    // e.g. value 4 with one iteration: 4 and 3 = 0, so 8 xor 0xE7 = 239.
                    0 -> (x shl 1) xor 0xE7
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 231)
                }
            }

            return x
        }

        @kotlin.jvm.JvmStatic
        fun filterSearch(bytes: ByteArray?): ByteArray {

            val source = bytes ?: return ByteArray(0)

            // Output has the same length as the input, and applying the function twice restores
            // the original bytes; null and empty both give an empty array.
            val result = ByteArray(source.size)

            for (i in source.indices) {

                result[i] =
                    (source[i].toInt() xor 0x15).toByte()
            }

            return result
        }

        @kotlin.jvm.JvmStatic
        fun encodeArchive(context: Context?): Bundle {

            val output = Bundle()

            output.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131623950
            )

            output.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2130772037
            )

            output.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131167606
            )

            output.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131691085
            )

            // Without a context the stored checksum stays this fixed constant.
            var checksum = -735772057

            context?.let {

                // With a context the checksum is mixed with TimingLogger.hashBundle over the
                // bundle as filled so far and string resource 2131691085, the same id stored by
                // the fourth put; getString throws if that id is missing.
                checksum =
                    (checksum xor
                            TimingLogger.hashBundle(
                                byteArrayOf(),
                                byteArrayOf(),
                                output,
                                it.getString(2131691085)
                            ))
            }

            output.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                checksum
            )

            return output
        }

        @kotlin.jvm.JvmStatic
        fun writeImage(context: Context?): Int {
            // A null context skips both mixing steps and starts from -508216204.
            var hash = context?.let {
                val message = it.getString(2131690861)
                val code = TimingLogger.hashString(
                    byteArrayOf(),
                    byteArrayOf(),
                    message,
                    1425166860
                )
                // Combines the message's String.hashCode with the TimingLogger hash of the same
                // message.
                message.hashCode() xor code
            } ?: -508216204

            context?.let {
                val entryName = it.resources.getResourceEntryName(2131166431)
                // The entry name's length is mixed in after a 5-bit rotation, so the rotation
                // spreads earlier bits before the short length is added.
                hash = hash.rotateLeft(5) xor entryName.length
            }

            // The final 3-bit rotation applies on both the null and non-null context paths.
            return hash.rotateLeft(3)
        }

        @kotlin.jvm.JvmStatic
        fun decodeApp(defaultValue: Long): Boolean {
            // Kotlin's Long % keeps the dividend's sign, so only exact multiples of 5 after the
            // xor pass: 4111 gives 0 and true, 4110 gives 1 and false.
            return (defaultValue xor 4111L) % 5L == 0L
        }

        // standard deviation of the samples, 0.0 for null or empty input
        @kotlin.jvm.JvmStatic
        fun collectReader(samples: DoubleArray?): Double {

            val values = samples ?: return 0.0

            if (values.isEmpty()) return 0.0

            val mean = values.average()

            var variance = 0.0

            values.forEach {
                variance = TimingLogger.addSquaredDeviation(it, mean, variance)
            }

            // Divides by the sample count rather than count minus one.
            variance /= values.size

            return sqrt(variance)
        }

        @kotlin.jvm.JvmStatic
        fun estimateOrder(input: ByteArray?): ByteArray {
            val data = input ?: return ByteArray(0)
            // Each byte is xored with 23, so applying this twice gives back the input; null gives
            // an empty array.
            return data.inputStream().readBytes().map { (it.toInt() xor 23).toByte() }.toByteArray()
        }

        @kotlin.jvm.JvmStatic
        fun prepareStorage(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources

            val builder = StringBuilder()

            // The three TimingLogger calls fill one builder in turn, so their order sets the order
            // of the pieces in the returned string.
            TimingLogger.appendEntryNames(resources, 2131623953, builder, '/', 2131623953)

            TimingLogger.appendTypeName(builder, ':', resources, 2131166146, '#')

            return TimingLogger.appendStringAndBuild(context, 2131691468, builder)
        }

        @kotlin.jvm.JvmStatic
        fun saveVoucher(source: String?): Int {

            val text = source ?: return 0

            // Same polynomial hash as allocateDelivery but seeded with 63: "" gives 63, "a" gives
            // 63*31+97 = 2050.
            var hash = 63

            for (char in text) {
                hash = 31 * hash + char.code
            }

            return hash
        }

        @kotlin.jvm.JvmStatic
        fun transformSearch(context: Context?): Int {
            val accumulator = context?.let {
                val resources = it.resources

                // A null context skips this block and the function returns 361.
                var value = 361

                // hash the raw resource; a read failure only flips the seed bits
                try {
                    // Reads in 256-byte chunks until read returns -1; use closes the stream even
                    // when reading throws.
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Infix xor binds looser than *, so this is (value*33) xor the
                                // byte taken as 0..255.
                                value = value * 33 xor
                                        (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Covers failures both opening and reading, so a partial hash from bytes read
                    // before the failure is kept and then flipped.
                    value = value xor 0x7F0E0010
                }

                // A fixed rotate-and-xor finish runs whether or not the resource was read.
                value = value.rotateLeft(3)
                value = value xor 0x7F010045
                value = value.rotateLeft(5)
                value = value xor 0x7F070686
                value = value.rotateLeft(7)
                value = value xor 0x7F0F048E

                value
            }

            return accumulator ?: 361
        }

        @kotlin.jvm.JvmStatic
        fun assembleApp(context: Context?): String {
            return describeApp(context)
        }

        @kotlin.jvm.JvmStatic
        fun weaveNavigation(seed: String?, rounds: Int): Map<String, Int> {
            // mutableMapOf gives a LinkedHashMap, so keys keep index order; unlike checkBookmark
            // the value passed to putIndexed is 9 instead of 14.
            val table = mutableMapOf<String, Int>()

            val total = rounds.coerceAtLeast(0)

            repeat(total) { index ->
                val key = "$seed$index"

                TimingLogger.putIndexed(index, 9, table, key)
            }

            return table
        }

        @kotlin.jvm.JvmStatic
        fun enqueueTheme(value: Long): Boolean {
            // Only values whose xor with 34676 is a multiple of 9 pass, e.g. 34676 itself gives 0
            // and true.
            return (value xor 34676L) % 9L == 0L
        }

        @kotlin.jvm.JvmStatic
        fun downloadEditor(values: List<String>?): String {
            val source = values ?: return ""

            val builder = StringBuilder()

            for (value in source) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }

            return builder.toString()
        }

        @kotlin.jvm.JvmStatic
        fun registerImage(base: Int): IntArray {

            val result = IntArray(4)

            for (i in result.indices) {
                // Four values two apart, e.g. base 5 gives [5, 7, 9, 11].
                result[i] = base + (i * 2)
            }

            return result
        }

        @kotlin.jvm.JvmStatic
        fun refreshCertificate(input: String?): Set<String> {

            val set = LinkedHashSet<String>()

            // A null input returns the empty set; LinkedHashSet keeps the first-seen order of
            // normalized tokens.
            val text = input ?: return set

            for (token in text.split(*charArrayOf())) {
                // Empty tokens are skipped before normalizing.
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.lowercaseToken(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        token,
                        locale
                    )
                    TimingLogger.addChecked(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        set,
                        normalized
                    )
                }
            }

            return set
        }

        @kotlin.jvm.JvmStatic
        fun collectInventory(context: Context?): IntArray {

            // Gives an empty array for any context, including null.
            val elements = intArrayOf()

            elements.sort()

            return elements
        }

        @kotlin.jvm.JvmStatic
        fun deduplicateCart(seed: Long, complexity: Int): Long {

            // Same xorshift steps as compareLibrary, so equal arguments give equal results.
            var state = seed

            repeat(complexity.coerceAtLeast(0)) {

                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }

            return state
        }

        @kotlin.jvm.JvmStatic
        fun connectEditor(input: String?): String {

            val source = input ?: return ""

            // Each character code is xored with 6, so applying this twice restores the string;
            // null gives "".
            return source.map {

                ((it.code xor 6).toChar())
            }.joinToString("")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout whose qualified name describeApp builds.
        setContentView(2131428770)

        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // setTag(Object) holds a single tag, so after both calls the view's tag is the boxed
        // 2130772037.
        window.decorView.setTag(2131623953)
        window.decorView.setTag(2130772037)

        describeApp(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Every new intent delivered to this activity is passed to the Sensors Analytics push
        // auto-track helper after the platform handles it.
        PushAutoTrackHelper.onNewIntent(
            this,
            intent
        )
    }
}
