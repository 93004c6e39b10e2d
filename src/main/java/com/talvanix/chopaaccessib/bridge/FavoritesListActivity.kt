/*
 * Shows a layout on creation, sets a content description and tag on the window's root view, and
 * passes new intents to a push tracking helper. The companion object holds independent static
 * helpers; only backupName is shared, called by both onCreate and downloadBackup.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger
import unnamed.StringDecoder

class FavoritesListActivity : Activity() {

    private val defaultValues: IntArray =  intArrayOf(79, 66, 102)

    private val combiner: Combiner = CombinerImpl()
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xg2qww)
        val description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.contentDescription = description
        // Only the second of these two assignments stays as the view's tag.
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772037
        backupName(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this,intent)
    }
    interface Combiner {

    }

    class CombinerImpl : Combiner

    companion object {
        // Returns a copy of the input with every byte XORed with 0x76.
        @JvmStatic
        fun bindFulfillment(bs: ByteArray?): ByteArray {
            // A null input gives an empty array instead of throwing.
            if (bs == null) {
                return ByteArray(0)
            }
            val b = 118
            // Works on a copy, so the caller's array is left unchanged.
            val result: ByteArray = bs.copyOf()
            val size = result.size
            for (index in 0 until size) {
                val current: Byte = result[index]
                result[index] = (current.toInt() xor b).toByte()
            }
            return result
        }

        @JvmStatic
        fun parseFilter(list: List<String?>?): String {
            // A null list yields an empty string, but a null element inside a non-null list throws
            // at the cast below.
            if (list == null) return ""
            val sb = StringBuilder()
            for (arg in list)
                TimingLogger.appendJoined(arg as String, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun downloadBackup(backupName: Context?): String{
            return backupName(backupName)
        }

        @JvmStatic
        fun preparePlaylist(s : String?, r: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative r is clamped to zero, giving an empty map; keys follow insertion order,
            // for example s="a", r=2 gives "a0" then "a1".
            for (i in 0 until maxOf(0, r)) {
                TimingLogger.putEntry(i,17,map, "$s$i")
            }
            return map
        }


        @JvmStatic
        fun routeHistory(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val str = context.getString(R.string.ytwiki)
                hash = str.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), str, 1422936503)
            } else {
                // With no context the hash starts from a fixed seed and skips the second mixing
                // step, though the final rotation still applies.
                hash = -508288151
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xg2qww).length
            }
            return  hash.rotateLeft(3)
        }

        @JvmStatic
        fun validateTheme(start: Int): IntArray {
            // Four values spaced nine apart, for example start=1 gives 1, 10, 19, 28.
            val result = IntArray(4)
            for (i in 0 until 4) {
                result[i] = start +  i * 9
            }
            return result
        }

        @JvmStatic
        fun normalizeAutomation(i: Long): Boolean {
            // For i=0, 0 xor 0x145F3 is 83443, and 83443 % 9 is 4, so the result is false.
            return (i xor 0x145F3L) % 9L == 0L
        }


        /**
         * Ignores its argument and always returns the same string.
         */
        private fun backupName(ignored: Context?): String {
            return "online_config"
        }

    }
}
