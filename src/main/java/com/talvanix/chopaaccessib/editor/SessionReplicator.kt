/*
 * An empty class that only nests the member-free interface RandomSource.
 */
package com.talvanix.chopaaccessib.editor

class SessionReplicator {
    interface RandomSource
}
