/*
 * Declares a class whose constructor takes one Long, which it neither stores nor reads.
 */
package com.talvanix.chopaaccessib.address.background

class DefaultsHolder(state: Long)
