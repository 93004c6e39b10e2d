/*
 * Declares WeightedLabel, an empty interface with no members, used only as a marker type.
 */
package com.talvanix.chopaaccessib.marshalling.notification

interface WeightedLabel
