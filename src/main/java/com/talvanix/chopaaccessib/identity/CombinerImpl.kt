/*
 * An empty Combiner implementation with no state or behaviour of its own.
 */
package com.talvanix.chopaaccessib.identity

class CombinerImpl : Combiner
