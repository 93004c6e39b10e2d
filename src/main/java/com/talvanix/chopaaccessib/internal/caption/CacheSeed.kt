/*
 * The Long constructor argument is not stored as a property.
 */
package com.talvanix.chopaaccessib.internal.caption

class CacheSeed(state: Long) {}
