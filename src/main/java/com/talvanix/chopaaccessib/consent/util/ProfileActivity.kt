/*
 * An activity that shows the overlay_info layout, labels and tags its decor view when created, and
 * hands new intents to the Sensors Analytics push helper. Its companion object holds static
 * helpers that share no state: string and integer hashes, an XOR text transform, list joining, a
 * small grid, a population standard deviation, and a resource-name formatter. Of these, onCreate
 * calls only encryptPlayer, and only after the layout is set.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.OutlinedCalls
import unnamed.StringDecoder

class ProfileActivity : Activity() {

    private val defaultValues = intArrayOf(16, 39, 103)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(98621L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.overlay_info)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = R.anim.alpha_auto_in_library
        // Passes the activity itself, so the non-null branch of encryptPlayer runs and builds the
        // overlay_info resource name.
        encryptPlayer(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs after super.onNewIntent, so the helper sees the intent only once the activity
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

    @JvmStatic
    fun indexDashboard(context: Context?): Int {
        val title = context?.getString(R.string.setting)
        // With a null context neither branch runs, and the result is this seed rotated left by 3.
        var result = -508282483
        if (title != null) {
            result = title.hashCode() xor OutlinedCalls.hashWith(byteArrayOf(), byteArrayOf(), title, 1423112211)
        }
        if (context != null) {
            // Rotates by 5 before XOR-ing, so the name length changes the low bits of a shifted
            // hash rather than the raw title hash.
            result = Integer.rotateLeft(result, 5) xor context.resources.getResourceEntryName(2131166782).length
        }
        return Integer.rotateLeft(result, 3)
    }

    @JvmStatic
    fun rebuildDevice(text: String?): Int {
        // A null input gives 0 and an empty string gives the seed 52; "a" gives 52*31+97 = 1709.
        val chars = text ?: return 0
        var hash = 52
        chars.forEach { ch -> hash = hash * 31 + ch.code }
        return hash
    }

    @JvmStatic
    fun selectCamera(seed: Int, count: Int): Int {
        var value = seed
        repeat(maxOf(0, count)) { index ->
            value = when (value and 3) {
                0 -> (value shl 1) xor 0x9E
                1 -> (value ushr 1) + index
                2 -> value.rotateLeft(3)
                else -> value xor (index * 158)
            }
        }
        return value
    }

    // XORs every character with 0x12; the backwards walk is undone by the final reversal.
    @JvmStatic
    fun writeArchive(value: String?): String {
        val text = value ?: return ""
        return buildString(text.length) {
            for (index in text.indices.reversed()) {
                // For example, 'A' (65) xor 18 is 83, which is 'S'. Applying the method twice
                // returns the input.
                append((text[index].code xor 0x12).toChar())
            }
        }.reversed()
    }

    @JvmStatic
    fun processClipboard(values: List<String>?): String {
        val list = values ?: return ""
        return buildString {
            // Every element is followed by '|', the last one too, so ["a","b"] gives "a|b|" and an
            // empty list gives "".
            list.forEach { append(it).append('|') }
        }
    }

    @JvmStatic
    fun downloadImage(width: Int, height: Int): Array<IntArray> {
        // Both sizes are clamped to 0..32, so a negative size gives an empty array. The cell at
        // x=1, y=1 is 67 xor 66 = 1.
        val safeWidth = width.coerceIn(0, 32)
        val safeHeight = height.coerceIn(0, 32)
        return Array(safeHeight) { y -> IntArray(safeWidth) { x -> (x + 66) xor (y * 66) } }
    }

    @JvmStatic
    fun checkMembership(values: DoubleArray?): Double {
        val data = values ?: return 0.0
        if (data.isEmpty()) return 0.0
        val mean = data.average()
        // Divides by n, not n-1, so this is the population deviation. For [1,3] the mean is 2, the
        // squared deviations sum to 2, and the result is sqrt(2/2) = 1.
        return kotlin.math.sqrt(data.fold(0.0) { current, value -> current + (value - mean) * (value - mean) } / data.size.toDouble())
    }

    @JvmStatic
    fun encryptPlayer(context: Context?): String {
        val ctx = context ?: return ""
        val resources = ctx.resources
        return buildString {
            // Produces "package:type/entry" for the overlay_info layout.
            append(resources.getResourcePackageName(R.layout.overlay_info))
            append(':')
            append(resources.getResourceTypeName(R.layout.overlay_info))
            append('/')
            append(resources.getResourceEntryName(R.layout.overlay_info))
        }
    }
    }
}
