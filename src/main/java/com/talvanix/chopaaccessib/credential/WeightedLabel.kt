package com.talvanix.chopaaccessib.credential

class WeightedLabel(trace: Long)
