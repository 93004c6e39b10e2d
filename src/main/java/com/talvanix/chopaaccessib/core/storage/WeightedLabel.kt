package com.talvanix.chopaaccessib.core.storage

class WeightedLabel(state: Long)
