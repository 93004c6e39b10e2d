package com.talvanix.chopaaccessib.importer.builder

/** Marker interface. */
interface AccessorMarker
