/*
 * An empty class that only nests the member-free interface Marker.
 */
package com.talvanix.chopaaccessib.adapter

class ImportActivity {
    interface Marker
}
