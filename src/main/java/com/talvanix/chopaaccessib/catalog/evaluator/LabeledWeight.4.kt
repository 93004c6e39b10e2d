/*
 * Value pair of an int and a string, whose equality, hash and text form all come from both fields.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import unnamed.StringDecoder

class LabeledWeight(@JvmField val ResourceDescriber: Int, @JvmField val WeightedLabel: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LabeledWeight) return false
    val that = other

    if (ResourceDescriber != that.ResourceDescriber) return false
    if (WeightedLabel != that.WeightedLabel) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from the int, then takes 31 times it plus the string's hash, so objects that are
    // equal also hash equally.
    var result = ResourceDescriber
    result = 31 * result + WeightedLabel.hashCode()
    return result
  }

  override fun toString(): String =
      "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ResourceDescriber${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$WeightedLabel)"

}
