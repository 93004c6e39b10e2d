/*
 * Activity that shows the empty-list layout, labels and tags its window's root view, then builds a
 * resource-name string through aggregateUser. New intents go to the analytics push tracker after
 * the platform's own handling. The companion also offers a reversible per-character XOR and a
 * lowercase key-set builder, and both treat null as empty.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class DashboardListActivity : Activity() {

  private val stateTable = intArrayOf('S'.code, '"'.code, 'E'.code)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.empty_list_view)
    window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    window.decorView.tag = 2131623950
    window.decorView.tag = 2130772043
    aggregateUser(this)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    PushAutoTrackHelper.onNewIntent(this, intent)
  }

  companion object {

    // XORs every character with 0x18, keeping the original order.
    @JvmStatic
    fun decryptReward(s: String?): String {
      if (s == null) return ""
      val b = StringBuilder(s.length)
      // Walking backwards and then reversing leaves the order unchanged. For example, 'A' (0x41)
      // becomes 'Y' (0x59), and a second call gives back the input.
      for (i in s.indices.reversed()) {
        b.append((s[i].code xor 0x18).toChar())
      }
      return b.reverse().toString()
    }

    @JvmStatic
    fun extractImage(keys: String?): Set<String> {
      val result = mutableSetOf<String>()
      // No delimiters are passed, so the input stays whole: "Ab" gives {"ab"}, and null or ""
      // gives an empty set. Locale.US keeps the lowercasing independent of the device language.
      keys?.split(*charArrayOf())?.forEach { k ->
        if (k.isNotEmpty()) {
          val normalized = k.lowercase(Locale.US)
          result.add(normalized)
        }
      }
      return result
    }

    /**
     * Gives the drawer layout's resource name for a context, or "" for null.
     */
    @JvmStatic
    fun aggregateUser(c: Context?): String {
      return ContactPreviewActivity.ResourceDescriber(c)
    }
  }
}
