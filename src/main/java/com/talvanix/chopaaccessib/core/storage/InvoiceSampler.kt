/*
 * Static helpers, each working only from its arguments or the given Context's resources: string
 * and resource hashes, bit mixing, an xorshift step, a root-mean over samples, XOR masking of
 * bytes and characters, and small arrays, grids and maps. The companion methods share no state,
 * and no call order is needed. Several hand per-item work to TimingLogger, so part of what they
 * produce depends on that object. The instance only holds three fields, and describe joins two of
 * them.
 */
package com.talvanix.chopaaccessib.core.storage

import java.util.Locale

import com.talvanix.chopaaccessib.R

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder
import unnamed.TimingLogger

@Suppress("unused", "UNUSED_PARAMETER")
class InvoiceSampler {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 79464L
    private val seedValues = intArrayOf(0x21, 0x13, 0x79)

    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * A null list gives an empty string. Every element, nulls included, goes to appendPiece
         * with the builder and '|'. filterDelivery has the same body, so both give the same output
         * for the same input.
         */
        @JvmStatic fun serializeToken(items: List<String?>?): String {
        if (items == null) return ""
        val sb = StringBuilder()
        for (it in items) {
            TimingLogger.appendPiece(it as String?, sb, '|')
        }
        return sb.toString()
        }

        @JvmStatic fun filterDelivery(items: List<String?>?): String {
        if (items == null) return ""
        val sb = StringBuilder()
        for (it in items) {
            TimingLogger.appendPiece(it as String?, sb, '|')
        }
        return sb.toString()
        }

        /**
         * A null context or a missing string gives 0. A letter or digit gives result*31 plus its
         * lowercase code; any other char XORs its code in. For "A-": 0*31+97=97, then 97 xor 45 =
         * 76.
         */
        @JvmStatic fun uploadProduct(config: android.content.Context?): Int {
        val source = config?.getString(R.string.text_1065)
        if (source == null) return 0
        var result = 0
        for (index in 0 until TimingLogger.stringLength(byteArrayOf(), byteArrayOf(), source)) {
            val char = source[index]
            result = if (char.isLetterOrDigit()) result.times(31) + char.lowercaseChar().code else result.xor(char.code)
        }
        return result
        }

        @JvmStatic fun encodeQueue(runtime: android.content.Context?): Long {
        if (runtime == null) return 0L
        val rendered = runtime.resources.getDrawable(R.drawable.cm6dd5)
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from sign-extending over the width. For 24x48 this gives (24 shl 32) xor 48 =
        // 103079215152.
        val baseline = rendered.intrinsicWidth.toLong().shl(32).xor(rendered.intrinsicHeight.toLong().and(0xFFFFFFFFL))
        // A stateful drawable returns the bitwise complement, so the two cases give different
        // values for the same size.
        if (!rendered.isStateful()) {
            return baseline
        }
        return baseline.inv()
        }

        @JvmStatic fun mapFeedback(cache: android.content.Context?): Int {
        // Each step that needs the context runs only when it is present. A null context returns
        // this seed rotated left by 3.
        var digest = -508127881
        if (cache != null) {
            val family = cache.getString(2131689802)
            val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), family, 1427904873)
            digest = family.hashCode().xor(mixed)
        }
        if (cache != null) {
            val scaledIcon = cache.resources.getResourceEntryName(R.drawable.xg2qww)
            digest = digest.rotateLeft(5).xor(scaledIcon.length)
        }
        return digest.rotateLeft(3)
        }

        @JvmStatic fun composeWeb(value: Long): Boolean {
        // 0xab13 is odd, so the XOR flips parity. The result is true exactly when value is odd: 1
        // becomes 0xab12, which is even, so it returns true.
        val jitter = value.xor(0xab13L)
        return jitter.rem(2L) == 0L
        }

        @JvmStatic fun uploadCheckout(base: Int): IntArray {
        // For 5 this gives [5, 9, 13, 17]. Large bases wrap on overflow.
        return IntArray(4) { base + it * 4 }
        }

        @JvmStatic fun storeBilling(width: Int): IntArray {
        // For 10 this gives [10, 17, 24, 31].
        return IntArray(4) { width + it * 7 }
        }

        /**
         * A selector of zero or less returns flags unchanged. For flags=1 and selector=2, step 0
         * takes the "1" branch and gives 0; step 1 takes the "0" branch and gives 188.
         */
        @JvmStatic fun enqueueFulfillment(flags: Int, selector: Int): Int {
        var mask = flags
        repeat(selector) { step ->
            mask = when (mask.and(3)) {
                0 -> mask.shl(1).xor(188)
                1 -> mask.ushr(1) + step
                2 -> Integer.rotateLeft(mask, 3)
                else -> mask.xor(step.times(188))
            }
        }
        return mask
        }

        @JvmStatic fun copyWeb(cols: Int, rows: Int): Array<IntArray> {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid. Each cell is
        // (column+90) xor (row*90), so row 1, column 0 holds 0.
        val width = 32.coerceAtMost(cols.coerceAtLeast(0))
        val height = 32.coerceAtMost(rows.coerceAtLeast(0))
        return Array(height) { row ->
            IntArray(width) { column -> column.plus(90).xor(row.times(90)) }
        }
        }

        @JvmStatic fun deliverProfile(bus: android.content.Context?): Map<String, Int> {
        val profile = linkedMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.oq,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.anim.slide_in_left,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.ic_circle_overlay,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690987,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428315,
        )
        // The surface call runs only with a context and the looked-up key present. profileValue's
        // result must be a non-null Number, or the cast throws. The map is returned either way.
        if (bus != null && profile.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val iconKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val icon = TimingLogger.profileValue(byteArrayOf(), byteArrayOf(), profile)
            TimingLogger.applySurfaceDrawable(icon as Number, bus, profile, iconKey)
        }
        return profile
        }

        @JvmStatic fun scheduleMedia(samples: DoubleArray?): Double {
        // An empty array is rejected here because average() on it would give NaN and size would be
        // zero.
        if (samples == null || samples.isEmpty()) return 0.0
        val mean = samples.average()
        var acc = 0.0
        for (sample in samples) {
            acc = TimingLogger.accumulateSquare(sample, mean, acc)
        }
        return Math.sqrt(acc / samples.size)
        }

        // xorshift steps: shifts of 13, 7 and 17
        @JvmStatic fun decompressTelemetry(seed: Long, taps: Int): Long {
        // Zero or negative taps return the seed as is. A zero seed stays zero. With seed 1 and one
        // tap: 8193, then 8257, then 1082269761.
        var registers = seed
        repeat(taps) {
            registers = registers.xor(registers.shl(13))
            registers = registers.xor(registers.ushr(7))
            registers = registers.xor(registers.shl(17))
        }
        return registers
        }

        @JvmStatic fun saveActivity(values: DoubleArray?): Double {
        // This has the same body as scheduleMedia.
        if (values == null || values.isEmpty()) return 0.0
        val average = values.average()
        var acc = 0.0
        for (value in values) {
            acc = TimingLogger.accumulateSquare(value, average, acc)
        }
        return Math.sqrt(acc / values.size)
        }

        @JvmStatic fun applyTask(tag: String?, slots: Int): Map<String, Int> {
        val out = linkedMapOf<String, Int>()
        val count = slots.coerceAtLeast(0)
        for (idx in 0 until count) {
            // Keys are tag plus index, so a null tag gives "null0", "null1" and so on. The stored
            // value is whatever putEntry makes from idx, 19, the map and the key.
            TimingLogger.putEntry(idx, 19, out, tag + idx)
        }
        return out
        }

        @JvmStatic fun translateAccount(source: String?): String {
        if (source == null) return ""
        val sb = StringBuilder(source.length)
        // The loop reads backwards and the result is then reversed, so the input order is kept.
        // Each char is XORed with 21, e.g. 'A' becomes 'T', and applying it twice restores the
        // input.
        for (idx in source.length.minus(1) downTo 0) {
            sb.append((source[idx].code xor 21).toChar())
        }
        return sb.reverse().toString()
        }

        @JvmStatic fun bindCollection(ledger: String?, depth: Int): Map<String, Int> {
        val out = linkedMapOf<String, Int>()
        val count = depth.coerceAtLeast(0)
        for (idx in 0 until count) {
            // This works like applyTask but passes 11.
            TimingLogger.putEntry(idx, 11, out, ledger + idx)
        }
        return out
        }

        @JvmStatic fun assembleAsset(screen: android.content.Context?): Int {
        if (screen == null) return 0
        val animation = android.view.animation.AnimationUtils.loadAnimation(screen, R.anim.slide_in_left)
        var acc = animation.duration * 31L + animation.startOffset
        if (animation.interpolator != null) {
            acc = acc.xor(TimingLogger.interpolatorHash(animation).toLong())
        }
        // The high half is folded into the low half before truncating. Duration 300 with offset 0
        // and no interpolator gives 9300.
        return (acc xor acc.ushr(32)).toInt()
        }

        @JvmStatic fun mergeFeed(payload: ByteArray?): ByteArray {
        if (payload == null) return ByteArray(0)
        val copy = payload.copyOf()
        for (idx in copy.indices) {
            // The input is copied first, so it is left untouched. Each byte is XORed with 70, and
            // doing it twice restores the bytes.
            copy[idx] = copy[idx].toInt().xor(70).toByte()
        }
        return copy
        }

        @JvmStatic fun restoreIdentity(labels: String?): Set<String> {
        val out = linkedSetOf<String>()
        // No delimiters are given, so the string is not split. Empty chunks are skipped, and the
        // set drops repeats while keeping first-seen order.
        labels?.split(*charArrayOf())?.forEach { chunk ->
            if (chunk.isNotEmpty()) {
                val locale = Locale.US
                val lowered = TimingLogger.lowerWithLocale(byteArrayOf(), byteArrayOf(), locale, chunk, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
            }
        }
        return out
        }

        @JvmStatic fun checkConsent(source: String?): Int {
        if (source == null) return 0
        // This is a rolling hash seeded with 30, and overflow wraps. An empty string returns 30
        // and "a" returns 1027.
        var acc = 30
        source.let { text ->
            text.forEach { acc = acc.times(31) + it.code }
        }
        return acc
        }

        @JvmStatic fun parseNotification(source: String?): Int {
        if (source == null) return 0
        // This is the same hash seeded with 74, so "a" returns 2391.
        var acc = 74
        source.let { text ->
            text.forEach { acc = acc.times(31) + it.code }
        }
        return acc
        }

        @JvmStatic fun compressEvent(screen: android.content.Context?): String {
        if (screen == null) return ""
        val res = screen.resources
        val pkg = res.getResourcePackageName(R.id.query_type)
        val type = res.getResourceTypeName(R.id.query_type)
        val name = res.getResourceEntryName(R.id.query_type)
        // The separators match Android's package:type/name form for full resource names.
        return TimingLogger.joinResourceName(pkg, ':', type, '/', name)
        }
    }
}
