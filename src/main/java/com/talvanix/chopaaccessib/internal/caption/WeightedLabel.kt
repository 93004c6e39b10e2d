/*
 * Declares an interface with no members, which DefaultPruneHook implements.
 */
package com.talvanix.chopaaccessib.internal.caption

interface WeightedLabel
