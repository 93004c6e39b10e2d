/*
 * An Activity that shows the content-detail layout and tags its window's root view. It passes each
 * new intent to the push auto-track helper of the Sensors Data SDK. Its companion object holds
 * standalone static helpers: resource-name labels, string and byte XOR transforms, string hashes,
 * standard deviation, '|' joining, bit-mixing loops and small integer grids. Apart from onCreate
 * calling resourceLabel, each helper works only on its own arguments and on app resources, and no
 * state is shared between calls.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.OutlinedHelpers
import unnamed.StringDecoder

class ContentDetailActivity : Activity() {
    private val seedValues = intArrayOf(92, 108, 136)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.talvanix.chopaaccessib.R.layout.activity_content_detail)

        val rootView: View = window.decorView
        rootView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        rootView.setTag(2131623949)
        rootView.setTag(2130772046)
        
        resourceLabel(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the SDK sees the intent once the activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    
    companion object ResourceLabels {
        @JvmStatic
        fun serializeReceipt(payload: Context?): String {
            // Delegates entirely to resourceLabel, so both give identical output for the same
            // context.
            return resourceLabel(payload)
        }

        @JvmStatic
        fun resourceLabel(payload: Context?): String {
            // A null context yields an empty string rather than an exception.
            val ctx = payload ?: return ""
            val r = ctx.resources
            // Builds the fully qualified resource name, for example
            // "<package>:layout/activity_content_detail".
            return r.getResourcePackageName(com.talvanix.chopaaccessib.R.layout.activity_content_detail) + ":" + 
                   r.getResourceTypeName(com.talvanix.chopaaccessib.R.layout.activity_content_detail) + "/" +
                   r.getResourceEntryName(com.talvanix.chopaaccessib.R.layout.activity_content_detail)
        }

        @JvmStatic
        fun deliverProfile(text: String?): Set<String> {
            // A LinkedHashSet keeps insertion order and holds each equal string once, however many
            // times it is added.
            val parts = linkedSetOf<String>()
            val safeText = text ?: return parts
            // With no delimiter characters, split returns the whole text as its single element, so
            // the loop body runs at most once.
            for (part in safeText.split(*charArrayOf())) {
                // An empty text produces an empty part, which is skipped, so "" returns an empty
                // set.
                if (part.length > 0) {
                    val locale = Locale.US
                    val normalized = OutlinedHelpers.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    OutlinedHelpers.addChecked(byteArrayOf(), byteArrayOf(), normalized, parts, normalized)
                }
            }
            return parts
        }

        @JvmStatic
        fun registerLocation(payload: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), com.talvanix.chopaaccessib.R.drawable.customer_support)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), com.talvanix.chopaaccessib.R.string.mtrl_alternate_sheet_dialog_expand)
            }
            // With a null context this starting value is stored unchanged.
            var marker = -740721018
            if (payload != null) {
                val label = payload.getString(com.talvanix.chopaaccessib.R.string.mtrl_alternate_sheet_dialog_expand)
                marker = -740721018 xor OutlinedHelpers.bundleHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            // The marker is added after bundleHash has run, so it was derived from the bundle
            // before this entry existed.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), marker)
            return bundle
        }

        @JvmStatic
        fun reconcileContact(context: Context?): Int {
            var total: Int
            if (context != null) {
                val label = context.getString(com.talvanix.chopaaccessib.R.string.label_add_ticket)
                val mixed = OutlinedHelpers.mixHash(byteArrayOf(), byteArrayOf(), label, 1424717949)
                total = label.hashCode() xor mixed
            } else {
                // Null context path: the rotate-and-XOR step below is also skipped, so the result
                // is always this constant rotated left by 3.
                total = -508230685
            }
            context?.let { ctx ->
                total = Integer.rotateLeft(total, 5) xor ctx.resources.getResourceEntryName(2131167200).length
            }
            // Non-null path: the label hash XOR its mixed hash, rotated left by 5, XOR the
            // entry-name length, then rotated left by 3.
            return Integer.rotateLeft(total, 3)
        }

        @JvmStatic
        fun scanProfile(samples: DoubleArray?): Double {
            val items = samples ?: return 0.0
            if (items.isEmpty()) return 0.0
            val m = items.average()
            var total = 0.0
            for (s in items) {
                val x = s - m
                total += x * x
            }
            // Population standard deviation (divides by n, not n-1). Example: [1, 3] has mean 2,
            // squared deviations sum to 2, 2/2 = 1, so the result is 1.0. Null or empty input
            // gives 0.0.
            return sqrt(total / items.size.toDouble())
        }

        @JvmStatic
        fun compressShipment(chunks: List<String>?): String {
            val safe = chunks ?: return ""
            val builder = StringBuilder()
            for (chunk in safe) {
                builder.append(chunk)
                // Every chunk is followed by '|', including the last, so ["a","b"] gives "a|b|".
                // An empty list gives "". A '|' inside a chunk is not escaped.
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun collectWeb(seed: Int, rounds: Int): Int {
            var acc = seed
            // Negative rounds count as zero, returning seed unchanged. The low two bits of acc
            // choose each step. Example: seed 4, one round: 4 and 3 = 0, so (8) xor 70 = 78.
            repeat(max(0, rounds)) { index ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 70
                    1 -> (acc ushr 1) + index
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (index * 70)
                }
            }
            return acc
        }

        @JvmStatic
        fun copyPreview(source: ByteArray?): ByteArray {
            val data = source ?: return byteArrayOf()
            // The copy leaves the caller's array untouched. XOR with 118 is its own inverse, so
            // applying this twice restores the input.
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 118).toByte()
            }
            return out
        }

        @JvmStatic
        fun compareCatalog(left: DoubleArray?): Double {
            val base = left ?: return 0.0
            if (base.isEmpty()) return 0.0
            val ref = base.average()
            var diff = 0.0
            for (value in base) {
                val delta = value - ref
                diff += delta * delta
            }
            // Same computation as scanProfile: population standard deviation, 0.0 for null or
            // empty.
            return sqrt(diff / base.size.toDouble())
        }

        @JvmStatic
        fun evaluateSearch(text: String?): String {
            val safeText = text ?: return ""
            val chars = safeText.toCharArray()
            for (i in chars.indices) {
                // XOR each UTF-16 code unit with 22, for example 'A' (65) becomes 87 ('W').
                // Applying it again restores the text.
                chars[i] = (chars[i].code xor 22).toChar()
            }
            return String(chars)
        }

        @JvmStatic
        fun parseContent(chunks: List<String>?): String {
            val source = chunks ?: return ""
            val joined = StringBuilder()
            for (chunk in source) {
                joined.append(chunk)
                // Same format as compressShipment: a trailing '|' after each chunk.
                joined.append('|')
            }
            return joined.toString()
        }

        @JvmStatic
        fun reconcileMetadata(seed: Int, rounds: Int): Int {
            var acc = seed
            // Same branch scheme as collectWeb with 167. Example: seed 1, rounds 2: round 0 gives
            // (1 ushr 1) + 0 = 0, and round 1 gives (0 shl 1) xor 167 = 167.
            repeat(max(0, rounds)) { index ->
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 167
                    1 -> (acc ushr 1) + index
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (index * 167)
                }
            }
            return acc
        }

        @JvmStatic
        fun restoreConsent(context: Context?): Int {
            // Without a context, 292 is returned unchanged.
            var hash = 292
            context?.let { ctx ->
                // A failure while opening or reading the raw resource folds its id into the hash
                try {
                    ctx.resources.openRawResource(2131623945).use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 only at end of stream. A zero-byte read just loops
                        // again.
                        while (input.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // Masking with 255 treats each byte as unsigned (0..255) before it
                                // is mixed into the multiply-by-33 hash.
                                hash = (hash * 33) xor (buffer[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0009
                }
                // This rotate/XOR chain runs whether the read succeeded or failed, folding in
                // three more constants.
                hash = hash.rotateLeft(3).xor(0x7f01004d).rotateLeft(5).xor(0x7f0707c9).rotateLeft(7).xor(0x7f0f0346)
            }
            return hash
        }

        @JvmStatic
        fun weaveSession(text: String?): Int {
            val safeText = text ?: return 0
            var hash = 28
            for (char in safeText) {
                // Base-31 polynomial hash starting at 28, wrapping on Int overflow. Example: "a"
                // gives 28*31 + 97 = 965. Null gives 0.
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun encryptSession(text: String?): String {
            val safeText = text ?: return ""
            val chars = safeText.toCharArray()
            for (i in chars.indices) {
                // XOR with 13 per code unit is self-inverse, like evaluateSearch.
                chars[i] = (chars[i].code xor 13).toChar()
            }
            return String(chars)
        }

        @JvmStatic
        fun aggregateAttachment(size: Long): Boolean {
            // True when size XOR 0x6e3e is divisible by 9. A negative remainder is nonzero, so it
            // counts as false. Example: size 0x6e3e gives 0, so true.
            return ((size xor 0x6e3eL).rem(9L)) == 0L
        }

        @JvmStatic
        fun validateDatabase(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun joinExport(text: String?): Int {
            val safeText = text ?: return 0
            var checksum = 64
            for (ch in safeText) {
                // Same hash as weaveSession but seeded with 64, so "" gives 64.
                checksum = checksum * 31 + ch.code
            }
            return checksum
        }

        @JvmStatic
        fun checkPayment(size: Int, base: Int): Array<IntArray> {
            // Rows come from base and columns from size, each clamped to 0..32. Cell value is
            // (col+71) xor (row*71). Example: [0][0] = 71 and [1][0] = 71 xor 71 = 0.
            val rows = min(32, max(0, base))
            val cols = min(32, max(0, size))
            return Array(rows) { row ->
                IntArray(cols) { col ->
                    (col + 71) xor (row * 71)
                }
            }
        }

        @JvmStatic
        fun checkInvoice(context: Context?): String {
            val ctx = context
            // A null context, or a null result from the helper chain, gives "". Otherwise the
            // builder passes through the three helpers in order and resolveLabel's return is the
            // result.
            return ctx?.let {
                val resources = ctx.resources
                val sb = StringBuilder()
                OutlinedHelpers.appendResource(resources, 2131623946, sb, '/', 2131623946)
                OutlinedHelpers.appendSeparated(sb, ':', resources, 2131166520, '#')
                OutlinedHelpers.resolveLabel(ctx, com.talvanix.chopaaccessib.R.string.button_append_number, sb)
            } ?: ""
        }

        @JvmStatic
        fun transformStorage(base: Int): IntArray {
            val values = IntArray(4)
            for (i in values.indices) {
                // Four values spaced 12 apart. Example: base 5 gives [5, 17, 29, 41].
                values[i] = i * 12 + base
            }
            return values
        }

        @JvmStatic
        fun transformStatus(initial: Long, cycles: Int): Long {
            var current = initial
            // xorshift steps
            repeat(max(0, cycles)) {
                // 64-bit xorshift with shifts 13, 7, 17. An initial 0 stays 0 for any cycle count,
                // and negative cycles return initial unchanged.
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun transformCertificate(base: Int, size: Int): Array<IntArray> {
            // Unlike checkPayment, rows here come from size and columns from base. Example: cell
            // [1][0] is 9 xor 9 = 0.
            val rows = min(32, max(0, size))
            val cols = min(32, max(0, base))
            return Array(rows) { row ->
                IntArray(cols) { col ->
                    (col + 9) xor (row * 9)
                }
            }
        }

        @JvmStatic
        fun catalogTelemetry(base: Int): IntArray {
            val values = IntArray(4)
            for (i in values.indices) {
                // Yields base, base+2, base+4, base+6.
                values[i] = base + (i * 2)
            }
            return values
        }
        @JvmStatic
        fun scanMigration(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            repeat(max(0, count)) { i ->
                OutlinedHelpers.putMigration(i, 8, result, prefix + i)
            }
            return result
        }

    }
}
