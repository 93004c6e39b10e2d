package com.talvanix.chopaaccessib.billing.presenter

data class WeightedLabel(val weight: Int, val label: String)
