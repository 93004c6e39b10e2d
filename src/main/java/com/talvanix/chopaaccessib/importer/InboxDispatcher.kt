/*
 * Groups stateless helpers that turn strings, byte arrays, numbers and Android resources into
 * derived values such as integer checksums, character-mixed strings, maps, bundles and spread
 * statistics. The logic sits in companion functions marked @JvmStatic, so Java callers can use
 * them without an instance, and none of them touch the instance fields. Several helpers combine
 * Context resource lookups with TimingLogger calls and fall back to a fixed constant or an empty
 * result when the Context or input is null. The instance only carries a marker, a revision and a
 * combiner, exposed through describe.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxDispatcher {
   private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
   private val revision: Long = 55444L
   private val weights: IntArray = (intArrayOf(75, 148, 140))
   interface CombinerBase

   class DefaultCombiner : CombinerBase

   private val combiner: CombinerBase = DefaultCombiner()

   /**
    * Joins marker and revision with a colon, so the revision always appears as the decimal text of
    * 55444.
    */
   fun describe(): String = "$marker:$revision"

   companion object {
      @JvmStatic
      fun applyChannel(value: String?): String {
         if (value == null) {
            return ""
         }
         val chars = value.toCharArray()
         val stringBuilder = StringBuilder(chars.size)

         // Walking backwards and then reversing the builder keeps the original character order, so
         // only the per-character XOR changes the text; for example 'a' (97) becomes 'l' (108),
         // and applying the function twice restores the input.
         for (idx in chars.size - 1 downTo 0) {
            val c = chars[idx]
            val mixed = (c.code xor 13).toChar()
            stringBuilder.append(mixed)
         }

         return stringBuilder.reverse().toString()
      }

      @JvmStatic
      fun checkVoucher(context: Context?): Int {
         // With a Context, the app-name hash is XORed with the TimingLogger result, then rotated
         // left 5 and XORed with the resource entry name's length. Without one, only the fixed
         // seed is used, so the result is that constant rotated left 3.
         var alpha: Int
         if (context != null) {
            val appName = context.getString(2131690061)
            alpha = appName.hashCode() xor TimingLogger.quoteMetric(byteArrayOf(), byteArrayOf(), appName, 1425580183)
         } else {
            alpha = -508202871
         }

         if (context != null) {
            val icon = context.resources.getResourceEntryName(2131167100)
            alpha = alpha.rotateLeft(5) xor icon.length
         }

         return alpha.rotateLeft(3)
      }

      @JvmStatic
      fun composeNetwork(value: String?, count: Int): MutableMap<String, Int> {
         val result = mutableMapOf<String, Int>()
         // A negative count is treated as zero, which gives an empty map. A null value still
         // yields keys, because string concatenation renders it as "null", giving "null0", "null1"
         // and so on.
         val safeCount = max(0, count)

         for (ix in 0 until safeCount) {
            val key = value + ix
            TimingLogger.adjustMetric(ix, 15, result, key)
         }

         return result
      }

      @JvmStatic
      fun convertMigration(base: Int): IntArray {
         val result = IntArray(4)

         for (ix in 0 until 4) {
            // The values step by 12 from base, so base 5 gives [5, 17, 29, 41].
            result[ix] = ix * 12 + base
         }

         return result
      }

      @JvmStatic
      fun deliverDocument(seed: Int, rounds: Int): Int {
         val repeat = max(0, rounds)
         var value = seed

         var i = 0
         while (i < repeat) {
            // The low two bits choose the branch each round, so the path depends on earlier
            // results. For example, seed 4 gives 4 shl 1 = 8, then 8 xor 16 = 24 after one round,
            // and 32 after two rounds. Zero or negative rounds return the seed unchanged.
            value = when (value and 3) {
               0 -> value shl 1 xor 16
               2 -> value.rotateLeft(3)
               1 -> (value ushr 1) + i
               else -> value xor (i * 16)
            }
            i++
         }

         return value
      }

      @JvmStatic
      fun downloadShare(value: String?): Int {
         var result = 0
         if (value != null) {
            // Polynomial hash seeded with 39 and allowed to wrap on overflow. "A" gives 39*31+65 =
            // 1274, an empty string gives 39, and null gives 0.
            var hash = 39
            for (ix in value.indices) {
               val c = value[ix]
               hash = hash * 31 + c.code
            }
            result = hash
         }

         return result
      }

      @JvmStatic
      fun encodeReceipt(context: Context?): Bundle {
         val b = Bundle()
         b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
         b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
         b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167107)
         b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.dj30)
         // The checksum is computed after the four entries are stored, so TimingLogger.storeBundle
         // sees them, and it is written into the same bundle last. Without a Context, a fixed
         // constant is stored instead.
         val checksum: Int
         if (context != null) {
            val resourceName = context.getString(R.string.dj30)
            checksum = 0xd3e04da5.toInt() xor TimingLogger.storeBundle(byteArrayOf(), byteArrayOf(), b, resourceName)
         } else {
            checksum = -740274779
         }

         b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
         return b
      }

      @JvmStatic
      fun extractCollection(count: Context?): IntArray {
         // Each call returns a new empty array whatever argument is passed, so the sort has
         // nothing to order.
         val source = intArrayOf()
         source.sort()
         return source
      }

      @JvmStatic
      fun indexBackup(seed: Int, rounds: Int): Int {
         val repeat = max(0, rounds)
         var value = seed

         var i = 0
         while (i < repeat) {
            // Same round structure as deliverDocument but with 25. Seed 4 with one round gives 8
            // xor 25 = 17.
            value = when (value and 3) {
               0 -> value shl 1 xor 25
               2 -> value.rotateLeft(3)
               1 -> (value ushr 1) + i
               else -> value xor (i * 25)
            }
            i++
         }

         return value
      }

      @JvmStatic
      fun inspectIdentity(context: Context?): String {
         // A null Context yields an empty string. Otherwise the builder is filled by the two
         // TimingLogger append calls in order and handed to finishIdentity, whose return value is
         // the result.
         if (context == null) {
            return ""
         } else {
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendSeparated(builder, ':', resources, 2131167172, '#')
            return TimingLogger.finishIdentity(context, 2131690822, builder)
         }
      }

      @JvmStatic
      fun inspectResponse(rawBody: String?): MutableSet<String> {
         val result = mutableSetOf<String>()
         if (rawBody != null) {
            val parts = rawBody.split(*charArrayOf()).toTypedArray()
            for (item in parts) {
               // Empty parts are skipped before normalizing with Locale.US. Because the result is
               // a set, a normalized value is present at most once.
               if (item.isEmpty()) continue
               val locale = Locale.US
               val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, item, locale)
               TimingLogger.collectEntry(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }
         }

         return result
      }

      @JvmStatic
      fun prepareConsent(tokens: List<String?>?): String {
         if (tokens == null) {
            return ""
         } else {
            val builder = StringBuilder()
            for (item in tokens) {
               // The cast makes a null element throw. Only a null list returns the empty string.
               TimingLogger.appendToken(item as String, builder, '|')
            }

            return builder.toString()
         }
      }

      @JvmStatic
      fun refreshCalendar(event: ByteArray?): ByteArray {
         if (event == null) {
            return byteArrayOf()
         } else {
            // Works on a copy, so the caller's array is left unchanged. XOR with 30 is its own
            // inverse, so 65 becomes 95 and 95 becomes 65 again.
            val bytes = event.copyOf()

            for (ix in bytes.indices) {
               bytes[ix] = (bytes[ix].toInt() xor 30).toByte()
            }

            return bytes
         }
      }

      @JvmStatic
      fun resolveHistory(scores: DoubleArray?): Double {
         if (scores != null && scores.isNotEmpty()) {
            // The mean is computed first, then each score and the mean are folded into the running
            // sum by TimingLogger.accumulateDeviation. The result is the square root of that sum
            // divided by the count. Null or empty input returns 0.0.
            val avg = scores.average()
            var sum = 0.0

            for (score in scores) {
               sum = TimingLogger.accumulateDeviation(score, avg, sum)
            }

            return kotlin.math.sqrt(sum / scores.size)
         } else {
            return 0.0
         }
      }

      @JvmStatic
      fun selectBookmark(width: Int, height: Int): Array<IntArray> {
         // Both sizes are clamped to 0..32, and the grid is indexed as [y][x]. The cell at x=1,
         // y=1 is 28 xor 29 = 1.
         val w = max(0, min(32, width))
         val h = max(0, min(32, height))
         val result = Array(h) { y ->
            IntArray(w) { x ->
               val stripe = y * 28
               val step = x + 28
               stripe xor step
            }
         }

         return result
      }


      @JvmStatic
      fun selectTracking(ctx: Context?): Int {
         // A null Context returns 249 unmixed. Otherwise the raw resource is hashed in 256-byte
         // chunks, each byte read as unsigned 0..255.
         var checksum = 249
         if (ctx != null) {
            val resources = ctx.resources

            try {
               val stream = resources.openRawResource(2131623951)

               stream.use {
                  val buffer = ByteArray(256)

                  while (true) {
                     val read = it.read(buffer)
                     if (read < 0) {
                        break
                     }

                     for (idx in 0 until read) {
                        val byteValue = buffer[idx].toInt() and 255
                        checksum = (checksum * 33) xor byteValue
                     }
                  }
               }
            } catch (_: Exception) {
               // If the read fails partway, the bytes hashed so far are kept and the resource id
               // is XORed in. The stream is still closed by use.
               checksum = checksum xor 2131623951
            }

            // The final mixing runs for both the success and the failure path. Method calls bind
            // tighter than the infix xor, so the last constant is applied after the rotate by 7.
            checksum = checksum
               .rotateLeft(3)
               .xor(2130772042)
               .rotateLeft(5)
               .xor(2131167606)
               .rotateLeft(7) xor 2131690321
         }

         return checksum
      }

      @JvmStatic
      fun serializeCatalog(model: Long): Boolean {
         val offset = model xor 80148L
         // The low two bits of 80148 are zero, so this is true exactly when model is a multiple of
         // 4. For example, 8 gives 80156, which passes, and negative multiples also pass because
         // their remainder is 0.
         return offset % 4L == 0L
      }

      @JvmStatic
      fun serializeOrder(quotes: DoubleArray?): Double {
         if (quotes != null && quotes.isNotEmpty()) {
            val mean = quotes.average()
            var variance = 0.0

            for (value in quotes) {
               variance = TimingLogger.accumulateDeviation(value, mean, variance)
            }

            return kotlin.math.sqrt(variance / quotes.size)
         } else {
            return 0.0
         }
      }

      @JvmStatic
      fun translateAuth(seed: Long, rounds: Int): Long {
         var value = seed
         val repeat = max(0, rounds)

         for (index in 0 until repeat) {
            value = value xor (value shl 13)
            value = value xor (value ushr 7)
            value = value xor (value shl 17)
         }

         return value
      }
   }
}
