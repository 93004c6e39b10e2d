/*
 * Implements the XorShiftRandom and Combiner interfaces, adding no members of its own.
 */
package com.talvanix.chopaaccessib.auth

class DefaultCombiner : MediaActivity.XorShiftRandom, ResponseRegistry.Combiner
