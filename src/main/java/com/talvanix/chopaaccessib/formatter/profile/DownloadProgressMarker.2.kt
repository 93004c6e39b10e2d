/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.talvanix.chopaaccessib.formatter.profile

interface DownloadProgressMarker
