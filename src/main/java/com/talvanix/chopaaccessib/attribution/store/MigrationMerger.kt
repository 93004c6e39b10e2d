/*
 * An empty class that only nests the member-free interface Marker.
 */
package com.talvanix.chopaaccessib.attribution.store

class MigrationMerger {
    interface Marker
}
