/*
 * An activity whose companion object holds stateless static helpers. Some derive integer
 * fingerprints from app resources; others compute a standard-deviation-style figure, a polynomial
 * string hash, a separator-joined list, a per-character XOR transform, a branch-driven integer
 * scramble and small generated integer tables. Each helper that takes a nullable argument returns
 * a fixed value when given null. The activity's lifecycle methods set up the decor view and
 * forward new intents to the push tracking helper.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthenticationPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(0x37, 103, 0xBF)

    companion object {
        @JvmStatic
fun assembleDelivery(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val string = context.getString(2131690133)
                val mixed = TimingLogger.mix(byteArrayOf(), byteArrayOf(), string, 1427427101)
                hash = string.hashCode() xor mixed
            } else {
                // With no context the result is just this constant rotated left by 3.
                hash = -508143293
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131167402).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
fun composeSession(ds: DoubleArray?): Double {
            // Returning early for null or empty input avoids dividing by a zero size at the final
            // step.
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            var sumSq = 0.0
            for (d in ds) {
                sumSq = TimingLogger.accumulateSquare(d, avg, sumSq)
            }
            // Divides the accumulated total by the element count before taking the square root.
            return Math.sqrt(sumSq / ds.size)
        }

        @JvmStatic
fun decompressStorage(s: String?): Int {
            if (s == null) return 0
            var h = 72
            for (c in s) {
                // Int arithmetic wraps silently on overflow; for "a" the result is 72*31+97 =
                // 2329.
                h = (h * 31) + c.code
            }
            return h
        }

        @JvmStatic
fun foldMigration(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { TimingLogger.appendWithSeparator(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
fun formatSession(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The backward loop is undone by the reverse on return, so characters keep their order
            // and only change by XOR with 0x1B, e.g. 'A' (65) becomes 'Z' (90); applying it twice
            // restores the input.
            for (i in s.indices.reversed()) {
                sb.append((s[i].code xor 0x1B).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
fun indexClipboard(seed: Int, rounds: Int): Int {
            var x = seed
            // Negative rounds are treated as zero, so the seed comes back unchanged.
            val r = Math.max(0, rounds)
            for (i in 0 until r) {
                // The low two bits of the current value pick the step; seed 4 with one round takes
                // branch 0, giving 8 xor 0xC3 = 203.
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0xC3
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 195)
                }
            }
            return x
        }

        @JvmStatic
fun observeEvent(i: Int, i1: Int): Array<IntArray?> {
            // Both dimensions are clamped to 0..32; every row is filled, and cell (row 1, col 0)
            // is 0x4A xor 0x4A = 0.
            val n = Math.max(0, Math.min(32, i))
            val m = Math.max(0, Math.min(32, i1))
            return Array(m) { row -> IntArray(n) { col -> (col + 0x4A) xor (row * 0x4A) } }
        }

        @JvmStatic
fun sortCredential(context: Context?): Int {
            var fingerprint = 0x1F1
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        var bytesRead: Int
                        // read returns -1 at end of stream, and only the first bytesRead bytes of
                        // each chunk are folded in.
                        while (stream.read(buffer).also { bytesRead = it } >= 0) {
                            for (i in 0 until bytesRead) {
                                // Masking with 0xFF makes each byte unsigned (0..255) before
                                // mixing.
                                fingerprint = (fingerprint * 33) xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure mixes this constant into the partial fingerprint instead of
                    // propagating, and the rotate/XOR steps below still run.
                    fingerprint = fingerprint xor 0x7F0E000E
                }
                fingerprint = fingerprint.rotateLeft(3)
                fingerprint = fingerprint xor 0x7F01004A
                fingerprint = fingerprint.rotateLeft(5)
                fingerprint = fingerprint xor 0x7F0706F8
                fingerprint = fingerprint.rotateLeft(7)
                fingerprint = fingerprint xor 0x7F0F06EC
            }
            return fingerprint
        }
        
        @JvmStatic
fun verifyMessage(seed: Int): IntArray {
            // Seed 10 yields [10, 13, 16, 19].
            return IntArray(4) { seed + it * 3 }
        }
        @JvmStatic
fun archiveTelemetry(context: Context?): String {
            return resolveResourceName(context)
        }

        // Null context gives ""; otherwise the resource's package, type and entry names are passed
        // with ':' and '/' to be joined.
        @JvmStatic
fun resolveResourceName(context: Context?): String { if (context == null) return ""; val resources = context.resources; val itemUri = 2131428373; return TimingLogger.joinResourceName(resources.getResourcePackageName(itemUri), ':', resources.getResourceTypeName(itemUri), '/', resources.getResourceEntryName(itemUri)) }
    }


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428373)

        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        window.decorView.tag = 2131623950
        // This overwrites the previous assignment, so the tag ends as this value.
        window.decorView.tag = 2130772038
        resolveResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwarded after the superclass call so the tracking helper sees each new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
