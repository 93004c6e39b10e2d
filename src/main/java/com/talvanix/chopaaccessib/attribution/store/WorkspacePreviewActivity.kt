package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Activity that shows one layout and hands each new intent to the push tracking helper; its
 * companion object groups static helper functions that keep no state of their own.
 */
class WorkspacePreviewActivity : Activity() {

    private val defaultValues = intArrayOf(40, 83, 259)
    private val combiner: Combiner = CombinerImpl()

    interface Combiner {
    }

    class CombinerImpl : Combiner {
    }

    /**
     * Sets the layout first, then writes a content description and tags onto the window's root
     * view, and finally resolves the layout's resource name through the companion helper.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428494)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772043
        getResourceName(this)
    }

    companion object ResourceNamer {

        @kotlin.jvm.JvmStatic
        fun registerToken(count: Int, size: Int): Array<IntArray> {
            val r = Math.min(32, count).coerceAtLeast(0)
            val s = Math.min(32, size).coerceAtLeast(0)
            return Array(s) { sIdx ->
                IntArray(r) { rIdx -> ((rIdx + 85) xor (sIdx * 85)) }
            }
        }

        @kotlin.jvm.JvmStatic
        fun serializeDatabase(arr: ByteArray?): ByteArray {
            if (arr == null) return ByteArray(0)
            val res = arr.copyOf()
            for (i in res.indices) {
                res[i] = (res[i].toInt() xor (0x22)).toByte()
            }
            return res
        }

        @kotlin.jvm.JvmStatic
        fun storePlaylist(arr: DoubleArray?): Double {
            if (arr == null || arr.isEmpty()) return 0.0
            val mean = arr.average()
            var acc = 0.0
            for (x in arr) {
                acc += (x - mean) * (x - mean)
            }
            return Math.sqrt(acc / arr.size)
        }

        @kotlin.jvm.JvmStatic
        fun translateToken(context: Context?): String {
            return getResourceName(context)
        }

        @kotlin.jvm.JvmStatic
        fun selectSession(arr: String?): Int {
            if (arr == null) return 0
            var h = 0x3e
            for (c in arr) {
                h = 31 * h + c.code
            }
            return h
        }

        @kotlin.jvm.JvmStatic
        fun extractDocument(arr: Long, k: Int): Long {
            var x = arr
            val n = Math.max(0, k)
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @kotlin.jvm.JvmStatic
        fun evaluateFile(arr: Int, k: Int): Int {
            var x = arr
            val n = Math.max(0, k)
            for (i in 0 until n) {
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0xe1
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 0xe1)
                }
            }
            return x
        }

        @kotlin.jvm.JvmStatic
    fun loadShare(context: Context?): Int {
        var h: Int
        if (context != null) {
            val string = context.getString(2131690936)
            h = string.hashCode() xor TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), string, 1424778740)
        } else {
            h = -508228724
        }
        if (context != null) {
            val resourceName = context.resources.getResourceEntryName(2131167057)
            h = h.rotateLeft(5) xor resourceName.length
        }
        return h.rotateLeft(3)
    }

    @kotlin.jvm.JvmStatic
    fun transformInbox(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        for (i in text.indices.reversed()) {
            sb.append((text[i].code xor (0x18)).toChar())
        }
        return sb.reverse().toString()
    }

    // Folds the bytes of a raw resource into a hash; an unreadable resource mixes in its id instead.
    @kotlin.jvm.JvmStatic
    fun extractUser(context: Context?): Int {
        var h = 0x01f0
        if (context != null) {
            val res = context.resources
            try {
                res.openRawResource(2131623954).use { stream ->
                    val buf = ByteArray(256)
                    while (true) {
                        val len = stream.read(buf)
                        if (len < 0) break
                        for (k in 0 until len) {
                            // Multiplies the running hash by 33 before XORing in each unsigned
                            // byte, and uses only the len bytes that read returned.
                            h = (buf[k].toInt() and 0xFF) xor (h * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                h = h xor 0x7f0e0012
            }
            // Runs whether or not reading failed, but only with a context; a null context returns
            // the seed unchanged.
            h = 0x7f0f0724 xor ((h.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f070962).rotateLeft(7)
        }
        return h
    }

    @kotlin.jvm.JvmStatic
    fun aggregateCalendar(s: String?): Set<String> {
        // Lowercasing with Locale.US keeps the results independent of the device locale, and the
        // set drops duplicates.
        val ignoreSet = mutableSetOf<String>()
        if (s == null) return ignoreSet
        for (t in s.split(*charArrayOf())) {
            if (t.length <= 0) continue
            ignoreSet.add(t.lowercase(Locale.US))
        }
        return ignoreSet
    }

        @kotlin.jvm.JvmStatic
        fun getResourceName(context: Context?): String {
        // Builds "package:type/entry" for the same layout id that onCreate passes to
        // setContentView; null context gives an empty string.
        if (context == null) return ""
        val res = context.resources
        return "${res.getResourcePackageName(2131428494)}:${res.getResourceTypeName(2131428494)}/${res.getResourceEntryName(2131428494)}"
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // The superclass runs first, then the tracking helper receives the new intent.
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
