package com.talvanix.chopaaccessib.auditor.importer

class ReceiptCoordinatorImpl : MessageActivityCompanion
