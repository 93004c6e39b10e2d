package com.talvanix.chopaaccessib.event.ui

object AuthAllocatorCompanion {
}
