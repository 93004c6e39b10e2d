package com.talvanix.chopaaccessib.formatter.profile

class AnimationDurationHasher : DataMigrationSchedulerService.SchedulerCallback {

}
