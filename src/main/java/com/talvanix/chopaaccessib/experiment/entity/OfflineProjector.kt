/*
 * An empty class that only nests the member-free interface ProjectionCallback.
 */
package com.talvanix.chopaaccessib.experiment.entity

class OfflineProjector {
    interface ProjectionCallback
}
