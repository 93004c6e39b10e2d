/*
 * Empty class that takes on AuthController.CombinerBase and
 * DataMigrationSchedulerService.SchedulerCallback, adding no members.
 */
package com.talvanix.chopaaccessib.formatter.profile

class AnimationDurationHasher : AuthController.CombinerBase, DataMigrationSchedulerService.SchedulerCallback {
}
