/*
 * An Activity that inflates a layout in onCreate, sets properties on the window's decor view, and
 * passes every new intent to the push tracking helper after the superclass has handled it. The
 * companion holds standalone static helpers that share no state with each other or with the
 * activity. Each helper computes its result only from its arguments or from the app's resources.
 * The one call between members is that onCreate and writeInventory both go through
 * formatResourceName.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImportPreviewActivity : Activity() {
    private val stateTable = intArrayOf(41, 57, 225)

    companion object ImportPreviewResourceNames {
        @JvmStatic
        fun aggregateWorkspace(seed: Long, rounds: Int): Long {
            var value : Long = seed;
            val count = max(0, rounds);
            for (round in 0 until count) {
                value = value xor (value shl 13); value = value xor (value ushr 7); value = value xor (value shl 17);
            }
            return value;
        }

        @JvmStatic
        fun allocateDocument(context: Context?): Int {
            var hash : Int = 438;
            if (context != null) {
                // If the resource cannot be read, a fixed value is mixed in instead.
                try {
                    // Folds every byte of the raw resource into the hash with a
                    // multiply-by-33-then-xor step, reading 256 bytes at a time until read returns
                    // -1.
                    context.resources.openRawResource(R.raw.startup_paywall).use { input -> val buf = ByteArray(256); var n = input.read(buf); while (n >= 0) { for (k in 0 until n) hash = hash * 33 xor (buf[k].toInt() and 0xFF); n = input.read(buf); } };
                } catch (e: Exception) {
                    hash = hash xor 0x7F0E0010;
                }
                // Applies three rotate-and-xor stages, but only when a context was given; a null
                // context returns the starting 438 unmixed.
                hash = 0x7F0F0599 xor ((hash.rotateLeft(3) xor 0x7F010046).rotateLeft(5) xor 0x7F070751).rotateLeft(7);
            }
            return hash;
        }

        @JvmStatic
        fun connectFile(l: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative inputs still give 0 when
            // divisible; for example 0x16728 xors to 0 and returns true.
            return ((l xor 0x16728L) % 7L) == 0L;
        }

        @JvmStatic
        fun encodeProfile(s: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>();
            val upper = max(0, count);
            for (index in 0 until upper) {
                // A null s is concatenated as the text "null", so keys become "null0", "null1" and
                // so on; for s "a" and count 3 the map is a0=0, a1=19, a2=38.
                map[s + index] = index * 19;
            }
            return map;
        }

        @JvmStatic
        fun encodeWeb(bytes: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is left untouched; xoring with 0x3E again
            // restores the original bytes.
            if (bytes == null) return ByteArray(0); val out = bytes.copyOf(); for (i in out.indices) out[i] = (out[i].toInt() xor 0x3E).toByte(); return out;
        }

        @JvmStatic
        fun filterStorage(i: Int): IntArray {
            // For i = 5 this gives [5, 14, 23, 32]; values wrap silently near Int.MAX_VALUE.
            return IntArray(4) { j -> i + j * 9 };
        }

        @JvmStatic
        fun reconcileComment(context: Context?): Int {
            var hash : Int;
            if (context != null) {
                val label = context.getString(2131690679);
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), label, 1424269348);
                hash = label.hashCode() xor mixed;
            } else {
                // Without a context both resource steps are skipped, so the result is only this
                // constant rotated left by 3.
                hash = -508245156;
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166234);
                hash = hash.rotateLeft(5) xor entryName.length;
            }
            return hash.rotateLeft(3);
        }

        @JvmStatic
        fun storeBookmark(s: String?): Set<String> {
            val out = LinkedHashSet<String>();
            if (s != null) {
                val parts = s.split(*charArrayOf()); for (p in parts) { if (p.length > 0) { val n = p.lowercase(Locale.US); out.add(n); } }
            }
            return out;
        }

        @JvmStatic
        fun uploadCertificate(s: String?): String {
            // Xoring each char code with 6 is its own inverse, so calling this twice returns the
            // input.
            if (s == null) return ""; return s.map { ch -> (ch.code xor 6).toChar() }.joinToString("");
        }

        @JvmStatic
        fun writeInventory(context: Context?): String {
            return ImportPreviewResourceNames.formatResourceName(context)
        }

        @JvmStatic
        fun formatResourceName(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val res = context.resources;
                val pkg = res.getResourcePackageName(2131428537);
                val type = res.getResourceTypeName(2131428537);
                val name = res.getResourceEntryName(2131428537);
                // Produces "package:type/entry" for the same layout id that onCreate inflates;
                // Resources throws NotFoundException if the id is absent.
                pkg + ':' + type + '/' + name;
            }
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state);
        setContentView(2131428537);
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        window.decorView.tag = R.raw.startup_paywall;
        window.decorView.tag = R.anim.abc_slide_out_top;
        ImportPreviewResourceNames.formatResourceName(this);
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
