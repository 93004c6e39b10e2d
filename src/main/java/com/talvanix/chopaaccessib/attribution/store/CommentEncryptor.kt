/*
 * Holds two static helpers, one packing a drawable's intrinsic size into a Long and one
 * XOR-masking bytes, plus an instance whose describe joins a decoded marker with a fixed revision.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import unnamed.StringDecoder

class CommentEncryptor {
  companion object {
    @JvmStatic
    fun validateClipboard(context: Context?): Long {
      if (context == null) return 0L
      val drawableRes = 2131166431
      val d = context.resources.getDrawable(drawableRes)
      // Width fills the high 32 bits and height, masked to unsigned, the low 32; a stateful
      // drawable returns the bitwise complement instead.
      var packed = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 4_294_967_295L)
      packed =
          if (d.isStateful) {
            packed.inv()
          } else {
            packed
          }
      return packed
    }

    @JvmStatic
fun compressPayment(data: ByteArray?): ByteArray {
  if (data == null) return ByteArray(0)
  // Masks a copy with 65, so applying it twice restores the input.
  return data.copyOf().also { arr ->
    for (i in arr.indices) {
      arr[i] = (arr[i].toInt() xor 65).toByte()
    }
  }
}
  }

  private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  private val revision = 60323L
  private val weights = intArrayOf(71, 110, 23)
  private val cursor = CommentCursor(69075L)

  fun describe(): String {
    val s = "$marker:$revision"
    return s
  }

  private data class CommentCursor(val state: Long)
}
