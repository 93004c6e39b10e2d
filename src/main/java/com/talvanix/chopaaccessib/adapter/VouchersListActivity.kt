/*
 * An Android activity that shows one layout, sets an accessibility description and a tag on the
 * window's decor view, and passes new intents to the analytics push tracking helper. Its companion
 * object holds static helpers that hash resource strings, scramble longs with xorshift rounds, xor
 * bytes, build delimited strings and prefixed maps, and format a resource's names.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class VouchersListActivity : Activity() {
  private val combiner = DefaultCombiner()
  private val stateTable = intArrayOf(26, 94, 151)

  public companion object {
    @JvmStatic
    public fun aggregateComment(context: Context?): Int {
      // With a null context or string, the seed is the fixed fallback; otherwise the label's hash
      // code is xored with TimingLogger.seedFor's result.
      val seed = context?.getString(2131691180)?.let { label ->
        val mix = TimingLogger.seedFor(byteArrayOf(), byteArrayOf(), label, 1424745973)
        label.hashCode() xor mix
      } ?: -508229781
      // The rotate-by-5 and length xor apply only when the entry name resolves; otherwise the seed
      // passes through to the final rotate by 3.
      val merged = context?.resources?.getResourceEntryName(2131166385)?.let { seed.rotateLeft(5) xor it.length } ?: seed
      return merged.rotateLeft(3)
    }

    @JvmStatic
    public fun balanceTracking(value: Long, steps: Int): Long {
      var current = value
      // xorshift rounds; a negative step count runs none
      repeat(steps) {
        // Zero stays zero for any step count; value 1 with one step gives 8193, then 8257, then
        // 1082269761.
        current = (current shl 13) xor current
        current = current xor (current ushr 7)
        current = (current shl 17) xor current
      }
      return current
    }

    @JvmStatic
    public fun bindOrder(items: List<String>?): String = buildString {
      items?.forEach { TimingLogger.appendWithSeparator(it, this, '|') }
    }

    @JvmStatic
    public fun indexInbox(values: ByteArray?): ByteArray {
      // The input is copied, so the caller's array is never changed. Xor with 0x37 undoes itself,
      // so 0x41 becomes 0x76 and back.
      val result = values?.copyOf() ?: return ByteArray(0)
      repeat(result.size) {
        val mixed = (result[it].toInt() xor 0x37).toByte()
        result[it] = mixed
      }
      return result
    }

    @JvmStatic
    public fun scanDashboard(prefix: String?, count: Int): Map<String, Int> {
      return LinkedHashMap<String, Int>().apply {
        // Indexes run from 0 to count minus 1, each with the key prefix plus index, so a null
        // prefix gives "null0". A count of zero or less leaves the map empty.
        repeat(count) {
          TimingLogger.putEntry(it, 14, this, prefix + it)
        }
      }
    }

    @JvmStatic
    public fun scheduleConsent(limit: Long): Boolean {
      // A limit of 0xb271 xors to 0, which divides by 9, so it returns true.
      return (limit xor 0xb271L) % 9L == 0L
    }

    @JvmStatic
    public fun scheduleUpload(salt: Int): IntArray {
      // A salt of 3 gives 3, 8, 13, 18.
      return IntArray(4) { it * 5 + salt }
    }

    @JvmStatic
    public fun archiveProduct(context: Context?): String {
      // Uses the same resource id that onCreate passes to setContentView.
      if (context == null) return ""
      val resources = context.resources
      return TimingLogger.joinResourceName(
        resources.getResourcePackageName(2131428640), ':',
        resources.getResourceTypeName(2131428640), '/',
        resources.getResourceEntryName(2131428640)
      )
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(2131428640)
    window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    window.decorView.tag = 2131623953
    window.decorView.tag = 2130772045
    archiveProduct(this)
  }

  public override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    PushAutoTrackHelper.onNewIntent(this@VouchersListActivity, intent)
  }

  public interface Combiner

  public class DefaultCombiner : Combiner
}
