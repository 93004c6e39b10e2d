/*
 * An empty class that only nests the member-free interface RewardMarker.
 */
package com.talvanix.chopaaccessib.attribution.store

class RewardProvider {
    interface RewardMarker
}
