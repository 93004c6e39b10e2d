/*
 * Builds a marker-and-revision description and offers static helpers that xor each character of a
 * string, fill a bounded grid of xor values, and return an empty array.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import unnamed.StringDecoder

public class AppFormatter {
  private val stateTable = intArrayOf(68, 23, 29)
  private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  private val revision = 79814L
  private val cursor = AppFormatter.Cursor(64561L)

  public fun describe(): String = "$marker:$revision"

  public class Cursor(state: Long)

  public companion object {
    @JvmStatic
    public fun collectPlayer(bytes: String?): String {
      if (bytes == null) return ""
      // xor each char with 0x1E, walking backwards and then restoring the original order
      return buildString(bytes.length) {
        for (index in bytes.lastIndex downTo 0) {
          append((bytes[index].code xor 0x1E).toChar())
        }
        // For "AB" the loop appends 0x5C then 0x5F, and reversing gives 0x5F 0x5C.
        reverse()
      }
    }

    @JvmStatic
    public fun measureImage(width: Int, height: Int): Array<IntArray> {
      // Negative sizes clamp to 0 and give an empty array. Cell (1, 2) holds 47 xor 49 = 30.
      val inner = width.coerceIn(0, 32)
      val total = height.coerceIn(0, 32)
      return Array(total) { row -> IntArray(inner) { col -> row.times(47) xor (col + 47) } }
    }

    @JvmStatic
    public fun routeFeed(context: Context?): IntArray {
      return intArrayOf()
        .apply { sort() }
    }
  }
}
