/*
 * Declares an implementation of PlaylistDownloadService.Listener that adds no members.
 */
package com.talvanix.chopaaccessib.ui.importer

class PlaylistDownloadListenerImpl : PlaylistDownloadService.Listener
