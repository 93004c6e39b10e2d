/*
 * An activity that shows one fixed layout, plus a companion of standalone static helpers. On a new
 * intent, the activity passes that intent to the analytics SDK's push tracking helper. The helpers
 * share no state: each maps its arguments to a result, mostly through XOR, shifts, rotations and
 * folds, and some also read resources through a Context. Every helper that takes a Context handles
 * null by returning an empty or default value instead of reading resources. No helper needs
 * another to be called first, and calculateFulfillment simply delegates to describeResource.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder

class VideoListActivity : Activity() {
    private val weights = intArrayOf(39, 18, 148)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(39, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428101)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This replaces the tag set on the line above, so the decor view keeps only this value.
        window.decorView.tag = 2130772041
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic
        fun calculateFulfillment(context: Context?): String = describeResource(context)

        // Builds "package:type/entry" for the activity layout resource.
        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return resources.getResourcePackageName(2131428101).let {
                it + ':' + resources.getResourceTypeName(2131428101)
            } .let { it + '/' + resources.getResourceEntryName(2131428101) }
        }

        @JvmStatic
        fun assembleBookmark(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so width 40 and height 2 give 2 rows of 32 cells.
            // Cell (row 1, col 0) is 4 xor 4 = 0.
            val rows = max(0, min(32, height))
            val cols = max(0, min(32, width))
            return Array(rows) { row -> IntArray(cols) { col -> (col + 4) xor (row * 4) } }
        }
        @JvmStatic
        fun balancePlayer(seed: Int): IntArray {
            // Gives four values stepping by 8 from seed, so seed 5 gives [5, 13, 21, 29].
            return IntArray(4) { idx -> idx * 8 + seed }
        }
        @JvmStatic
        fun balanceConfig(seed: Long, rounds: Int): Long {
            var acc = seed
            val safeRounds = max(0, rounds)
            // Each round is an xorshift step with shifts 13, 7 and 17. Non-positive rounds return
            // seed unchanged, and seed 0 stays 0 for any number of rounds.
            repeat(safeRounds) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }
        @JvmStatic
        fun deliverOffline(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Kotlin's String?.plus turns a null prefix into "null", so keys look like "null0".
            // Prefix "a" with count 3 gives {a0=0, a1=6, a2=12}.
            repeat(max(0, count)) { idx ->
                map[prefix + idx] = idx * 6
            }
            return map
        }
        @JvmStatic
        fun dispatchInbox(seed: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so only exact multiples of 8 pass. Seed
            // 0x3735 gives 0 and returns true.
            return (seed xor 0x3735L) % 8L == 0L
        }
        @JvmStatic
        fun publishLink(raw: String?): Int {
            // This is a polynomial hash that starts at 84 and overflows as an Int. "" returns 84,
            // null returns 0, and "A" gives 84*31+65 = 2669.
            return raw?.fold(84) { state, ch ->
                state * 31 + ch.code
            } ?: 0
        }

        @JvmStatic
        fun selectContact(durations: DoubleArray?): Double {
            // This computes the population standard deviation, dividing by n. [1, 3] has mean 2
            // and variance (1+1)/2 = 1, so the result is 1.0.
            if (durations == null || durations.isEmpty()) {
                return 0.0
            }
            val mean = durations.average()
            val variance = durations.fold(0.0) { acc, value ->
                val tval = value - mean
                acc + tval * tval
            } / durations.size
            return sqrt(variance)
        }
        @JvmStatic
        fun measurePlaylist(chars: String?): String {
            if (chars == null) {
                return ""
            }
            val builder = StringBuilder(chars.length)
            // The loop walks backwards and the builder is reversed afterwards, so the output keeps
            // input order. Since XOR with 0x1F is its own inverse, applying the method twice
            // restores the input.
            var idx = chars.length - 1
            while (idx >= 0) {
                builder.append((chars[idx].code xor 0x1F).toChar())
                idx--
            }
            return builder.reverse().toString()
        }
        @JvmStatic
        fun resolveResponse(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167670)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690525)
                // The marker starts at a fixed value. With a context, the marker is XORed with the
                // hash of the string resource that is also stored in the bundle; without a
                // context, that string entry is left out.
                var marker = -734880154
                if (context != null) {
                    val label = context.getString(2131690525)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                    marker = -734880154 xor label.hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), marker)
            }
        }
        @JvmStatic
        fun prepareDocument(context: Context?): Int {
            // A null context gives the fixed default, and otherwise the seed is the string
            // resource's hash XOR a constant. With a context, the value is rotated 5 left and
            // XORed with another resource's entry-name length, and every path ends with a rotation
            // of 3.
            var acc = context?.getString(2131690383)?.let {
                it.hashCode() xor 1423766807
            } ?: -508261367
            if (context != null) {
                acc = Integer.rotateLeft(acc, 5) xor context.resources.getResourceEntryName(2131166194).length
            }
            return Integer.rotateLeft(acc, 3)
        }
        @JvmStatic
        fun routeQueue(raw: String?): Set<String> {
            return raw
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.map { it.lowercase(Locale.US) }
                ?.toSet() ?: emptySet()
        }
        @JvmStatic
        fun storeStorage(context: Context?): Int {
            var scramble = 267
            if (context != null) {
                val resources = context.resources
                try {
                    // The stream is read in 256-byte chunks, and each byte is folded in as
                    // unsigned. `use` closes the stream even when a read throws.
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            repeat(read) { idx ->
                                scramble = (buffer[idx].toInt() and 0xFF) xor (scramble * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On any failure, fixed bits are flipped into whatever has been accumulated so
                    // far, and the final mixing below still runs.
                    scramble = scramble xor 0x7f0e000d
                }
                // These mixing rounds run only with a context, so a null context returns the
                // initial 267.
                scramble = 0x7f0f05a1 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(scramble, 3) xor 0x7f010046, 5) xor 0x7f07077c, 7
                )
            }
            return scramble
        }

        @JvmStatic
        fun decryptResponse(seed: Int, rounds: Int): Int {
            var acc = seed
            repeat(max(0, rounds)) { idx ->
                acc = when (acc and 0x3) {
                    0 -> (acc shl 1) xor 0x1A
                    1 -> (acc ushr 1) + idx
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (idx * 26)
                }
            }
            return acc
        }
        @JvmStatic
        fun composeResponse(tokens: List<String>?): String {
            // Every token is followed by '|', including the last, so ["a","b"] gives "a|b|". An
            // empty list gives "", and so does null.
            return tokens?.fold(StringBuilder()) { builder, token ->
                builder.append(token)
                builder.append('|')
            }?.toString() ?: ""
        }
        @JvmStatic
        fun dispatchSession(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0)
            }
            // XOR with 0x35 is applied to a copy, so the caller's array stays unchanged. Two calls
            // restore the original bytes.
            val clone = payload.copyOf()
            clone.indices.forEach { idx ->
                clone[idx] = (clone[idx].toInt() xor 0x35).toByte()
            }
            return clone
        }
    }
}
