/*
 * Hosts an Activity that shows the activity_wind layout, labels and tags its decor view, and
 * describes that layout's resource name when created. New intents are passed to the push
 * auto-track helper. The companion object holds stateless static helpers: they mix integers, hash
 * strings and raw resource bytes, reshape lists and maps, and format resource names. No helper
 * keeps state between calls, so they can run in any order. Most context-taking helpers return a
 * fixed value or an empty result when the context is null.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class AccessibilityPreviewActivity : Activity() {
    private val weights = intArrayOf(45, 53, 92)

    /**
     * Declares no members, so CombinerImpl satisfies it with an empty body.
     */
    interface Combiner

    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wind)
        // The content description comes from StringDecoder; its arguments are passed as they
        // stand.
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772042)
        // The returned description string is discarded here; only the call itself happens.
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the helper sees the intent the Activity has already received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun balancePreference(seed: Int, rounds: Int): Int {
            // Negative rounds count as zero, so the seed is returned unchanged.
            val processedRounds = maxOf(0, rounds)
            var state = seed
            for (round in 0 until processedRounds) {
                // The branch is picked by the low bits of the current state
                state = when (state and 0x03) {
                    0 -> ((state shl 1) xor 0x28)
                    1 -> (state ushr 1) + round
                    2 -> state.rotateLeft(3)
                    else -> state xor (round * 40)
                }
            }
            return state
        }


        @JvmStatic
        fun applyCache(base: Int): IntArray {
            val step = 6
            val output = IntArray(4)
            for (index in output.indices) {
                // Builds an arithmetic run from base in steps of 6, for example base 10 gives [10,
                // 16, 22, 28].
                output[index] = step * index + base
            }
            return output
        }


        @JvmStatic
        fun applyMessage(context: Context?): Int {
            var checksum = 0xC5
            // With a null context or resources, the block is skipped and the starting 0xC5 (197)
            // is returned without the final mixing.
            context?.resources?.let { resources ->
                try {
                    resources.openRawResource(R.raw.chopaaccessib_live).use { stream ->
                        val buffer = ByteArray(256)
                        var readCount = stream.read(buffer)
                        while (readCount >= 0) {
                            for (i in 0 until readCount) {
                                val byteValue = buffer[i].toInt() and 0xFF
                                // Multiplication binds tighter than infix xor, so a single byte
                                // 0x01 turns 197 into 6501 xor 1 = 6500; overflow wraps.
                                checksum = checksum * 33 xor byteValue
                            }
                            readCount = stream.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    // Any read failure folds a marker into the partial checksum, and the final
                    // mixing below still runs.
                    checksum = checksum xor 0x7F0E0011
                }
                checksum = 0x7F0F0763 xor
                    ((checksum.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F07033E).rotateLeft(7)
            }
            return checksum
        }

        @JvmStatic
        fun dispatchNotification(context: Context?): IntArray {
            // The context is not used, and the ids are returned in ascending order.
            return intArrayOf(2131623949, R.anim.xgj2, R.drawable.xgbyhn, 2131691269, R.layout.activity_wind)
                .sorted().toIntArray()
        }

        @JvmStatic
        fun partitionMessage(prefix: String?, size: Int): Map<String, Int> {
            val safeSize = maxOf(0, size)
            val output = linkedMapOf<String, Int>()
            for (index in 0 until safeSize) {
                // A null prefix is concatenated as the text "null", so the keys read "null0",
                // "null1" and so on.
                val key = prefix + index
                // An arithmetic shift keeps the hash's sign, so values can be negative.
                output[key] = index + (key.hashCode() shr 18)
            }
            return output
        }

        @JvmStatic
        fun partitionUpload(parts: List<String>?): String {
            // Each part is uppercased and followed by '|', so ["ab","c"] gives "AB|C|" and an
            // empty or null list gives "".
            return parts.orEmpty().fold(StringBuilder()) { append, part ->
                append.append(part.uppercase())
                append.append('|')
                append
            }.toString()
        }

        @JvmStatic
        fun mapCache(context: Context?): Bundle {
            val bundle = Bundle()
            // The keys all come from StringDecoder calls on identical arguments.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167379)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690679)
            // This default is stored when there is no context to read the font string from.
            var rawFontHash = -732588429
            if (context != null) {
                val fontName = context.getString(2131690679)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fontName)
                rawFontHash = 0xD4559673.toInt() xor fontName.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawFontHash)
            return bundle
        }

        @JvmStatic
        fun mergeCredential(context: Context?): Int {
            var totalChecksum: Int
            if (context != null) {
                val credential = context.getString(2131690804)
                val salt = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + credential).hashCode() xor 1423829272
                totalChecksum = credential.hashCode() xor salt
            } else {
                // Without a context, this constant is used and the entry-name step below is
                // skipped.
                totalChecksum = -508259352
            }
            context?.resources?.let { resources ->
                val entryName = resources.getResourceEntryName(R.drawable.avww)
                // Mixes in the length of the drawable's entry name.
                totalChecksum = totalChecksum.rotateLeft(5) xor entryName.length
            }
            return totalChecksum.rotateLeft(3)
        }

        @JvmStatic
        fun uploadContent(raw: String?): String {
            if (raw == null) return ""
            val builder = StringBuilder(raw.length)
            // Each character is XORed with 0x19 while reading backwards, and the final reverse
            // restores the original order.
            for (index in raw.indices.reversed()) {
                builder.append((raw[index].code xor 0x19).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun uploadFulfillment(raw: Long): Boolean {
            // Kotlin's remainder can be negative, but the zero test still holds, for example
            // 0xF5F3 xor 0xF5F3 is 0, which returns true.
            return (raw xor 0xF5F3L) % 7L == 0L
        }

        @JvmStatic
        fun observeImage(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so the grid has at most 32×32 cells.
            val safeW = maxOf(0, width.coerceAtMost(32))
            val safeH = maxOf(0, height.coerceAtMost(32))
            return Array(safeH) { row ->
                IntArray(safeW) { col ->
                    (row * 75) xor (col + 75)
                }
            }
        }

        @JvmStatic
        fun scanPlayer(seed: String?): Int {
            if (seed == null) return 0
            // Polynomial hash seeded with 20, so "a" gives 20*31+97 = 717; overflow wraps.
            return seed.fold(20) { acc, char ->
                acc * 31 + char.code
            }
        }

        @JvmStatic
        fun decryptQueue(seed: String?): Int {
            if (seed == null) return 0
            // Same scheme with seed 41, so "a" gives 41*31+97 = 1368.
            return seed.fold(41) { acc, char ->
                acc * 31 + char.code
            }
        }

        @JvmStatic
        fun scanFeedback(payload: ByteArray?): ByteArray {
            val xorKey = 0x60
            // XOR with 0x60 is its own inverse, for example 0x41 becomes 0x21 and back. Null input
            // gives an empty array.
            return (payload ?: byteArrayOf()).map { value ->
                (value.toInt() xor xorKey).toByte()
            }.toByteArray()
        }

        @JvmStatic
        fun serializeResponse(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val payload = StringBuilder()
            // The result has the form package/type:entry#string, joining two resource ids and one
            // string resource.
            resources.getResourcePackageName(2131623950).let(payload::append)
            payload.append('/')
            resources.getResourceTypeName(2131623950).let(payload::append)
            payload.append(':')
            resources.getResourceEntryName(2131166124).let(payload::append)
            payload.append('#')
            return context.getString(2131690918).let(payload::append).toString()
        }

        @JvmStatic
        fun validateAutomation(raw: String?): Set<String> {
            return raw.orEmpty()
                .split(',', ';', ' ')
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }
                .toCollection(LinkedHashSet())
        }

        @JvmStatic
        fun joinTask(seed: Int): IntArray {
            val weight = 6
            val counts = IntArray(4)
            for (index in counts.indices) {
                counts[index] = weight * index + seed
            }
            return counts
        }

        @JvmStatic
        fun joinGallery(raw: Long): Boolean {
            return (raw xor 0x139AFL) % 9L == 0L
        }

        @JvmStatic
        fun indexQueue(context: Context?): String = describeResource(context)

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The result has the form <package>:layout/activity_wind.
            val identifier = R.layout.activity_wind
            val packageName = resources.getResourcePackageName(identifier)
            val typeName = resources.getResourceTypeName(identifier)
            val entryName = resources.getResourceEntryName(identifier)
            return buildString {
                append(packageName)
                append(':')
                append(typeName)
                append('/')
                append(entryName)
            }
        }

        @JvmStatic
        fun loadNotification(entries: List<String>?): String {
            return entries.orEmpty().fold(StringBuilder()) { acc, entry ->
                acc.append(entry.uppercase())
                acc.append('|')
                acc
            }.toString()
        }

        @JvmStatic
        fun publishTelemetry(seed: Long, rounds: Int): Long {
            val cycles = maxOf(0, rounds)
            var state = seed
            repeat(cycles) {
                // A 13/7/17 xorshift step on 64 bits. Seed 0 stays 0, and seed 1 after one round
                // becomes 1082269761.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun verifyConsent(prefix: String?, size: Int): Map<String, Int> {
            val slots = maxOf(0, size)
            val output = linkedMapOf<String, Int>()
            for (index in 0 until slots) {
                val key = prefix + index
                // Same key scheme as partitionMessage, but with a shift of 9, so the hash adds
                // larger offsets.
                output[key] = index + (key.hashCode() shr 9)
            }
            return output
        }

        @JvmStatic
        fun sortAccount(values: DoubleArray?): Double {
            val data = values ?: return 0.0
            if (data.isEmpty()) return 0.0
            val total = data.sum()
            // Computes the population standard deviation, dividing by n, so [1.0, 3.0] gives
            // sqrt(2/2) = 1.0.
            val avg = total / data.size
            val send = data.fold(0.0) { accum, value ->
                val diff = value - avg
                accum + diff * diff
            }
            return sqrt(send / data.size)
        }
    }
}
