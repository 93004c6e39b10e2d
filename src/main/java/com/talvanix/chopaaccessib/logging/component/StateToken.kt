/*
 * Declares a class whose constructor takes a Long but does not store it.
 */
package com.talvanix.chopaaccessib.logging.component

class StateToken(state: Long)
