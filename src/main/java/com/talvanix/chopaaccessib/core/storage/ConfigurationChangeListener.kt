/*
 * Declares an empty interface that types can implement as a marker.
 */
package com.talvanix.chopaaccessib.core.storage

interface ConfigurationChangeListener
