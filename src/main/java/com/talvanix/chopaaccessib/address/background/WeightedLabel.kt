package com.talvanix.chopaaccessib.address.background

/**
 * Declares no members, so implementers such as AccountMarkerImpl owe it nothing.
 */
interface WeightedLabel {
}
