/*
 * An Activity that shows a fixed layout, sets a content description and tag on its decor view, and
 * forwards new intents to the Sensors Data push helper. Its companion helpers XOR each character
 * of a string and describe the layout resource.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder

class FulfillmentPreviewActivity : Activity() {
	private val seedValues = intArrayOf(70, 144, 253)
	private val combiner: FulfillmentCombiner = object : FulfillmentCombiner {}

	override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		setContentView(2131428033)
		window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		window.decorView.tag = 2131623950
		window.decorView.tag = R.anim.xgj2
		describeResource(this)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
	}

	interface FulfillmentCombiner

	companion object {
		@JvmStatic
		fun reconcileAuth(value: String?): String {
			if (value == null) {
				return ""
			}

			val out = StringBuilder(value.length)
			var index = value.length - 1
			while (index >= 0) {
				// Reading backwards and then calling reverse() keeps the original order, so each
				// character is simply XORed with 3, e.g. "a" (97) gives "b" (98).
				out.append((value[index].code xor 3).toChar())
				index--
			}
			return out.reverse().toString()
		}

		@JvmStatic
		fun deliverApp(context: Context?): String {
			return describeResource(context)
		}

		/**
		 * Returns "package:type/entry" for the layout set in onCreate, or "" for a null context.
		 */
		fun describeResource(context: Context?): String {
			if (context == null) {
				return ""
			}
			val resources = context.resources

			return resources.getResourcePackageName(2131428033) + ':' + resources.getResourceTypeName(2131428033) +
					'/' + resources.getResourceEntryName(2131428033)
		}
	}
}
