package com.talvanix.chopaaccessib.billing.presenter

class WeightedLabel(seed: Long)
