/*
 * A started service that reports each start command to the analytics helper, then stops itself,
 * and returns no binder. Its companion object holds static helpers that share no state and need no
 * call order. They derive integers, strings, byte arrays or statistics from their arguments, and
 * some read values from the app's resources through a Context. Every helper treats a null
 * argument, or a negative count, as an early or empty case rather than throwing.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImageUploadBackgroundService : Service() {

    /**
     * Returning null means clients cannot bind; the service is only used through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is the most recent start, so a newer
        // start command keeps it alive until that command is handled too.
        stopSelf(startId)
        // START_NOT_STICKY stops the system from recreating the service after it is killed,
        // because there is no pending work to resume.
        return START_NOT_STICKY
    }

    private val defaultValues: IntArray = intArrayOf(13, 34, 150)
    private val seedValue: WeightedLabel = WeightedLabel(13, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String
    ) {
        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(weight)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(label)
                append(')')
            }
        }

        // Compares both fields by value, matching hashCode so equal instances land in the same
        // hash bucket.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            var result = weight
            result = 31 * result + label.hashCode()
            return result
        }
    }

    companion object {
        @JvmStatic
        fun allocateFilter(initValue: Long, loop: Int): Long {
            var state = initValue
            repeat(max(loop, 0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun allocateIdentity(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166854)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689977)
                // The default is the same value the mask below produces from a zero hash, since
                // 0xd4576a5d.toInt() equals -732468643.
                var identity = -732468643
                if (context != null) {
                    val label = context.getString(2131689977)
                    identity = 0xd4576a5d.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), identity)
            }
        }

        @JvmStatic
fun applyChannel(seed: Long): Boolean {
            // The modulo of a negative Long can be negative, but only an exact zero counts; seed 0
            // gives 6047 % 7 = 6, which is false, while seed 0x179F gives 0, which is true.
            return (seed xor 0x179F) % 7L == 0L
        }

        @JvmStatic
        fun balanceMessage(value: List<String>?): String {
            if (value == null) return ""
            val builder = StringBuilder()
            for (item in value) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun calculateBackup(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // The input is copied, so the caller's array is left unchanged; xor with 0x50 undoes
            // itself, so calling this twice returns the original bytes.
            val cloned = payload.copyOf()
            for (index in cloned.indices) {
                cloned[index] = (cloned[index].toInt() xor 0x50).toByte()
            }
            return cloned
        }

        @JvmStatic
        fun connectSession(value: String?): String {
            if (value == null) return ""
            val chars = StringBuilder(value.length)
            // Walks backwards, then reverses the result, so each character comes out in its
            // original place xored with 16, for example 'A' (65) becomes 'Q' (81).
            for (index in value.length - 1 downTo 0) {
                chars.append(value[index].code.xor(16).toChar())
            }
            return chars.reverse().toString()
        }

        @JvmStatic
        fun createAsset(value: String?): Int {
            // With seed 25 and multiplier 31, "a" gives 25*31+97 = 872; a null input returns 0
            // rather than the seed, and long strings wrap around silently on Int overflow.
            var hash = 0x19
            if (value == null) return 0
            for (char in value) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun deliverStatus(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Each of these lookups throws Resources.NotFoundException if the id is missing from
            // the app's resources.
            val packageName = resources.getResourcePackageName(2131428570)
            val resourceType = resources.getResourceTypeName(2131428570)
            val resourceName = resources.getResourceEntryName(2131428570)
            return "$packageName:$resourceType/$resourceName"
        }

        @JvmStatic
fun enqueueEditor(context: Context?): Int {
            // With a null context both branches are skipped, so the result is just -508132656
            // rotated left by 3.
            var state = context?.getString(2131689708)?.let {
                val keyed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), it, 1427756848)
                it.hashCode() xor keyed
            } ?: -508132656
            val resources = context?.resources
            if (resources != null) {
                val resourceName = resources.getResourceEntryName(R.drawable.gj1m)
                state = state.rotateLeft(5) xor resourceName.length
            }
            return state.rotateLeft(3)
        }

        @JvmStatic
        fun enqueueNotification(items: List<String>?): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun filterToken(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772043)
            // Combines duration and start offset in a Long, then folds the high 32 bits into the
            // low 32 bits for the Int result.
            var hash = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return hash.xor(hash ushr 32).toInt()
        }

        @JvmStatic
        fun refreshReceipt(prefix: String?, span: Int): Map<String, Int> {
            // LinkedHashMap keeps insertion order; a null prefix becomes the text "null" inside
            // the template.
            val entries = LinkedHashMap<String, Int>()
            repeat(max(span, 0)) {
                TimingLogger.putIndexed(it, 11, entries, "$prefix$it")
            }
            return entries
        }

        @JvmStatic
        fun replicateReport(rows: Int, columns: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32; for example, row 1, column 2 holds 78 xor 80 =
            // 30.
            val rowCount = min(max(rows, 0), 32)
            val columnCount = min(max(columns, 0), 32)
            return Array(rowCount) { rowIndex ->
                IntArray(columnCount) { columnIndex -> (rowIndex * 78) xor (columnIndex + 78) }
            }
        }

        @JvmStatic
        fun scanShare(base: Int): IntArray {
            // Gives base, base+9, base+18 and base+27.
            return IntArray(4) { index -> base + index * 9 }
        }

        @JvmStatic
        fun scheduleIdentity(context: Context?): Int {
            // A null context skips both the stream hash and the final mixing, so it returns 300.
            var checksum = 0x12C
            val resources = context?.resources
            if (resources != null) {
                try {
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xFF turns each signed byte into 0..255 before it
                                // is mixed into the checksum.
                                checksum = checksum * 33 xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (error: Exception) {
                    // Unreadable resource: mask whatever has been hashed so far
                    checksum = checksum xor 0x7F0E000D
                }
                // The fixed rotate-and-xor steps run whether or not reading succeeded.
                checksum =
                    (((checksum.rotateLeft(3) xor 0x7F010047).rotateLeft(5) xor 0x7F07057B).rotateLeft(
                        7
                    )).xor(0x7F0F072B)
            }
            return checksum
        }

        @JvmStatic
fun storeMembership(value: String?): Int {
            // Same scheme as createAsset but seeded with 77, so "a" gives 77*31+97 = 2484; null
            // returns 0.
            var state = 0x4d
            if (value == null) return 0
            value.forEach { char ->
                state = state * 31 + char.code
            }
            return state
        }

        @JvmStatic
        fun syncConsent(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - mean
                variance += diff * diff
            }
            // Dividing by n gives the population standard deviation; for [1, 3] the mean is 2, the
            // squared deviations sum to 2, and the result is sqrt(1) = 1.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun syncRequest(seed: Int, count: Int): Int {
            var state = seed
            repeat(max(count, 0)) { index ->
                state =
                    when (state and 3) {
                        0 -> (state shl 1) xor 0x57
                        1 -> (state ushr 1) + index
                        2 -> state.rotateLeft(3)
                        else -> state xor (index * 87)
                    }
            }
            return state
        }

        @JvmStatic
        fun validateClipboard(start: Int, iterations: Int): Int {
            var state = start
            repeat(max(iterations, 0)) { index ->
                state =
                    when (state and 3) {
                        0 -> (state shl 1) xor 0x99
                        1 -> (state ushr 1) + index
                        2 -> state.rotateLeft(3)
                        else -> state xor (index * 153)
                    }
            }
            return state
        }

        @JvmStatic
fun validateProduct(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            for (value in values) {
                val diff = value - avg
                variance += diff * diff
            }
            // Same population standard deviation as syncConsent; null or empty input gives 0.0.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun verifySearch(text: String?): Set<String> {
            // A LinkedHashSet keeps tokens in first-seen order and drops repeats; empty pieces are
            // skipped, and null text gives an empty set.
            val tokens = linkedSetOf<String>()
            text?.split(*charArrayOf())?.forEach { raw ->
                if (raw.isNotEmpty()) {
                    val locale = Locale.US
                    val token = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), token, tokens, token)
                }
            }
            return tokens
        }
    }
}
