package com.talvanix.chopaaccessib.identity.service

data class LabeledWeight(
    val ResourceDescriber: Int,
    val WeightedLabel: String
)
