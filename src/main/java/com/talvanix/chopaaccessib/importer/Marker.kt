/*
 * Declares an interface with no members, so it can only tag the types that implement it.
 */
package com.talvanix.chopaaccessib.importer

interface Marker {
}
