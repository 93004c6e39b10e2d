/*
 * Declares WeightedLabel, whose initialSeed is a plain constructor parameter and is not stored.
 */
package com.talvanix.chopaaccessib.location

class WeightedLabel(initialSeed: Long) {
}
