package com.talvanix.chopaaccessib.identity.interactor

data class WeightedLabel (val weight: Int, val label: String)
