package com.talvanix.chopaaccessib.importer.builder

class DefaultCartTag : AccessorMarker {}
