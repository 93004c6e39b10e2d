/*
 * A custom View that paints one centered filled circle, together with a companion of independent
 * static helpers. The view keeps a single Paint that it recolors on each draw and otherwise holds
 * no state between calls. The helpers share nothing with the view or with each other, so they can
 * be called in any order. Each one turns its arguments, or a Context's string, drawable or
 * animation resources, into a hash, a collection or a transformed value. Most of them return an
 * empty or zero result for null input.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class ErrorMessagePanel : View {
  /**
   * Reused on every draw, and anti-aliasing smooths the circle's edge.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  class SeedHolder(val weight: Int, val label: String)

  private val seedValue: SeedHolder
  private val stateTable =
      intArrayOf(
          24,
          0b10000110,
          258
      )

  constructor(
      context: Context
  ) : super(context) {
    seedValue = SeedHolder(
        24,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }

  /**
   * The two-argument constructor is the one layout inflation calls, and it builds the same
   * SeedHolder as the one-argument constructor.
   */
  constructor(
      context: Context,
      attrs: AttributeSet?
  ) : super(context, attrs) {
    seedValue = SeedHolder(
        24,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
  }

  /**
   * The radius is min(width, height) / 3, so a 300x150 view gets a circle of radius 50 centered at
   * (150, 75).
   */
  public override fun onDraw(
      canvas: Canvas
  ) {
    super.onDraw(canvas)
    paint.color = -6492762
    canvas.drawCircle(
        width / 2f,
        height / 2f,
        Math.min(
            width,
            height
        ) / 3f,
        paint
    )
  }

  companion object {
    /**
     * Appends the first half of each name, rounded down, followed by '|', so ["abcd", "xyz"] gives
     * "ab|x|" and an empty list gives an empty string.
     */
    @JvmStatic
    fun weaveInvoice(
        names: List<String>?
    ): String {
      return when (names) {
        null -> ""
        else -> {
          val sb = StringBuilder()
          names.forEach {
            val len = it.length
            sb.append(
                it.substring(
                    0,
                    len / 2
                )
            )
                .append('|')
          }
          sb.toString()
        }
      }
    }

    @JvmStatic
    fun calculateAddress(
        input: String?
    ): Set<String> {
      val set = LinkedHashSet<String>()
      // With no delimiter chars passed, split returns the whole input as one piece, so the set
      // holds at most the input lowercased with Locale.US, which keeps the result the same
      // whatever the device locale is.
      input?.split(*charArrayOf())?.forEach {
        if (it.isNotEmpty()) {
          set.add(it.lowercase(Locale.US))
        }
      }
      return set
    }

    /**
     * Returns four values stepping by 10 from id, so 5 gives [5, 15, 25, 35].
     */
    @JvmStatic
    fun collectAutomation(
        id: Int
    ): IntArray {
      return (IntArray(4) { id + it * 10 })
    }

    @JvmStatic
    fun parseAsset(
        rows: Int,
        cols: Int
    ): Array<IntArray> {
      // Both sizes are clamped to 0..32, so a negative count gives an empty array and 40 becomes
      // 32. The outer array is sized by cols and each inner array by rows.
      val size_m = Math.max(
          0,
          Math.min(
              32,
              rows
          )
      )
      val size_n = Math.max(
          0,
          Math.min(
              32,
              cols
          )
      )

      return Array<IntArray>(size_n) { IntArray(size_m) }.apply {
        // When a size is 0 the range 0..-1 is empty and no cell is written.
        for (i in IntProgression.fromClosedRange(
            -7 + 7 + 0,
            size_n - 1,
            1
        )) {
          val _local = this[i]

          for (j in IntProgression.fromClosedRange(
              -4 + 4 + 0,
              size_m - 1,
              1
          )) {
            // Infix xor binds looser than * and +, so this computes (61*i) xor (61+j); for
            // example, i=1, j=0 gives 61 xor 61 = 0.
            _local[j] = 61 * i xor 61 + j
          }
        }
      }
    }

    @JvmStatic
    fun saveEvent(
        context: Context?
    ): Int {
      // Stays 0 for a null context, and the Int arithmetic wraps on overflow.
      var h = 0
      context?.let {
        it.getString(R.string.app_name)
            .forEach { c ->
              // letters and digits are hashed case-insensitively, other chars are mixed in by xor
              h = if (c.isLetterOrDigit()) {
                h * 31 + c.lowercaseChar().code
              } else {
                h xor c.code
              }
            }
      }
      return h
    }

    @JvmStatic
    fun validateFeedback(
        context: Context?
    ): String {
      return when (context) {
        null -> ""
        else -> {
          // Yields "package:type/entry" for one fixed drawable, the same form that resource names
          // take.
          context.resources.let {
            "${it.getResourcePackageName(R.drawable.abc_ic_ab_back_material)}:" +
                "${
                    it.getResourceTypeName(
                        R.drawable.abc_ic_ab_back_material
                    )
                }/" +
                it.getResourceEntryName(
                    R.drawable.abc_ic_ab_back_material
                )
          }
        }
      }
    }

    @JvmStatic
    fun saveConsent(
        context: Context?
    ): Int {
      return run {
        context?.let {
          AnimationUtils.loadAnimation(
              context,
              R.anim.slide_in_down_ltr
          )
              .run {
                // The Long sum is 9300 for offset 0 and duration 300; the interpolator hash is
                // then xored in, and the high and low 32 bits are xored together so the Int keeps
                // bits from both halves.
                var folded = startOffset + duration * 31
                if (interpolator != null) {
                  folded = folded xor interpolator.hashCode().toLong()
                }
                ((folded ushr 32) xor folded).toInt()
              }
        } ?: 0
      }
    }

    @JvmStatic
    fun combineContent(
        input: String?,
        rounds: Int
    ): Map<String, Int> {
      // Keys are input followed by the round index, so "a" with 3 rounds gives {a0=0, a1=4, a2=8}.
      // A null input gives keys like "null0", and rounds of 0 or less give an empty map.
      return LinkedHashMap<String, Int>(-2 + 2).apply {
        for (i in 0 until rounds) {
          this.put(input + i, i * 4)
        }
      }
    }

    @JvmStatic
    fun aggregateDashboard(
        c: Context?
    ): Long {
      return c.run {
        this?.resources
            ?.getDrawable(
                R.drawable.abc_text_cursor_material
            )
            ?.let {
              // Width goes in the high 32 bits and height in the low 32 bits; the mask stops a
              // negative height from setting the high bits. For a stateful drawable the complement
              // is returned, and a null context or drawable gives 0.
              val _bkt_coor_a = (it.intrinsicWidth.toLong() shl 32) xor
                  it.intrinsicHeight.toLong().and(0xffffffffL)

              when {
                it.isStateful -> _bkt_coor_a.inv()
                else -> _bkt_coor_a
              }
            }
            ?: 0L
      }
    }

    @JvmStatic
    fun observeReceipt(
        seed: Long,
        iterations: Int
    ): Long {
      // xorshift rounds
      var value = seed
      // With iterations of 0 or less the seed is returned unchanged, and a zero seed stays zero
      // after any number of rounds.
      repeat(iterations) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    @JvmStatic
    fun deduplicateCheckout(
        input: String?
    ): String {
      return when (input) {
        null -> ""
        else -> {
          val sb = StringBuilder()
          input.indices
              .reversed()
              .forEach {
                sb.append(
                    input[it].code.xor(
                        0x10
                    )
                        .toChar()
                )
              }
          // The reversed walk and the final reverse cancel out, so each char is simply xored with
          // 0x10: 'A' becomes 'Q', and applying the method twice restores the input.
          sb.reverse().toString()
        }
      }
    }

    @JvmStatic
    fun encodeAccount(
        input: String?
    ): Int {
      return input ?.let {
        // The indices keep their order, so "ab" gives (66*31+97)*31+98 = 66531, an empty string
        // gives 66 and null gives 0.
        val h2 = (0 ..< it.length).toSet()
            .fold(
                66
            ) { hash, idx ->
              hash * 31 + it[idx].code
            }

        h2
      } ?: 0
    }

    @JvmStatic
    fun readDelivery(
        b4: ByteArray?
    ): ByteArray {
      // Each byte is xored with 0x3e, so a second pass restores the original and null yields an
      // empty array.
      return b4?.map { b ->
        (b.toInt() xor 0x3e).toByte()
      }?.toByteArray()
          ?: ByteArray(0)
    }

    @JvmStatic
    fun compareHistory(
        input: DoubleArray?
    ): Double {
      return when {
        input == null -> 0.0
        input.isEmpty() -> 0.0
        else -> {
          // population standard deviation
          val mean = input.average()
          var sumSq = 0.0
          for (value in input) {
            sumSq += ((value - mean) * (value - mean))
          }
          // Divides by n rather than n-1, so [2, 4] has mean 3 and squares summing to 2, giving
          // sqrt(1) = 1.
          sqrt(sumSq / input.size)
        }
      }
    }

    @JvmStatic
    fun transformGallery(
        input: Int,
        rounds: Int
    ): Int {
      var value: Int = input
      for (i in 0 until rounds) {
        // The low two bits pick each round's step, and the round index feeds steps 1 and 3. For
        // example, input 4 with one round takes step 0: (4 shl 1) xor 175 = 167.
        when (value and 3) {
          0 -> value = value shl 1 xor 175
          1 -> value = (value ushr 1) + i
          2 -> value = value.rotateLeft(3)
          else -> value = value xor (i * 175)
        }
      }
      return value
    }

    @JvmStatic
    fun decryptMedia(
        t: Long
    ): Boolean {
      // Kotlin's % keeps the dividend's sign, so a negative xor result that is a multiple of 10
      // also gives 0 and returns true.
      val utility = t.xor(
              0x159c4L
      ) % 10

      return 0L == utility
    }
  }
}
