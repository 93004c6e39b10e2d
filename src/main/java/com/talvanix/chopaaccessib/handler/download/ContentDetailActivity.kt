/*
 * Defines an Android activity and a companion object of static helpers: string joiners, rolling
 * integer hashes, bit-mixing loops, xor transforms on chars and bytes, small array builders and
 * standard-deviation calculations. The activity inflates a layout, sets its decor view's
 * description and tag, calls computeEditor when it is created, and forwards new intents to the
 * analytics push helper. The companion declares no fields, so each helper reads only its arguments
 * and, when given a Context, that context's strings or resources. Most helpers that take a
 * nullable input return a fixed empty or constant result for null.
 */
package com.talvanix.chopaaccessib.handler.download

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

class ContentDetailActivity : Activity() {
    private val weights = intArrayOf(60, 97, 225)

    /**
     * Pairs an integer weight with a label; both are fixed when the holder is built.
     */
    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(60, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set right after super.onCreate, so the view hierarchy is installed before
        // the decor view is changed below.
        super.onCreate(savedInstanceState)
        setContentView(2131427945)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772044
        computeEditor(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // super runs first, then Sensors Analytics push auto-tracking receives this activity and
        // the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun restoreStatus(chain: MutableList<String?>?): String {
            return if (chain == null) "" else (buildString {
                for (item in chain) {
                    TimingLogger.appendWithSeparator(item as String, this, '|')
                }
            }).toString()
        }

        @JvmStatic
        fun combineInbox(registry: MutableList<String?>?): String {
            return if (registry == null) "" else (buildString {
                for (entry in registry) {
                    TimingLogger.appendWithSeparator(entry as String, this, '|')
                }
            }).toString()
        }

        @JvmStatic
        fun applyFeed(context: Context?): Bundle {
            val attributes = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166883)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690106)
            }

            attributes.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (context != null) {
                    // 0xd43d1bf8.toInt() equals -734192648, so the null-context value is what this
                    // expression would give if the mix returned 0.
                    0xd43d1bf8.toInt() xor TimingLogger.mixBundleValue(
                        byteArrayOf(),
                        byteArrayOf(),
                        attributes,
                        context.getString(2131690106)
                    )
                } else {
                    -734192648
                }
            )
            return attributes
        }

        @JvmStatic
        fun calculateEditor(import: Context?): String = computeEditor(import)

        @JvmStatic
        fun validateLink(patient: String?): String {
            // Each char is xored with 19, so applying the method twice restores the input; for
            // example "AB" becomes "RQ", since 65 xor 19 = 82 and 66 xor 19 = 81.
            return if (patient == null) {
                ""
            } else {
                // walks the text backwards, then reverses, so the result keeps the original order
                StringBuilder(patient.length).apply {
                    for (index in patient.length - 1 downTo 0) {
                        append((patient[index].code xor 19).toChar())
                    }
                }.reverse().toString()
            }
        }

        @JvmStatic
        fun calculateCalendar(heart: Context?): Int {
            // Starts at 275 and returns 275 unchanged for a null context.
            var logger = 275

            if (heart != null) {
                val editor = heart.resources
                try {
                    // `use` closes the stream even if a read throws; reads come in 256-byte chunks
                    // until read returns -1.
                    editor.openRawResource(2131623953).use { stream ->
                        val builder = ByteArray(256)
                        var itemId: Int

                        while (true) {
                            itemId = stream.read(builder)
                            if (itemId < 0) break

                            for (identifier in 0 until itemId) {
                                // Each byte is masked to 0..255 before mixing and the multiply
                                // wraps on overflow; for example a first byte of 1 gives 1 xor
                                // 9075 = 9074.
                                logger = (builder[identifier].toInt() and 255) xor (logger * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps whatever was hashed so far and xors in a
                    // constant, so no exception leaves the method.
                    logger = logger xor 0x7f0e0011
                }

                logger = 0x7f0f0534 xor
                    (((logger.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f0707ff).rotateLeft(7))
            }

            return logger
        }

        @JvmStatic
        fun createMedia(description: String?): Set<String?> {
            // A LinkedHashSet keeps the order in which values are first added and drops repeats; a
            // null description gives an empty set.
            return LinkedHashSet<String?>().apply {
                if (description != null) {
                    val payload = description.split(*charArrayOf())

                    for (token in payload) {
                        if (token.isEmpty()) {
                            continue
                        }

                        val locale = Locale.US
                        val dimension = TimingLogger.formatForLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), dimension, this, dimension)
                    }
                }
            }
        }

        @JvmStatic
        fun updateVoucher(
            seed: Int,
            rounds: Int,
        ): Int {
            val frame = seed
            var sample = frame

            // Negative rounds run no loop and return the seed. The low two bits pick each step;
            // for example seed 4 with 2 rounds gives 140, then 412.
            for (round in 0 until maxOf(0, rounds)) {
                sample = when (sample and 3) {
                    0 -> (sample shl 1) xor 0x84
                    1 -> sample.ushr(1) + round
                    2 -> sample.rotateLeft(3)
                    else -> sample xor (round * 132)
                }
            }

            return sample
        }

        @JvmStatic
        fun rebuildCredential(inline: Int): IntArray {
            // Produces inline, inline+2, inline+4, inline+6; for example 5 gives [5, 7, 9, 11].
            val result = IntArray(4)
            for (index in 0 until 4) {
                result[index] = index * 2 + inline
            }
            return result
        }

        @JvmStatic
        fun decodeReader(forward: String?): Int {
            if (forward == null) {
                return 0
            }

            // A base-31 rolling hash seeded with 40 that wraps on overflow: "A" gives 40*31 + 65 =
            // 1305, "" gives 40, and null gives 0.
            var buffer = 40

            for (token in 0 until forward.length) {
                buffer = (buffer * 31) + forward[token].code
            }

            return buffer
        }

        @JvmStatic
        fun translateResponse(accent: Int): IntArray {
            val result = IntArray(4)
            // Steps of 7 from accent; for example 3 gives [3, 10, 17, 24].
            for (index in 0 until 4) {
                result[index] = index * 7 + accent
            }
            return result
        }

        @JvmStatic
        fun syncTelemetry(stage: ByteArray?): ByteArray {
            return if (stage == null) {
                ByteArray(0)
            } else {
                // Works on a copy, so the caller's array is left unchanged; xoring with 0x47 twice
                // restores the bytes, and 0x00 becomes 0x47.
                val machine = stage.copyOf()

                for (offset in machine.indices) {
                    machine[offset] = (machine[offset].toInt() xor 0x47).toByte()
                }

                machine
            }
        }

        @JvmStatic
        fun saveCertificate(amount: Context?): String {
            // A null context gives "" without touching resources.
            return if (amount == null) {
                ""
            } else {
                val processor = amount.resources
                val builder = StringBuilder()
                TimingLogger.appendResourceName(processor, 2131623945, builder, '/', 2131623945)
                TimingLogger.appendResourceEntry(builder, ':', processor, 2131167177, '#')
                TimingLogger.finishWithString(amount, R.string.xggcby, builder)
            }
        }

        @JvmStatic
        fun createChannel(estimate: String?, count: Int): MutableMap<String?, Int?> {
            val map = LinkedHashMap<String?, Int?>()
            // Keys are estimate + profile, so a null estimate gives keys such as "null0"; a count
            // of 0 or less gives an empty map.
            for (profile in 0 until maxOf(0, count)) {
                TimingLogger.putHashed(profile, 18, map, estimate + profile)
            }
            return map
        }

        @JvmStatic
        fun copyShortcut(output: Long, rounds: Int): Long {
            var result = output
            // xorshift steps
            repeat(maxOf(0, rounds)) {
                val first = result xor (result shl 13)
                val second = first xor (first ushr 7)
                result = second xor (second shl 17)
            }

            return result
        }

        @JvmStatic
        fun verifyLibrary(enum: String?, count: Int): MutableMap<String?, Int?> {
            val map = LinkedHashMap<String?, Int?>()
            // Same loop as createChannel but passes 10 instead of 18 to putHashed.
            for (prop in 0 until maxOf(0, count)) {
                TimingLogger.putHashed(prop, 10, map, enum + prop)
            }
            return map
        }

        @JvmStatic
        fun sortReport(spec: Long): Boolean {
            // 0xF45C is even, so the result is true exactly when spec is even, negative values
            // included.
            return (spec xor 0xF45CL) % 2L == 0L
        }

        @JvmStatic
        fun serializeBilling(constraints: String?): Int {
            if (constraints == null) {
                return 0
            }

            // Same rolling hash as decodeReader but seeded with 34: "A" gives 34*31 + 65 = 1119.
            var constraint = 34

            for (buyer in 0 until constraints.length) {
                constraint = (constraint * 31) + constraints[buyer].code
            }

            return constraint
        }

        @JvmStatic
        fun balanceIdentity(cart: Context?): Int {
            // A null context skips both lookups, and only the final rotate is applied to the
            // constant.
            var hash = if (cart != null) {
                val text = cart.getString(2131691307)
                val mixed = TimingLogger.mixStringValue(byteArrayOf(), byteArrayOf(), text, 1422754781)
                text.hashCode() xor mixed
            } else {
                -508294013
            }

            if (cart != null) {
                val entryName = cart.resources.getResourceEntryName(R.drawable.xg0wgc)
                // The hash is rotated before the name length is xored in, so short names change
                // only the low bits.
                hash = hash.rotateLeft(5) xor entryName.length
            }

            return hash.rotateLeft(3)
        }

        // standard deviation of the values, 0.0 for null or empty input
        @JvmStatic
        fun decompressCertificate(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }

            // Divides by the count rather than count - 1; for [2, 4] the mean is 3, and the
            // squared deviations 1 + 1 give sqrt(2 / 2) = 1.
            return sqrt(sum / values.size)
        }

        // standard deviation of the values, 0.0 for null or empty input
        @JvmStatic
        fun foldDevice(
            auxiliary: DoubleArray?
        ): Double {
            if (auxiliary == null || auxiliary.isEmpty()) {
                return 0.0
            }

            val average = auxiliary.average()
            var sum = 0.0
            for (value in auxiliary) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }

            // Uses the same population formula as decompressCertificate, dividing by
            // auxiliary.size.
            return sqrt(sum / auxiliary.size)
        }

        @JvmStatic
        fun appendCatalog(s: Int, code: Int): Int {
            var gate = s

            // Same step rules as updateVoucher with 0x31 and 49; for example s = 3 with code 2
            // gives 3 after the first round and 50 after the second.
            for (thesis in 0 until maxOf(0, code)) {
                gate = when (gate and 3) {
                    0 -> (gate shl 1) xor 0x31
                    1 -> gate.ushr(1) + thesis
                    2 -> gate.rotateLeft(3)
                    else -> gate xor (thesis * 49)
                }
            }

            return gate
        }

        fun computeEditor(workstation: Context?): String {
            if (workstation == null) {
                return ""
            }

            return workstation.getString(2131690110)
        }

        @JvmStatic
        fun balanceStatus(like: Long): Boolean = (like xor 0x898aL) % 6L == 0L

        @JvmStatic
        fun prepareArchive(accumulator: Int, offset: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so 40 becomes 32 and a negative value gives an
            // empty dimension.
            val width = maxOf(0, minOf(32, accumulator))
            val height = maxOf(0, minOf(32, offset))

            return Array(height) { row ->
                IntArray(width) { column ->
                    (row * 84) xor (column + 84)
                }
            }
        }

        @JvmStatic
        fun selectMessage(mask: Context?): IntArray {
            // Returns a new empty array whatever mask is, so the sort leaves it unchanged.
            val messages = intArrayOf()
            messages.sort()
            return messages
        }
    }
}
