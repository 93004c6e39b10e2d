/*
 * An activity that sets its layout, tags its window's decor view and hands new intents to the
 * Sensors Analytics push tracker. It also has a companion of independent static helpers. Most of
 * them work only on their arguments, but readPreference and selectSecurity read app resources.
 * onCreate calls buildHistory, which joins the package name through catalogClipboard, and then
 * drops the result.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class LegalListActivity : Activity() {

    private val defaultValues = intArrayOf(66 + 4, 95 + 62, 71 + 66)

    companion object {
        @JvmStatic
        fun convertSearch(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array. The outer
            // array is indexed by column, so rows=2, cols=1 gives [[44, 45]].
            val safeRows = max(0, min(32, rows))
            val safeCols = max(0, min(32, cols))
            return Array(safeCols) { col ->
                IntArray(safeRows) { row ->
                    (row + 44) xor (col * 44)
                }
            }
        }

        // Hashes the bundled raw resource and mixes the result with fixed constants.
        @JvmStatic
        fun readPreference(context: Context?) = context?.let {
            var hash = 0x1E1
            try {
                it.resources.openRawResource(2131623954).use { input ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // read() returns -1 at end of stream, which ends the loop. Each byte is masked
                    // to 0..255 so negative bytes don't sign-extend into the hash.
                    while (input.read(buffer).also { n -> read = n } >= 0) {
                        for (index in 0 until read) {
                            hash = (hash * 0x21) xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (_: Exception) {
                // A failed read keeps whatever was hashed so far and only xors in a constant, so
                // the error is never rethrown.
                hash = hash xor 0x7F0E0012
            }
            hash = hash.rotateLeft(3)
            hash = hash xor 0x7F010045
            hash = hash.rotateLeft(5)
            hash = hash xor 0x7F07036E
            hash = hash.rotateLeft(7)
            hash = hash xor 0x7F0F049B
            hash
        }
        ?: 0x1E1

        // With no delimiters the string is not split, so null or "" gives an empty set and "ab c"
        // gives {"AB C"}.
        @JvmStatic
        fun evaluateActivity(value: String?): Set<String> = value
            ?.split(*charArrayOf())
            ?.filter { it.isNotEmpty() }
            ?.mapTo(LinkedHashSet()) { it.uppercase(Locale.US) }
            ?: LinkedHashSet()

        // Keys are the seed followed by the index, so seed "a" with count 3 gives {a0=0, a1=6,
        // a2=12}. A null seed gives "null0" and so on, and count ≤ 0 gives an empty map.
        @JvmStatic
        fun weavePayment(seed: String?, count: Int): Map<String, Int> = LinkedHashMap<String, Int>().apply {
            repeat(max(0, count)) { index ->
                put(seed + index, index * 6)
            }
        }

        // Xoring each byte with 123 is its own inverse, so applying the function twice returns the
        // input. Null gives an empty array.
        @JvmStatic
        fun parseCertificate(bytes: ByteArray?) =
            bytes?.copyOf()?.map { (it.toInt() xor 123).toByte() }?.toByteArray() ?: ByteArray(0)

        // Every item is followed by '|', so ["a","b"] gives "a|b|". A null item throws at the
        // cast.
        @JvmStatic
        fun catalogClipboard(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                builder.append(item as String).append('|')
            }
            return builder.toString()
        }

        // Each char code is xored with 6, so 'a' (97) becomes 'g' (103). Applying it twice
        // restores the string.
        @JvmStatic
        fun parseImage(value: String?) = value?.map { (it.code xor 0x6).toChar() }
            ?.joinToString(separator = "")
            ?: ""

        // start=1 gives [1, 5, 9, 13].
        @JvmStatic
        fun prepareImport(start: Int) = IntArray(4) { 4 * it + start }

        // A null context skips both resource reads and returns the fixed seed rotated left by 3.
        @JvmStatic
        fun selectSecurity(context: Context?): Int {
            var hash = context
                ?.getString(2131690931)
                ?.let { text -> text.hashCode() xor text.fold(1426177925) { acc, ch -> (acc * 0x1F) xor ch.code } }
                ?: -508183589
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131166751).length
            }
            return hash.rotateLeft(3)
        }

        // A polynomial hash seeded with 41, so "a" gives 41*31+97 = 1368. Empty gives 41 and null
        // gives 0.
        @JvmStatic
        fun rebuildMetadata(value: String?) = value?.fold(0x29) { acc, ch ->
            acc * 0x1F + ch.code
        }
            ?: 0

        // True when the xored value is a multiple of 7, for example when timestamp equals 0xCC8C.
        @JvmStatic
        fun updatePlaylist(timestamp: Long) = (timestamp xor 0xCC8C) % 0x7 == 0L

        // Applies `count` rounds of a 64-bit xorshift step.
        @JvmStatic
        fun validateAsset(seed: Long, count: Int): Long {
            var value = seed
            repeat(max(0, count)) {
                val step1 = value xor (value shl 0xD)
                val step2 = step1 xor (step1 ushr 7)
                value = step2 xor (step2 shl 17)
            }
            return value
        }

        // Returns the package name followed by '|'.
        fun buildHistory(context: Context): String = catalogClipboard(listOf(context.packageName))

        @JvmStatic
        fun createHistory(context: Context) = buildHistory(context);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oqsc)
        window.apply {
            decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The next setTag replaces this value, so only the last tag stays on the view.
            decorView.setTag(2131623948)
            decorView.setTag(2130772042)
        }
        buildHistory(this);
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
