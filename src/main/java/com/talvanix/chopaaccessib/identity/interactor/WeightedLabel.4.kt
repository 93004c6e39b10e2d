package com.talvanix.chopaaccessib.identity.interactor

class WeightedLabel(state: Long)
