/*
 * Defines a concrete RewardProvider.RewardMarker that adds no members of its own.
 */
package com.talvanix.chopaaccessib.attribution.store

class RewardMarkerImpl : RewardProvider.RewardMarker
