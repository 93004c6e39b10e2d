/*
 * Declares a class whose constructor takes a Long but never stores it.
 */
package com.talvanix.chopaaccessib.migration.converter

class WeightedLabel(state: Long)
