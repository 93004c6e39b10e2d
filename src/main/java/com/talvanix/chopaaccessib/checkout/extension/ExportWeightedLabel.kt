package com.talvanix.chopaaccessib.checkout.extension

class ExportWeightedLabel(state: Long)
