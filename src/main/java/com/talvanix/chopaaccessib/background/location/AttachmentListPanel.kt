/*
 * Draws a filled green circle centred in the view and holds a set of independent static helpers in
 * the companion object. onDraw reuses one Paint, sets its colour on each call and sizes the circle
 * from the current width and height. The helpers share no state with each other or with the view.
 * Each takes its arguments, sometimes reads resources through a Context, and returns a hash,
 * collection, string, Bundle or array. Several hand single steps to TimingLogger, so their exact
 * results depend on that class.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AttachmentListPanel : View {

    /**
     * Created once with anti-aliasing and recoloured in onDraw, so drawing allocates no Paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val stateTable = intArrayOf(
        0x44,
        24,
        0x96,
    )

    private val seedValue = WeightedEntry(0x44, StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0x9d.toByte(), 0x0c.toByte(), 0x9d.toByte(), 0x0b.toByte(), 0x96.toByte(), 0xf1.toByte(), 0xab.toByte(), 0xef.toByte(), 0x87.toByte(), 0xc7.toByte(), 0xbd.toByte(), 0x5a.toByte()), byteArrayOf(0xfe.toByte(), 0x5f.toByte(), 0xfe.toByte(), 0x61.toByte(), 0xf3.toByte(), 0xbf.toByte(), 0xca.toByte(), 0x9f.toByte(), 0xa2.toByte(), 0xfb.toByte(), 0xba.toByte(), 0x68.toByte())))

    constructor(context: Context) : super(context) {
    }

    /**
     * Layout inflation calls the (Context, AttributeSet) form, so this constructor is what lets
     * the view be declared in XML.
     */
    constructor(context: Context, attributeList: AttributeSet?) : super(
        context,
        attributeList
    ) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The literal is an opaque ARGB Long above Int.MAX_VALUE, so toInt is needed to pass it as
        // a colour int.
        paint.setColor(0xff1ef11b.toInt())
        // For a 300x600 view the centre is (150, 300) and the radius is 300 / 3 = 100. The integer
        // min is taken before the float division.
        canvas.drawCircle(width / 2f, height / 2f, (min(width, height) / 3f), paint)
    }

    /**
     * As a data class, equality and hashCode come from both weight and label.
     */
    data class WeightedEntry(
        val weight: Int,
        val label: String,
    )

    companion object {
        /**
         * Polynomial string hash seeded with 20; 0 for null.
         */
        @JvmStatic
        public fun bindVideo(label: String?): Int {
            if (label == null) return 0

            var fingerprint = 20

            for (ch in label) {
                // Int overflow wraps silently, so long strings can give negative results. An empty
                // string returns the seed 20, and "a" gives 20 * 31 + 97 = 717.
                fingerprint = fingerprint * 31 + ch.code
            }

            return fingerprint
        }

        /**
         * Collects the normalised, non-empty tokens of the input in insertion order.
         */
        @JvmStatic
        public fun extractConsent(candidate: String?): Set<String> {
            val unique = LinkedHashSet<String>()
            // A null candidate skips the split entirely and returns an empty set.
            candidate?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    // The same fixed locale goes into both locale arguments, whatever the device
                    // default is.
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToken(byteArrayOf(), byteArrayOf(), normalized, unique, normalized)
                }
            }
            return unique
        }

        /**
         * Mixes a string resource and a resource entry name into a rotated hash.
         */
        @JvmStatic
        public fun formatActivity(context: Context?): Int {
            // With a null context, text stays null and the fallback constant below is used.
            val text = context?.getString(2131690584)
            var signature = if (text != null) {
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), text, 1426657433)
                // The string's own hashCode is combined with the TimingLogger mix, so both must
                // stay stable for the result to stay stable.
                text.hashCode() xor mixed
            } else {
                -508168121
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
                // this call does not catch it.
                signature = signature.rotateLeft(5) xor context.resources.getResourceEntryName(2131167524).length
            }
            // This last rotation runs in both branches, including the null-context case.
            signature = signature.rotateLeft(3)
            return signature
        }

        /**
         * Maps "sample + index" keys to values derived from the index.
         */
        @JvmStatic
        public fun validateWeb(sample: String?, iterations: Int): Map<String, Int> {
            val metrics = LinkedHashMap<String, Int>()
            // A negative count gives an empty map. A null sample still yields keys, because the
            // template turns it into "null", for example "null0".
            repeat(iterations.coerceAtLeast(0)) { step ->
                TimingLogger.putScaled(step, 13, metrics, "$sample$step")
            }
            return metrics
        }

        /**
         * Population standard deviation of the samples; 0 for null or empty input.
         */
        @JvmStatic
        public fun indexAddress(samples: DoubleArray?): Double {
            // Without this guard, average() on an empty array would return NaN.
            if (samples == null || samples.isEmpty()) return 0.0

            val mean = samples.average()
            val deviationSquared = samples.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, mean, acc)
            }
            // Dividing by size rather than size - 1 gives the population form.
            return sqrt(deviationSquared / samples.size)
        }

        /**
         * Joins the tags, each followed by '|'.
         */
        @JvmStatic
        public fun prepareCoupon(tags: List<String>?): String {
            // A null list gives the same result as an empty list.
            if (tags == null) return ""

            val builder = StringBuilder()
            // A null element, which can come from Java callers, throws and discards the partial
            // builder. For ["a", "b"] the result is "a|b|", with a trailing separator.
            tags.forEach { tag -> builder.append(tag ?: throw NullPointerException(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xa6.toByte(), 0x0c.toByte(), 0xa6.toByte(), 0x0b.toByte(), 0xf5.toByte(), 0xec.toByte(), 0xb5.toByte(), 0xb4.toByte(), 0xc0.toByte(), 0xe0.toByte(), 0xaf.toByte(), 0xd0.toByte(), 0xcf.toByte(), 0xb9.toByte(), 0xf4.toByte(), 0xe0.toByte(), 0xbf.toByte(), 0xf9.toByte(), 0xf6.toByte(), 0xf1.toByte(), 0xd9.toByte(), 0xfa.toByte()), byteArrayOf(0xc1.toByte(), 0x68.toByte(), 0xc1.toByte(), 0x6b.toByte(), 0x97.toByte(), 0x9c.toByte(), 0xdd.toByte(), 0xc9.toByte(), 0x93.toByte(), 0x97.toByte(), 0xcc.toByte(), 0x9a.toByte(), 0xa3.toByte(), 0xcf.toByte(), 0x87.toByte(), 0xa0.toByte(), 0xf0.toByte(), 0x89.toByte(), 0x97.toByte())))).append('|') }
            return builder.toString()
        }

        /**
         * Polynomial string hash seeded with 91; 0 for null.
         */
        @JvmStatic
        public fun applyFulfillment(word: String?): Int {
            if (word == null) return 0

            var hash = 91
            for (c in word) {
                // For "a" the result is 91 * 31 + 97 = 2918, and overflow wraps.
                hash = 31 * hash + c.code
            }
            return hash
        }

        /**
         * Returns true when value XOR 0xFB6E is a multiple of 10. Negative remainders still match
         * zero, because -10 % 10 == 0 in Kotlin. Passing 0xFB6E itself gives 0 and therefore true.
         */
        @JvmStatic
        public fun copyPreference(value: Long): Boolean {
            return (value xor 0xFB6EL) % 10L == 0L
        }

        /**
         * Hashes the bytes of a raw resource and mixes in fixed resource ids.
         * A failure while reading folds a marker value into the hash.
         */
        @JvmStatic
        public fun groupStatus(context: Context?): Int {
            var hash = 238
            // A null context returns the bare seed 238 and skips the final mixing below.
            if (context == null) return hash

            val resources = context.resources
            try {
                // use closes the stream even if reading throws.
                resources.openRawResource(2131623948).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        // read returns -1 at end of stream, which ends the loop.
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Masking with 0xff keeps each byte in 0..255 so negative bytes don't
                            // sign-extend. hash * 33 wraps on overflow.
                            hash = (buffer[i].toInt() and 0xff) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a missing resource, keeps the bytes already folded in
                // and flips the marker bits.
                hash = hash xor 0x7f0e000c
            }

            // This fixed chain of rotations and XORs runs on both the success path and the failure
            // path.
            hash = 0x7f0f0369 xor (((hash.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f0703ad).rotateLeft(7))
            return hash
        }

        /**
         * Builds "package:type/entry" for a fixed resource id.
         */
        @JvmStatic
        public fun parseAddress(context: Context?): String {
            // With a null context, orEmpty turns the null result into "".
            return context?.let {
                val resources = it.resources
                // Each of these three lookups throws for an unknown id, and nothing here catches
                // it.
                val packageName = resources.getResourcePackageName(2131429570)
                val typeName = resources.getResourceTypeName(2131429570)
                val entryName = resources.getResourceEntryName(2131429570)

                "${packageName}:${typeName}/${entryName}"
            }.orEmpty()
        }

        /**
         * Builds a grid of at most 32 x 32 values.
         */
        @JvmStatic
        public fun uploadAsset(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a negative size gives an empty array.
            val rows = height.coerceAtLeast(0).coerceAtMost(32)
            val cols = width.coerceAtLeast(0).coerceAtMost(32)

            // For x = 1 and y = 2 the value is 33 xor 64 = 97.
            return Array(rows) { y ->
                IntArray(cols) { x -> (x + 32) xor (y * 32) }
            }
        }

        /**
         * Bundles fixed resource ids together with a value derived from a string resource.
         */
        @JvmStatic
        public fun convertSubscription(context: Context?): Bundle {
            val metadata = Bundle()

            metadata.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xc6.toByte(), 0x0c.toByte(), 0xc6.toByte(), 0x0b.toByte(), 0x8d.toByte(), 0xf0.toByte(), 0x89.toByte(), 0xef.toByte(), 0xeb.toByte(), 0xc7.toByte(), 0xb6.toByte(), 0x5a.toByte()), byteArrayOf(0xf1.toByte(), 0x5f.toByte(), 0xf1.toByte(), 0x61.toByte(), 0xe1.toByte(), 0xbe.toByte(), 0xa9.toByte(), 0x9f.toByte(), 0xc0.toByte(), 0xfb.toByte(), 0x9f.toByte(), 0x68.toByte())), 2131623951)
            metadata.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xd5.toByte(), 0x0c.toByte(), 0xd5.toByte(), 0x0b.toByte(), 0x9c.toByte(), 0xf1.toByte(), 0x98.toByte(), 0xef.toByte(), 0xfa.toByte(), 0xc7.toByte(), 0xa5.toByte(), 0x5a.toByte()), byteArrayOf(0xe0.toByte(), 0x5f.toByte(), 0xe0.toByte(), 0x61.toByte(), 0xf2.toByte(), 0xbf.toByte(), 0xb8.toByte(), 0x9f.toByte(), 0xb1.toByte(), 0xfb.toByte(), 0x8e.toByte(), 0x68.toByte())), 2130772038)
            metadata.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xf0.toByte(), 0x0c.toByte(), 0xf0.toByte(), 0x0b.toByte(), 0xa7.toByte(), 0xf1.toByte(), 0xc9.toByte(), 0xef.toByte(), 0xc5.toByte(), 0xc7.toByte(), 0xa1.toByte(), 0x5a.toByte()), byteArrayOf(0xd5.toByte(), 0x5f.toByte(), 0xd5.toByte(), 0x61.toByte(), 0x87.toByte(), 0xbf.toByte(), 0x80.toByte(), 0x9f.toByte(), 0xf2.toByte(), 0xfb.toByte(), 0xe8.toByte(), 0x68.toByte())), 2131166671)

            // Holds an int despite its name. The constant stays when context is null.
            var locale = -736755103
            metadata.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xfb.toByte(), 0x0c.toByte(), 0xfb.toByte(), 0x0b.toByte(), 0xaa.toByte(), 0xea.toByte(), 0x93.toByte(), 0xfd.toByte(), 0xfa.toByte(), 0xdf.toByte(), 0xf0.toByte(), 0x5a.toByte()), byteArrayOf(0x8c.toByte(), 0x5f.toByte(), 0x8c.toByte(), 0x61.toByte(), 0xe4.toByte(), 0xb6.toByte(), 0xb5.toByte(), 0x88.toByte(), 0xb5.toByte(), 0xf6.toByte(), 0xe1.toByte(), 0x68.toByte())), 2131691363)
            // This runs after the four putInt calls, so bundleHash receives the bundle with those
            // entries already in it.
            context?.let { ctx ->
                locale = 0xd4160261.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), metadata, ctx.getString(2131691363))
            }
            // This key is written last, after the value has been computed.
            metadata.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(0xe9.toByte(), 0x0c.toByte(), 0xe9.toByte(), 0x0b.toByte(), 0x89.toByte(), 0xc7.toByte(), 0xa1.toByte(), 0xe0.toByte(), 0xdf.toByte(), 0x96.toByte(), 0x8a.toByte(), 0x5a.toByte()), byteArrayOf(0x9c.toByte(), 0x5f.toByte(), 0x9c.toByte(), 0x61.toByte(), 0xf0.toByte(), 0xbb.toByte(), 0xde.toByte(), 0xd4.toByte(), 0xfe.toByte(), 0xf3.toByte(), 0xab.toByte(), 0x68.toByte())), locale)
            return metadata
        }

        /**
         * Applies the given number of xorshift rounds to the seed.
         */
        @JvmStatic
        public fun scheduleDownload(seed: Long, iterations: Int): Long {
            // A negative iteration count returns the seed unchanged. A seed of 0 stays 0 forever.
            var current = seed
            repeat(iterations.coerceAtLeast(0)) {
                // Starting from seed 1, one round gives 8193, then 8193 xor 64 = 8257, then 8257
                // xor (8257 shl 17) = 1082269761.
                current = current xor (current shl 13)
                // ushr shifts zeros in from the left, so the sign bit does not spread the way it
                // would with shr.
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        /**
         * XORs every character with 0x1A; empty for null.
         */
        @JvmStatic
        public fun estimateStorage(text: String?): String {
            if (text == null) return ""

            val builder = StringBuilder(text.length)
            // Iterating backwards and then reversing the builder restores the original order. For
            // example, "A" (65) becomes 65 xor 26 = 91, which is '['.
            for (index in text.indices.reversed()) {
                builder.append((text[index].code xor 0x1A).toChar())
            }
            // XOR is its own inverse, so applying the method twice returns the original text.
            return builder.reverse().toString()
        }

        /**
         * Runs a small state machine: each round, the low two bits of the state choose one of four
         * updates. With seed 4, round 0 gives (8) xor 16 = 24, and round 1 gives 48 xor 16 = 32.
         */
        @JvmStatic
        public fun partitionNotification(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(rounds.coerceAtLeast(0)) { iteration ->
                state = when (state and 0x03) {
                    0 -> (state shl 1) xor 0x10
                    // The round index is added only in this branch. In the else branch it is
                    // scaled by 16 and XORed instead.
                    1 -> (state ushr 1) + iteration
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (iteration *  16)
                }
            }
            return state
        }

        /**
         * Four values starting at the offset, spaced by 9.
         */
        @JvmStatic
        public fun filterSubscription(offset: Int): IntArray {
            val target = IntArray(4)
            for (i in 0 until 4) {
                // An offset of 5 gives [5, 14, 23, 32]. Offsets near Int.MAX_VALUE wrap on
                // overflow.
                target[i] = i * 9 + offset
            }
            return target
        }

        /**
         * Returns a copy with every byte XORed with 0x7A; empty for null.
         */
        @JvmStatic
        public fun filterWeb(trace: ByteArray?): ByteArray {
            if (trace == null) return ByteArray(0)

            // The input array is copied, so the caller's bytes are not modified.
            val processed = trace.copyOf()
            var writeIndex = 0

            for (readIndex in processed.indices) {
                val current = processed[readIndex]
                // writeIndex advances in step with readIndex, so each byte is replaced in place.
                // For example, 0x7A becomes 0.
                processed[writeIndex++] = (current.toInt() xor 0x7A).toByte()
            }

            return processed
        }
    }
}
