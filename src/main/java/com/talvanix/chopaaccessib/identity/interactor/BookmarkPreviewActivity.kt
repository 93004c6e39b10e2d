/*
 * Hosts an activity that, once its layout is set, gives the window's root view a content
 * description and tags and resolves a resource name, and that hands each redelivered intent to the
 * analytics push helper. The companion object holds independent static helpers with no shared
 * state. They build strings from lists and resources, hash strings, resource bytes and resource
 * names, scramble bytes and characters with fixed XOR keys, run bit-mixing loops, and test numbers
 * against fixed divisors. None of them depends on another being called first.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class BookmarkPreviewActivity : Activity() {
  private val stateTable = intArrayOf(47, 149, 184)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.vbw3)

    val decorView = window.decorView
    decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    decorView.setTag(2131623946)
    decorView.setTag(2130772045)
    uploadWeb(this)
  }

  /**
   * The intent is passed to the push tracking helper after the framework has handled it.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    PushAutoTrackHelper.onNewIntent(this, intent)
  }

  companion object {

    @JvmStatic
    fun aggregateAuth(list: List<String?>?): String {
        if (list == null) return ""
        val builder = StringBuilder()
        for (item in list) {
            if (item == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            TimingLogger.appendWithSeparator(item, builder, '|')
        }
        return builder.toString()
    }

    @JvmStatic
    fun extractMigration(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        val builder = StringBuilder()
        TimingLogger.appendResourcePath(resources, 2131623954, builder, '/', 2131623954)
        TimingLogger.appendResourceEntry(builder, ':', resources, 2131166307, '#')
        return TimingLogger.appendStringAndBuild(context, 2131691352, builder)
    }

    @JvmStatic
    fun deliverMigration(path: String?): Int {
        if (path == null) return 0
        var hash = 0x37
        path.forEach {
            hash = hash * 0x1F + it.code
        }
        return hash
    }

    @JvmStatic
    fun checkTimeline(path: Int): IntArray {
        return intArrayOf(path, path + 3, path + 6, path + 9)
    }

    @JvmStatic
    fun formatMessage(path: String?): Set<String> {
        val set = LinkedHashSet<String>()
        if (path != null) {
            path.split(*charArrayOf()).forEach {
                if (it.isNotEmpty()) {
                    set.add(it.lowercase(Locale.US).uppercase(Locale.US))
                }
            }
        }
        return set
    }

    @JvmStatic
    fun combineEvent(ledger: String?, count: Int): Map<String, Int> {
        val map = LinkedHashMap<String, Int>()
        repeat(count) {
            TimingLogger.putDerived(it, 19, map, ledger + it)
        }
        return map
    }

    // Population standard deviation; 0.0 for a null or empty array.
    @JvmStatic
    fun formatProduct(v: DoubleArray?): Double {
        if (v == null || v.isEmpty()) return 0.0
        val avg = v.average()
        // For example [1, 3] gives mean 2, squared deviations summing to 2, 2/2 = 1 and sqrt 1.
        val sumSq = v.sumOf { (it - avg) * (it - avg) }
        return kotlin.math.sqrt(sumSq / v.size)
    }

    @JvmStatic
    fun createVideo(ledger: Int, n: Int): Int {
        var state = ledger
        repeat(n) { step ->
            state = when (state and 3) {
                0 -> (state shl 1) xor 0x13
                1 -> (state ushr 1) + step
                2 -> Integer.rotateLeft(state, 3)
                else -> state xor (step * 19)
            }
        }
        return state
    }

    @JvmStatic
    fun decompressPermission(value: String?): Set<String> {
        val set = LinkedHashSet<String>()
        if (value != null) {
            value.split(*charArrayOf()).forEach {
                if (it.isNotEmpty()) {
                    set.add(it.lowercase(Locale.US).uppercase(Locale.US))
                }
            }
        }
        return set
    }

    @JvmStatic
    fun archiveSession(value: Long): Boolean {
        return ((value xor 0xCD) % 4L) == 0L
    }

    @JvmStatic
    fun assembleUser(rows: Int, cols: Int): Array<IntArray> {
        val safeRows = rows.coerceIn(0, 32)
        val safeCols = cols.coerceIn(0, 32)
        return Array(safeCols) { r ->
            IntArray(safeRows) { c ->
                (r * 12) xor (c + 12)
            }
        }
    }

    @JvmStatic
    fun applyLink(array: ByteArray?): ByteArray {
        if (array == null) return ByteArray(0)
        val copy = array.copyOf()
        for (i in copy.indices) {
            copy[i] = (copy[i].toInt() xor 0xd).toByte()
        }
        return copy
    }

    // Xorshift steps, repeated the given number of times.
    @JvmStatic
    fun joinBackup(seed: Long, rounds: Int): Long {
        var s = seed
        // A rounds value of zero or less returns the seed unchanged, and a zero seed stays zero.
        repeat(rounds) {
            s = s xor (s shl 13)
            s = s xor (s ushr 7)
            s = s xor (s shl 17)
        }
        return s
    }

    @JvmStatic
    fun sortActivity(seed: Long, rounds: Int): Long {
        var s = seed
        repeat(rounds) {
            s = s xor (s shl 13)
            s = s xor (s ushr 7)
            s = s xor (s shl 17)
        }
        return s
    }

    @JvmStatic
    fun writeLibrary(array: ByteArray?): ByteArray {
        if (array == null) return ByteArray(0)
        val copy = array.copyOf()
        for (i in copy.indices) {
            copy[i] = (copy[i].toInt() xor 0x42).toByte()
        }
        return copy
    }

    @JvmStatic
    fun mapImage(value: String?): String {
        if (value == null) return ""
        val builder = StringBuilder(value.length)
        for (i in value.length - 1 downTo 0) {
            builder.append((value[i].code xor 0xc).toChar())
        }
        return builder.reverse().toString()
    }

    @JvmStatic
    fun restoreAuth(value: Long): Boolean {
        // True when value xor 47852 is divisible by 3; for example 47852 itself gives 0 and so
        // true.
        return ((value xor 0xBAEC) % 3L) == 0L
    }

    // Hashes the raw resource bytes; a read failure folds in a fixed constant instead.
    @JvmStatic
    fun groupInbox(context: Context?): Int {
        var hash = 216
        if (context != null) {
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.oq).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Masking with 0xff keeps byte values in 0..255, so negative bytes do
                            // not sign-extend into the hash.
                            hash = (buffer[i].toInt() and 0xff) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                hash = hash xor 0x7f0e000b
            }
            // The final rotate-and-XOR mixing runs only with a context, so a null context returns
            // 216 unchanged.
            hash = 0x7f0f0546 xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010048, 5) xor 0x7f070406, 7
            )
        }
        return hash
    }

    @JvmStatic
    fun selectFulfillment(context: Context?): Bundle {
        val bundle = Bundle()
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.yz6u)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691307)
        var hash = -741552537
        if (context != null) {
            val string = context.getString(2131691307)
            hash = 0xd3ccce67.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), bundle, string)
        }
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
        return bundle
    }

    @JvmStatic
    fun foldReader(context: Context?): Int {
        var hash = if (context != null) {
            val string = context.getString(2131691085)
            val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), string, 1424567134)
            string.hashCode() xor mixed
        } else {
            -508235550
        }
        if (context != null) {
            val entryName = context.resources.getResourceEntryName(2131166955)
            hash = Integer.rotateLeft(hash, 5) xor entryName.length
        }
        return Integer.rotateLeft(hash, 3)
    }

    @JvmStatic
    fun uploadWeb(ctx: Context?): String {
        if (ctx == null) return ""
        val resources = ctx.resources
        return TimingLogger.joinResourceName(
            resources.getResourcePackageName(2131429406),
            ':',
            resources.getResourceTypeName(2131429406),
            '/',
            resources.getResourceEntryName(2131429406)
        )
    }
  }
}
