/*
 * Declares the empty UploadSink interface that NoOpUploadWriter implements.
 */
package com.talvanix.chopaaccessib.image.bridge

interface UploadSink {
}
