/*
 * Implements WeightedLabel without adding any members or behavior of its own.
 */
package com.talvanix.chopaaccessib.internal.caption

class DefaultPruneHook : WeightedLabel
