/*
 * Declares Marker, an interface with no members for types to implement.
 */
package com.talvanix.chopaaccessib.attribution.store

interface Marker
