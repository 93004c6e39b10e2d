/*
 * Holds static helpers and an activity. The activity's onCreate inflates layout 2131428883, sets a
 * content description and tag on the decor view, then calls buildResourceName on itself.
 * onNewIntent passes each new intent to PushAutoTrackHelper after the superclass runs. The
 * companion helpers each take their input directly and keep no shared state: they build a string
 * set, build a resource name, run a xorshift, XOR bytes or chars, and mix a hash from resources.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class CalendarListActivity : Activity() {
    
    
    companion object {
        
        @JvmStatic
        fun combinePlaylist(playlist: String?): Set<String> {
            // The result is a Set, so a duplicate added to it appears only once. A null playlist
            // returns this empty set.
            val set = mutableSetOf<String>()
            playlist?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }
        
        @JvmStatic
        fun applyUser(context: Context?): String {
            // Delegates directly, so it has the same empty result for a null context.
            return buildResourceName(context)
        }
        
        // Returns "package:type/entry" for the activity layout.
        @JvmStatic
        fun buildResourceName(context: Context?): String {
            // A null context short-circuits to "" before any resource lookup; an unknown id would
            // make the Resources getters throw.
            if (context == null) return ""
            
            val res = context.resources
            return TimingLogger.joinParts(
                res.getResourcePackageName(2131428883), ':',
                res.getResourceTypeName(2131428883), '/',
                res.getResourceEntryName(2131428883)
            )
        }
        
        // Applies the xorshift step count times.
        @JvmStatic
        fun observePlaylist(seed: Long, count: Int): Long {
            var state = seed
            // A negative count is treated as zero, so the seed comes back unchanged. A zero seed
            // stays zero for any count, because every shift of zero is zero.
            repeat(count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        
        @JvmStatic
        fun replicateBackup(source: ByteArray?): ByteArray {
            if (source == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched. Each byte is XORed with 0x5A:
            // 0x00 becomes 0x5A and 0x5A becomes 0x00, so applying it twice restores the input.
            val result = source.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x5A).toByte()
            }
            return result
        }
        
        // XORs every char with 3; the reversed walk is undone by the final reverse().
        @JvmStatic
        fun compressImport(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                // Example: "ab" is walked as 'b'→'a' then 'a'→'b', giving "ab", and the reverse
                // gives "ba", which is each character XORed with 3 in its original place.
                sb.append((text[i].code xor 3).toChar())
            }
            return sb.reverse().toString()
        }
        
        @JvmStatic
        fun calculateProduct(context: Context?): Int {
            // Without a context, both blocks are skipped and only the final rotate is applied to
            // this constant.
            var h = -508150977
            context?.let {
                val label = it.getString(2131690286)
                // This replaces the starting constant entirely rather than mixing into it.
                h = label.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), label, 1427188897)
            }
            context?.let {
                val res = it.resources
                val tag = res.getResourceEntryName(2131166520).length
                // Folds the length of the entry name into the hash after rotating the bits left by
                // 5, so label and name length both affect the result.
                h = h.rotateLeft(5) xor tag
            }
            return h.rotateLeft(3)
        }
    }
    
    private val combiner: Combiner = CombinerImpl()
    
    private val stateTable = intArrayOf(60, 144, 212)
    
    interface Combiner
    
    class CombinerImpl : Combiner
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(2131428883)
        
        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tag = 2131623954
        }
        // This later assignment replaces the tag set inside apply, so the decor view ends with
        // 2130772041.
        window.decorView.tag = 2130772041
        buildResourceName(this)
    }
    
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        
        // Activity.onNewIntent does not change getIntent(), so the original launch intent is still
        // returned there.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
