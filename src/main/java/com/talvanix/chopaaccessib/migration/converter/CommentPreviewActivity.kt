/*
 * An Android activity that inflates its layout, sets an accessibility description and a tag on the
 * window's decor view, and forwards each new intent to the push auto-track helper. Its companion
 * object holds static helpers that share no state with each other or with the activity: XOR byte
 * masks, integer and long mixers, string joins and hashes, small array and map builders, and
 * lookups of resource names and strings. Many helpers take nullable input and return a fixed
 * default (empty, zero or a seed) when it is null. The only helper the activity itself calls is
 * fullResourceName, from onCreate, and that result is discarded.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import unnamed.StringDecoder

class CommentPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(93, 52, 43)
    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_preview)
        // Sets the description that accessibility services read for the whole window.
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951)
        // View.setTag(Object) keeps one tag, so only this second value remains on the decor view.
        window.decorView.setTag(2130772037)
        fullResourceName(this)
    }

    interface Combiner

    class DefaultCombiner : Combiner

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun storeFile(phrase: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            // Lowercasing happens per piece after empty pieces are dropped, and the LinkedHashSet
            // keeps first-seen order while discarding repeats. Locale.US keeps the lowercasing
            // independent of the device locale.
            phrase?.split(*charArrayOf())?.forEach { raw ->
                if (raw.isNotEmpty()) {
                    val normalized = raw.lowercase(Locale.US)
                    tokens.add(normalized)
                }
            }
            return tokens
        }

        @JvmStatic
        fun bindSearch(context: Context?): IntArray {
            val baseline = intArrayOf()

            // Sorting an empty array is a no-op, so the result is always an empty IntArray.
            baseline.sort()
            return baseline
        }

        @JvmStatic
        fun catalogVoucher(context: Context?): Int {
            // With a null context, neither block runs and the result is just this seed rotated
            // left by 3.
            var local = -508303656
            context?.let {
                val text = it.getString(R.string.avc_content_rating_eighteen)
                local = text.hashCode() xor 1422455848
            }
            context?.let {
                local = local.rotateLeft(5) xor it.resources
                    .getResourceEntryName(2131166124)
                    .length
            }
            return local.rotateLeft(3)
        }

        @JvmStatic
        fun copyInvoice(address: Int, size: Int): Int {
            val desiredSize = size.coerceAtLeast(0)
            var index = 0
            var state = address
            // Each step picks a transform from the low two bits of the current state. Example:
            // address 0, size 2 gives 0 (case 0) → 105, then 105 (case 1) → 52 + 1 = 53. A size of
            // zero or less returns address unchanged.
            while (index < desiredSize) {
                state =
                    when (state and 0x3) {
                        0 -> ((state shl 1) xor 0x69)
                        1 -> (state ushr 1) + index
                        2 -> state.rotateLeft(3)
                        else -> state xor (index * 105)
                    }
                index++
            }
            return state
        }

        @JvmStatic
        fun copyResponse(payload: ByteArray?): ByteArray {
            var masked = ByteArray(0)
            payload?.let { data ->
                masked = data.copyOf().apply {
                    var i = 0
                    while (i < size) {
                        this[i] = (this[i].toInt() xor 0x0A).toByte()
                        i++
                    }
                }
            }
            return masked
        }

        @JvmStatic
        fun decodeSession(payload: ByteArray?): ByteArray {
            var share = ByteArray(0)
            payload?.let { data ->
                share = data.copyOf().apply {
                    var i = 0
                    while (i < size) {
                        this[i] = (this[i].toInt() xor 0x06).toByte()
                        i++
                    }
                }
            }
            return share
        }

        @JvmStatic
        fun calculateAutomation(value: Long): Boolean = (((value xor 0x12671L) % 4L)) == 0L

        @JvmStatic
        fun calculateResponse(value: Long, loops: Int): Long {
            var current = value
            // xorshift steps, once per loop
            repeat(loops) {
                var mix = current
                mix = mix xor (mix shl 13)
                mix = mix xor (mix ushr 7)
                mix = mix xor (mix shl 17)
                current = mix
            }
            return current
        }

        @JvmStatic
        fun weaveMessage(seed: Int): IntArray {
            val pulse = IntArray(4)
            // Produces seed, seed+3, seed+6, seed+9.
            repeat(pulse.size) { index -> pulse[index] = seed + (index * 3) }
            return pulse
        }

        @JvmStatic
        fun decodeComment(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32. Each cell is (row*31) xor (col+31), so cell
            // [0][0] is 31 and [1][0] is 31 xor 31 = 0.
            val columns = width.coerceIn(0, 32)
            val rows = Array(height.coerceIn(0, 32)) { IntArray(0) }
            repeat(rows.size) { row ->
                val data = IntArray(columns)
                repeat(data.size) { col -> data[col] = (row * 31) xor (col + 31) }
                rows[row] = data
            }
            return rows
        }

        @JvmStatic
        fun decodeCart(values: DoubleArray?): Double {
            var spread = 0.0
            // This is the population standard deviation, dividing by n rather than n-1. Example:
            // [1, 3] has mean 2 and squared deltas summing to 2, and sqrt(2/2) = 1. Null or empty
            // input gives 0.0.
            values?.takeIf { it.isNotEmpty() }?.let { data ->
                val average = data.average()
                var sum = 0.0
                repeat(data.size) { index ->
                    val delta = data[index] - average
                    sum += delta * delta
                }
                spread = Math.sqrt(sum / data.size)
            }
            return spread
        }

        @JvmStatic
        fun decompressToken(ticks: Long): Boolean = (((ticks xor 0x8D28L) % 8L)) == 0L

        @JvmStatic
        fun indexOrder(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166194)
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                R.string.abc_searchhint_enlarge_description,
            )
            // If context is null, no string is stored and the hash entry keeps this seed.
            var hash = -734050272
            context?.let {
                val description = it.getString(R.string.abc_searchhint_enlarge_description)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), description)
                hash = -734050272 xor description.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun joinQueue(tasks: List<String>?): String {
            val aggregated = StringBuilder()
            tasks?.forEach { entry ->
                if (aggregated.isNotEmpty()) {
                    aggregated.append('|')
                }
                aggregated.append(entry)
            }
            return aggregated.toString()
        }

        @JvmStatic
        fun registerShare(prefix: String?, amount: Int): Map<String, Int> {
            val distribution = LinkedHashMap<String, Int>()
            val bound = amount.coerceAtLeast(0)
            var i = 0
            while (i < bound) {
                // A null prefix becomes the text "null" through String?.plus, so keys read
                // "null0", "null1" and so on. With prefix "k" and amount 3, the map is k0=0,
                // k1=12, k2=24.
                val key = prefix + i
                distribution[key] = i * 12
                i++
            }
            return distribution
        }

        @JvmStatic
        fun allocateSubscription(prefix: String?, amount: Int): Map<String, Int> {
            val bucket = LinkedHashMap<String, Int>()
            val iterations = amount.coerceAtLeast(0)
            // Same key scheme as registerShare but with values index*18. Negative amounts give an
            // empty map.
            repeat(iterations) { index ->
                val label = prefix + index
                bucket[label] = index * 18
            }
            return bucket
        }

        @JvmStatic
        fun evaluateTask(tasks: List<String>?): String {
            val joined = StringBuilder()
            // Same joining rule as joinQueue, including the skipped separator after a leading
            // empty entry.
            tasks?.forEach { entry ->
                if (joined.isNotEmpty()) {
                    joined.append('|')
                }
                joined.append(entry)
            }
            return joined.toString()
        }

        @JvmStatic
        fun updateNavigation(raw: String?): String {
            var reversed = ""
            raw?.let {
                val builder = StringBuilder(it.length)
                // Characters are XORed with 0x17 in reverse order and the builder is then
                // reversed, so the output keeps the input order. Example: "ab" → "uv" → "vu".
                repeat(it.length) { offset ->
                    val index = it.length - 1 - offset
                    val character = (it[index].code xor 0x17).toChar()
                    builder.append(character)
                }
                reversed = builder.reverse().toString()
            }
            return reversed
        }

        @JvmStatic
        fun verifyPlayer(identifier: Int): IntArray {
            val scanner = IntArray(4)
            repeat(scanner.size) { index -> scanner[index] = identifier + (index * 10) }
            return scanner
        }

        @JvmStatic
        fun processNetwork(service: String?): Int {
            var digest = 0
            service?.let {
                // Polynomial hash seeded with 21 that wraps on Int overflow. Example: "a" gives
                // 21*31 + 97 = 748, and null gives 0.
                digest = it.fold(21) { acc, char ->
                    (acc * 31) + char.code
                }
            }
            return digest
        }

        @JvmStatic
        fun sortDocument(context: Context?): String = fullResourceName(context)

        @JvmStatic
        fun fullResourceName(context: Context?): String {
            var fqn = ""
            // The result has the form package:type/entry for the layout. A null context gives an
            // empty string.
            context?.let {
                val resources = it.resources
                fqn = buildString {
                    append(resources.getResourcePackageName(R.layout.activity_comment_preview))
                    append(':')
                    append(resources.getResourceTypeName(R.layout.activity_comment_preview))
                    append('/')
                    append(resources.getResourceEntryName(R.layout.activity_comment_preview))
                }
            }
            return fqn
        }

        @JvmStatic
        fun balanceCatalog(context: Context?): String = buildString {
            // With a null context, both blocks are skipped and the result is empty.
            context?.let {
                val resources = it.resources
                append(resources.getResourceTypeName(2131623948))
                append('/')
                append(resources.getResourceEntryName(2131623948))
                append(':')
                append(resources.getResourceEntryName(2131167107))
                append('#')
            }
            context?.let {
                append(it.getString(R.string.inventory_mix))
            }
        }

        @JvmStatic
        fun restoreLink(context: Context?): Int {
            var fingerprint = 0x167
            context?.let {
                val resources = it.resources
                // Hash of the raw resource bytes; a failed read only flips fixed bits
                fingerprint =
                    try {
                        // The stream is read in 256-byte chunks, and only the first `read` bytes
                        // of each chunk are folded in.
                        resources.openRawResource(2131623949).use { stream ->
                            val buffer = ByteArray(0x100)
                            var read: Int
                            while (stream.read(buffer).also { count -> read = count } != -1) {
                                repeat(read) { index ->
                                    fingerprint = (buffer[index].toInt() and 0xFF) xor (fingerprint * 0x21)
                                }
                            }
                        }
                        fingerprint
                    } catch (error: Exception) {
                        // Because the loop assigns fingerprint as it goes, this branch XORs
                        // whatever partial hash was built before the exception, not the initial
                        // 0x167.
                        fingerprint xor 0x7F0E000D
                    }
                // These rotations and XORs run on both the success and failure paths, but they are
                // skipped entirely when context is null.
                fingerprint =
                    (fingerprint.rotateLeft(3) xor 0x7F010049)
                        .rotateLeft(5) xor 0x7F070897
                fingerprint = (fingerprint.rotateLeft(7)) xor 0x7F0F0763
            }
            return fingerprint
        }
    }
}
