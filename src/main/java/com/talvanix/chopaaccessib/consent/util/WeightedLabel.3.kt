package com.talvanix.chopaaccessib.consent.util

class WeightedLabel(state: Long)
