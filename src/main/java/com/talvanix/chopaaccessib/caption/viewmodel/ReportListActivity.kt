/*
 * A screen that loads the activity_action2 layout, sets the decor view's content description and
 * tag, and builds a resource-name string on creation, while handing each new intent to the
 * analytics SDK's push tracking. The companion object holds static helpers: a string hash, a
 * context-derived integer, list joining, array and map builders, a byte XOR transform and
 * resource-name formatting. onCreate calls only prepareArchive, and the helpers share no state
 * with the activity or with each other.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineUtils
import unnamed.StringDecoder

class ReportListActivity : Activity() {

    private val weights = intArrayOf(50, 126, 147)
    /**
     * Plain holder pairing an Int weight with a String label.
     */
    class SeedEntry(val weight: Int, val label: String)

    /**
     * Built once per activity instance at construction, before onCreate runs.
     */
    private val seedValue = SeedEntry(50, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_action2)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // A view holds a single tag, so this write replaces the previous one and the tag ends as
        // the boxed Int 2130772038.
        window.decorView.tag = 2130772038
        // Gets "<package>:layout/activity_action2"; the returned string is not stored.
        prepareArchive(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the framework handler so the SDK sees each intent delivered to an already
        // running instance.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Polynomial hash with seed 28 and multiplier 31, where Int overflow wraps; null gives 0
         * and "" gives 28, while "ab" gives 28*31+97=965 and then 965*31+98=30013.
         */
        @JvmStatic fun deliverTask(input: String?): Int {
            var result = 0
            if (input != null) {
                result = 28
                for (element in input) {
                    result = result * 31 + element.code
                }
            }
            return result
        }
        /**
         * With a context, combines the app_name hash with the InlineUtils result, rotates left 5,
         * XORs in the length of the drawable's entry name "button_82cc" (11), and then rotates
         * left 3.
         */
        @JvmStatic fun dispatchPermission(context: Context?): Int {
            var result: Int
            if (context != null) {
                val appName = context.getString(R.string.app_name)
                val appNameLength = InlineUtils.toInt(byteArrayOf(), byteArrayOf(), appName, 1423170925)
                val appNameHash = appName.hashCode() xor appNameLength
                result = appNameHash
            } else {
                // With a null context the fallback constant only gets the final rotation.
                result = -508280589
            }
            if (context != null) {
                val resId = context.resources.getResourceEntryName(R.drawable.button_82cc)
                result = (result.rotateLeft(5)) xor resId.length
            }
            result = (result).rotateLeft(3)
            return result
        }
        /**
         * Returns "" for a null list and also for an empty one; a null element throws before
         * anything is returned.
         */
        @JvmStatic fun downloadComment(commands: List<String?>?): String {
            val result = if (commands == null) "" else {
                val stringBuilder = StringBuilder()
                for (command in commands) {
                    if (command == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    InlineUtils.appendTo(command, stringBuilder, '|')
                }
                stringBuilder.toString()
            }
            return result
        }
        /**
         * Four values spaced by 8 starting at port, so 100 gives [100, 108, 116, 124]; a large
         * port wraps on overflow.
         */
        @JvmStatic fun evaluateCalendar(port: Int): IntArray {
            val result = IntArray(4)
            for (i in 0 until result.size) {
                result[i] = port + i * 8
            }
            return result
        }
        /**
         * A negative or zero timeoutMs gives an empty map; a null serviceScope is concatenated as
         * "null", giving keys like "null0".
         */
        @JvmStatic fun extractResponse(serviceScope: String?, timeoutMs: Int): Map<String, Int> {
            val resultMap = mutableMapOf<String, Int>()
            val safeInput = maxOf(0, timeoutMs)
            for (i in 0 until safeInput) {
                val key = serviceScope + i.toString()
                InlineUtils.lookup(i, 18, resultMap, key)
            }
            return resultMap
        }
        /**
         * Checks (requestHash xor 0xeb81) for divisibility by 7, so 0xeb81 gives 0 and true, while
         * 0 gives 60289 % 7 = 5 and false; Long % keeps the dividend's sign, and only zero passes.
         */
        @JvmStatic fun partitionCache(requestHash: Long): Boolean {
            val xorResult = requestHash xor 0xeb81
            val modResult = xorResult % 7
            return modResult == 0L
        }
        /**
         * XORs every byte of a copy with 0x55, leaving the caller's array unchanged; applying it
         * twice restores the input, and null gives an empty array.
         */
        @JvmStatic fun publishInbox(bundle: ByteArray?): ByteArray {
            val result: ByteArray
            if (bundle == null) {
                result = byteArrayOf()
            } else {
                val copy = bundle.copyOf()
                for (i in copy.indices) {
                    copy[i] = (copy[i].toInt() xor 0x55).toByte()
                }
                result = copy
            }
            return result
        }
        /**
         * Formats the activity_action2 layout id as "package:type/entry"; a null context gives "".
         */
        @JvmStatic fun prepareArchive(context: Context?): String {
            if (context == null) {
                return ""
            } else {
                val resources = context.resources
                val charAt = resources.getResourcePackageName(R.layout.activity_action2)
                val charAt2 = resources.getResourceTypeName(R.layout.activity_action2)
                val data = resources.getResourceEntryName(R.layout.activity_action2)
                return "$charAt${':'}$charAt2${'/'}$data"
            }
        }
    }
}
