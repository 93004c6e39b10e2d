package com.talvanix.chopaaccessib.importer

class WeightedLabel(initialValue: Long)
