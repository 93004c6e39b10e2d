/*
 * Sets up an Activity that shows a fixed layout, gives its window's decor view a decoded content
 * description and a tag, and passes intents delivered to a running instance to the push auto-track
 * helper. Its companion holds standalone static helpers: a modulo test, an XOR byte copier, a
 * builder for maps keyed by prefix plus index, and a resource-name formatter.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentActivity : Activity() {
    private val seedValues = intArrayOf(39, 158, 149)

    interface Combiner

    private val combiner: Combiner = StorageRegistry()

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428805)
        window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // View.setTag keeps a single object, so the tag set on the next line replaces this one.
        window.decorView.setTag(2131623951)
        window.decorView.setTag(2130772037)
        resolveResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets push tracking see intents that reach an instance which already exists, not only the
        // intent that created it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * True when value XOR 10722 is a multiple of 8. For example, 10722 gives 0, which is true,
         * and 10723 gives 1, which is false.
         */
        @JvmStatic
        fun groupLocation(value: Long): Boolean = (value xor 10722L) % 8L == 0L

        // Returns a copy of the input with every byte XORed with 0x5F; null yields an empty array.
        @JvmStatic
        fun connectSession(data: ByteArray?): ByteArray {
            // Working on a copy leaves the caller's array unchanged. Applying the function twice
            // restores the original bytes.
            return (data ?: ByteArray(0)).copyOf().also { copy ->
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 95).toByte()
                }
            }
        }

        /**
         * A negative count is clamped to zero, which gives an empty map. Keys follow the pattern
         * prefix + index, so a null prefix yields "null0", "null1" and so on. LinkedHashMap keeps
         * insertion order.
         */
        @JvmStatic
        fun sortReader(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { index ->
                TimingLogger.decorateSorted(index, 6, result, "$prefix$index")
            }
            return result
        }

        /**
         * Delegates to resolveResourceName.
         */
        @JvmStatic
        fun indexInventory(context: Context?): String = resolveResourceName(context)

        // Builds "package:type/entry" for the activity's layout resource.
        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.getResources()
            return "${resources.getResourcePackageName(2131428805)}:${resources.getResourceTypeName(2131428805)}/${resources.getResourceEntryName(2131428805)}"
        }
    }

    /**
     * Backs the combiner field.
     */
    class StorageRegistry : Combiner
}
