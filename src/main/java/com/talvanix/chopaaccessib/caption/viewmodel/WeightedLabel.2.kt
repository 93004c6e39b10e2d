package com.talvanix.chopaaccessib.caption.viewmodel

class WeightedLabel(state: Long)
