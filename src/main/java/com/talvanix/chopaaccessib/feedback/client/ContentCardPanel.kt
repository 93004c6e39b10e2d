/*
 * Wraps a data class that pairs an integer weight with a text label.
 */
package com.talvanix.chopaaccessib.feedback.client

class ContentCardPanel {

  data class WeightedLabel(val weight: Int, val label: String)
}
