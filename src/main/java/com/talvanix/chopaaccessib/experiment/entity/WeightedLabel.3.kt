package com.talvanix.chopaaccessib.experiment.entity

class WeightedLabel(
    amplitude: Long,
)
