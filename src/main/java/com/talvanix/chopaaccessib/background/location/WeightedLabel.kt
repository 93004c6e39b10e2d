package com.talvanix.chopaaccessib.background.location

import unnamed.StringDecoder

/**
 * 加权标签数据类。
 *
 * @property weight 权重值。
 * @property label 标签文本。
 */
data class WeightedLabel(
  val weight: Int,
  val label: String
) {
  override fun toString(): String =
    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
}
