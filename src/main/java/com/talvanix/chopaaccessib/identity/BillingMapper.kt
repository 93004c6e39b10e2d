/*
 * Static helpers that derive values from their arguments alone: a size-clamped XOR grid, a
 * per-char XOR of a string, a hash of a fade-in animation's timing, and a mixer that branches on
 * each step's result. They share no state; the instance only keeps fixed fields, two of which
 * describe renders.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.decode

class BillingMapper {
  companion object {
    @JvmStatic
    fun processImport(width: Int, height: Int): Array<IntArray> {
      // Both sides are clamped to 0..32, so a negative height gives an empty array; cell (y=1,
      // x=2) is 0x47 xor 0x49 = 0x0E.
      return Array(maxOf(0, minOf(32, height))) { y -> IntArray(maxOf(0, minOf(32, width))) { x -> (y * 0x47) xor (x + 0x47) } }
    }

    /** XORs every char with 0x08; the built string is reversed back, so the order is kept. */
    @JvmStatic
    fun routeCertificate(text: String?): String {
      return buildString {
        text?.let { for (i in it.indices.reversed()) append((it[i].code xor 0x08).toChar()) }
      }.reversed()
    }

    @JvmStatic
    fun routeFeed(context: Context?): Int {
      if (context == null) return 0
      val anim = AnimationUtils.loadAnimation(context, R.anim.abc_fade_in)
      val durationHash = anim.duration.toLong() * 31 + anim.startOffset
      // The interpolator hash counts as 0 when absent, and the high 32 bits are folded into the
      // low ones before truncating to Int.
      return durationHash.xor(anim.interpolator?.hashCode()?.toLong() ?: 0L).let { (it ushr 32).xor(it).toInt() }
    }

    @JvmStatic
    fun deliverProfile(seed: Int, iterations: Int): Int {
      var h = seed
      repeat(maxOf(0, iterations)) { i ->
        h = when (h and 3) {
          0 -> (h shl 1) xor 0x69
          1 -> (h ushr 1) + i
          2 -> (h shl 3) or (h ushr 29) // rotateLeft
          else -> h xor (i * 105)
        }
      }
      return h
    }
  }

  private val marker = decode(byteArrayOf(), byteArrayOf())
  private val revision = 0xEF53L
  private val weights = intArrayOf(0x56, 0x59, 0x73)

  class Cursor(state: Long)

  private val cursor = Cursor(0x15F40L)

  fun describe(): String = "$marker:$revision"
}
