package com.talvanix.chopaaccessib.converter.workspace

class WeightedLabel private constructor()
