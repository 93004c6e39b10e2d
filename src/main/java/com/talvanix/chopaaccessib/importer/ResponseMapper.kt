/*
 * Gathers stateless companion helpers, plus a small instance that reports a marker and revision.
 * The helpers read values from a Context's resources, mask strings and byte arrays with fixed XOR
 * keys, mix ints and longs through repeated rounds, and build maps, sets and grids. Each helper
 * uses only its arguments and returns a new value, so call order does not matter. Most helpers
 * answer null input with a neutral value such as 0, an empty string or an empty collection, but
 * decryptNetwork throws on a null element.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ResponseMapper {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 90645L
    private val defaultValues = intArrayOf(21, 105, 115)

    class ResponseSeed(val weight: Int, val label: String)

    private val seedValue = ResponseSeed(21, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "${marker}:${revision}"
    }

    companion object {
        /**
         * Walks the first selector characters of the string resource. Letters and digits fold in
         * as hash*31 plus the lowercase code, and other characters are XORed in. For example, "a!"
         * with selector 2 gives 0*31+97=97, then 97 xor 33 = 64.
         */
        @JvmStatic
        fun archiveMembership(enrollment: Context?): Int {
            if (enrollment == null) {
                return 0
            }
            val text = enrollment.getString(2131690525)
            val selector = TimingLogger.hashLetters(byteArrayOf(), byteArrayOf(), text)
            var telemetryId = 0
            var trackOffset = 0
            while (trackOffset < selector) {
                val timeline = text[trackOffset]
                trackOffset++
                telemetryId =
                    if (!timeline.isLetterOrDigit()) {
                        telemetryId xor timeline.code
                    } else {
                        telemetryId * 31 + timeline.lowercaseChar().code
                    }
            }
            return telemetryId
        }

        /**
         * Null input gives an empty set. Zero-length blocks are skipped, and insertion order is
         * kept by the LinkedHashSet.
         */
        @JvmStatic
        fun decompressPreference(snapshot: String?): Set<String> {
            val push = LinkedHashSet<String>()
            if (snapshot != null) {
                val slot = snapshot.split(*charArrayOf())
                for (device in slot) {
                    if (device.length > 0) {
                        val locale = Locale.US
                        val version = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, device, locale)
                        TimingLogger.addTo(byteArrayOf(), byteArrayOf(), version, push, version)
                    }
                }
            }
            return push
        }

        /**
         * A null list returns an empty string. A null element throws NullPointerException and
         * discards anything already appended. Each chunk is handed to the helper along with '|'.
         */
        @JvmStatic
        fun decryptNetwork(offsets: List<String?>?): String {
            if (offsets == null) {
                return ""
            }
            val batch = StringBuilder()
            for (chunk in offsets) {
                chunk ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendPart(chunk, batch, '|')
            }
            return batch.toString()
        }

        /**
         * A negative or zero diagnostic gives an empty map. Keys are callId followed by the loop
         * index, and Kotlin's nullable string concatenation turns a null callId into "null0",
         * "null1" and so on.
         */
        @JvmStatic
        fun dispatchConsent(
            callId: String?,
            diagnostic: Int,
        ): Map<String, Int> {
            val copy = LinkedHashMap<String, Int>()
            val cycle = maxOf(0, diagnostic)
            for (flow in 0 until cycle) {
                TimingLogger.putProduct(flow, 11, copy, callId + flow)
            }
            return copy
        }

        /**
         * Each round, the low two bits of flag pick the operation. For example, qualifier 0 with
         * amount 2 goes 0 → (0 shl 1) xor 0xed = 237, then 237 has low bits 1, giving (237 ushr 1)
         * + 1 = 119.
         */
        @JvmStatic
        fun encryptStorage(
            qualifier: Int,
            amount: Int,
        ): Int {
            var flag = qualifier
            val bucket = maxOf(0, amount)
            for (triplet in 0 until bucket) {
                flag =
                    when (flag and 0x3) {
                        0 -> (flag shl 1) xor 0xed
                        1 -> (flag ushr 1) + triplet
                        2 -> flag.rotateLeft(3)
                        else -> flag xor (triplet * 237)
                    }
            }
            return flag
        }

        /**
         * Null or empty input returns 0.0 before the division by size. The mean is computed once,
         * up front, because every accumulate call receives it.
         */
        @JvmStatic
        fun evaluateProduct(prediction: DoubleArray?): Double {
            if (prediction == null || prediction.isEmpty()) {
                return 0.0
            }
            val record = prediction.average()
            var format = 0.0
            for (promo in prediction) {
                format = TimingLogger.accumulate(promo, record, format)
            }
            return Math.sqrt(format / prediction.size)
        }

        /**
         * Fills four values spaced 5 apart, so 10 gives [10, 15, 20, 25]. Int overflow wraps
         * silently.
         */
        @JvmStatic
        fun formatApp(dispatchId: Int): IntArray {
            val seed = IntArray(4)
            for (query in seed.indices) {
                seed[query] = dispatchId + (query * 5)
            }
            return seed
        }

        @JvmStatic
        fun formatResponse(channelName: Context?): Long {
            if (channelName == null) {
                return 0L
            }
            val theme = channelName.resources
            val bucket = theme.getDrawable(2131166138)
            // Width in the high 32 bits, height in the low 32 bits
            val width = bucket.intrinsicWidth.toLong()
            val offset = bucket.intrinsicHeight.toLong()
            // The height is masked to 32 bits so that a negative value, such as -1 for no
            // intrinsic size, cannot sign-extend over the width bits. For example, width 24 and
            // height -1 give (24 shl 32) xor 0xffffffff.
            var batchSize = width shl 32 xor (offset and 0xffffffffL)
            // Stateful drawables get every bit of the packed value inverted.
            if (bucket.isStateful()) {
                batchSize =
                    batchSize xor
                    (
                        -1L
                    )
            }
            return batchSize
        }

        /**
         * The method works on a copy, leaving the caller's array untouched. XORing with 0x4e twice
         * restores the original bytes.
         */
        @JvmStatic
        fun groupNetwork(headers: ByteArray?): ByteArray {
            if (headers == null) {
                return ByteArray(0)
            }
            val graph = headers.copyOf()
            val latency = graph.size
            for (direction in 0 until latency) {
                val call = graph[direction]
                graph[direction] = (call.toInt() xor 0x4e).toByte()
            }
            return graph
        }

        /**
         * True only when the low three bits of listing match those of 0x793e (binary 110). For
         * example, 6 xor 0x793e = 0x7938, which is divisible by 8.
         */
        @JvmStatic
        fun publishUser(listing: Long): Boolean {
            return ((listing xor 0x793eL) % 8L) == 0L
        }

        /**
         * A non-positive window returns order unchanged, and an order of 0 stays 0 for any number
         * of rounds.
         */
        @JvmStatic
        fun saveImport(
            order: Long,
            window: Int,
        ): Long {
            var variant = order
            val itemIndex = maxOf(0, window)
            // xorshift rounds (13, 7, 17)
            for (checkpoint in 0 until itemIndex) {
                variant = variant xor (variant shl 13)
                variant = variant xor (variant ushr 7)
                variant = variant xor (variant shl 17)
            }
            return variant
        }

        /**
         * Masks each character with 7. The reversal keeps the original order, and applying the
         * method twice returns the input.
         */
        @JvmStatic
        fun scheduleDelivery(operation: String?): String {
            if (operation == null) {
                return ""
            }
            val configuration = StringBuilder(operation.length)
            var host = operation.length - 1
            if (host >= 0) {
                do {
                    val logger = operation[host]
                    host--
                    configuration.append((logger.code xor 7).toChar())
                } while (host >= 0)
            }
            return configuration.reverse().toString()
        }

        /**
         * An empty string returns the seed 83, and null returns 0. For example, "A" gives 83*31+65
         * = 2638.
         */
        @JvmStatic
        fun selectOrder(evidence: String?): Int {
            return evidence?.fold(83) { candidate, relation ->
                candidate * 31 +
                    relation.code
            } ?: 0
        }

        /**
         * Packs duration*31 plus the start offset into a long, then folds its high 32 bits into
         * the low ones. When an interpolator is present, the helper's flags are XORed in before
         * folding.
         */
        @JvmStatic
        fun sortStatus(pageMetrics: Context?): Int {
            if (pageMetrics == null) {
                return 0
            }
            val trace = AnimationUtils.loadAnimation(pageMetrics, 2130772045)
            val viewportHeight = trace.duration * 31L + trace.startOffset
            return if (trace.interpolator == null) {
                (viewportHeight ushr 32 xor viewportHeight).toInt()
            } else {
                val gain = TimingLogger.animationFlags(trace).toLong()
                ((viewportHeight xor gain) ushr 32 xor viewportHeight xor gain).toInt()
            }
        }

        /**
         * Both dimensions are clamped to 0..32, with handle giving the rows and count the columns.
         * Each cell is (row*3) xor (column+3), so row 1, column 0 gives 3 xor 3 = 0.
         */
        @JvmStatic
        fun weaveResponse(
            count: Int,
            handle: Int,
        ): Array<IntArray> {
            val trackCount = 32
            val sampleFilter = maxOf(0, minOf(trackCount, count))
            val heading = maxOf(0, minOf(trackCount, handle))
            return Array(heading) { filterIndex ->
                IntArray(sampleFilter) { counter ->
                    filterIndex.times(3) xor counter.plus(3)
                }
            }
        }

        /**
         * Reads the package, type and entry names of one resource ID and passes them to the helper
         * with ':' and '/' as separators.
         */
        @JvmStatic
        fun writeCart(sourceContext: Context?): String {
            if (sourceContext == null) {
                return ""
            }
            val provider = sourceContext.getResources()
            val metadata = provider.getResourcePackageName(2131428515)
            val frame = provider.getResourceTypeName(2131428515)
            val byteOrder = provider.getResourceEntryName(2131428515)
            return TimingLogger.joinResource(metadata, ':', frame, '/', byteOrder)
        }
    }
}
