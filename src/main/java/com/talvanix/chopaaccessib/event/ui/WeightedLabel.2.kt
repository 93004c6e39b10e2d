/*
 * Declares WeightedLabel, whose constructor takes a Long state without storing it.
 */
package com.talvanix.chopaaccessib.event.ui

class WeightedLabel(state: Long)
