/*
 * An Android activity that shows a layout, sets properties on its decor view and passes new
 * intents on to PushAutoTrackHelper. Its companion holds static helpers that share no state and
 * can be called in any order. Most helpers work only on their arguments: hashing and bit mixing of
 * ints and longs, string and byte transforms, a standard deviation, and building small sets, maps
 * and grids. measureContent, joinToken, buildResourceName and replicateLink also read the
 * context's resources, and each has a fixed fallback for a null context. onCreate calls
 * buildResourceName after setContentView.
 */
package com.talvanix.chopaaccessib.importer.builder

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

class AuthenticationListActivity : Activity() {
    
    private val handlers = intArrayOf(27, 43, 262)

    /**
     * Holds an AuthenticationCombiner, the private implementation of the empty Combiner interface
     * declared below.
     */
    private val combiner: Combiner = AuthenticationCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428599)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772041
        buildResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The base class handles the intent first, then the same intent goes to
        // PushAutoTrackHelper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    
    interface Combiner {

    }

    companion object {
        @JvmStatic
        fun filterConfig(spec: String?): Set<String> = mutableSetOf<String>().apply {
            // Empty parts are dropped and Locale.US keeps lower-casing the same on every device,
            // and the set removes duplicates, so "A||b|a" gives {a, b}, while a null spec gives an
            // empty set.
            spec?.split('|')?.forEach { part ->
                if (part.isNotEmpty()) add(
                    part.lowercase(Locale.US)
                )
            }
        }

        @JvmStatic
        fun extractProduct(base: Int): IntArray = IntArray(4) { index -> base + index * 11 }

        @JvmStatic
        fun measureContent(ctx: Context?): Int {
            var seed = -508265123
            // With a null context the seed keeps its starting constant, so the result is just that
            // constant rotated left by 3.
            ctx?.run {
                val label = getString(2131691085)
                seed = label.hashCode() xor 1423650371
                val id = resources.getResourceEntryName(2131166125)
                seed = Integer.rotateLeft(seed, 5) xor id.length
            }
            return Integer.rotateLeft(seed, 3)
        }

        @JvmStatic
        fun measureCheckout(value: String?): Int = value?.fold(0x59) { hash, ch -> hash * 31 + ch.code } ?: 0

        @JvmStatic
        fun combinePermission(seed: Int, rounds: Int): Int {
            var state = seed
            // The low two bits of the current state pick the step for each round, and negative
            // rounds count as zero so the seed comes back unchanged; seed 4 with one round takes
            // branch 0, giving (4 shl 1) xor 0xA7 = 175.
            repeat(rounds.coerceAtLeast(0)) { index ->
                state = when (state and 0x3) {
                    0 -> state shl 1 xor 0xA7
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 0x00A7)
                }
            }
            return state
        }

        @JvmStatic
        fun enqueueTheme(context: Context?): String = buildResourceName(context)

        @JvmStatic
        fun joinToken(ctx: Context?): Int {
            var seed = 0xC8
            // A null context returns 0xC8 directly and skips the rotate and xor steps below.
            if (ctx == null) return seed
            try {
                // use closes the stream even when reading throws, and each byte is masked to
                // 0..255 before being folded in as seed*33 xor byte.
                ctx.resources.openRawResource(2131623951).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            seed = (seed * 0x21) xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Unreadable resource: mix in a fixed mask instead
                seed = seed xor 0x7F0E000F
            }
            // These three rotate-and-xor rounds run whether the read succeeded or fell back to the
            // mask, so bytes mixed before a failure still count.
            var token = Integer.rotateLeft(seed, 3)
            token = token xor 0x7F01004D
            token = Integer.rotateLeft(token, 5)
            token = token xor 0x7F0707E0
            token = Integer.rotateLeft(token, 7)
            token = token xor 0x7F0F07D0
            return token
        }

        @JvmStatic
        fun buildResourceName(ctx: Context?): String {
            // A null context gives an empty string.
            ctx ?: return ""
            val res = ctx.resources
            val packageName = res.getResourcePackageName(2131428599)
            val type = res.getResourceTypeName(2131428599)
            val entry = res.getResourceEntryName(2131428599)
            // The capacity is exactly the three parts plus ':' and '/', so the result has the form
            // package:type/entry.
            return buildString(packageName.length + type.length + entry.length + 2) {
                append(packageName)
                append(':')
                append(type)
                append('/')
                append(entry)
            }
        }

        @JvmStatic
        fun serializeGallery(name: String?): String {
            val item = name ?: return ""
            // Characters are appended from last to first, each XORed with 0x1D, and the reversal
            // on return puts them back in order, so "AB" becomes the characters with codes 92 and
            // 95, and applying the method twice restores the input.
            val packed = buildString(item.length) {
                var index = item.length - 1
                while (index >= 0) {
                    append((item[index].code xor 0x1D).toChar())
                    index--
                }
            }
            return packed.reversed()
        }

        @JvmStatic
        fun resolveCatalog(timestamp: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative value still returns true
            // only when it is an exact multiple of 8.
            val masked = (timestamp xor 0x4893L) % 8
            return masked == 0L
        }

        @JvmStatic
        fun restoreAsset(seed: Long, rounds: Int): Long {
            var state = seed
            // xorshift steps
            repeat(rounds.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun aggregateFilter(seed: DoubleArray?): Double {
            // This is the population standard deviation, dividing by n: [2, 4] has mean 3, squared
            // total 2, and gives sqrt(1) = 1, while null or empty input gives 0.0.
            return seed?.takeIf { it.isNotEmpty() }?.let { values ->
                val avg = values.average()
                var total = 0.0
                for (item in values) {
                    total += (item - avg) * (item - avg)
                }
                sqrt(total / values.size.toDouble())
            } ?: 0.0
        }

        @JvmStatic
        fun partitionConfig(reference: Long): Boolean {
            val masked = (reference xor 0x0001598F)
            val boundary = 6
            // As with resolveCatalog, a negative remainder never equals zero unless the value
            // divides exactly by 6.
            return masked % boundary  == 0L
        }

        @JvmStatic
        fun selectWorkspace(records: List<String>?): String = records?.let {
            // Every record, the last one included, is followed by '|', so ["a", "b"] gives "a|b|",
            // and an empty list gives "" just as null does.
            buildString {
                it.forEach { record -> append(record).append('|') }
            }
        } ?: ""

        @JvmStatic
        fun readBackup(prefix: String?, size: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            repeat(size.coerceAtLeast(0)) { index ->
                val key = prefix + index
                result[key] = index * 7
            }
            return result
        }

        @JvmStatic
        fun encryptLink(message: ByteArray?): ByteArray {
            // Cloning leaves the caller's array untouched, and applying the 0x28 XOR a second time
            // restores the original bytes, while null gives an empty array.
            val source = message?.clone() ?: byteArrayOf()
            return source.apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x28).toByte()
                }
            }
        }

        @JvmStatic
        fun publishPreview(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, with one row per unit of height, and a cell at y=1,
            // x=0 holds 58 xor 58 = 0.
            val sanitizedWidth = min(32, max(0, width))
            val sanitizedHeight = min(32, max(0, height))
            return Array(sanitizedHeight) { y ->
                IntArray(sanitizedWidth) { x ->
                    (y * 58) xor (x + 58)
                }
            }
        }

        @JvmStatic
        fun replicateLink(ctx: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(100, 48, 80, 75, 40, 40, -5, -93, -100, -29, -108, 38, -78, -10, 35, -88, -20, -19, -65, 83, 66, -94, 11, -56, 67, 43, -11, 27, -57, -103, -71, 73), byteArrayOf(20, 84, 60, 35, 72, 91, -117, -45, -43, -84, -65, 1, -47, -126, 93, -24, -123, -122, -18, 60, 37, -49, 108, -87, 102, 118, -112, 94, -116, -16, -54, 108)), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(120, -94, -113, 34, -80, 27, -45, -76), byteArrayOf(28, -27, -27, 74, -58, 114, -35, -71)), 2130772043)
                putInt(StringDecoder.decode(byteArrayOf(-100, -47, 3, -123, -2, 56, -76, -50, -26, -76, 5, -52), byteArrayOf(-38, -69, 104, -16, -104, 77, -4, -77)), 2131167156)
                putInt(StringDecoder.decode(byteArrayOf(-27, 96, -106, -7, -38, 3, -25, 108), byteArrayOf(-121, 26, -40, -101, -74, 104, -116, 18)), 2131691089)
                val labelRes = 2131691089
                val label = ctx?.getString(labelRes)
                // With no context the checksum is the bare constant, and otherwise it is the
                // constant XORed with the label's hashCode.
                val checksum = if (label == null) {
                    0xD44CEF42.toInt()
                } else {
                    0xD44CEF42.toInt() xor label.hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(46, 74, 79, 6, -96, -1, 44, 24, 43, 24, -16, -77), byteArrayOf(70, 46, 61, 113, -47, -106, 76, 101)), checksum)
            }
            return bundle
        }
    }
    
    /**
     * Has no members, and the combiner field is the only place it is created.
     */
    private class AuthenticationCombiner : Combiner
    
}
