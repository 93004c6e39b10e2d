/*
 * Groups standalone static helpers that can be called in any order: integer and long mixes with
 * xorshift passes, XOR masking of bytes and characters, resource probes that read a drawable's
 * size or a string's characters, and builders that fill maps, sets and arrays through
 * TimingLogger. None of the helpers reads or writes instance state. An instance holds only a
 * decoded marker, a revision and a cursor, and describe joins the first two with a colon.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupAuditor {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision = 70178L
    private val weights = intArrayOf(44, 54, 130)
    private val cursor = AuditorCursor(32450L)

    fun describe(): String = "$marker:$revision"

    class AuditorCursor(initial: Long)

    companion object {

        @JvmStatic
        fun mergeTheme(seed: Long): Boolean {
            val mixed = seed xor 0x2c29L
            // True when the seed XORed with 0x2c29 is a multiple of 10; Kotlin's % keeps the sign,
            // so negative multiples also give 0. For example, seed 0x2c29 mixes to 0 and returns
            // true.
            return mixed % 10 == 0L
        }

        @JvmStatic
        fun enqueueQueue(lines: List<String>?): String {
            // A null list and an empty list both produce an empty string, since no appends happen
            // for either.
            if (lines == null) return ""
            val sb = StringBuilder()
            for (line in lines) TimingLogger.appendWithSeparator(line, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun loadConfig(value: String?): Int {
            // Null input returns 0, but any non-null string starts from 0x3e, so an empty string
            // gives 62. Each character then folds in as result*31+code, wrapping on Int overflow;
            // "A" gives 62*31+65 = 1987.
            var result = 0
            value?.let { s ->
                result = 0x3e
                for (ch in s) {
                    val code = ch.code
                    result = result * 31 + code
                }
            }
            return result
        }

        @JvmStatic
        fun composeCertificate(context: Context?): Long {
            // A null context returns 0 before any resource is touched.
            context ?: return 0L
            val d = context.resources.getDrawable(R.drawable.tr_preview)
            val width = d.intrinsicWidth.toLong()
            val height = d.intrinsicHeight.toLong()
            // Width fills the high 32 bits and height, masked to 32 bits, fills the low ones;
            // width 24 and height 16 pack to 0x0000001800000010. An intrinsic size of -1 sets all
            // bits of its half.
            val packed = (width shl 32) xor (height and 0xffffffffL)
            // Stateful drawables flip every bit of the packed size.
            val result = packed xor if (d.isStateful) -1L else 0L
            return result
        }

        @JvmStatic
        fun allocateCertificate(x: Long, rounds: Int): Long {
            var state = x
            // Negative rounds clamp to zero and return x unchanged; a zero state stays zero for
            // any number of rounds.
            val passes = maxOf(0, rounds)
            // xorshift rounds
            for (step in 0 until passes) {
                val t = state xor (state shl 13)
                val u = t xor (t ushr 7)
                state = u xor (u shl 17)
            }
            return state
        }

        @JvmStatic
        fun rebuildPermission(context: Context?): Map<String, Int> {
            val defaults = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.about_report,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.integer.greet_muted,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.color.success,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.plurals.audit_rule_open,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.about_card_downloads,
            )
            // The lookup and store run only with a context and when the decoded key is present;
            // the cast requires the lookup to return a non-null Number.
            if (context != null && defaults.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val probe = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), defaults)
                TimingLogger.storeValue(value as Number, context, defaults, probe)
            }
            // The returned map is the same instance handed to TimingLogger. When the decoded keys
            // repeat, later pairs overwrite earlier values and keep the first key's position.
            return defaults
        }

        @JvmStatic
        fun selectInventory(mod: Int, capacity: Int): Array<IntArray> {
            // Both sizes clamp to 0..32. Each cell is (slot*54) xor (column+54); slot 1, column 0
            // gives 54 xor 54 = 0.
            val depth = maxOf(0, minOf(32, mod))
            val slots = maxOf(0, minOf(32, capacity))
            return Array(slots) { slot ->
                IntArray(depth) { column -> (slot * 54) xor (column + 54) }
            }
        }

        @JvmStatic
        fun observeCredential(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            val copy = payload.copyOf()
            // Masks a copy, so the caller's array is left as is; masking twice with 0x70 restores
            // the input.
            for (idx in copy.indices) copy[idx] = (copy[idx].toInt() xor 0x70).toByte()
            return copy
        }

        @JvmStatic
        fun scanCheckout(source: String?): Set<String> {
            // A LinkedHashSet keeps first-insertion order and drops repeats; a null source returns
            // it empty.
            val out = LinkedHashSet<String>()
            source?.split(*charArrayOf())?.forEach { raw ->
                if (raw.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                    TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun routeSession(context: Context?): Int {
            if (context == null) return 0
            val label = context.getString(R.string.about_open_badge)
            // The loop indexes label directly, so the length from TimingLogger must not exceed
            // label.length.
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), label)
            var tally = 0
            for (idx in 0 until length) {
                val ch = label[idx]
                // Letters and digits fold in lowercased as tally*31+code, and other characters XOR
                // in; "A-" gives 97, then 97 xor 45 = 76.
                tally = if (Character.isLetterOrDigit(ch)) {
                    tally * 31 + Character.toLowerCase(ch).code
                } else {
                    tally xor ch.code
                }
            }
            return tally
        }

        @JvmStatic
        fun loadAccount(prefix: String?, count: Int): Map<String, Int> {
            val accounts = LinkedHashMap<String, Int>()
            // Negative count yields an empty map; a null prefix becomes the text "null" in each
            // key, such as "null0".
            val rounds = maxOf(0, count)
            for (idx in 0 until rounds) TimingLogger.putIndexed(idx, 16, accounts, "$prefix$idx")
            return accounts
        }

        @JvmStatic
        fun calculateMessage(base: Int): IntArray {
            val values = IntArray(4)
            // Gives base, base+12, base+24, base+36; base 5 yields [5, 17, 29, 41].
            for (idx in 0 until 4) values[idx] = idx * 12 + base
            return values
        }

        @JvmStatic
        fun encodeComment(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            // Built back to front, then reversed into the original order.
            for (idx in text.length - 1 downTo 0) sb.append((text[idx].code xor 0x12).toChar())
            // Each character is XORed with 0x12, so the length is kept and encoding twice restores
            // the text; 'a' becomes 's'.
            return sb.reverse().toString()
        }
    }
}
