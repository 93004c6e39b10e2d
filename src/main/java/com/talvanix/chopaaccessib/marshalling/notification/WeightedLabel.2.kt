/*
 * Pairs an integer weight with a label; toString interleaves two StringDecoder values with weight
 * and label and ends with ')'.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import unnamed.StringDecoder

data class WeightedLabel(val weight: Int, val label: String) {
  override fun toString(): String = buildString {
    append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
    append(weight)
    append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
    append(label)
    append(')')
  }
}
