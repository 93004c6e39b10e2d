/*
 * An activity that loads a layout on creation, sets a content description and tag on its window's
 * decor view, and hands new intents to a push tracking helper after the platform's own handling.
 * Its companion holds static helpers that share no state: integer mixing loops, character and byte
 * XOR transforms, small matrix builders, polynomial string hashes, a standard deviation, and
 * builders that join resource names or hash a raw resource stream. Each helper is self-contained
 * and can be called in any order.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InvoiceDetailActivity : Activity() {

    companion object {
        @JvmStatic
        fun routeBilling(v: Long): Boolean = ((v xor 0x11a89L) % 8) == 0L

        @JvmStatic
        fun refreshBilling(m: Int, n: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty array and large
            // input is capped.
            val mm = m.coerceAtLeast(0).coerceAtMost(32)
            val nn = n.coerceAtLeast(0).coerceAtMost(32)
            // The result has nn rows of mm columns; for example row 1, column 0 holds 90 xor 90 =
            // 0.
            val out = Array(nn) { r -> IntArray(mm) { c -> (c + 90) xor (r * 90) } }
            return out
        }

        @JvmStatic
        fun allocateIdentity(s: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            var i = 0
            val limit = count.coerceAtLeast(0)
            while (i < limit) {
                // Keys are s followed by the index; a null s is concatenated as the text "null".
                TimingLogger.putIndexed(i, 8, map, s + i)
                i += 1
            }
            return map
        }

        @JvmStatic
        fun partitionInbox(data: Int, rounds: Int): Int {
            var x = data
            var i = 0
            val limit = rounds.coerceAtLeast(0)
            while (i < limit) {
                // The low two bits of x pick the step each round, and the round index i feeds
                // steps 1 and 3; for example data 4 with one round takes step 0: (8) xor 0x46 =
                // 78.
                x = when (x and 0x03) {
                    0 -> ((x shl 1) xor 0x46)
                    1 -> ((x ushr 1) + i)
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 0x46)
                }
                i += 1
            }
            return x
        }

        @JvmStatic
        fun resolveQueue(input: String?): String {
            if (input == null) {
                return ""
            }
            // Each char is XORed with 7 while walking backwards, and the final reverse restores
            // the original order, so applying the method twice gives back the input; "a" becomes
            // "f".
            val sb = StringBuilder(input.length)
            val mask = 7
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor mask).toChar())
                i -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun estimateRequest(text: String?): Set<String> = text
            ?.split(*charArrayOf())
            ?.filter { it.isNotEmpty() }
            ?.map { part ->
                val lower = part.lowercase(Locale.US)
                lower
            }
            ?.toSet() ?: emptySet()

        @JvmStatic
        fun reconcilePlayer(text: String?): Set<String> = text
            ?.split(*charArrayOf())
            ?.filter { it.isNotEmpty() }
            ?.map { part ->
                val lower = part.lowercase(Locale.US)
                lower
            }
            ?.toSet() ?: emptySet()

        @JvmStatic
        fun groupOffline(seed: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < 4) {
                // Produces four values spaced by 7, for example seed 0 gives 0, 7, 14, 21.
                out[i] = seed + i * 0x07
                i += 1
            }
            return out
        }

        @JvmStatic
        fun enqueueImport(mask: Long, rounds: Int): Long {
            var x = mask
            var i = 0
            val limit = rounds.coerceAtLeast(0)
            while (i < limit) {
                // Each round applies xorshift steps of 13, 7 and 17 bits; a mask of 0 stays 0 for
                // any number of rounds.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i += 1
            }
            return x
        }

        @JvmStatic
        fun processNetwork(s: String?): Int {
            if (s == null) {
                return 0
            }
            var h = 45
            for (ch in s) {
                // Base-31 polynomial hash seeded with 45 that wraps on overflow; "a" gives 45 * 31
                // + 97 = 1492, and an empty string returns 45.
                h = (h * 31) + ch.code
            }
            return h
        }

        @JvmStatic
        fun registerMigration(input: String?): String {
            if (input == null) {
                return ""
            }
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                // Flips the lowest bit of every char in place order, so 'a' becomes '`' and a
                // second call undoes it.
                sb.append((input[i].code xor 1).toChar())
                i -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun createNotification(ctx: Context?): Int {
            var acc = -508264218
            val label = ctx?.getString(2131691366)
            if (label != null) {
                // The seed is replaced, not mixed, when the string resource resolves.
                acc = label.hashCode() xor TimingLogger.mixLabel(byteArrayOf(), byteArrayOf(), label, 1423678426)
            }
            if (ctx != null) {
                val ident = ctx.resources.getResourceEntryName(2131167429)
                acc = Integer.rotateLeft(acc, 5) xor ident.length
            }
            // With a null context only the seed is rotated.
            return Integer.rotateLeft(acc, 3)
        }

        @JvmStatic
        fun storeCatalog(m: Int, n: Int): Array<IntArray> {
            val mm = m.coerceAtLeast(0).coerceAtMost(32)
            val nn = n.coerceAtLeast(0).coerceAtMost(32)
            // Same layout as refreshBilling with 3 instead of 90; row 1, column 0 holds 3 xor 3 =
            // 0.
            val out = Array(nn) { r -> IntArray(mm) { c -> (c + 3) xor (r * 3) } }
            return out
        }

        @JvmStatic
        fun inspectBackup(ctx: Context?): String {
            val r = ctx?.resources ?: return ""
            val sb = StringBuilder()
            // Builds "package/type:entry#string" from resource lookups; a null context returns an
            // empty string.
            sb.append(r.getResourcePackageName(2131623953))
            sb.append('/')
            sb.append(r.getResourceTypeName(2131623953))
            sb.append(':')
            sb.append(r.getResourceEntryName(2131166125))
            val salt = '#'
            sb.append(salt)
            sb.append(r.getString(R.string.xgvpx6))
            return sb.toString()
        }

        @JvmStatic
        fun convertSecurity(x0: Int, steps: Int): Int {
            var x = x0
            var i = 0
            val limit = steps.coerceAtLeast(0)
            while (i < limit) {
                x = when (x and 0x03) {
                    // Same stepping as partitionInbox with 0x29; x0 4 with one step gives 8 xor
                    // 0x29 = 33.
                    0 -> (x shl 1) xor 0x29
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 0x29)
                }
                i += 1
            }
            return x
        }

        @JvmStatic
        fun registerSession(input: ByteArray?): ByteArray = input?.map { b ->
            val mask = 0x76
            // XOR with 0x76 is its own inverse, so two calls restore the bytes; null input yields
            // an empty array.
            val out = (b.toInt() xor mask).toByte()
            out
        }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun observeNavigation(ctx: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167693)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690538)
            var hash = -736304116
            if (ctx != null) {
                val label = ctx.getString(2131690538)
                // The four ints are already in the bundle here, so the mix receives them; without
                // a context the seed constant is stored as is.
                hash = hash xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), b, label)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return b
        }

        @JvmStatic
        fun dispatchInvoice(ctx: Context?): IntArray {
            // Returns a new empty array whatever the context is; sorting it changes nothing.
            val out = intArrayOf()
            out.sort()
            return out
        }

        @JvmStatic
        fun uploadImage(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }
            val avg = samples.average()
            val sse = samples.fold(0.0) { acc, v ->
                val d = v - avg
                val term = d * d
                acc + term
            }
            // Population standard deviation, dividing by the sample count: for 1 and 3 the mean is
            // 2, the squared deviations sum to 2, and sqrt(2 / 2) = 1.
            return sqrt(sse / samples.size)
        }

        @JvmStatic
        fun writeImage(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }
            val avg = samples.average()
            val sse = samples.fold(0.0) { acc, v ->
                val d = v - avg
                val term = d * d
                acc + term
            }
            // Same computation as uploadImage.
            return sqrt(sse / samples.size)
        }

        @JvmStatic
        fun foldAddress(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resource = context.resources
            return buildString {
                // Joins the names as "package:type/entry", a different separator order from
                // inspectBackup.
                append(resource.getResourcePackageName(2131428502))
                append(':')
                append(resource.getResourceTypeName(2131428502))
                append('/')
                append(resource.getResourceEntryName(2131428502))
            }
        }

        @JvmStatic
        fun storeReceipt(values: List<String>?): String {
            if (values == null) {
                return ""
            }
            val sb = StringBuilder()
            // Every value, including the last, is followed by '|', so ["a", "b"] gives "a|b|" and
            // an empty list gives "".
            values.forEach { sb.append(it).append('|') }
            return sb.toString()
        }

        @JvmStatic
        fun parseCertificate(ctx: Context?): Int {
            var hash = 126
            if (ctx != null) {
                try {
                    val res = ctx.resources
                    // use closes the stream even when reading throws.
                    res.openRawResource(2131623946).use { ins ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 at end of stream, which ends the loop; only the first
                        // read bytes of each chunk are hashed.
                        while (ins.read(buffer).also { read = it } >= 0) {
                            var idx = 0
                            while (idx < read) {
                                val b = buffer[idx]
                                hash = (b.toInt() and 0xff) xor (hash * 33)
                                idx += 1
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps the partial hash and XORs a constant into it.
                    hash = hash xor 0x7f0e000a
                }
                // The final rotations run only with a context; a null context returns the seed
                // 126.
                hash = 0x7f0f03df xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010048, 5) xor 0x7f07083d,
                    7
                )
            }
            return hash
        }

        @JvmStatic
        fun dispatchNotification(s: String?): Int {
            // Base-31 hash seeded with 49; null gives 0 and an empty string gives 49.
            val h = s?.fold(49) { acc, c -> (acc * 31) + c.code }
            return h ?: 0
        }
    }

    private val stateTable = intArrayOf(0x8, 0x4b, 0x96)
    private val combiner: Combiner = CombinerImpl()

    interface Combiner { }

    class CombinerImpl : Combiner { }


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper is called after the platform handling of the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the window's decor view is read below.
        setContentView(2131428502)
        val decor = window.decorView
        decor.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        decor.setTag(2131623948)
        // The single-argument setTag replaces the tag set on the previous line, so this value is
        // the one kept.
        decor.setTag(R.anim.xgj2)
        foldAddress(this)
    }
}
