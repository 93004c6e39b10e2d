/*
 * An empty class that only nests the member-free interface SchedulerCallback.
 */
package com.talvanix.chopaaccessib.formatter.profile

class DataMigrationSchedulerService {
    interface SchedulerCallback
}
