package com.talvanix.chopaaccessib.catalog.evaluator

class LabeledWeight(state: Long)
