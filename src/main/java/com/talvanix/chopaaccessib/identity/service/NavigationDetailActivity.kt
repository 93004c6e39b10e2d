/*
 * Shows a fixed layout, then sets an accessibility description and tags on the window's root view,
 * and resolves that layout's qualified resource name through the companion. onNewIntent hands
 * every new intent to the Sensors Analytics push tracker after the superclass has handled it. The
 * companion object holds static helpers that can be called on their own: integer mixers and
 * hashes, char and byte XOR transforms, grid builders, and set, map and Bundle builders. Many of
 * them pass their work to TimingLogger and StringDecoder. readInvoice is the only helper that the
 * activity calls itself.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class NavigationDetailActivity : Activity() {

    /**
     * Holds an integer weight and a text label together.
     */
    class ChannelSeed(val weight: Int, val label: String)

    private val seedValue = ChannelSeed(
        89,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    )
    private val seedValues = intArrayOf(0x59, 0xAD, 0xF3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428515)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623948)
        /**
         * View.setTag(Object) keeps a single tag, so this call replaces the value stored on the
         * line above.
         */
        window.decorView.setTag(2130772040)
        readInvoice(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNameResolver {

        /**
         * Builds m rows of v entries, with both sizes clamped to 0..32, where entry = (i+73) xor
         * (g*73); for example, row 1, column 0 gives 73 xor 73 = 0.
         */
        @JvmStatic fun rebuildSecurity(version: Int, mode: Int): Array<IntArray> {
            val v = version.coerceIn(0, 32)
            val m = mode.coerceIn(0, 32)
            return Array(m) { g -> IntArray(v) { i -> ((i + 73) xor (g * 73)) } }
        }

        /**
         * Builds the same kind of grid with 35 as the offset and multiplier; row 1, column 0 gives
         * 35 xor 35 = 0.
         */
        @JvmStatic fun bindCamera(version: Int, mode: Int): Array<IntArray> {
            val v = version.coerceIn(0, 32)
            val m = mode.coerceIn(0, 32)
            return Array(m) { g -> IntArray(v) { idx -> ((idx + 35) xor (g * 35)) } }
        }

        /**
         * A null context gives ""; otherwise three TimingLogger calls in a row append to one
         * builder, so their order sets the order of the text.
         */
        @JvmStatic fun calculateContent(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourcePath(r, 2131623952, sb, '/', 2131623952)
            TimingLogger.appendSeparator(sb, ':', r, 2131167293, '#')
            return TimingLogger.finishBuilder(context, 2131690156, sb)
        }

        @JvmStatic fun readInvoice(context: Context?): String = resolveResourceName(context)

        // Flips the lowest bit of every char, keeping the original order.
        @JvmStatic fun archiveSession(s: String?): String {
            // A null input gives "" and does not throw; for example, "ab" becomes "bc" because 97
            // xor 1 = 98 and 98 xor 1 = 99.
            if (s == null) return ""
            return buildString(s.length) { for (i in s.indices.reversed()) append((s[i].code xor 0x01).toChar()) }.reversed()
        }

        /**
         * Always returns an empty array, because sorting an empty array does nothing; the context
         * is not read.
         */
        @JvmStatic fun allocateChannel(context: Context?): IntArray =
            intArrayOf().apply { sort() }

        /**
         * Builds four values spaced 5 apart, starting at seed; for example, seed 2 gives [2, 7,
         * 12, 17].
         */
        @JvmStatic fun replicateReward(seed: Int): IntArray = IntArray(4) { i -> (i * 5) + seed }

        @JvmStatic fun dispatchUpload(context: Context?): Int {
            var h = 263
            // A null context returns 263 as it is, without the rotation rounds below.
            if (context == null) return h
            val r = context.resources
            try {
                r.openRawResource(2131623951).use { s ->
                    val b = ByteArray(256)
                    var n: Int
                    // read returns -1 at the end of the stream; a read of 0 bytes simply runs the
                    // inner loop zero times.
                    while (s.read(b).also { n = it } >= 0) {
                        // Masking with 0xFF keeps each byte in 0..255 instead of sign-extending
                        // it; a first byte of 1 turns 263 into 8679 xor 1 = 8678.
                        for (idx in 0 until n) h = (h * 33) xor (b[idx].toInt() and 0xFF)
                    }
                }
            } catch (e: Exception) {
                // An unreadable resource perturbs the partial hash instead of failing.
                h = h xor 0x7F0E000F
            }
            // Three rounds of rotate-left followed by XOR with a constant mix the stream hash, or
            // the perturbed hash, into the result.
            val b = Integer.rotateLeft(h, 3) xor 0x7F010049
            val c = Integer.rotateLeft(b, 5) xor 0x7F070A3E
            return Integer.rotateLeft(c, 7) xor 0x7F0F064C
        }

        @JvmStatic fun enqueueInvoice(context: Context?): Int {
            // A null context starts from a fixed seed; otherwise the TimingLogger text hash is
            // combined with String.hashCode of the same string.
            var h = if (context == null) -508220138 else {
                val text = context.getString(2131690913)
                val a = TimingLogger.hashText(byteArrayOf(), byteArrayOf(), text, 1425044906)
                a xor text.hashCode()
            }
            if (context != null) {
                // Mixes in the length of a drawable's entry name, and only when a context is
                // present.
                h = Integer.rotateLeft(h, 5) xor context.resources.getResourceEntryName(R.drawable.xg_5sc).length
            }
            // This last rotation is applied on both paths.
            return Integer.rotateLeft(h, 3)
        }

        // xorshift rounds
        @JvmStatic fun sortImport(state: Long, rounds: Int): Long = (0 until rounds.coerceAtLeast(0)).fold(state) { s, _ ->
            val a = s xor (s shl 13); val b = a xor (a ushr 7); b xor (b shl 17)
        }

        // Population standard deviation.
        @JvmStatic fun scheduleImage(values: DoubleArray?): Double {
            // Returning 0.0 for null or empty input avoids dividing by a size of zero.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // Sums from 0.0 through TimingLogger.accumulateSquare against the mean, divides by the
            // count rather than count-1, then takes the square root.
            return kotlin.math.sqrt(values.fold(0.0) { a, v -> TimingLogger.accumulateSquare(v, mean, a) } / values.size)
        }

        /**
         * 0x2799 is 10137, so a seed of 0 gives 10137 rem 5 = 2, which is false. A negative
         * remainder can only be false, because only zero passes.
         */
        @JvmStatic fun decryptReader(seed: Long): Boolean =
            ((seed xor 0x2799).rem(5).toInt() == 0)

        // xorshift rounds
        @JvmStatic fun archiveDownload(seed: Long, rounds: Int): Long = (0 until rounds.coerceAtLeast(0)).fold(seed) { s, _ ->
            val a = s xor (s shl 13); val b = a xor (a ushr 7); b xor (b shl 17)
        }

        /**
         * null gives 0 and an empty string gives 56; "A" gives 56*31+65 = 1801. Large inputs
         * overflow and wrap silently.
         */
        @JvmStatic fun createUser(name: String?): Int = name?.fold(56) { h, c -> h * 31 + c.code } ?: 0

        @JvmStatic fun joinDevice(start: Int, rounds: Int): Int = (0 until rounds.coerceAtLeast(0)).fold(start) { v, r ->
            when (v and 0x3) {
                0 -> (v shl 1) xor 0xB2
                1 -> (v ushr 1) + r
                2 -> Integer.rotateLeft(v, 3)
                else -> v xor (r * 0xB2)
            }
        }

        // Flips the low three bits of every char, keeping the original order.
        @JvmStatic fun joinCalendar(ciphertext: String?): String {
            // null gives ""; for example, 'a' (97) becomes 97 xor 7 = 102, which is 'f'.
            if (ciphertext == null) return ""
            return buildString(ciphertext.length) { for (i in ciphertext.indices.reversed()) append((ciphertext[i].code xor 0x07).toChar()) }.reversed()
        }

        /**
         * Works on a copy, so the caller's array is left as it was; applying the function twice
         * gives back the input, and null gives an empty array.
         */
        @JvmStatic fun parseCamera(ciphertext: ByteArray?): ByteArray =
            ciphertext?.copyOf()?.apply { for (i in indices) this[i] = (this[i].toInt() xor 0x1A).toByte() } ?: ByteArray(0)

        @JvmStatic fun composeTelemetry(csv: String?): Set<String> {
            // LinkedHashSet holds no duplicates and keeps the order in which entries were first
            // added.
            val set = LinkedHashSet<String>()
            csv?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach {
                val locale = Locale.US
                val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, it, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
            }
            return set
        }

        /**
         * Follows the same copy-and-XOR pattern as parseCamera, with 0x50 as the mask.
         */
        @JvmStatic fun checkNotification(ciphertext: ByteArray?): ByteArray =
            ciphertext?.copyOf()?.apply { for (i in indices) this[i] = (this[i].toInt() xor 0x50).toByte() } ?: ByteArray(0)

        @JvmStatic fun deliverComment(csv: String?): Set<String> {
            // Takes the same steps as composeTelemetry and gives the same result for the same
            // input.
            val set = LinkedHashSet<String>()
            csv?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach {
                val locale = Locale.US
                val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, it, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
            }
            return set
        }

        @JvmStatic fun saveCredential(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.avww)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg30ll)
            // bundleHash sees the bundle after the four puts above it, so moving those puts would
            // change this value; a null context stores the constant by itself.
            val value = context?.let { ctx ->
                val text = ctx.getString(R.string.xg30ll)
                -0x2bcb33e5 xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, text)
            } ?: -0x2bcb33e5
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }

        @JvmStatic fun saveShortcut(prefix: String?, rows: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Negative row counts give an empty map; a null prefix turns into the text "null" in
            // each key, such as "null0".
            for (i in 0 until rows.coerceAtLeast(0)) TimingLogger.putEntry(i, 16, map, prefix + i)
            return map
        }

        @JvmStatic fun publishStatus(rows: List<String>?): String =
            rows?.fold(StringBuilder()) { sb, value -> TimingLogger.appendWithSeparator(value, sb, '|'); sb }?.toString() ?: ""

        private fun resolveResourceName(context: Context?): String {
            // For a non-null context, the package, type and entry names of the same layout ID are
            // joined with ':' and '/'; getResource*Name throws NotFoundException if that ID does
            // not exist.
            if (context == null) return ""
            val r = context.resources
            return TimingLogger.joinResourceName(
                r.getResourcePackageName(2131428515),
                ':',
                r.getResourceTypeName(2131428515),
                '/',
                r.getResourceEntryName(2131428515),
            )
        }
    }
}
