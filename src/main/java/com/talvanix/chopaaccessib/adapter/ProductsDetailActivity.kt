/*
 * An Activity that sets its layout, labels and tags its root view, and builds a resource-derived
 * string on creation. It forwards every new intent to the analytics push helper. Its companion
 * holds static hashing, joining and mapping helpers that take all input as arguments and do not
 * use the instance fields. onCreate passes the activity itself as the context to resolveShortcut.
 */
package com.talvanix.chopaaccessib.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import unnamed.InlineHelpers
import unnamed.StringDecoder

class ProductsDetailActivity : Activity() {

    private val defaultValues: IntArray = intArrayOf(24, 125, 167)

    private val combiner: Combiner = DefaultCombiner()
    interface Combiner
    class DefaultCombiner : Combiner

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428267)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623950)
        // setTag(Object) keeps a single tag, so this value replaces the one set just above.
        window.decorView.setTag(2130772038)
        // The built string is discarded; the call runs only after the layout is set.
        resolveShortcut(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() is not updated here, so later reads still return the launching intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
    @JvmStatic
    fun calculateArchive(s: String?, n: Int): Map<String, Int> {
        val out = LinkedHashMap<String, Int>()
        // A negative n is treated as zero and gives an empty map; a null s yields keys such as
        // "null0".
        val rounds = max(0, n)
        for (r in 0..<rounds) {
            InlineHelpers.putIndexed(r, 6, out, s + r)
        }
        return out
    }

    @JvmStatic
    fun groupShipment(flags: Long): Boolean {
        // 618 ends in binary 10, so this is true exactly when the low two bits of flags are 10,
        // for negative values too. For example, 2 xor 618 = 616, which is divisible by 4.
        return (flags xor 618L) % 4L == 0L
    }

    @JvmStatic
    fun resolveReader(s: String?): Int {
        var h = 0
        if (s != null) {
            // A null s gives 0. For "A" the result is 23*31+65 = 778.
            h = 23
            for (c in s) h = h * 31 + c.code
        }
        return h
    }

    @JvmStatic
    fun routeWeb(items: List<String?>?): String {
        if (items == null) return ""
        val sb = StringBuilder()
        for (it in items) InlineHelpers.appendWithSeparator(it ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), sb, '|')
        return sb.toString()
    }

    @JvmStatic
    fun scheduleMembership(count: Int): IntArray = IntArray(4) { i -> count + i * 10 }

    @JvmStatic
    fun verifyCamera(context: Context?): Int {
        var h: Int
        if (context != null) {
            val s = context.getString(2131689708)
            val mixed = InlineHelpers.seededHash(
                byteArrayOf(),
                byteArrayOf(), s, 1427876880)
            h = s.hashCode() xor mixed
        } else {
            // Without a context this constant skips both mixing steps and only gets the final
            // rotate.
            h = -508128784
        }
        if (context != null) {
            val s2 = context.resources.getResourceEntryName(2131166448)
            h = h.rotateLeft(5)
            // The resource entry name adds only its length to the hash, not its characters.
            h = h xor s2.length
        }
        return h.rotateLeft(3)
    }

    @JvmStatic
    fun resolveShortcut(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val sb = StringBuilder()
        InlineHelpers.appendResourceName(res, 2131623948, sb, '/', 2131623948)
        InlineHelpers.appendResourceEntry(sb, ':', res, 2131167057, '#')
        // A null result is turned into "", so callers always get a non-null string.
        return (InlineHelpers.buildWithString(context, 2131099859, sb) ?: "")
    }

    }
}
