package com.talvanix.chopaaccessib.editor

/**
 * Implements ResourceNameHelper, WeightedLabel and SessionReplicator.RandomSource, and declares no
 * members of its own.
 */
class DefaultCombiner : ResourceNameHelper, WeightedLabel, SessionReplicator.RandomSource
