/*
 * Activity that inflates a fixed layout, sets a content description and tag on the window's decor
 * view, and then resolves that layout's resource name through its own companion helper. The
 * companion holds static utilities that work without an instance: resource-name lookup, a
 * deviation-based statistic over doubles, '|'-separated joining and a seeded string hash.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProductsActivity : Activity() {

	private val seedValues: IntArray = intArrayOf(97, 107, 122)
	private val seedValue: ProductsActivity.WeightedLabel = ProductsActivity.WeightedLabel(97,
		StringDecoder.decode(byteArrayOf(), byteArrayOf()))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// getResourceName looks up this same layout id, so change both together.
		setContentView(2131428261)
		window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		window.decorView.tag = R.raw.oq
		window.decorView.tag = 2130772038

        // Passing this means the non-null branch is always taken here.
        getResourceName(this)
    }

    companion object {

        /**
         * Returns the fully qualified name (package:type/entry) of the activity's layout resource,
         * or an empty string when no context is given.
         */
		@JvmStatic
        fun getResourceName(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val resources = context.resources
                // These lookups throw Resources.NotFoundException if the id is not found in the
                // resources.
                val packageName = resources.getResourcePackageName(2131428261)
                val typeName = resources.getResourceTypeName(2131428261)
                val entryName = resources.getResourceEntryName(2131428261)
                TimingLogger.joinParts(packageName, ':', typeName, '/', entryName)
            }
        }

        /**
         * Square root of the mean of the accumulated deviations from the average;
         * 0.0 for a null or empty array.
         */
		@JvmStatic
        fun convertNotification(stream: DoubleArray?): Double {
            // Checking for empty first matters because average() of an empty DoubleArray is NaN.
            return if (stream != null && !stream.isEmpty()) {
                val mean = stream.average()
                val variance = stream.fold(0.0) { acc, element ->
					TimingLogger.accumulateSquaredDeviation(element, mean, acc)                }
                // Divides by the element count, not count minus one.
                kotlin.math.sqrt(variance / stream.size)
            } else 0.0
        }

        /**
         * Appends every entry with a '|' separator; an empty string for a null list.
         */
		@JvmStatic
        fun estimateApp(packets: List<String?>?): String {
            return if (packets == null) {
                ""
            } else {
                val builder = StringBuilder()
                for (rawData in packets) {
                    // Each entry is cast to String, so a null entry throws rather than being
                    // skipped.
                    TimingLogger.appendWithSeparator(rawData as String, builder, '|')
                }
                builder.toString()
            }
        }

        /**
         * Polynomial hash of the string seeded with 33; 0 for null.
         */
		@JvmStatic
        fun syncPermission(value: String?): Int {
            // Example: "ab" gives 33*31+97 = 1120, then 1120*31+98 = 34818; long strings wrap
            // around in Int arithmetic.
            return value?.fold(33) { acc, c ->
                acc * 31 + c.code
            } ?: 0
        }

		/**
		 * Delegates unchanged, so a null context also yields the empty string.
		 */
		@JvmStatic
        fun loadComment(context: Context?): String {
            return getResourceName(context)
        }
    }

    data class WeightedLabel(
        val weight: Int,
        val label: String
    ) {
        /**
         * The text is built from decoded fragments around the weight, then the label, closed by
         * ')'.
         */
        override fun toString(): String {
            return TimingLogger.appendAndFinish(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Calls super first, then the tracking helper gets this activity and the same intent,
        // which may be null.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
