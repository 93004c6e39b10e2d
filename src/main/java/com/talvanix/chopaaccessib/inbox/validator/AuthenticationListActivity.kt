/*
 * An activity shows the auth-check layout, sets a content description and tag on its root view,
 * and passes new intents to a push auto-track helper. Its companion holds static helpers that
 * share no state with each other or with the instance. The resource-reading helpers take a
 * nullable Context and fall back to an empty string or a fixed seed when it is null. The other
 * helpers are pure integer, string or array transforms.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.PerfLogger
import unnamed.StringDecoder

class AuthenticationListActivity : Activity() {

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(50, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))

    private val weights = intArrayOf(50, 133, 251)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set UI content
        setContentView(R.layout.activity_auth_check)

        // UI accessibility labeling
        window.decorView.contentDescription = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623951
        window.decorView.tag = 2130772041
        describeResources(this)
    }

    companion object {

        // Builds "package:type/entry" for the activity layout resource.
        @JvmStatic
        fun describeResources(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return PerfLogger.join(
                res.getResourcePackageName(R.layout.activity_auth_check), ':',
                res.getResourceTypeName(R.layout.activity_auth_check), '/',
                res.getResourceEntryName(R.layout.activity_auth_check)
            )
        }

        @JvmStatic
        fun serializeCamera(value0: Int, rounds: Int): Int {
            var v = value0
            // Negative rounds clamp to zero, so value0 comes back unchanged.
            val n = maxOf(0, rounds)
            repeat(n) { r ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0xF5
                    // r is the zero-based round index.
                    1 -> (v ushr 1) + r
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (r * 245)
                }
            }
            return v
        }

        @JvmStatic
        fun balanceInventory(context: Context?): String = describeResources(context)

        @JvmStatic
        fun transformPlaylist(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so a negative size gives an empty grid and a large
            // one gives at most 32x32.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Rows are indexed by y; for example, cell y=0, x=1 is 0 xor 87 = 87, and cell y=1,
            // x=0 is 86 xor 86 = 0.
            return Array(h) { y -> IntArray(w) { x -> (y * 86) xor (x + 86) } }
        }

        // Standard deviation of the values.
        @JvmStatic
        fun aggregateVideo(arr: DoubleArray?): Double {
            // Null or empty input returns 0.0 rather than dividing by a zero count.
            if (arr == null || arr.isEmpty()) return 0.0
            val m = arr.average()
            var acc = 0.0
            for (v in arr) acc = PerfLogger.addSquaredDeviation(v, m, acc)
            // The accumulated sum is divided by the count, not the count minus one.
            return Math.sqrt(acc / arr.size)
        }

        @JvmStatic
        fun bindToken(csv: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops repeated tokens; a null csv yields an
            // empty set.
            val out = LinkedHashSet<String>()
            if (csv == null) return out
            csv.split(',').forEach { t ->
                if (t.isNotEmpty()) {
                    val u = PerfLogger.formatToken(byteArrayOf(), byteArrayOf(), Locale.US, t, Locale.US)
                    PerfLogger.addToken(byteArrayOf(), byteArrayOf(), u, out, u)
                }
            }
            return out
        }

        // Applies the given number of xorshift steps.
        @JvmStatic
        fun downloadOrder(seed: Long, steps: Int): Long {
            var x = seed
            // Negative steps return the seed unchanged, and a zero seed stays zero because every
            // shift-xor of zero is zero.
            repeat(maxOf(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        // XORs every character with 0x17, keeping the order.
        @JvmStatic
        fun normalizeSecurity(s: String?): String {
            if (s == null) return ""
            // Applying this twice restores the input; for example, 'A' (65) xor 23 gives 86, which
            // is 'V'.
            return s.map { ch -> (ch.code xor 0x17).toChar() }.joinToString("")
        }

        // Hashes the bytes of a raw resource and mixes in fixed constants.
        @JvmStatic
        fun readWorkspace(context: Context?): Int {
            // A null context returns 0x95 with no mixing.
            var h = 0x95
            if (context != null) {
                try {
                    @Suppress("RESOURCE_IDENTIFIER")
                    context.resources.openRawResource(0x7F0E000D).use { input ->
                        val buf = ByteArray(256)
                        var r: Int
                        // read returns -1 at end of stream, which ends the loop; only the first r
                        // bytes of buf are fresh on each pass.
                        while (input.read(buf).also { r = it } >= 0) {
                            // Masking with 0xFF keeps negative bytes from sign-extending into h.
                            var i = 0; while (i < r) { h = (h * 33) xor (buf[i].toInt() and 0xFF); i++ }
                        }
                    }
                } catch (e: Exception) {
                    // Any partial hash from bytes read before the failure is kept, and the
                    // resource id is xored over it.
                    h = h xor 0x7F0E000D
                }
                h = Integer.rotateLeft(h, 3)
                h = h xor 0x7F010048
                h = Integer.rotateLeft(h, 5)
                h = h xor 0x7F0708C5
                h = Integer.rotateLeft(h, 7)
                h = h xor 0x7F0F01D2
            }
            return h
        }

        @JvmStatic
        fun refreshTheme(context: Context?): Int {
            // With a null context, both blocks are skipped and the result is this seed rotated
            // left by 3.
            var h = -508133622
            if (context != null) {
                val s = context.getString(R.string.dialog_close)
                h = s.hashCode() xor PerfLogger.hash(byteArrayOf(), byteArrayOf(), s, 1427726902)
            }
            if (context != null) {
                h = Integer.rotateLeft(h, 5)
                @Suppress("RESOURCE_IDENTIFIER")
                h = h xor context.resources.getResourceEntryName(R.drawable.app_monitor_bg).length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun updateClipboard(s: String?): Int {
            if (s == null) return 0
            // This is the String.hashCode polynomial started at 0x53, so "" gives 83 and "a" gives
            // 31*83+97 = 2670; null gives 0.
            var h = 0x53
            s.forEach { h = 31 * h + it.code }
            return h
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

 }
