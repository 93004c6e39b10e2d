/*
 * A marker interface with no members, implemented by CombinerImpl and DefaultCombiner.
 */
package com.talvanix.chopaaccessib.identity

interface Combiner
