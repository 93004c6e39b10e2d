package com.talvanix.chopaaccessib.image.bridge

class WeightedLabel(state: Long)
