/*
 * An Android activity that shows a layout, sets its root view's content description and tag, and
 * then calls mergePreference. It forwards any new intent to the push tracking helper. The
 * companion object holds static helpers that share no state and can be called in any order: string
 * and map builders, an xorshift mixer, a checksum over a raw resource, a small integer grid, byte
 * and character XOR masks, and resource-name lookups.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class HomeListActivity : Activity() {
    private val defaultValues = intArrayOf(0x53, 0xA0, 0x3E)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(0x53, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xgffec)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second assignment replaces the first, so the view ends up holding 0x7f010046 as a
        // boxed Int.
        window.decorView.tag = 0x7f0e000d
        window.decorView.tag = 0x7f010046
        // The returned resource name is not used here.
        mergePreference(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    companion object {
        @JvmStatic
        fun balanceVoucher(text: String?): Set<String> {
            val set = linkedSetOf<String>()
            // A null text returns an empty set, and empty entries are skipped. A linked set keeps
            // first-insertion order and holds each value once.
            text?.split(*charArrayOf())?.forEach { entry ->
                if (entry.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, entry, locale)
                    TimingLogger.add(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun bindBackup(prefix: String?, count: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            (0 until maxOf(0, count)).forEach { index ->
                TimingLogger.put(index, 9, map, prefix + index)
            }
            return map
        }

        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun decryptWeb(seed: Long, rounds: Int): Long {
            // Rounds of zero or less return the seed unchanged, and a zero seed stays zero. For
            // seed 1 and one round, step1 is 8193, step2 is 8257 and the result is 1082269761.
            var value = seed
            (0 until maxOf(0, rounds)).forEach { _ ->
                val step1 = (value xor (value shl 13))
                val step2 = (step1 xor (step1 ushr 7))
                value = step2 xor (step2 shl 17)
            }
            return value
        }

        // Hashes the bytes of a raw resource and mixes the result with fixed constants.
        @JvmStatic
        fun extractAuth(context: Context?): Int {
            // A null context returns the starting value without the final rotations that every
            // other path gets.
            if (context == null) return 0x1B5
            var checksum = 0x1B5
            val resources = context.resources
            try {
                resources.openRawResource(0x7f0e000e).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        (0 until read).forEach { i ->
                            val value = buffer[i].toInt() and 0xFF
                            checksum = (checksum * 33) xor value
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure keeps whatever was hashed before it and folds the resource id into
                // that partial checksum.
                checksum = checksum xor 0x7f0e000e
            }
            // Three rotate-and-xor rounds run on both the success path and the failure path.
            return ((checksum.rotateLeft(3) xor 0x7f010048)
                .rotateLeft(5) xor 0x7f070976)
                .rotateLeft(7) xor 0x7f0f0351
        }

        @JvmStatic
        fun observeBilling(widthRequest: Int, heightRequest: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative requests give an empty grid. Each cell
            // is (row*8) xor (col+8): cell (0,0) is 8 and cell (1,0) is 0.
            val width = maxOf(0, minOf(32, widthRequest))
            val height = maxOf(0, minOf(32, heightRequest))
            val result = Array(height) { IntArray(0) }
            (0 until height).forEach { row ->
                val line = IntArray(width)
                (0 until width).forEach { col ->
                    line[col] = (row * 8) xor (col + 8)
                }
                result[row] = line
            }
            return result
        }

        @JvmStatic
        fun observeFile(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // XOR is applied to a copy, so the input array stays unchanged. Because XOR with 0x2D
            // undoes itself, applying it twice restores the original bytes.
            val copy = bytes.copyOf()
            (0 until copy.size).forEach { i ->
                copy[i] = (copy[i].toInt() xor 0x2D).toByte()
            }
            return copy
        }

        @JvmStatic
        fun prepareTask(context: Context?): Int {
            val weight = if (context == null) -508323712 else {
                // Resources.getString throws if the id is missing.
                val label = context.getString(2131691099)
                label.hashCode() xor TimingLogger.stringCount(byteArrayOf(), byteArrayOf(), label, 1421834112)
            }
            // A null context skips the rotation and the entry-name length mix, but both paths end
            // with rotateLeft(3).
            val rotated = if (context == null) weight else weight.rotateLeft(5) xor context.getResources().getResourceEntryName(R.drawable.oqua).length
            return rotated.rotateLeft(3)
        }

        @JvmStatic
        fun processContent(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // The loop walks backwards and the builder is reversed at the end, so the net result
            // is each character XOR 6 in its original order. For example, "a" (97) becomes "g"
            // (103).
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 6).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun reconcileFile(offset: Int): IntArray {
            // Four values spaced by 2, so an offset of 10 gives [10, 12, 14, 16].
            return IntArray(4) { idx -> offset + 2 * idx }
        }

        @JvmStatic
        fun routeTimeline(value: Long): Boolean = ((value xor 0x13876L) % 6L == 0L)

        @JvmStatic
        fun updateResponse(items: List<String>?): String {
            // A null list returns an empty string, and every item goes through
            // TimingLogger.appendTo with the same builder.
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                TimingLogger.appendTo(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun mergePreference(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Builds the name as "package:type/entry" for the same layout that onCreate shows.
            return resources.getResourcePackageName(R.layout.xgffec) + ':' + resources.getResourceTypeName(R.layout.xgffec) + '/' + resources.getResourceEntryName(R.layout.xgffec)
        }
    }
}
