/*
 * Groups stateless helpers in a companion object. Some derive an Int or Long from a Context
 * resource, such as a string, an animation or a drawable, and return a fixed fallback when the
 * Context is null. The rest are pure transforms of numbers, strings and byte arrays. No state is
 * shared between the companion methods, so they can be called in any order. The instance only
 * holds the values that describe joins.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.InlineOps
import unnamed.StringDecoder

class WebNavigator {

    /**
     * Descripción breve: marcador y revisión.
     */
    fun describe(): String {
        // The result always ends in ":32088", taken from revision.
        return "$marker:$revision"
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 32088L
    private val defaultValues: IntArray = intArrayOf(0x19, 0x90, 0x4f)

    companion object {
        @JvmStatic
        fun collectFulfillment(context: Context?): Int {
            var h = 0

            context?.let { localContext ->
                val label = localContext.getString(R.string.desired_band_label)
                val length = label.length

                for (i in 0 until length) {
                    val c = label[i]
                    // Letters and digits are folded in lowercase with a multiply by 31, and any
                    // other character is XORed in. For example, "A-1" gives 97, then 97 xor 45 =
                    // 76, then 76*31+49 = 2405.
                    h = if (c.isLetterOrDigit()) {
                        (31 * h) + c.lowercaseChar().code
                    } else {
                        h xor c.code
                    }
                }
            }

            return h
        }

        @JvmStatic
        fun storeInbox(context: Context?): String = context?.packageName ?: ""

        @JvmStatic
        fun measureLocation(context: Context?): Int {
            if (context == null) return 0

            val anim = AnimationUtils.loadAnimation(context, R.anim.desired_wave_pulse)

            // The duration is scaled by 31 before the offset is added, so a 300 ms animation with
            // no offset gives 9300.
            var acc = anim.duration * 31L + anim.startOffset

            anim.interpolator?.let { interpolator ->
                acc = acc xor interpolator::class.java.name.hashCode().toLong()
            }

            // Folds the high 32 bits onto the low 32 bits so that both halves affect the Int
            // result.
            return ((acc ushr 32) xor acc).toInt()
        }

        @JvmStatic
        fun deduplicateDevice(context: Context?): Int {
            // A null Context skips both resource lookups and still goes through the final rotate.
            var h = if (context != null) {
                val label = context.getString(2131690822)
                label.hashCode() xor InlineOps.seededHash(byteArrayOf(), byteArrayOf(), label, 1423324654)
            } else {
                -508275630
            }
            context?.let {
                // The length of the drawable's resource entry name is mixed in after a 5-bit
                // rotate.
                h = h.rotateLeft(5) xor it.resources.getResourceEntryName(R.drawable.desired_accent).length
            }
            return h.rotateLeft(3)
        }

        // Builds four values spaced 10 apart from seed, so seed 5 gives [5, 15, 25, 35].
        @JvmStatic
        fun decryptContact(seed: Int): IntArray = IntArray(4) { i -> (i * 10) + seed }

        @JvmStatic
        fun refreshClipboard(salt: String?, subscribers: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // A negative count yields an empty map. For salt "k" and 3 subscribers the map is
            // k0→0, k1→6, k2→1. A null salt is concatenated as the text "null".
            repeat(subscribers.coerceAtLeast(0)) { i ->
                m[salt + i] = (i * 6) % 11
            }
            return m
        }

        @JvmStatic
        fun groupRequest(parts: List<String>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            parts.forEach {
                // Adds a separator only once something has been written, so ["a","b"] gives "a|b"
                // and an empty list gives "".
                if (sb.isNotEmpty()) sb.append('|')
                sb.append(it)
            }
            return sb.toString()
        }

        @JvmStatic
        fun replicateInventory(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Keeps non-empty pieces lowercased with Locale.US. The LinkedHashSet drops repeats
            // and keeps first-seen order. A null input gives an empty set.
            raw?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val v = it.lowercase(Locale.US)
                    out.add(v)
                }
            }
            return out
        }

        @JvmStatic
        fun deliverPlayer(seed: Long, steps: Int): Long {
            // A xorshift step with shifts 13, 7 and 17. A seed of 0 stays 0 at every step.
            fun xorShift(x0: Long): Long {
                var x = x0
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                return x
            }

            var x = seed
            // A negative step count is treated as 0, so the seed comes back unchanged.
            repeat(steps.coerceAtLeast(0)) { x = xorShift(x) }
            return x
        }

        @JvmStatic
        fun uploadCredential(seed: ByteArray?): ByteArray =
            seed?.copyOf()?.apply {
                // Works on a copy, so the caller's array is untouched. XORing with 21 twice
                // restores the original bytes.
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 21).toByte()
                }
            } ?: ByteArray(0)

        @JvmStatic
        fun observeReader(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // This body matches replicateInventory, so both return the same set for the same
            // input.
            raw?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val v = it.lowercase(Locale.US)
                    out.add(v)
                }
            }
            return out
        }

        // Kotlin's % keeps the sign of the dividend, and 0 matches either sign, so the result is
        // true exactly when seed xor 0xc9fd is a multiple of 5.
        @JvmStatic
        fun estimateDashboard(seed: Long): Boolean = ((seed xor 0xc9fdL) % 5L) == 0L

        @JvmStatic
        fun extractDocument(samples: DoubleArray?): Double {
            // Returns the population standard deviation because it divides by the sample count.
            // For [1, 3] the mean is 2, acc is 2, and the result is 1.0.
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var acc = 0.0
            samples.forEach { acc += (it - mean) * (it - mean) }
            return kotlin.math.sqrt(acc / samples.size)
        }

        @JvmStatic
        fun writeWorkspace(cols: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32. Cell (0,0) holds 67, and cell (1,0) holds 67
            // xor 67 = 0.
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> (r * 67) xor (c + 67) }
            }
        }

        @JvmStatic
        fun weaveStatus(context: Context?): Long {
            if (context == null) return 0L
            val dr = context.resources.getDrawable(R.drawable.desired_grid_tile)
            val w = dr.intrinsicWidth.toLong()
            val h = dr.intrinsicHeight.toLong()
            // Un drawable con estados invierte todos los bits
            val stateMix = if (dr.isStateful) -1L else 0L
            // Width goes into the high 32 bits and height into the low 32 bits, so a 10×20
            // drawable gives (10 shl 32) xor 20.
            return (w shl 32) xor (h and 0xFFFFFFFFL) xor stateMix
        }

        @JvmStatic
        fun transformSubscription(x: String?): String {
            if (x == null) return ""
            val sb = StringBuilder(x.length)
            // Reading backward and then reversing leaves the characters in their original order,
            // each XORed with 0x1B. For example, "A" (65) becomes "Z" (90), and a second call
            // restores the input.
            for (i in x.length - 1 downTo 0) sb.append((x[i].code xor 0x1B).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun joinPreview(state: Int, ops: Int): Int {
            var s = state
            // The low two bits choose the operation for each step. Starting from state 0 with 2
            // ops, 0 becomes 253, then 253 ushr 1 + 1 = 127.
            repeat(ops.coerceAtLeast(0)) { step ->
                when (s and 3) {
                    0 -> s = (s shl 1) xor 0xFD
                    1 -> s = (s ushr 1) + step
                    2 -> s = s.rotateLeft(3)
                    else -> s = s xor ((step * 253))
                }
            }
            return s
        }

        @JvmStatic
        fun compressInventory(seed: Long, steps: Int): Long {
            var x = seed
            // Runs the same xorshift steps as deliverPlayer, so equal arguments give equal
            // results.
            repeat(steps.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun decryptResponse(x: String?): Int {
            if (x == null) return 0
            // Starts at 87 and overflows silently. For example, "a" gives 87*31+97 = 2794.
            var h = 0x57
            for (c in x) h = (h * 31) + c.code
            return h
        }

        // Because 0x17AE4 is even, the result is true exactly when x is even.
        @JvmStatic
        fun compressMessage(x: Long): Boolean = ((x xor 0x17AE4L) % 2L) == 0L

        // Copies the input and XORs each byte with 0x6A. A null input gives an empty array.
        @JvmStatic
        fun allocatePlaylist(x: ByteArray?): ByteArray =
            x?.copyOf()?.apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x6A).toByte()
                }
            } ?: ByteArray(0)
    }
}
