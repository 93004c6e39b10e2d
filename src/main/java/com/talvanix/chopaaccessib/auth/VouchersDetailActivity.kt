/*
 * An Activity that, when created, sets its layout, puts a content description and tags on the
 * window's root view, and then reads the package name. New intents are forwarded to the Sensors
 * Analytics push tracking helper. The companion object holds standalone static helpers: integer
 * and long mixers, a string hash, XOR transforms over bytes and chars, small array builders, and
 * helpers that fill a Bundle, Map, Set or StringBuilder through TimingLogger. No helper reads
 * another's output or any shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class VouchersDetailActivity : Activity() {
    private val stateTable = intArrayOf(0x21, 0x64, 0x2b)
    private val seedValue = SeedState(33, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this@VouchersDetailActivity, intent)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429072)
        val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val clientId = 2131623954
        window.decorView.contentDescription = key1
        window.decorView.setTag(clientId)
        // A View holds only one untagged value, so this setTag replaces the tag set on the line
        // above.
        window.decorView.setTag(2130772038)
        rebuildToken(this)
    }

    data class SeedState(val weight: Int, val label: String)

    companion object {
        @JvmStatic
        fun applyCamera(context: Context?): Bundle {
            val bundle = Bundle()
            val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val clientId = 2131623945
            bundle.putInt(key1, clientId)
            val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key3 = 2130772046
            bundle.putInt(key2, key3)
            val key4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key5 = 2131166163
            bundle.putInt(key4, key5)
            val key6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key7 = R.string.hano
            bundle.putInt(key6, key7)
            val key8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key9 = if (context != null) {
                val autoSizeContext = context.getString(key7)
                0xd3e5bb81.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, autoSizeContext)
            } else {
                -739918975
            }
            bundle.putInt(key8, key9)
            return bundle
        }

        @JvmStatic
        fun scanImport(seed: Int, rounds: Int): Int {
            var result = seed
            var i = 0
            val count = maxOf(0, rounds)
            while (i < count) {
                when (result and 0x3) {
                    1 -> result = (result ushr 1) + i
                    2 -> result = Integer.rotateLeft(result, 3)
                    0 -> result = (result shl 1) xor 0x16
                    else -> result = result xor (0x16 * i)
                }
                i++
            }
            return result
        }

        @JvmStatic
        fun translateReader(s: String?): Int {
            var result = 0
            if (s != null) {
                result = 0x51
                for (ch in s) {
                    val code = ch.code
                    result = result * 0x1f + code
                }
            }
            return result
        }

        @JvmStatic
        fun compareDevice(value: Long): Boolean = ((value xor 0x928c) % 4L) == 0L

        @JvmStatic
        fun groupReward(seed: Long, rounds: Int): Long {
            var result = seed
            repeat(maxOf(0, rounds)) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }

        @JvmStatic
        fun deduplicateToken(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val copy = bs.copyOf()
            var index = 0
            while (index < copy.size) {
                copy[index] = (copy[index].toInt() xor 0x15).toByte()
                index++
            }
            return copy
        }

        @JvmStatic
        fun weaveResponse(base: Int): IntArray {
            val result = IntArray(4)
            repeat(4) {
                result[it] = base + (it * 9)
            }
            return result
        }

        @JvmStatic
        fun encodeMembership(rows: Int, cols: Int): Array<IntArray> {
            val rowCount = maxOf(0, minOf(32, rows))
            val colCount = maxOf(0, minOf(32, cols))
            return Array(colCount) { col ->
                IntArray(rowCount) { row -> (row + 0x33) xor (col * 0x33) }
            }
        }

        @JvmStatic
        fun loadUpload(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, count)) { index -> TimingLogger.putEntry(index, 10, map, "$prefix$index") }
            return map
        }

        @JvmStatic
        fun rebuildToken(context: Context?): String = context?.packageName.orEmpty()

        @JvmStatic
        fun enqueueDelivery(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            var index = s.length - 1
            while (index >= 0) {
                builder.append((s[index].code xor 0x1c).toChar())
                index--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun serializePlaylist(context: Context?): Int {
            var constant = if (context != null) {
                val text = context.getString(2131691047)
                val hash = TimingLogger.hashOf(byteArrayOf(), byteArrayOf(), text, 1426482407)
                text.hashCode() xor hash
            } else {
                -508173767
            }
            if (context != null) {
                val resourceName = context.resources.getResourceEntryName(2131166214)
                constant = Integer.rotateLeft(constant, 5) xor resourceName.length
            }
            return Integer.rotateLeft(constant, 3)
        }

        @JvmStatic
        fun deliverContent(context: Context?): Int {
            var result = 0xe8
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623951).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            var offset = 0
                            while (offset < read) {
                                // Masking with 0xFF keeps negative bytes from sign-extending into
                                // the hash.
                                result = (result * 33) xor (buffer[offset].toInt() and 0xFF)
                                offset++
                            }
                        }
                    }
                } catch (e: Exception) {
                    result = result xor 0x7f0e000f
                }
                result = 0x7f0f014a xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(result, 3) xor 0x7f01004e, 5) xor 0x7f0703a7,
                    7
                )
            }
            return result
        }

        @JvmStatic
        fun archiveTheme(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s == null) return set
            for (part in s.split(*charArrayOf())) {
                if (part.isEmpty()) continue
                val token = unnamed.TimingLogger.toLower(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                TimingLogger.addTo(byteArrayOf(), byteArrayOf(), token, set, token)
            }
            return set
        }

        @JvmStatic
        fun convertInventory(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (entry in list) {
                TimingLogger.appendWith(entry, builder, '|')
            }
            return builder.toString()
        }
    }
}
