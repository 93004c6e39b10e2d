/*
 * Shows a layout, sets fields on its window's decor view when created, and passes new intents to a
 * tracking helper. The companion holds static helpers that share no state with the activity or
 * with each other, so they can be called in any order. Most are pure functions of their arguments:
 * hashes and checksums, XOR transforms of strings and bytes, small collection builders, a standard
 * deviation and an xorshift loop. A few read strings or raw data through a Context's resources.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class ArchivePreviewActivity : Activity() {

    private val stateTable = intArrayOf(0x35, 0x83, 0x6b)
    private val seedValue = WeightedLabel(53, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428482)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772038

        convertQueue(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Being a data class, it gets value-based equals, hashCode and copy from its two fields.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String
    )

    companion object ArchiveHelpers {
        // Folds the bytes of a bundled raw resource into a checksum; if the resource
        // cannot be read, its id is mixed in instead.
        @JvmStatic
        fun connectUser(context: Context?): Int {
            // A null context skips both the read and the rotations, so the result is exactly 404.
            var acc = 404
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623945).use { rawInput ->
                        val scratch = ByteArray(256)
                        while (true) {
                            val read = rawInput.read(scratch)
                            if (read < 0) break
                            for (idx in 0 until read) {
                                // Each byte is masked to 0..255 before mixing, so negative bytes
                                // do not spread sign bits. Multiplication binds tighter than infix
                                // xor, so this is (acc * 33) xor byte, and overflow wraps.
                                acc = acc * 33 xor (scratch[idx].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes already folded in before a failed read still count toward the result.
                    acc = acc xor 0x7f0e0009
                }
                // These three rotate-and-xor steps run after both a successful read and a failed
                // one.
                acc = acc.rotateLeft(3) xor 0x7f01004b
                acc = acc.rotateLeft(5) xor 0x7f07046d
                acc = acc.rotateLeft(7) xor 0x7f0f0766
            }
            return acc
        }

        @JvmStatic
        fun reconcileUser(userId: String?): String {
            if (userId == null) return ""
            val buffer = StringBuilder(userId.length)
            for (i in userId.length - 1 downTo 0) {
                buffer.append((userId[i].code xor 0x4).toChar())
            }
            // Reading backwards and then reversing keeps the original order, so each character is
            // just XORed with 4. For example, "abc" becomes "efg", and applying the function twice
            // restores the input.
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun verifyRequest(payload: String?): Int {
            if (payload == null) return 0
            var hash = 40
            for (ch in payload) {
                // Int overflow wraps silently. For example, "A" gives 40 * 31 + 65 = 1305.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun translatePermission(tag: String?, count: Int): Map<String, Int> {
            val order = LinkedHashMap<String, Int>()
            for (idx in 0 until count) {
                // A null tag concatenates as "null". For example, ("p", 3) gives {p0=0, p1=16,
                // p2=32}, and a count of 0 or less gives an empty map.
                order[tag + idx] = idx * 16
            }
            return order
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun enqueueMigration(dataPoints: DoubleArray?): Double {
            if (dataPoints == null || dataPoints.isEmpty()) return 0.0
            val mean = dataPoints.average()
            val variance = dataPoints.fold(0.0) { acc, value ->
                val deviation = value - mean
                acc + (deviation * deviation)
            } / dataPoints.size
            return sqrt(variance)
        }

        @JvmStatic
        fun archiveLink(source: String?): Set<String> {
            // Empty pieces are dropped, the rest are lowercased with a fixed locale, and the
            // LinkedHashSet keeps first-seen order while removing duplicates. A null source gives
            // an empty set.
            return source?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.map { it.lowercase(Locale.US) }
                ?.toCollection(LinkedHashSet()) ?: LinkedHashSet()
        }

        @JvmStatic
        fun applyCalendar(input: Int, iterations: Int): Int {
            if (iterations <= 0) return input

            var current = input
            repeat(iterations) { index ->
                current = when (current and 3) {
                    0 -> (current shl 1) xor 0xBE
                    1 -> (current ushr 1) + index
                    2 -> current.rotateLeft(3)
                    else -> current xor (index * 190)
                }
            }
            return current
        }

        @JvmStatic
        fun sortReceipt(buffer: ByteArray?): ByteArray {
            if (buffer == null) return ByteArray(0)
            val result = ByteArray(buffer.size)
            for (i in buffer.indices) {
                // XOR with 0x37 undoes itself, so running the result through again returns the
                // original bytes.
                result[i] = (buffer[i].toInt() xor 0x37).toByte()
            }
            return result
        }

        @JvmStatic
        fun partitionDevice(env: Context?): Bundle {
            val payload = Bundle()
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167757)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690987)

            var mixed = -737227790
            if (env != null) {
                val label = env.getString(2131690987)
                // The bundle's size at this point feeds the mix, so adding, removing or reordering
                // the puts above changes the stored value.
                mixed = 0xd40ecbf2.toInt() xor (label.hashCode() * 31 + payload.size())
            }
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)

            return payload
        }

        @JvmStatic
        fun filterOrder(tag: Int): IntArray {
            val order = IntArray(4)
            for (i in 0..3) {
                // For example, a tag of 10 gives [10, 15, 20, 25].
                order[i] = tag + (i * 5)
            }
            return order
        }

        @JvmStatic
        fun syncBilling(orderId: Long): Boolean {
            val mixed = orderId xor 0x15EB0L
            // A remainder of a negative mixed value is still 0 for multiples of 5. For example, an
            // orderId of 0x15EB0 mixes to 0 and returns true.
            return mixed % 5 == 0L
        }

        @JvmStatic
        fun convertQueue(sysInfo: Context?): String {
            return sysInfo?.packageName ?: ""
        }

        @JvmStatic
        fun downloadTracking(tasks: List<String>?): String {
            if (tasks == null) return ""
            val builder = StringBuilder()
            for (task in tasks) {
                // Every task gets a trailing '|', so ["a", "b"] gives "a|b|" and an empty list
                // gives "".
                builder.append(task).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun extractDevice(entries: List<String>?): String {
            if (entries == null) return ""
            val builder = StringBuilder()
            for (entry in entries) {
                builder.append(entry).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun decompressTimeline(spaceId: Context?): Int {
            var weeded = if (spaceId != null) {
                val cooled = spaceId.getString(2131691099)
                cooled.hashCode() xor 1426027823
            } else {
                -508188431
            }
            if (spaceId != null) {
                val entryName = spaceId.resources.getResourceEntryName(2131166119)
                // The fallback constant is used only for a null context. In that case this step is
                // skipped as well, and only the final rotation applies.
                weeded = weeded.rotateLeft(5) xor entryName.length
            }
            return weeded.rotateLeft(3)
        }

        @JvmStatic
        fun aggregateVideo(x: Int, y: Int): Array<IntArray> {
            // Clamping keeps the grid at most 32 by 32, and a negative size gives an empty array.
            val width = x.coerceIn(0, 32)
            val height = y.coerceIn(0, 32)

            return Array(height) { row ->
                IntArray(width) { col ->
                    (row * 67) xor (col + 67)
                }
            }
        }

        // Xorshift steps applied to the seed.
        @JvmStatic
        fun sortDownload(seed: Long, durationMs: Int): Long {
            var entropy = seed
            // A negative duration means no rounds, so the seed is returned as is. A seed of 0
            // stays 0 however many rounds run.
            val time = durationMs.coerceAtLeast(0)

            repeat(time) {
                entropy = entropy xor (entropy shl 13)
                entropy = entropy xor (entropy ushr 7)
                entropy = entropy xor (entropy shl 17)
            }
            return entropy
        }
    }
}
