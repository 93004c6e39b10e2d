/*
 * Receives broadcasts and passes each one to an auto-tracking helper, then, when an intent is
 * present, hands that intent with the receiver's class name to TimingLogger. The companion object
 * holds independent static helpers that share no state and need no call order. Each helper turns
 * its arguments into a hash, array, map, string, bundle or number. Many of them answer a null
 * argument with an empty or zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.TimingLogger
import unnamed.StringDecoder

class CredentialChangeReceiver : BroadcastReceiver() {

    private val stateTable = intArrayOf(84, 164, 137)

    /**
     * Declares no members, so an implementing class needs no code of its own.
     */
    interface Combiner

    /**
     * Each receiver instance gets its own DefaultCombiner when it is constructed.
     */
    private val combiner: Combiner = DefaultCombiner()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs for every broadcast, including one whose intent is null, and runs before the
        // logging call below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let { inner ->
            val simpleName = CredentialChangeReceiver::class.java.simpleName
            TimingLogger.logReceivedIntent(
                byteArrayOf(),
                byteArrayOf(),
                simpleName,
                simpleName,
                23,
                inner
            )
        }
    }

    companion object StaticHelpers {
        // Scrambles the value over the given number of rounds, picking the step by its low two bits.
        @JvmStatic
        fun checkPreference(seed: Int, rounds: Int): Int {
            var value = seed
            val safeRounds = maxOf(0, rounds)
            for (step in 0 until safeRounds) {
                // Example: seed 5 and two rounds gives 5 and 3 = 1, so (5 ushr 1) + 0 = 2, then 2
                // and 3 = 2, so rotating left by 3 gives 16. Zero or negative rounds return the
                // seed unchanged.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x5c
                    1 -> value = (value ushr 1) + step
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (step * 92)
                }
            }
            return value
        }

        @JvmStatic
        fun loadMembership(context: Context?): IntArray {
            val numbers = intArrayOf(
                R.drawable.yz6u,
                R.anim.xgj2,
                2131623949,
                R.string.dsdw7bcq,
                R.dimen.p367uq23
            )
            // Sorts in place in ascending order, so the result's order does not follow the listing
            // above.
            numbers.sort()
            return numbers
        }

        @JvmStatic
        fun mergePlaylist(sizeAssetRaw: Long): Boolean {
            // Example: input 0 gives 0x2927 = 10535, and 10535 % 3 = 2, so the result is false.
            // Input 0x2927 xors to 0 and gives true. Negative remainders stay nonzero, so they
            // also give false.
            return (sizeAssetRaw xor 0x2927L) % 3 == 0L
        }

        @JvmStatic
        fun groupOffline(keyPrefix: String?, itemCount: Int): Map<String, Int> {
            // A linked map keeps keys in index order. A null prefix becomes the text "null" in the
            // template, giving keys such as "null0".
            val result = linkedMapOf<String, Int>()
            val safeCount = maxOf(0, itemCount)
            for (index in 0 until safeCount) {
                TimingLogger.putIndexedEntry(index, 8, result, "${keyPrefix}${index}")
            }
            return result
        }

        @JvmStatic
        fun resolveUser(certificates: List<String?>?): String {
            if (certificates == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in certificates) {
                // A null element throws, and the partly built text is lost. An empty list returns
                // an empty string.
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun composeIdentity(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }
            val mean = samples.average()
            var variance = 0.0
            for (sample in samples) {
                variance = TimingLogger.accumulateSquaredDeviation(sample, mean, variance)
            }
            // Divides by the sample count, not by the count minus one.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun readNetwork(token: String?): Int {
            if (token == null) {
                return 0
            }
            // Empty text returns the start value 24. Example: "A" gives 24 * 31 + 65 = 809. Long
            // input wraps around Int overflow.
            var accumulator = 24
            token.forEach { character ->
                accumulator = (accumulator * 31) + character.code
            }
            return accumulator
        }

        @JvmStatic
        fun reconcilePlaylist(rows: Int, columns: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. The outer array length comes from the clamped
            // columns and each inner length from the clamped rows. Example: outer 1, inner 0 gives
            // 17 xor 17 = 0.
            val safeRows = maxOf(0, minOf(32, rows))
            val safeColumns = maxOf(0, minOf(32, columns))
            return Array(safeColumns) { row ->
                IntArray(safeRows) { column ->
                    (row * 17) xor (column + 17)
                }
            }
        }

        @JvmStatic
        fun sortFilter(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            // These three calls must run in this order, because each one works on the same builder
            // and the last one returns the final string.
            TimingLogger.appendResourceEntry(resources, 2131623949, builder, '/', 2131623949)
            TimingLogger.appendResourceSuffix(builder, ':', resources, R.drawable.gj1m, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690345, builder)
        }

        @JvmStatic
        fun measureAsset(base: Int): IntArray {
            val secondsAsset = IntArray(4)
            for (index in secondsAsset.indices) {
                // Example: base 10 gives [10, 19, 28, 37]. Large bases wrap on Int overflow.
                secondsAsset[index] = base + (index * 9)
            }
            return secondsAsset
        }

        @JvmStatic
        fun translateNotification(audio: ByteArray?): ByteArray {
            if (audio == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is left as it was. Applying the method twice
            // restores the input. Example: 0x41 becomes 0x6F.
            val result = audio.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x2E).toByte()
            }
            return result
        }

        @JvmStatic
        fun decompressExport(audio: String?): String {
            if (audio == null) {
                return ""
            }
            // Characters are collected back to front, then the builder is reversed into original order.
            val builder = StringBuilder(audio.length)
            for (index in audio.indices.reversed()) {
                // Example: 'a' (0x61) becomes 'f' (0x66). Running the method again restores the
                // text.
                builder.append((audio[index].code xor 0x07).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun syncAutomation(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val packedRating = context.resources
            val connectionConfig = TypedValue()
            // Passing true makes getValue follow resource references to the final value.
            packedRating.getValue(2131166111, connectionConfig, true)
            // The type goes in the high 32 bits. The data is masked so that a negative value does
            // not sign-extend over them. Example: type 16 and data 5 give 0x1000000005.
            val base = (connectionConfig.type.toLong() shl 32) xor (connectionConfig.data.toLong() and 0xFFFFFFFFL)
            // The lambda parameter here is the value's string, not the resources object. It is
            // mixed in only when the value has one.
            return connectionConfig.string?.let { packedRating -> base xor packedRating.toString().hashCode().toLong() } ?: base
        }

        @JvmStatic
        fun decryptPlayer(codec: String?): Int {
            if (codec == null) {
                return 0
            }
            // Same hash as readNetwork but starting from 86. Example: "A" gives 86 * 31 + 65 =
            // 2731.
            var accumulator = 86
            codec.forEach { character ->
                accumulator = (accumulator * 31) + character.code
            }
            return accumulator
        }

        @JvmStatic
        fun extractCertificate(buttons: String?): Set<String> {
            // A linked set drops repeated results and keeps the first-seen order. Empty pieces are
            // skipped.
            val result = linkedSetOf<String>()
            if (buttons == null) {
                return result
            }
            buttons.split(*charArrayOf()).forEach { layout ->
                if (layout.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeForLocale(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        layout,
                        locale
                    )
                    TimingLogger.addToSet(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        result,
                        normalized
                    )
                }
            }
            return result
        }

        @JvmStatic
        fun validateTracking(policy: Context?): String {
            if (policy == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian. The header takes 20 bytes, read in this order.
                // use closes the stream even on failure.
                DataInputStream(policy.resources.openRawResource(R.raw.ls9oxs)).use { input ->
                    val magic = input.readInt()
                    val appVersionCode = input.readInt()
                    val timestamp = input.readLong()
                    val flags = input.readInt()
                    "${Integer.toHexString(magic)}:$appVersionCode:$flags:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                // Any exception ends up here, such as a file shorter than the header or a missing
                // resource.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun updateHistory(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.fud4)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167284)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.lrik1ivi)
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    context?.let { value ->
                        val label = value.getString(R.string.lrik1ivi)
                        // The hashing call receives the bundle while it holds only the four
                        // entries put above. Without a context, the fixed fallback is used.
                        0xd44abc4f.toInt() xor TimingLogger.hashBundleLabel(byteArrayOf(), byteArrayOf(), this, label)
                    } ?: -733299633
                )
            }
        }

        @JvmStatic
        fun mapFilter(claimDays: List<String?>?): String {
            if (claimDays == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in claimDays) {
                if (value == null) {
                    // Same joining logic as resolveUser: a null element throws, and an empty list
                    // gives an empty string.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateContent(startMs: Long, steps: Int): Long {
            var value = startMs
            repeat(maxOf(0, steps)) {
                // The shifts of 13, 7 and 17 are xorshift steps on a Long. A start of 0 stays 0.
                // Example: start 1 and one step give 8193, then 8257, then 1082269761.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }
    }

    class DefaultCombiner : Combiner
}
