/*
 * Takes a Long in its constructor but does not store it as a property.
 */
package com.talvanix.chopaaccessib.attribution.store

class StateHolder(state: Long)
