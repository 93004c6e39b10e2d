package com.talvanix.chopaaccessib.adapter.tracking

class WeightedLabel(state: Long)
