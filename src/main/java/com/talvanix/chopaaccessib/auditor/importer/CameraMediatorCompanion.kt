package com.talvanix.chopaaccessib.auditor.importer

class CameraMediatorCompanion {
}
