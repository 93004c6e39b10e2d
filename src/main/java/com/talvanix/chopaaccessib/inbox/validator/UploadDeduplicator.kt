/*
 * An empty class that only nests the member-free interface DeduplicationListener.
 */
package com.talvanix.chopaaccessib.inbox.validator

class UploadDeduplicator {
    interface DeduplicationListener
}
