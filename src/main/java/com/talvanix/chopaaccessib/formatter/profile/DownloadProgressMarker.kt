/*
 * Declares a class whose Long constructor argument is not kept as a property.
 */
package com.talvanix.chopaaccessib.formatter.profile

class DownloadProgressMarker(state: Long)
