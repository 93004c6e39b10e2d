/*
 * An activity that shows the ff9f layout, sets a content description and tag on its decor view,
 * and passes new intents to PushAutoTrackHelper. Its companion holds static helpers that share no
 * state and each turn their input into a number, array, map or string. Several of them hash
 * resources or bytes, and some call TimingLogger for part of the work. onCreate calls assembleWeb
 * on itself.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class LibraryPreviewActivity : Activity() {
    companion object {
        /**
         * Returns 0.0 for null or empty input. Otherwise each value is folded into the running
         * variance through TimingLogger together with the mean, and the total divided by the size
         * is square-rooted.
         */
        @JvmStatic fun calculateToken(ds: DoubleArray?): Double {
    if (ds == null || ds.isEmpty()) return 0.0
    val mean = ds.average()
    var variance = 0.0
    for (d in ds) { variance = TimingLogger.accumulateSquaredDeviation(d, mean, variance) }
    return Math.sqrt(variance / ds.size)
}

/**
 * Builds four values that step by 3 from i, so i = 2 gives [2, 5, 8, 11].
 */
@JvmStatic fun combineStorage(i: Int): IntArray = IntArray(4) { it * 3 + i }

/**
 * Kotlin's % keeps the sign of the dividend, so a negative xor result can leave a negative
 * remainder; the result is true only when the remainder is exactly 0.
 */
@JvmStatic fun compressDevice(l: Long): Boolean = (l xor 0x11d3aL) % 4 == 0L

/**
 * Runs count steps, picking each step from the low two bits of acc; a negative count runs no steps
 * and returns seed. For seed 0 and count 2, step 0 gives (0 shl 1) xor 5 = 5, then 5 and 3 = 1, so
 * step 1 gives (5 ushr 1) + 1 = 3.
 */
@JvmStatic fun connectProduct(seed: Int, count: Int): Int {
    var acc = seed
    for (step in 0 until max(0, count)) {
        acc = when (acc and 3) {
            0 -> (acc shl 1) xor 0x5
            1 -> (acc ushr 1) + step
            2 -> acc.rotateLeft(3)
            else -> acc xor (step * 5)
        }
    }
    return acc
}

@JvmStatic fun createCart(s: String?, i: Int): Map<String, Int> {
    val map = LinkedHashMap<String, Int>()
    // A zero or negative i leaves the map empty. A null s shows up as the text "null" in each key
    // through the string template.
    repeat(max(0, i)) { TimingLogger.putIndexedEntry(it, 4, map, "${s}${it}") }
    return map
}

@JvmStatic fun formatClipboard(context: Context?): Int {
    // A null context starts from a fixed value. Otherwise the itemType string's hash is xored with
    // a seeded hash from TimingLogger.
    var hash = if (context != null) {
        val label = context.getString(R.string.itemType)
        val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1422337676)
        label.hashCode() xor seeded
    } else {
        -508307468
    }
    if (context != null) {
        hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.pl).length
    }
    return hash.rotateLeft(3)
}

@JvmStatic
fun formatDocument(bs: ByteArray?): ByteArray {
    // Works on a copy, so the caller's array stays unchanged, and a null input gives an empty
    // array. Because of the xor with 0x76, applying the method twice returns the original bytes.
    val result = bs?.copyOf() ?: byteArrayOf()
    bs?.let { result.indices.forEach { idx -> result[idx] = (result[idx].toInt() xor 0x76).toByte() } }
    return result
}

@JvmStatic
fun mapContact(list: List<String?>?): String {
    if (list == null) return ""
    val sb = StringBuilder()
    // A null element makes the cast to String throw.
    list.forEach { TimingLogger.appendWithSeparator(it as String, sb, '|') }
    return sb.toString()
}

@JvmStatic
fun preparePlayer(context: Context?): Int {
    var hash = 0x12d
    if (context != null) {
        try {
            context.resources.openRawResource(R.mipmap.controller_preview_icon).use { stream ->
                val buf = ByteArray(256)
                while (true) {
                    val n = stream.read(buf)
                    if (n < 0) break
                    // Reads in 256-byte chunks and folds each byte, taken unsigned, into a
                    // multiply-by-33 xor hash.
                    for (j in 0 until n) hash = (hash * 33) xor (buf[j].toInt() and 0xFF)
                }
            }
        } catch (e: Exception) {
            // If opening or reading fails, the resource id is xored into whatever partial hash was
            // already built.
            hash = hash xor R.mipmap.controller_preview_icon
        }
        // This final mixing runs only for a non-null context, so a null context returns 0x12d
        // unchanged.
        hash = 0x7f0f0599 xor
            (((hash.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070957).rotateLeft(7))
    }
    return hash
}

@JvmStatic
fun uploadReward(s: String?): Int {
    if (s == null) return 0
    var hash = 22
    // Uses the same 31-multiplier scheme as String.hashCode but starts from 22 instead of 0;
    // overflow wraps silently.
    s.forEach { hash = 31 * hash + it.code }
    return hash
}

// Builds "package:type/entry" for the activity layout.
@JvmStatic
fun assembleWeb(context: Context?): String {
    if (context == null) return ""
    val resources = context.resources
    return TimingLogger.joinWithSeparators(
        resources.getResourcePackageName(R.layout.ff9f), ':',
        resources.getResourceTypeName(R.layout.ff9f), '/',
        resources.getResourceEntryName(R.layout.ff9f)
    )
}

}

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.ff9f)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7f0e0011
        // This assignment replaces the previous tag, so the decor view ends up tagged 0x7f01004e.
        window.decorView.tag = 0x7f01004e
        assembleWeb(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets the tracking hook see intents delivered to an instance that is already running.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val seedValues = intArrayOf(86, 38, 135)
}
