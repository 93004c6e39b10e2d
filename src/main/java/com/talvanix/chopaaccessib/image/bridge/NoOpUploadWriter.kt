/*
 * Implements UploadSink with an empty body, adding no behavior of its own.
 */
package com.talvanix.chopaaccessib.image.bridge

class NoOpUploadWriter : UploadSink {
}
