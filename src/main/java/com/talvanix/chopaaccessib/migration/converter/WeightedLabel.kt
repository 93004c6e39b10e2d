/*
 * An empty interface with no members, so implementers gain no behaviour.
 */
package com.talvanix.chopaaccessib.migration.converter

interface WeightedLabel
