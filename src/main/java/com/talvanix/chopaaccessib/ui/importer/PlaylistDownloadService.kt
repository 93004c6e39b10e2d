/*
 * An empty class that only nests the member-free interface Listener.
 */
package com.talvanix.chopaaccessib.ui.importer

class PlaylistDownloadService {
    interface Listener
}
